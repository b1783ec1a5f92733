/*
 * Binds the main screen to its view model. A status label shows a demo or offline message, and
 * mainLayout is visible only when the model is offline or in demo mode. setViewModel() registers
 * the model as observed field 0 and sets bit 0x1, and onFieldChange() maps model changes to the
 * other bits. executeBindings() takes and clears the bits under the lock and recomputes only what
 * they touch. The constructor calls invalidateAll(), so the first pass updates both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.main.MainViewModel;

import app.currency.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public final class MainBindingImpl extends MainBinding {
  /**
   * Only the toolbar and fragment container are looked up by id; slots 0 to 2 come from binding
   * tags, which the constructor clears.
   */
  public static final SparseIntArray viewIdIndex;

  /**
   * Bits: 0x1 means the view model was set or fully changed, 0x2 is field 47, 0x4 is field 46, and
   * 0x8 is the full refresh from invalidateAll().
   */
  public long dirtyFlags = -1L;

  /**
   * Slot 2; it is declared here rather than in MainBinding, so it can only be reached through this
   * class.
   */
  public final TextView statusLabel;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.toolbar, 3);
    viewIdIndex.put(R.id.fragment_container, 4);
  }

  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots, 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndex));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, ((FragmentContainerView) objects[4])
        , ((ConstraintLayout) objects[1])
        , ((Toolbar) objects[3])
    );

    ((CoordinatorLayout) objects[0]).setTag(null);
    this.statusLabel = (TextView) objects[2];
    this.statusLabel.setTag(null);
    this.mainLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MainViewModel viewModel = mViewModel;
    boolean statusVisible = false;
    String statusText = null;
    // 0xb: flags affecting the banner's visibility, 0xd: flags affecting its text
    if ((dirtyFlags & 0xfL) != 0) {
      // For example, flags 0x4 (field 46 only) fail mask 0xb, so visibility is left untouched
      // while the text is recomputed.
      if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
        MainViewModel.ViewState viewState = viewModel.viewState;
        if (viewState.isOffline || viewState.isDemoMode) {
          statusVisible = true;
        }
      }
      // Flags 0x2 (field 47 only) fail mask 0xd, so only visibility is updated.
      if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
        MainViewModel.ViewState viewState = viewModel.viewState;
        String expression;
        // Demo mode takes precedence: with both demo and offline true, the label shows the demo
        // text.
        if (viewState.isDemoMode) {
          statusText = viewModel.getApp().getString(R.string.lbl_demo_mode);
          expression = "getApp().getString(R.string.lbl_demo_mode)";
          Intrinsics.checkNotNullExpressionValue(statusText, expression);
        } else if (!viewState.isOffline) {
          // With neither state set the label gets an empty string, and the layout is hidden
          // because statusVisible stays false.
          statusText = "";
        } else {
          statusText = viewModel.getApp().getString(R.string.lbl_offline);
          expression = "getApp().getString(R.string.lbl_offline)";
          Intrinsics.checkNotNullExpressionValue(statusText, expression);
        }
      }
    }
    // This sits outside the null check, so when the flags hit 0xd and there is no view model, the
    // label text is set to null.
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.statusLabel, statusText);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      ViewUtils.setVisible(this.mainLayout, statusVisible);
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
        // Bit 0x8 lies in both 0xb and 0xd, so a full refresh updates text and visibility; the
        // overwritten bits are covered by that.
        dirtyFlags = 0x8L;
    }
    requestRebind();
}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the view model registered in setViewModel(); any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MainViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(MainViewModel viewModel, int fieldId) {
    // field id 0 stands for every property
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 47) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 46) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(MainViewModel viewModel) {
    // Flag 0x1 falls inside both masks in executeBindings(), so a new view model refreshes text and visibility.
    // A null one hides the banner.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Reports that variable 77, the id setVariable() accepts, has changed.
    notifyPropertyChanged(77);
    requestRebind();
  }

  // Variable 77 is the layout's only variable.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (77 == variableId) {
      setViewModel((MainViewModel) variable);
      return true;
    }
    return false;
  }
}
