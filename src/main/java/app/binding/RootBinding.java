/*
 * Base binding that holds no views and observes no fields (count 0).
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {
  public RootBinding(Object p_bindingComponent, View p_root) {
    super(p_bindingComponent, p_root, 0);
  }
}
