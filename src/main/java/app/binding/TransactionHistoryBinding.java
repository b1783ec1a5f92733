/*
 * Binds the transaction history detail screen on a ConstraintLayout root: 26 views are mapped by
 * id into slots 1 to 26, and nineteen of them are handed to TransactionHistoryBaseBinding as
 * public fields. State is a one-bit dirtyFlags: invalidateAll() sets it, executeBindings() clears
 * it and hasPendingBindings() reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;

public final class TransactionHistoryBinding extends TransactionHistoryBaseBinding {
  public TransactionHistoryBinding(DataBindingComponent p_bindingComponent, View p_root) {
    // Length 27 is one past the highest index (26) in viewIdToIndex; a new mapped view needs both
    // changed.
    this(p_bindingComponent, p_root, ViewDataBinding.mapBindings(p_bindingComponent, p_root, 27, null, viewIdToIndex));
  }

  private TransactionHistoryBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] bindings) {
    // Each cast picks a slot for the base parameter in the same position. For example, the first
    // argument, captureButton, is slot 25 (authorization_capture_button),
    // noSelectedTransactionText is slot 1 (the no-selected-transaction overlay) and receiptButton
    // is slot 26. Changing an index in viewIdToIndex means changing the cast here too.
    super(p_bindingComponent, p_root, (AppCompatButton) bindings[25], (ConstraintLayout) bindings[23], (TextView) bindings[7], (TextView) bindings[12], (ConstraintLayout) bindings[15], (AppCompatButton) bindings[14], (TextView) bindings[17], (TextView) bindings[8], (ConstraintLayout) bindings[2], (RecyclerView) bindings[18], (ImageView) bindings[11], (TextView) bindings[10], (TextView) bindings[1], (AppCompatButton) bindings[26], (AppCompatButton) bindings[24], (ImageView) bindings[5], (TextView) bindings[6], (AppCompatButton) bindings[22], (ConstraintLayout) bindings[20]);
    Barrier buttonBarrier = (Barrier) bindings[21];
    View buttonBorder = (View) bindings[19];
    ConstraintLayout buttonContainer = (ConstraintLayout) bindings[20];
    ConstraintLayout subDetailLayout = (ConstraintLayout) bindings[13];
    TextView customerLabel = (TextView) bindings[16];
    ConstraintLayout headerLayout = (ConstraintLayout) bindings[3];
    ConstraintLayout methodDetails = (ConstraintLayout) bindings[9];
    LinearLayout resultLayout = (LinearLayout) bindings[4];
    // Every bit is set, then invalidateAll() replaces this with 0x1.
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root layout in slot 0 had its tag cleared just above; storing the binding under
    // R.id.dataBinding lets it be looked up from p_root.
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
        // One bit is enough because the layout has no variables and no observed fields;
        // executeBindings() resets it to 0.
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int p_localFieldId, Object p_object, int p_fieldId) {
    // The parent registers a field count of 0, so no observed field exists to report a change.
    return false;
  }

  public long dirtyFlags;
  public static final SparseIntArray viewIdToIndex;
  static {
    // Slots 7, 8, 10, 11 and 12 feed amountText, dateText, methodText, methodIcon and
    // cardLastFourText, while slots 3, 4, 9, 13, 16, 19 and 21 are never passed to the base class.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.transaction_history_no_selected_transaction_overlay, 1);
    viewIdToIndex.put(R.id.transaction_history_detail_layout, 2);
    viewIdToIndex.put(R.id.transaction_history_header_layout, 3);
    viewIdToIndex.put(R.id.transaction_history_result_layout, 4);
    viewIdToIndex.put(R.id.transaction_history_result_icon, 5);
    viewIdToIndex.put(R.id.transaction_history_result_text, 6);
    viewIdToIndex.put(R.id.transaction_history_amount_text, 7);
    viewIdToIndex.put(R.id.transaction_history_date_text, 8);
    viewIdToIndex.put(R.id.transaction_history_method_details, 9);
    viewIdToIndex.put(R.id.transaction_history_method_text, 10);
    viewIdToIndex.put(R.id.transaction_history_method_icon, 11);
    viewIdToIndex.put(R.id.transaction_history_card_last_four_text, 12);
    viewIdToIndex.put(R.id.transaction_history_clickable_sub_detail_layout, 13);
    viewIdToIndex.put(R.id.transaction_history_clickable_sub_detail_button, 14);
    viewIdToIndex.put(R.id.transaction_history_clickable_customer_layout, 15);
    viewIdToIndex.put(R.id.transaction_history_customer_label, 16);
    viewIdToIndex.put(R.id.transaction_history_customer_name, 17);
    viewIdToIndex.put(R.id.transaction_history_line_item_recycler_view, 18);
    viewIdToIndex.put(R.id.transaction_history_button_border, 19);
    viewIdToIndex.put(R.id.transaction_history_button_container, 20);
    viewIdToIndex.put(R.id.transaction_history_button_barrier, 21);
    viewIdToIndex.put(R.id.transaction_history_void_button, 22);
    viewIdToIndex.put(R.id.refund_or_capture_button_container, 23);
    viewIdToIndex.put(R.id.transaction_history_refund_button, 24);
    viewIdToIndex.put(R.id.authorization_capture_button, 25);
    viewIdToIndex.put(R.id.transaction_history_receipt_button, 26);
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
