/*
 * Turns the view model's demo-mode state into the logout label text and routes logout button
 * clicks back to the view model. setViewModel() registers the model as observed field 0, sets a
 * dirty bit and requests a rebind. executeBindings() then takes and clears dirtyFlags under the
 * lock and applies only what the set bits require. onFieldChange() raises bits when the observed
 * model reports a change, and onIndexClicked() receives clicks from the listener built in the
 * constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.main.MainViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.listeners.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerBindingImpl extends DrawerBinding implements IndexedClickListener.IndexClickCallback {
  /**
   * Maps layout view ids to slots in the array from mapBindings(). Slots 0 to 2 are not listed
   * because they are found through their binding tags, which the constructor then clears.
   */
  public static final SparseIntArray viewIdIndex;

  /**
   * Bits: 0x1 means the view model was set or fully changed, 0x2 is field 41, and 0x4 is the full
   * refresh from invalidateAll().
   */
  public long dirtyFlags = -1L;

  /**
   * Built with this binding as callback and id 1, so a click arrives as onIndexClicked(1).
   */
  public final IndexedClickListener logoutClickListener;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.logo_image, 3);
    viewIdIndex.put(R.id.above_items_divider, 4);
    viewIdIndex.put(R.id.drawer_items, 5);
    viewIdIndex.put(R.id.below_items_divider, 6);
    viewIdIndex.put(R.id.logout_button_icon, 7);
    viewIdIndex.put(R.id.above_version_divider, 8);
    viewIdIndex.put(R.id.version_text, 9);
  }

  public DrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots, indices 0 to 9, covering the three tagged views and the seven ids in viewIdIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdIndex));
  }

  private DrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, ((RecyclerView) objects[5])
        , ((ImageView) objects[3])
        , ((TextView) objects[2])
        , ((ConstraintLayout) objects[1])
        , ((TextView) objects[9])
    );
    this.logoutLabel.setTag(null);
    this.logoutButton.setTag(null);
    ((ScrollView) objects[0]).setTag(null);
    // Storing the binding on the root lets the data binding library find this instance from the
    // view later.
    root.setTag(R.id.dataBinding, this);
    this.logoutClickListener = new IndexedClickListener(this, 1);
    // Replaces the initial -1 with 0x4 only, so the first pass both attaches the click listener
    // and sets the label, since 0x4 lies inside mask 7.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared in one locked step, so a bit raised while this pass runs is
    // kept for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.valvonix.swipesimple.ui.main.MainViewModel viewModel = mViewModel;
    // Mask 7 covers 0x1, 0x2 and 0x4, so a new model, a field 41 change or a full refresh each
    // recompute the label.
    long viewModelDirtyFlags = dirtyFlags & 7;
    java.lang.String viewModelLogoutLabelJavaLangStringLogoutJavaLangStringLogout;
    if (viewModelDirtyFlags != 0 && viewModel != null) {
      String expression;
      if (viewModel.viewState.isDemoMode) {
        viewModelLogoutLabelJavaLangStringLogoutJavaLangStringLogout = viewModel.getApp().getString(R.string.exit_demo);
        expression = "getApp().getString(R.string.exit_demo)";
      } else {
        viewModelLogoutLabelJavaLangStringLogoutJavaLangStringLogout = viewModel.getApp().getString(R.string.logout);
        expression = "getApp().getString(R.string.logout)";
      }
      // Throws NullPointerException carrying the expression text if getString() returned null.
      Intrinsics.checkNotNullExpressionValue(viewModelLogoutLabelJavaLangStringLogoutJavaLangStringLogout, expression);
    } else {
      // With no view model the label text becomes null; for example, flags 0x4 before any model is
      // set write null to logoutLabel.
      viewModelLogoutLabelJavaLangStringLogoutJavaLangStringLogout = null;
    }
    if (viewModelDirtyFlags != 0) {
      TextViewBindingAdapter.setText(this.logoutLabel, viewModelLogoutLabelJavaLangStringLogoutJavaLangStringLogout);
    }
    // Only a full refresh reattaches the listener; a new view model does not need it, because the
    // click handler reads mViewModel at click time.
    if ((dirtyFlags & 4) != 0) {
      this.logoutButton.setOnClickListener(this.logoutClickListener);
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
        // Overwrites rather than ORs, yet nothing is lost, because 0x4 alone triggers both updates
        // in executeBindings().
        dirtyFlags = 0x4L;
    }
    requestRebind();
}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the view model registered in setViewModel(); any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valvonix.swipesimple.ui.main.MainViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.valvonix.swipesimple.ui.main.MainViewModel ViewModel, int fieldId) {
    // field id 0 stands for every property
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 41) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(MainViewModel viewModel) {
    // Moves observation from any previous model to this one, so changes on the old model stop
    // reaching onFieldChange().
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Reports that variable 77, the id setVariable() accepts, has changed.
    notifyPropertyChanged(77);
    requestRebind();
  }
  @Override
  public final void onIndexClicked(int callbackId) {
    com.valvonix.swipesimple.ui.main.MainViewModel viewModel = mViewModel;

    boolean viewModelNonNull1 = (viewModel) != (null);
    // A click before any view model is set does nothing.
    if (viewModelNonNull1) {
      // in demo mode the button leaves the demo instead of logging out
      if (viewModel.viewState.isDemoMode) {
        viewModel.demoLimitReachedEvent.setValue(Unit.INSTANCE);
      } else {
        viewModel.logoutEvent.setValue(null);
      }
    }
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
