/*
 * Connects the sales tax screen's coordinator root, toolbar and fragment container to the data
 * binding runtime, and uses the one observed-field slot the superclass reserves for the view
 * model. In dirtyFlags, value 1 records a change notice from the view model and value 2 a full
 * invalidation. executeBindings clears both without updating any view. The constructor maps three
 * views, clears the root's tag, registers the binding and asks for the first pass.
 */
package app.salestax.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;

public final class SalesTaxFragmentBinding extends SalesTaxToolbarBinding {
    /**
     * The toolbar's id maps to slot 2; the fragment container in slot 1 and the root in slot 0 are
     * filled from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        viewIds.put(R.id.toolbar, 2);
    }

    public SalesTaxFragmentBinding(DataBindingComponent bindings, View view) {
        this(
                bindings,
                view,
                ViewDataBinding.mapBindings(
                        bindings,
                        view,
                        3,
                        null,
                        VIEW_ID_MAP
                )
        );
    }

    // The layout's views are mapped once and shared by the superclass and this constructor.
    private SalesTaxFragmentBinding(DataBindingComponent bindings, View view, Object[] views) {
        super(
                bindings,
                view,
                (CoordinatorLayout) views[0],
                (Toolbar) views[2]
        );

        FragmentContainerView fragmentContainer = (FragmentContainerView) views[1];

        this.coordinator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation and stays apart from value 1, which onFieldChange
            // sets.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(
        int localFieldId,
        Object observed,
        int field
    ) {
        boolean changed = false;
        // Only slot 0, the observed view model, is handled; a notice from any other slot reports
        // no change.
        if (localFieldId != 0) {
            return false;
        }
        SalesTaxSettingsViewModel viewModel = (SalesTaxSettingsViewModel) observed;
        // Field id 0 means every property changed, so dirtyFlags 0 becomes 1 and the method
        // returns true, which lets the runtime schedule a pass. A notice about one property
        // carries a nonzero id and returns false.
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    // The layout's only variable is the view model, which it does not bind.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setViewModel(SalesTaxSettingsViewModel viewModel) {
        // This layout binds nothing from the view model.
    }
}
