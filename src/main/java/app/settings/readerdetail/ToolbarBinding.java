/*
 * Binds the reader detail screen's outer layout, a coordinator holding a toolbar and a fragment
 * container. It has no binding expressions: executeBindings only clears the dirty flags and
 * setViewModel has no effect. Its work is looking up the views and exposing the coordinator and
 * toolbar through its base.
 */
package app.settings.readerdetail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

public final class ToolbarBinding extends ToolbarBindingBase {
    /**
     * Maps the toolbar's id to slot 2; slot 0 is the root coordinator and slot 1 the fragment
     * container.
     */
    public static final SparseIntArray toolbarIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        toolbarIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, toolbarIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CoordinatorLayout) bindings[0], (Toolbar) bindings[2]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        // Clears the root's tag that mapBindings read when filling the slots.
        this.coordinator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChangeViewModel((CardReaderDetailViewModel) object, fieldId);
    }

    private boolean onFieldChangeViewModel(CardReaderDetailViewModel cardReaderDetailViewModel, int fieldId) {
        // Only field id 0 counts as a change, and it just marks bit 0, which no bind reads.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so a bind only consumes the pending flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is this binding's full-rebind flag and is set alone, replacing any pending
            // bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // The layout's only variable is the view model.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Always reports the variable as handled, even though setViewModel keeps nothing.
        setViewModel((CardReaderDetailViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(CardReaderDetailViewModel cardReaderDetailViewModel) {
    }
}
