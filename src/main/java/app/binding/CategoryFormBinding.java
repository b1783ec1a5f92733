/*
 * Binds the category form screen, mapping the toolbar, form, name field and loading views by id
 * into slots. dirtyFlags is a bitmask: 0x2 comes from invalidateAll(), and 0x1 comes from a change
 * reported on observed slot 0, which onFieldChange() routes to onChangeViewModel().
 * executeBindings() clears all bits, so hasPendingBindings() is true only between a mark and the
 * next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;
import com.google.android.material.textfield.TextInputLayout;

public final class CategoryFormBinding extends CoordinatorContentBinding {
  public CategoryFormBinding(DataBindingComponent p_bindingComponent, View p_root) {
    // Length 8 is one past the highest index (7) in viewIdToIndex, so a new mapped view needs both
    // raised.
    this(p_bindingComponent, p_root, ViewDataBinding.mapBindings(p_bindingComponent, p_root, 8, null, viewIdToIndex));
  }

  private CategoryFormBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] bindings) {
    // Slot 0 is the root CoordinatorLayout, kept by the parent as coordinatorLayout.
    super(p_bindingComponent, p_root, (CoordinatorLayout) bindings[0]);
    ConstraintLayout formLayout = (ConstraintLayout) bindings[2];
    TextView loadingLabel = (TextView) bindings[7];
    ConstraintLayout loadingLayout = (ConstraintLayout) bindings[5];
    ProgressBar loadingSpinner = (ProgressBar) bindings[6];
    TextInputLayout nameEditLayout = (TextInputLayout) bindings[3];
    AppCompatEditText nameText = (AppCompatEditText) bindings[4];
    Toolbar toolbar = (Toolbar) bindings[1];
    // Sets every bit, but invalidateAll() below replaces this with 0x2.
    this.dirtyFlags = -1L;
    // Clears the tag on the root layout; the binding itself is then stored on p_root under
    // R.id.dataBinding.
    coordinatorLayout.setTag(null);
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
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int p_localFieldId, Object p_object, int p_fieldId) {
    // Local field 0 is the only observed slot, matching the count of 1 the parent passes to
    // ViewDataBinding; any other id returns false.
    switch (p_localFieldId) {
      case 0 :
        return onChangeViewModel((CategoryFormViewModel) p_object, p_fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(CategoryFormViewModel p_viewModel, int p_fieldId) {
    // Example: fieldId 0 with dirtyFlags 0 sets it to 0x1 and returns true, so
    // hasPendingBindings() turns true; fieldId 5 leaves the flags as they are and returns false.
    switch (p_fieldId) {
      case 0: {
        synchronized(this) {
          // OR keeps a pending 0x2 from invalidateAll(), giving 0x3 rather than dropping it.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public long dirtyFlags;
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.toolbar, 1);
    viewIdToIndex.put(R.id.category_form_layout, 2);
    viewIdToIndex.put(R.id.category_form_name_edit_layout, 3);
    viewIdToIndex.put(R.id.category_form_name_text, 4);
    viewIdToIndex.put(R.id.category_form_loading_layout, 5);
    viewIdToIndex.put(R.id.category_form_loading_spinner, 6);
    viewIdToIndex.put(R.id.category_form_loading_label, 7);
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
