package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.google.android.gms.internal.measurement.f5_2;

public final class TransactionHistoryBinding2 extends ViewOnlyBinding {
  public long dirtyFlags = -1L;

  public TransactionHistoryBinding2(androidx.databinding.d_2 bindingComponent, View root) {
    // There are two slots and no id index: 0 is the root ConstraintLayout and 1 is the included
    // layout.
    this(bindingComponent, root, k(bindingComponent, root, 2, null, null));
  }

  private TransactionHistoryBinding2(androidx.databinding.d_2 bindingComponent, View root, Object[] objects) {
    super(root, bindingComponent);
    // root of the included layout, when present
    final Object included = objects[1];
    // If the include is absent, every lookup is skipped. If it is present, the open authorizations
    // container is required, and its absence throws with the resource name. The other three
    // lookups are not checked for null.
    if (included != null) {
      View view0 = ((View) included);
      final FragmentContainerView fragmentOpenAuthorizationsList = (FragmentContainerView) f5_2.l(view0, R.ViewId.fragment_open_authorizations_list);
      if (fragmentOpenAuthorizationsList == null) {
        final String fieldName = view0.getResources().getResourceName(R.ViewId.fragment_open_authorizations_list);
        throw new NullPointerException("Missing required view with ID: ".concat(fieldName));
      }
      final FragmentContainerView fragmentTransactionListDetail = (FragmentContainerView) f5_2.l(view0, R.ViewId.fragment_transaction_list_detail);
      final View transactionHistoryFragmentBorder = f5_2.l(view0, R.ViewId.transaction_history_fragment_border);
      final Guideline transactionHistoryFragmentGuideline = (Guideline) f5_2.l(view0, R.ViewId.transaction_history_fragment_guideline);
      // The included root must be a ConstraintLayout, or this cast throws ClassCastException.
      final ConstraintLayout transactionHistoryLayout = ((ConstraintLayout) view0);
    }
    ((ConstraintLayout) objects[0]).setTag(null);
    root.setTag(R.ViewId.dataBinding, this);
    i();
  }

  @Override
  public final void e() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override
  public final boolean h() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public final void i() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    n();
}

  @Override
  public final boolean l(int localFieldId, int fieldId, Object object) {
    return false;
  }

}
