/*
 * Base for CoordinatorLayout-rooted bindings that observe no fields, so ViewDataBinding gets a
 * count of 0; the root stays available as coordinatorLayout.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorListBinding extends ViewDataBinding {
  public CoordinatorListBinding(Object p_bindingComponent, View p_root, CoordinatorLayout p_coordinatorLayout) {
    super(p_bindingComponent, p_root, 0);
    this.coordinatorLayout = p_coordinatorLayout;
  }
  public final CoordinatorLayout coordinatorLayout;
}
