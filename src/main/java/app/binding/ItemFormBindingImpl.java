/*
 * Collects the form layout's views into a 23-slot array and hands sixteen of them to
 * ItemFormBinding. The layout has no variables or observed fields, so the remaining methods only
 * track whether a rebind was requested. invalidateAll() sets bit 1, executeBindings() clears it,
 * and hasPendingBindings() reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valvonix.swipesimple.R;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete item form binding. Only the root CoordinatorLayout has its tag cleared, and executeBindings() applies
 * nothing.
 */
public final class ItemFormBindingImpl extends ItemFormBinding {
  /**
   * Assigns each of the 22 layout ids its slot, 1 to 22; slot 0 holds the root, which is not
   * listed here.
   */
  public static final SparseIntArray viewIdIndex;

  /**
   * All bits start set; the constructor's invalidateAll() call replaces them with 1.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.toolbar, 1);
    viewIdIndex.put(R.id.item_form_layout, 2);
    viewIdIndex.put(R.id.item_form_editing_scroll_view, 3);
    viewIdIndex.put(R.id.item_form_image_layout, 4);
    viewIdIndex.put(R.id.item_form_image, 5);
    viewIdIndex.put(R.id.item_form_image_subtext, 6);
    viewIdIndex.put(R.id.item_form_name_text_layout, 7);
    viewIdIndex.put(R.id.item_form_name_text, 8);
    viewIdIndex.put(R.id.item_form_sku_text_layout, 9);
    viewIdIndex.put(R.id.item_form_sku_text, 10);
    viewIdIndex.put(R.id.item_form_price_text_layout, 11);
    viewIdIndex.put(R.id.item_form_price_text, 12);
    viewIdIndex.put(R.id.item_form_quantity_text_layout, 13);
    viewIdIndex.put(R.id.item_form_quantity_text, 14);
    viewIdIndex.put(R.id.item_form_taxable_switch, 15);
    viewIdIndex.put(R.id.item_form_track_inventory_switch, 16);
    viewIdIndex.put(R.id.item_form_category_selection_layout, 17);
    viewIdIndex.put(R.id.item_form_category_text, 18);
    viewIdIndex.put(R.id.item_form_selected_category_text, 19);
    viewIdIndex.put(R.id.item_form_loading_layout, 20);
    viewIdIndex.put(R.id.item_form_loading_spinner, 21);
    viewIdIndex.put(R.id.item_form_loading_label, 22);
  }

  public ItemFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 23 is the slot count, one more than the highest index, 22, in viewIdIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIdIndex));
  }

  private ItemFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    // Each cast must match the view type at that slot; a mismatch throws ClassCastException when
    // the binding is created.
    super(bindingComponent, root, ((ConstraintLayout) objects[17])
        , ((ImageView) objects[5])
        , ((CardView) objects[4])
        , ((TextView) objects[6])
        , ((ConstraintLayout) objects[2])
        , ((TextView) objects[22])
        , ((ConstraintLayout) objects[20])
        , ((EditText) objects[8])
        , ((EditText) objects[12])
        , ((EditText) objects[14])
        , ((TextView) objects[19])
        , ((EditText) objects[10])
        , ((Switch) objects[15])
        , ((Switch) objects[16])
        , ((CoordinatorLayout) objects[0])
        , ((Toolbar) objects[1])
    );

    this.formCoordinator.setTag(null);
    // Lets the data binding library find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, so hasPendingBindings() turns false after the first
        // run.
        dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // True from construction until the first executeBindings(), then false unless invalidateAll()
    // runs again.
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
    // With zero local fields, no observer ever calls in with a change to act on.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is accepted and nothing is stored.
    return true;
  }
}
