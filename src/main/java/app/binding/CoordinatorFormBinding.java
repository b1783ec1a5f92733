/*
 * Base for CoordinatorLayout-rooted bindings that reserve one observed field slot, passed as count
 * 1 to ViewDataBinding; the root is kept in coordinatorLayout.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorFormBinding extends ViewDataBinding {
  public CoordinatorFormBinding(Object p_bindingComponent, View p_root, CoordinatorLayout p_coordinatorLayout) {
    super(p_bindingComponent, p_root, 1);
    this.coordinatorLayout = p_coordinatorLayout;
  }
  public final CoordinatorLayout coordinatorLayout;
}
