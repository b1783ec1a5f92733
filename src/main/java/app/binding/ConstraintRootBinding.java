/*
 * Base for bindings whose root is a ConstraintLayout: it registers no observed fields (count 0)
 * and exposes the root as a final field.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding extends ViewDataBinding {
  public ConstraintRootBinding(Object p_bindingComponent, View p_root, ConstraintLayout p_constraintLayout) {
    super(p_bindingComponent, p_root, 0);
    this.constraintLayout = p_constraintLayout;
  }
  public final ConstraintLayout constraintLayout;
}
