/*
 * Binds the sub-detail layout to its view model, showing a demo-mode banner whose visibility and
 * text follow the view model's demo service. setViewModel and onFieldChange set bits in dirtyFlags
 * and request a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only the views whose bits were set. The constructor resolves the views from the inflated root
 * and forces a first full rebind.
 */
package ui.transactions;

import app.currency.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionHistorySubDetailBindingImpl extends TransactionHistorySubDetailBinding {
    /**
     * Maps the toolbar id to slot 5 of the array that mapBindings fills; the constructor reads
     * that slot as the toolbar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so everything counts as pending until the first binding
     * pass clears it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    public TransactionHistorySubDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the length of the bindings array, covering the slots 0 through 5 that the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TransactionHistorySubDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout)bindings[1], (TextView)bindings[2], (CoordinatorLayout)bindings[0], (Toolbar)bindings[5]);
        this.layout.setTag((Object)null);
        this.title.setTag((Object)null);
        ((ConstraintLayout)bindings[3]).setTag((Object)null);
        Object fragmentBinding = bindings[4];
        if (fragmentBinding != null) {
            FragmentContainerView fragmentContainer = (FragmentContainerView)(View)fragmentBinding;
        }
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
            // 8 is the full-rebind bit. It falls inside both masks 11 and 13 in executeBindings,
            // so both the banner visibility and the banner text get refreshed.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final void setViewModel(TransactionHistorySubDetailViewModel ViewModel) {
        // Registers the model as observed local field 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    // dirty bits: 1 = view model, 2 = banner visibility, 4 = banner text, 8 = full rebind
    @Override
    protected final void executeBindings() {
        long dirtyFlagsCopy;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TransactionHistorySubDetailViewModel viewModel = this.viewModel;
        boolean demoModeActive = false;
        String bannerText = null;
        if ((dirtyFlagsCopy & 15L) != 0L) {
            // Mask 11 covers bits 1, 2 and 8: a new model, a visibility change or a full rebind.
            // After setViewModel alone the flags are 1, and 1 & 11 = 1, so visibility is
            // recomputed; with a null model demoModeActive stays false.
            if ((dirtyFlagsCopy & 11L) != 0L && viewModel != null) {
                demoModeActive = viewModel.demoService.isActive();
            }

            // Mask 13 covers bits 1, 4 and 8, so a visibility-only change leaves the text alone: 2
            // & 13 = 0.
            if ((dirtyFlagsCopy & 13L) != 0L && viewModel != null) {
                if (viewModel.demoService.isActive()) {
                    bannerText = viewModel.getApplication().getString(R.string.lbl_demo_mode);
                    Intrinsics.checkNotNullExpressionValue(bannerText, "{\n            getApp().g\u2026.lbl_demo_mode)\n        }");
                } else {
                    bannerText = "";
                }
            }
        }

        if ((dirtyFlagsCopy & 11L) != 0L) {
            BindingAdapters.setVisible(this.layout, demoModeActive);
        }

        if ((dirtyFlagsCopy & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.title, bannerText);
        }

    }

    /**
     * 77 is the viewModel variable (the id setViewModel notifies); any other id is unknown.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 77) {
            setViewModel((TransactionHistorySubDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnValue = false;
        // Only local field 0, the view model, is observed. Field id 0 marks a whole-object change,
        // and ids 47 and 46 set the visibility and text bits.
        switch(localFieldId) {
            case 0:
                TransactionHistorySubDetailViewModel viewModel = (TransactionHistorySubDetailViewModel)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }
                } else if(fieldId == 47) {
                    synchronized(this) {
                        dirtyFlags |= 2L;
                    }
                } else if(fieldId == 46) {
                    synchronized(this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    // An unrecognised field id returns false, so the base binding does not request
                    // a rebind for it.
                    return returnValue;
                }

                return true;
            default:
                return false;
        }
    }
}
