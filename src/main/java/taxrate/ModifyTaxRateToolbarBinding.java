/*
 * Data binding for a layout with a CoordinatorLayout root, a toolbar and a fragment container,
 * reusing the toolbar base class. The layout has no bound expressions, so executeBindings only
 * clears dirtyFlags; the rest of the class keeps the bookkeeping that hasPendingBindings reads,
 * with invalidateAll setting the full-rebind bit and onFieldChange recording bit 1 for id 0 of
 * local field 0. setVariable accepts no id.
 */
package taxrate;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;
import androidx.databinding.DataBindingComponent;

public final class ModifyTaxRateToolbarBinding extends CoordinatorToolbarBinding {

    public static final SparseIntArray viewsWithIds;

    // Pending rebind bits; 2 requests a full rebind.
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The toolbar, mapped by its id, goes to slot 2 of the three-slot array; slots 0 and 1
        // hold the root and the fragment container.
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public ModifyTaxRateToolbarBinding(DataBindingComponent component, View view) {
        // 3 is the number of slots, indices 0 to 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds));
    }

    private ModifyTaxRateToolbarBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CoordinatorLayout) bindings[0], (Toolbar) bindings[2]);
        Object container = bindings[1];
        // Slot 1 may be null; when present, the cast checks that it is a FragmentContainerView,
        // and no field keeps it.
        if (container != null) {
            FragmentContainerView fragmentContainer = (FragmentContainerView) (View) container;
        }
        // Only the root's tag is cleared; the toolbar, mapped by id, keeps its own.
        this.coordinatorLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll() sets the flags to 2 and calls requestRebind(), so the first bind after construction is a full
        // rebind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled, and within it only id 0; everything else returns false
        // without marking a change.
        if (localFieldId != 0) {
            return false;
        }
        ModifyTaxRateViewModel modifyTaxRateViewModel = (ModifyTaxRateViewModel) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, clearing the flags under the lock is the whole pass;
        // hasPendingBindings stays false until onFieldChange or invalidateAll sets a bit again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 from onFieldChange is replaced.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the id was not applied.
        return false;
    }
}
