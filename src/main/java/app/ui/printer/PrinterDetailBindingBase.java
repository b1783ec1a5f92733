/*
 * Abstract data binding for the printer detail screen that exposes its root CoordinatorLayout and
 * its Toolbar; subclasses implement bindViewModel.
 */
package app.ui.printer;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PrinterDetailBindingBase extends ViewDataBinding {

  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  public PrinterDetailBindingBase(Object bindingComponent, View root,
      CoordinatorLayout coordinatorLayout,
      Toolbar toolbar) {
    // The 1 is the number of observable local field slots reserved in ViewDataBinding; the
    // subclass's onFieldChange handles that slot as id 0.
    super(bindingComponent, root, 1);
    this.coordinatorLayout=coordinatorLayout;
    this.toolbar=toolbar;
  }

  public abstract void bindViewModel();

}
