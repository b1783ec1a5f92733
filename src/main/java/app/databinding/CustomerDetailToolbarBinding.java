package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailViewModel;

public final class CustomerDetailToolbarBinding extends ToolbarLayoutBinding {
    /**
     * Bit 1 marks a view model change (set in onFieldChange); bit 2 is set by invalidateAll().
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public CustomerDetailToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    // Receives the views already looked up from the layout, indexed as in viewIdMap.
    private CustomerDetailToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CoordinatorLayout) bindings[0], (Toolbar) bindings[2]);
        // Starts with every bit set; the invalidateAll() call at the end then leaves the flags at 2.
        long allFlags = -1;
        this.dirtyFlags = allFlags;
        // Index 1 holds the fragment container; it may be absent and is only cast, never stored.
        Object obj = bindings[1];
        if (obj != null) {
            FragmentContainerView container = (FragmentContainerView) ((View) obj);
        }
        this.coordinator.setTag(null);
        // Tags the root with this binding under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        CustomerDetailViewModel customerDetailViewModel = (CustomerDetailViewModel) obj;
        if (fieldId != 0) {
            return false;
        }
        // Marks the view model as changed.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Only the toolbar needs an id lookup, at index 2; the lookup array has 3 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 2);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }
}
