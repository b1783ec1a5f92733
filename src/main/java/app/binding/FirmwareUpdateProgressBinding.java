/*
 * Binds the firmware update progress screen: guidelines, labels, the progress bar and a close
 * button are mapped by id into slots. The ProgressBar in slot 6 goes to ProgressBinding as
 * progressView. A single dirty bit, set by invalidateAll() and cleared by executeBindings(), is
 * what hasPendingBindings() reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valvonix.swipesimple.R;

public final class FirmwareUpdateProgressBinding extends ProgressBinding {
  public FirmwareUpdateProgressBinding(DataBindingComponent p_bindingComponent, View p_root) {
    // Length 10 is one past the highest index (9) in viewIdToIndex.
    this(p_bindingComponent, p_root, ViewDataBinding.mapBindings(p_bindingComponent, p_root, 10, null, viewIdToIndex));
  }

  private FirmwareUpdateProgressBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] bindings) {
    // Unlike the coordinator bindings, the parent receives slot 6 (the progress bar), not the
    // root.
    super(p_bindingComponent, p_root, (ProgressBar) bindings[6]);
    AppCompatButton closeButton = (AppCompatButton) bindings[9];
    TextView completeMessageLabel = (TextView) bindings[5];
    TextView detailPercentLabel = (TextView) bindings[8];
    Guideline guideline50 = (Guideline) bindings[1];
    Guideline guideline66 = (Guideline) bindings[2];
    TextView messageLabel = (TextView) bindings[4];
    TextView percentLabel = (TextView) bindings[7];
    TextView titleLabel = (TextView) bindings[3];
    // The -1 holds only briefly; invalidateAll() below resets the mask to 1.
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slot 0, the ConstraintLayout root, had its tag cleared just above; the binding is now stored
    // on p_root under R.id.dataBinding.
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
        // With no variables and no observed fields, 1 is the only bit this binding ever sets.
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int p_localFieldId, Object p_object, int p_fieldId) {
    // ProgressBinding passes a field count of 0, so no observed field can report a change.
    return false;
  }

  public long dirtyFlags;
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.firmware_update_progress_guideline_50, 1);
    viewIdToIndex.put(R.id.firmware_update_progress_guideline_66, 2);
    viewIdToIndex.put(R.id.firmware_update_progress_title_label, 3);
    viewIdToIndex.put(R.id.firmware_update_progress_message_label, 4);
    viewIdToIndex.put(R.id.firmware_update_progress_complete_message_label, 5);
    viewIdToIndex.put(R.id.firmware_update_progress_bar, 6);
    viewIdToIndex.put(R.id.firmware_update_progress_percent_label, 7);
    viewIdToIndex.put(R.id.firmware_update_progress_detail_percent_label, 8);
    viewIdToIndex.put(R.id.firmware_update_progress_close_button, 9);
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
