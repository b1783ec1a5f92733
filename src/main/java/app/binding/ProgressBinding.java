/*
 * Base for bindings that expose one progress view, either a ProgressBar or a ConstraintLayout,
 * widened to View; both constructors register no observed fields (count 0).
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
  public ProgressBinding(Object p_bindingComponent, View p_root, ProgressBar p_progressView) {
    super(p_bindingComponent, p_root, 0);
    this.progressView = p_progressView;
  }
  public ProgressBinding(Object p_bindingComponent, View p_root, ConstraintLayout p_progressView) {
    super(p_bindingComponent, p_root, 0);
    this.progressView = p_progressView;
  }
  public final View progressView;
}
