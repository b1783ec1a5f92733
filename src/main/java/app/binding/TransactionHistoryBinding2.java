/*
 * Binds a layout with a ConstraintLayout root and an included layout in slot 1. When the include
 * is present, the constructor requires it to contain the open authorizations list container and
 * throws NullPointerException naming the missing id if it does not. Otherwise the only state is a
 * dirty flag that invalidateAll() sets and executeBindings() clears.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;

public final class TransactionHistoryBinding2 extends ViewOnlyBinding {
  public long dirtyFlags = -1L;

  public TransactionHistoryBinding2(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 for the root and 1 for the included layout's root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private TransactionHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
    // ViewOnlyBinding takes root before bindingComponent, the reverse of this constructor's order.
    super(root, bindingComponent);
    // root of the included layout, when present
    final Object included = objects[1];
    // A layout without the include leaves slot 1 null and skips every check below.
    if (included != null) {
      View view0 = ((View) included);
      final FragmentContainerView fragmentOpenAuthorizationsList = (FragmentContainerView) ViewBindings.findChildViewById(view0, R.id.fragment_open_authorizations_list);
      // Only this child is required; an include missing it fails construction, with the id's
      // resource name in the message.
      if (fragmentOpenAuthorizationsList == null) {
        final String fieldName = view0.getResources().getResourceName(R.id.fragment_open_authorizations_list);
        throw new NullPointerException("Missing required view with ID: ".concat(fieldName));
      }
      final FragmentContainerView fragmentTransactionListDetail = (FragmentContainerView) ViewBindings.findChildViewById(view0, R.id.fragment_transaction_list_detail);
      final View transactionHistoryFragmentBorder = ViewBindings.findChildViewById(view0, R.id.transaction_history_fragment_border);
      final Guideline transactionHistoryFragmentGuideline = (Guideline) ViewBindings.findChildViewById(view0, R.id.transaction_history_fragment_guideline);
      // Casts the include's root itself, so it must be a ConstraintLayout or a ClassCastException
      // follows.
      final ConstraintLayout transactionHistoryLayout = ((ConstraintLayout) view0);
    }
    ((ConstraintLayout) objects[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 1, so hasPendingBindings() is true until the first executeBindings() clears it.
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is accepted and nothing is stored.
    return true;
  }
}
