/*
 * Binds the discount form screen: the name field, the currency and percent amount fields, a unit
 * Toggle and the loading views are mapped by id into slots. Bit 0x2 of dirtyFlags comes from
 * invalidateAll(), and bit 0x1 comes from a change on observed slot 0 that is routed through
 * onChangeViewModel(). executeBindings() resets the mask to 0, and hasPendingBindings() reports
 * any set bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;
import com.valvonix.swipesimple.views.Toggle;
import com.google.android.material.textfield.TextInputLayout;

public final class DiscountFormBinding extends CoordinatorFormBinding {
  public DiscountFormBinding(DataBindingComponent p_bindingComponent, View p_root) {
    // Length 14 is one past the highest index, 13, in viewIdToIndex; adding a mapped view means
    // raising both.
    this(p_bindingComponent, p_root, ViewDataBinding.mapBindings(p_bindingComponent, p_root, 14, null, viewIdToIndex));
  }

  private DiscountFormBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] bindings) {
    // Slot 0 holds the root CoordinatorLayout, which CoordinatorFormBinding stores along with its
    // one observed field slot.
    super(p_bindingComponent, p_root, (CoordinatorLayout) bindings[0]);
    TextInputLayout amountCurrencyLayout = (TextInputLayout) bindings[6];
    EditText amountCurrencyText = (EditText) bindings[7];
    TextInputLayout amountPercentLayout = (TextInputLayout) bindings[8];
    EditText amountPercentText = (EditText) bindings[9];
    ConstraintLayout formLayout = (ConstraintLayout) bindings[2];
    TextView loadingLabel = (TextView) bindings[13];
    ConstraintLayout loadingLayout = (ConstraintLayout) bindings[11];
    ProgressBar loadingSpinner = (ProgressBar) bindings[12];
    TextInputLayout nameEditLayout = (TextInputLayout) bindings[3];
    AppCompatEditText nameText = (AppCompatEditText) bindings[4];
    Toggle unitToggle = (Toggle) bindings[10];
    LinearLayout valueLayout = (LinearLayout) bindings[5];
    Toolbar toolbar = (Toolbar) bindings[1];
    // Sets every bit, but invalidateAll() below replaces this with 0x2.
    this.dirtyFlags = -1L;
    coordinatorLayout.setTag(null);
    // Storing this binding under R.id.dataBinding on the root lets callers recover it from the
    // view.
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
        // This is an assignment, not an OR, so an earlier 0x1 is replaced; the next
        // executeBindings() clears every bit regardless.
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int p_localFieldId, Object p_object, int p_fieldId) {
    // Only local field id 0 exists, matching the count of 1 the parent passes; other ids fall
    // through and return false.
    switch (p_localFieldId) {
      case 0 :
        return onChangeViewModel((DiscountFormViewModel) p_object, p_fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(DiscountFormViewModel p_viewModel, int p_fieldId) {
    switch (p_fieldId) {
      // Field id 0 sets 0x1 and returns true, so for example flags 0x2 become 0x3. Any other field
      // id returns false and leaves the flags untouched.
      case 0: {
        synchronized(this) {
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
    // Keys are view ids and values are slot indexes in the array mapBindings returns; each index
    // must match a cast in the private constructor, for example 10 for the Toggle.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.toolbar, 1);
    viewIdToIndex.put(R.id.discount_form_layout, 2);
    viewIdToIndex.put(R.id.discount_form_name_edit_layout, 3);
    viewIdToIndex.put(R.id.discount_form_name_text, 4);
    viewIdToIndex.put(R.id.discount_form_value_layout, 5);
    viewIdToIndex.put(R.id.discount_form_amount_currency_layout, 6);
    viewIdToIndex.put(R.id.discount_form_amount_currency_text, 7);
    viewIdToIndex.put(R.id.discount_form_amount_percent_layout, 8);
    viewIdToIndex.put(R.id.discount_form_amount_percent_text, 9);
    viewIdToIndex.put(R.id.discount_form_unit_toggle, 10);
    viewIdToIndex.put(R.id.discount_form_loading_layout, 11);
    viewIdToIndex.put(R.id.discount_form_loading_spinner, 12);
    viewIdToIndex.put(R.id.discount_form_loading_label, 13);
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
