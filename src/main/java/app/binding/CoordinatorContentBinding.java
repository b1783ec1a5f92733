/*
 * Base for CoordinatorLayout-rooted bindings with one observed field slot (count 1), which
 * subclasses receive as local field id 0.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorContentBinding extends ViewDataBinding {
  public CoordinatorContentBinding(Object p_bindingComponent, View p_root, CoordinatorLayout p_coordinatorLayout) {
    super(p_bindingComponent, p_root, 1);
    this.coordinatorLayout = p_coordinatorLayout;
  }
  public final CoordinatorLayout coordinatorLayout;
}
