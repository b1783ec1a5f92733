/*
 * Abstract binding with no views or observed fields of its own; it takes root first and passes the
 * arguments on in ViewDataBinding's order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {

  public ViewOnlyBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
