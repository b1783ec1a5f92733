/*
 * Abstract binding that exposes a single RecyclerView and registers no observed fields, as the 0
 * passed to super shows.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerBinding(Object bindingComponent, View root,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}
