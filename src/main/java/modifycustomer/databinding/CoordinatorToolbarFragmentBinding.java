/*
 * Binds a layout made of a coordinator root, a toolbar and a fragment container, none of which has
 * a binding expression, so the binding only tracks a pending flag. Changes reported for local
 * field 0, cast to ModifyCustomerViewModel, mark the binding dirty. executeBindings has nothing to
 * push and just clears that flag.
 */
package modifycustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerViewModel;

public final class CoordinatorToolbarFragmentBinding extends CoordinatorToolbarBinding {
    /**
     * Puts the toolbar's id in slot 2 of the 3-slot array that mapBindings fills; slots 0 and 1
     * hold the root and the fragment container.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public CoordinatorToolbarFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private CoordinatorToolbarFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CoordinatorLayout) bindings[0], (Toolbar) bindings[2]);
        // The fragment container has no bound properties; only its type is checked.
        if (bindings[1] != null) {
            FragmentContainerView fragmentContainer = (FragmentContainerView) (View) bindings[1];
        }
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the pending bits.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ModifyCustomerViewModel modifyCustomerViewModel = (ModifyCustomerViewModel) object;
        // Only field id 0 counts: it sets bit 1 and returns true, and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
