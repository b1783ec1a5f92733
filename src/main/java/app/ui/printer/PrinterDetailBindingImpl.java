/*
 * Concrete binding for the printer detail layout that looks up the root, a fragment container and
 * the toolbar, then tracks pending work only through dirtyFlags. invalidateAll and onFieldChange
 * set bits, executeBindings clears them, and hasPendingBindings reports whether any bit is set. No
 * view values are written during a bind, and all flag access is synchronized on the instance.
 */
package app.ui.printer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailViewModel;

public final class PrinterDetailBindingImpl extends PrinterDetailBindingBase {

  /**
   * Maps the toolbar's view id to slot 2 of the bindings array so that mapBindings can find it
   * without a binding tag.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.toolbar, 2);
  }

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then replaces the value
   * with 0x2.
   */
  public long dirtyFlags=-1L;

  public PrinterDetailBindingImpl(DataBindingComponent component, View view) {
    // 3 is the size of the bindings array that mapBindings fills.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
  }

  // bindings: 0 is the root layout, 1 the fragment container, 2 the toolbar
  private PrinterDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (CoordinatorLayout) bindings[0], (Toolbar) bindings[2]);
    Object fragmentContainer = bindings[1];
    if (fragmentContainer != null) {
      FragmentContainerView fragmentContainerView = (FragmentContainerView) (View) fragmentContainer;
    }
    // Clearing the root's tag removes the layout tag that data binding searched for, and the
    // dataBinding tag set on view lets the binding be recovered from the view later.
    coordinatorLayout.setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if(localFieldId != 0) {
      return false;
    }
    PrinterDetailViewModel viewModel = (PrinterDetailViewModel) object;
    // Only field 0 of local field 0 sets bit 0x1; any other id returns false, so no rebind
    // follows.
    if(fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // This overwrites rather than ORs, so an earlier 0x1 bit is dropped. requestRebind then
          // schedules executeBindings, after which hasPendingBindings is false.
          dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void bindViewModel() {
  }

}
