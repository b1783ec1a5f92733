/*
 * Binds the category content screen: the constructor maps the layout's toolbar and list container
 * into slots, stores this binding on the root view and schedules a first pass. A one-bit
 * dirtyFlags tracks whether a pass is pending; invalidateAll() sets it, executeBindings() clears
 * it and hasPendingBindings() reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;

public final class CategoryContentBinding extends CoordinatorListBinding {
  public CategoryContentBinding(DataBindingComponent p_bindingComponent, View p_root) {
    // The array length 3 is one past the highest slot in viewIdToIndex (2), so adding a mapped
    // view means raising both.
    this(p_bindingComponent, p_root, ViewDataBinding.mapBindings(p_bindingComponent, p_root, 3, null, viewIdToIndex));
  }

  private CategoryContentBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] bindings) {
    // Slot 0 is the root CoordinatorLayout, handed to the parent for its coordinatorLayout field.
    super(p_bindingComponent, p_root, (CoordinatorLayout) bindings[0]);
    FragmentContainerView contentList = (FragmentContainerView) bindings[2];
    Toolbar toolbar = (Toolbar) bindings[1];
    this.dirtyFlags = -1L;
    coordinatorLayout.setTag(null);
    // Storing this binding under R.id.dataBinding on the root lets it be recovered from that view.
    p_root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int p_localFieldId, Object p_object, int p_fieldId) {
    // CoordinatorListBinding passes a field count of 0, so no observed field can report a change
    // and false is always returned.
    return false;
  }

  public long dirtyFlags;
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.toolbar, 1);
    viewIdToIndex.put(R.id.fragment_item_catalog_category_content_list, 2);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is accepted and nothing is stored.
    return true;
  }
}
