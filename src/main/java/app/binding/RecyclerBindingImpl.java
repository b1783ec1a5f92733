/*
 * Binds a layout whose root is a RecyclerView. mapBindings() is called with one slot and no id
 * index, and slot 0 becomes recyclerView. With nothing bound, the other methods only track one
 * dirty bit between invalidateAll() and executeBindings().
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;
import androidx.databinding.DataBindingComponent;

public final class RecyclerBindingImpl extends RecyclerBinding {
  public long dirtyFlags = -1L;

  public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The cast throws ClassCastException if the layout's root is not a RecyclerView.
    super(bindingComponent, root, ((RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0])
    );
    // Clears the tag on the root once mapBindings() has read it.
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so nothing marks this binding dirty after invalidateAll().
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is accepted and nothing is stored.
    return true;
  }
}
