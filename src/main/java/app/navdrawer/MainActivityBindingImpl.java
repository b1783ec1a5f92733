/*
 * Concrete binding for the main screen. Static tables place the two included layouts and the
 * fragment container in a six-slot view array that mapBindings fills from the inflated tree. State
 * lives in mDirtyFlags under this object's lock: setViewModel and the change callbacks set bits
 * and request a rebind, and executeBindings takes and clears the bits, hands the view model to
 * both includes when needed, then runs their bindings.
 */
package app.navdrawer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import app.binding.DrawerBinding;
import app.binding.MainBinding;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.main.MainViewModel;
import com.google.android.material.navigation.NavigationView;

public final class MainActivityBindingImpl extends MainActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] contentMainNames = {"content_main"};
        // Entry 1 lists the includes inside slot 1, the DrawerLayout; content_main fills slot 3.
        int[] contentMainIndexes = {3};
        int[] contentMainLayoutIds = {R.layout.content_main};
        String[][] layouts = sIncludes.layouts;
        layouts[1] = contentMainNames;
        int[][] indexes = sIncludes.indexes;
        indexes[1] = contentMainIndexes;
        int[][] layoutIds = sIncludes.layoutIds;
        layoutIds[1] = contentMainLayoutIds;
        String[] navDrawerNames = {"content_nav_drawer"};
        // Entry 2 lists the includes inside slot 2, the NavigationView; content_nav_drawer fills
        // slot 4.
        int[] navDrawerIndexes = {4};
        int[] navDrawerLayoutIds = {R.layout.content_nav_drawer};
        layouts[2] = navDrawerNames;
        indexes[2] = navDrawerIndexes;
        layoutIds[2] = navDrawerLayoutIds;
        sViewsWithIds = new SparseIntArray();
        // fragment_view is found by id, not by binding tag, and lands in slot 5.
        sViewsWithIds.put(R.id.fragment_view, 5);
    }

    // Dirty flag bits: 1 = view model, 2 = nav drawer include, 4 = main content include, 8 = invalidate all.
    public long mDirtyFlags;

    public MainActivityBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot layout: 0 root ConstraintLayout, 1 DrawerLayout, 2 NavigationView, 3 main content
        // include, 4 drawer include, 5 fragment container.
        super(component, root, (DrawerLayout) bindings[1], (DrawerBinding) bindings[4], (MainBinding) bindings[3]);
        // All bits set; invalidateAll below replaces this with 8.
        this.mDirtyFlags = -1;
        FragmentContainerView fragmentView = (FragmentContainerView) bindings[5];
        this.drawerLayout.setTag(null);
        // Registers each include as a child so its rebinds run through this binding.
        setContainedBinding(this.contentNavDrawer);
        setContainedBinding(this.contentMain);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((NavigationView) bindings[2]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under the lock means a bit set during the pass is kept for the
            // next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.mViewModel;
        // 9 is bits 1 and 8: after setViewModel the flags are 1 and the model is pushed; after
        // only a main-content change the flags are 4, so 4 & 9 = 0 and the push is skipped.
        if ((dirtyFlags & 9L) != 0L) {
            this.contentNavDrawer.setViewModel(mainViewModel);
            this.contentMain.setViewModel(mainViewModel);
        }
        // Both includes are executed on every pass, whatever bits were set.
        executeBindingsOn(this.contentMain);
        executeBindingsOn(this.contentNavDrawer);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; 1 and 2 are the drawer and
        // main includes.
        switch (localFieldId) {
            case 0:
                MainViewModel mainViewModel = (MainViewModel) obj;
                // Field id 0 means the whole object changed; single-property changes are ignored
                // here.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                DrawerBinding drawerBinding = (DrawerBinding) obj;
                return onChangeContentNavDrawer(fieldId);
            case 2:
                MainBinding mainBinding = (MainBinding) obj;
                return onChangeContentMain(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so callers see the state of the whole tree.
        if (this.contentMain.hasPendingBindings() || this.contentNavDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 8 alone forces the view model push, and the includes
            // are invalidated directly.
            this.mDirtyFlags = 8;
        }
        this.contentMain.invalidateAll();
        this.contentNavDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 77 is accepted; any other id returns false so the caller knows it was
        // not set.
        if (77 == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        // Observing the view model as local field 0 is what routes its changes to onFieldChange
        // case 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    public final boolean onChangeContentNavDrawer(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeContentMain(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }
}
