/*
 * Binds the surcharge warning screen, using the same id-to-slot layout as the options binding: a
 * ComposeView in slot 1 and five buttons in slots 2 to 6 under a ConstraintLayout root. None of
 * them is kept as a field. A single dirty bit, set by invalidateAll() and cleared by
 * executeBindings(), is what hasPendingBindings() reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valvonix.swipesimple.R;

public final class SurchargeWarningBinding extends RootBinding {
  public SurchargeWarningBinding(DataBindingComponent p_bindingComponent, View p_root) {
    // Length 7 is one past the highest index (6) in viewIdToIndex.
    this(p_bindingComponent, p_root, ViewDataBinding.mapBindings(p_bindingComponent, p_root, 7, null, viewIdToIndex));
  }

  private SurchargeWarningBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] bindings) {
    super(p_bindingComponent, p_root);
    AppCompatButton authorizeButton = (AppCompatButton) bindings[6];
    AppCompatButton cashButton = (AppCompatButton) bindings[2];
    AppCompatButton creditButton = (AppCompatButton) bindings[5];
    AppCompatButton debitButton = (AppCompatButton) bindings[4];
    AppCompatButton noAdjustmentButton = (AppCompatButton) bindings[3];
    ComposeView surchargeWarningComposeView = (ComposeView) bindings[1];
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root layout in slot 0 had its tag cleared just above; this binding is now stored on
    // p_root under R.id.dataBinding.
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
        // Only bit 1 is ever used, because the layout has no variables and no observed fields.
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int p_localFieldId, Object p_object, int p_fieldId) {
    // RootBinding passes a field count of 0, so there is no observed field and false is always
    // returned.
    return false;
  }

  public long dirtyFlags;
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.surchargeWarningComposeView, 1);
    viewIdToIndex.put(R.id.cashButton, 2);
    viewIdToIndex.put(R.id.noAdjustmentButton, 3);
    viewIdToIndex.put(R.id.debitButton, 4);
    viewIdToIndex.put(R.id.creditButton, 5);
    viewIdToIndex.put(R.id.authorizeButton, 6);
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
