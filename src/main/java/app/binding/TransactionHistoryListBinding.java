/*
 * Binds the transaction history list screen, which maps no view ids and has just two slots: 0 is
 * the ConstraintLayout root, and 1, when present, is checked as an included layout. The
 * constructor requires the history list container inside that layout, stores this binding on the
 * root and schedules a first pass. dirtyFlags is 1 after invalidateAll() and 0 after
 * executeBindings().
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import androidx.viewbinding.ViewBindings;

public final class TransactionHistoryListBinding extends ViewOnlyBinding {
  public TransactionHistoryListBinding(DataBindingComponent p_bindingComponent, View p_root) {
    // Unlike the other bindings, no id map is passed here, so no slot is keyed to a view id.
    this(p_bindingComponent, p_root, ViewDataBinding.mapBindings(p_bindingComponent, p_root, 2, null, null));
  }

  private TransactionHistoryListBinding(DataBindingComponent p_bindingComponent, View p_root, Object[] bindings) {
    super(p_root, p_bindingComponent);
    this.dirtyFlags = -1L;
    Object included = bindings[1];
    // The included layout must contain the history list container
    if (included != null) {
      View includedRoot = (View) included;
      // A missing list container throws NullPointerException with a message ending in that id's
      // full resource name; a null slot 1 skips the check entirely.
      if ((FragmentContainerView) ViewBindings.findChildViewById(includedRoot, R.id.fragment_transaction_history_list) == null) {
        String resourceName = includedRoot.getResources().getResourceName(R.id.fragment_transaction_history_list);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // These lookups are not checked: the detail container, border and guideline may each come
      // back null without failing.
      FragmentContainerView detailContainer = (FragmentContainerView) ViewBindings.findChildViewById(includedRoot, R.id.fragment_transaction_list_detail);
      ViewBindings.findChildViewById(includedRoot, R.id.transaction_history_fragment_border);
      Guideline fragmentGuideline = (Guideline) ViewBindings.findChildViewById(includedRoot, R.id.transaction_history_fragment_guideline);
      ConstraintLayout includedLayout = (ConstraintLayout) includedRoot;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    p_root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll() and executeBindings() write with.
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
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int p_localFieldId, Object p_object, int p_fieldId) {
    // No observed fields exist here, so change reports always return false.
    return false;
  }

  public long dirtyFlags;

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
