package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valvonix.swipesimple.R;

/**
 * No observed variables. Seven slots: 0 is the root ConstraintLayout, and 1 to 6 come from
 * viewIdToIndex.
 */
public final class SurchargeOptionsBinding extends RootBinding {
  public SurchargeOptionsBinding(DataBindingComponent p_bindingComponent, View p_root) {
    this(p_bindingComponent, p_root, ViewDataBinding.mapBindings(p_bindingComponent, p_root, 7, null, viewIdToIndex));
  }

  private SurchargeOptionsBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] bindings) {
    super(p_bindingComponent, p_root);
    // Each slot is cast so a view of the wrong type fails at construction; the locals are not
    // kept.
    AppCompatButton authorizeButton = (AppCompatButton) bindings[6];
    AppCompatButton cashButton = (AppCompatButton) bindings[2];
    AppCompatButton creditButton = (AppCompatButton) bindings[5];
    AppCompatButton debitButton = (AppCompatButton) bindings[4];
    AppCompatButton noAdjustmentButton = (AppCompatButton) bindings[3];
    ComposeView surchargeWarningComposeView = (ComposeView) bindings[1];
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    p_root.setTag(R.id.dataBinding, this);
    i();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final void i() {
    synchronized(this) {
        // 0x1 is the only flag, since nothing is observed.
        dirtyFlags = 1L;
    }
    n();
  }

  @Override
  public final boolean l(int p_localFieldId, int p_fieldId, Object p_object) {
    return false;
  }

  public long dirtyFlags;
  /**
   * Same ids and slots as SurchargeWarningBinding, so a layout change must update both maps; every
   * slot must be below 7.
   */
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
  public final void e() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
