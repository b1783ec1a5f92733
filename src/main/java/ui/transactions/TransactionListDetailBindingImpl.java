/*
 * Binds the list-detail layout, whose views are looked up once and never updated from data.
 * executeBindings only clears the dirty flags, and setVariable accepts nothing. The constructor
 * resolves the toolbar, banner views and fragment container from the inflated root by id and
 * triggers one initial rebind.
 */
package ui.transactions;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

public final class TransactionListDetailBindingImpl extends TransactionListDetailBinding {
    /**
     * Gives the toolbar, banner layout, banner text and fragment container slots 1 to 4 of the
     * bindings array, which the constructor then reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.banner_layout, 2);
        sViewsWithIds.put(R.id.banner_text, 3);
        sViewsWithIds.put(R.id.fragment_transaction_list_detail, 4);
    }

    public TransactionListDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the length of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TransactionListDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout)bindings[2], (TextView)bindings[3], (CoordinatorLayout)bindings[0], (Toolbar)bindings[1]);
        FragmentContainerView fragmentContainer = (FragmentContainerView)bindings[4];
        this.coordinator.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit here; executeBindings never reads the bits and only resets
            // them.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all that a binding pass does, and it makes hasPendingBindings
            // false until the next invalidation.
            this.dirtyFlags = 0L;
        }

    }

    /**
     * The layout declares no binding variables, so every variable id is unknown here.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnValue = false;
        switch(localFieldId) {
            case 0:
                TransactionListDetailViewModel viewModel = (TransactionListDetailViewModel)object;
                // Only a whole-object change on local field 0 is acknowledged; any other field id
                // returns false, so no rebind is requested.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        returnValue = true;
                    }
                }

                return returnValue;
            default:
                return false;
        }
    }
}
