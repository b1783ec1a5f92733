/*
 * Data binding for a layout with a coordinator root, a fragment container and a toolbar, with no
 * variables or expressions. Construction maps the three views into slots, hands the coordinator
 * and toolbar to the base class, and schedules a first pass; dirtyFlags only tracks whether a pass
 * is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.sales_tax.create.CreateTaxRateViewModel;

public final class TaxRateToolbarBindingImpl extends TaxRateToolbarBinding {
    public static final SparseIntArray toolbarIds;
    /**
     * Starts at -1, every bit set, so bindings count as pending until the first pass; bit 1 marks
     * a change of observed field 0, bit 2 a full rebind.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        toolbarIds = sparseIntArray;
        // Slot 0 is the tagged coordinator, slot 1 the fragment container, slot 2 the toolbar.
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public TaxRateToolbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 is the slot count, one per mapped view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, toolbarIds));
    }

    private TaxRateToolbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CoordinatorLayout) bindings[0], (Toolbar) bindings[2]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        // The coordinator's layout tag is cleared once its slot is filled.
        this.coordinator.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other field or property id returns false, so no rebind is requested.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No views depend on the view model, so a pass only clears the pending flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, since both the initial -1 and
            // invalidateAll's 2 are non-zero.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(CreateTaxRateViewModel createTaxRateViewModel) {
    }
}
