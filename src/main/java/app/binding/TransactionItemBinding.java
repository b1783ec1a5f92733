package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvonix.swipesimple.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for one transaction row. Only the root ConstraintLayout is kept, so executeBindings() has nothing to
 * apply.
 */
public final class TransactionItemBinding extends ConstraintRootBinding {
  public static final SparseIntArray viewIdIndex;

  /**
   * All bits start set; the constructor's invalidateAll() call replaces them with 1.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndex = new SparseIntArray();
    // Indexes 1 to 6 must stay below the 7 passed in the constructor; slot 0 holds the root.
    viewIdIndex.put(R.id.transaction_item_result_image, 1);
    viewIdIndex.put(R.id.transaction_item_date, 2);
    viewIdIndex.put(R.id.transaction_item_payment_method_image, 3);
    viewIdIndex.put(R.id.transaction_item_payment_method_desc, 4);
    viewIdIndex.put(R.id.transaction_number, 5);
    viewIdIndex.put(R.id.transaction_item_amount, 6);
  }

  public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndex));
  }

  private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, ((ConstraintLayout) objects[0])
    );
    this.constraintLayout.setTag(null);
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
        // Keeps hasPendingBindings() true until the next executeBindings() clears the flag.
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is accepted and nothing is stored.
    return true;
  }
}
