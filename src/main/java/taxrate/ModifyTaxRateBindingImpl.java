/*
 * Binds a ModifyTaxRateViewModel to the tax rate editing layout in both directions. setViewModel
 * and onFieldChange turn model changes into bits in dirtyFlags; executeBindings later takes and
 * clears those bits and updates only the views whose bits are set, showing one panel for each of
 * the states Idle, Loaded, Updating and Deleting and copying name and ratePercentage into the edit
 * texts. Text typed by the user flows back to the model through the two inverse listeners, which
 * are attached on a full rebind. Every read and write of dirtyFlags is made while holding this
 * instance's lock.
 */
package taxrate;

import app.currency.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ModifyTaxRateBindingImpl extends ModifyTaxRateBinding {

    /**
     * Maps the ids of views that are only cast to fixed slots 7 to 14 in the array built by
     * mapBindings; slots 0 to 6 hold the root and the views passed to the super constructor.
     */
    public static final SparseIntArray viewsWithIds;

    // Copies the name typed by the user back into the view model.
    public final InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameEditText);
            ModifyTaxRateViewModel model = viewModel;
            // With no view model set, the typed text is dropped rather than stored.
            if (model != null) {
                model.name = text;
            }
        }
    };

    // Copies the percentage typed by the user back into the view model.
    public final InverseBindingListener valueTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(percentageEditText);
            ModifyTaxRateViewModel model = viewModel;
            if (model != null) {
                model.ratePercentage = text;
            }
        }
    };

    // Pending rebind bits, one per view-model property; 128 requests a full rebind.
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.modify_tax_rate_loading_spinner, 7);
        sparseIntArray.put(R.id.modify_tax_rate_loading_label, 8);
        sparseIntArray.put(R.id.tax_rate_name_edit_layout, 9);
        sparseIntArray.put(R.id.tax_rate_percentage_edit_layout, 10);
        sparseIntArray.put(R.id.modify_tax_rate_updating_spinner, 11);
        sparseIntArray.put(R.id.modify_tax_rate_updating_label, 12);
        sparseIntArray.put(R.id.modify_tax_rate_deleting_spinner, 13);
        sparseIntArray.put(R.id.modify_tax_rate_deleting_label, 14);
    }

    public ModifyTaxRateBindingImpl(DataBindingComponent component, View view) {
        // 15 is the slot count, indices 0 to 14.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewsWithIds));
    }

    private ModifyTaxRateBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order here is loadingLayout 1, contentLayout 2, nameEditText 3, percentageEditText
        // 4, updatingLayout 5, deletingLayout 6; if it disagrees with the layout, the casts fail
        // or the wrong views get bound.
        super(component, view, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4]);
        // The labels, spinners and input layouts in slots 7 to 14 are only cast, which checks
        // their types; no field keeps them.
        TextView deletingLabel = (TextView) bindings[14];
        ProgressBar deletingSpinner = (ProgressBar) bindings[13];
        TextView loadingLabel = (TextView) bindings[8];
        ProgressBar loadingSpinner = (ProgressBar) bindings[7];
        TextView updatingLabel = (TextView) bindings[12];
        ProgressBar updatingSpinner = (ProgressBar) bindings[11];
        TextInputLayout nameEditLayout = (TextInputLayout) bindings[9];
        TextInputLayout percentageEditLayout = (TextInputLayout) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.deletingLayout.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.loadingLayout.setTag((Object) null);
        this.updatingLayout.setTag((Object) null);
        this.nameEditText.setTag((Object) null);
        this.percentageEditText.setTag((Object) null);
        // Storing this binding under R.id.dataBinding on the root lets it be found again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 128, so the first executeBindings does a full
        // bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are taken and reset under the lock, so a change marked while the views are being
        // updated is kept for the next pass instead of lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every guarded read yields false or null, so all four panels are hidden
        // and both texts are set to null.
        ModifyTaxRateViewModel model = this.viewModel;
        boolean contentVisible;
        String value;
        boolean loadingVisible;
        boolean updatingVisible;
        boolean deletingVisible;
        String name;
        // 255 covers bits 1 to 128; with none set every value keeps its default and no step below
        // runs.
        if ((flags & 255) != 0) {
            // Each mask is 128 plus 1 plus one property bit: 131 adds 2 for loading, 133 adds 4
            // for content, 137 adds 8 for name, 145 adds 16 for the percentage, 161 adds 32 for
            // updating and 193 adds 64 for deleting. A new model (bit 1) or a full rebind (128)
            // refreshes them all. Example: fieldId 33 sets bit 16; 16 & 145 is nonzero but 16 &
            // 133 is zero, so only the percentage text is read and set.
            contentVisible = (flags & 133) != 0 && model != null ? model.state instanceof ModifyTaxRateViewModel.LoadState.Loaded : false;
            value = (flags & 145) != 0 && model != null ? model.ratePercentage : null;
            deletingVisible = (flags & 193) != 0 && model != null ? model.state instanceof ModifyTaxRateViewModel.LoadState.Deleting : false;
            name = (flags & 137) != 0 && model != null ? model.name : null;
            if ((flags & 161) != 0 && model != null) {
                updatingVisible = model.state instanceof ModifyTaxRateViewModel.LoadState.Updating;
            } else {
                updatingVisible = false;
            }
            if ((flags & 131) != 0 && model != null) {
                loadingVisible = model.state instanceof ModifyTaxRateViewModel.LoadState.Idle;
            } else {
                loadingVisible = false;
            }
        } else {
            loadingVisible = false;
            contentVisible = false;
            value = null;
            updatingVisible = false;
            name = null;
            deletingVisible = false;
        }
        if ((flags & 193) != 0) {
            BindingAdapters.setVisible(this.deletingLayout, deletingVisible);
        }
        if ((flags & 133) != 0) {
            BindingAdapters.setVisible(this.contentLayout, contentVisible);
        }
        if ((flags & 131) != 0) {
            BindingAdapters.setVisible(this.loadingLayout, loadingVisible);
        }
        if ((flags & 161) != 0) {
            BindingAdapters.setVisible(this.updatingLayout, updatingVisible);
        }
        if ((flags & 137) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, name);
        }
        // Only a full rebind attaches the inverse listeners, so they are set after invalidateAll
        // rather than on every property change.
        if ((flags & 128) != 0) {
            // From here on, each edit in a field calls its listener, which writes the text back
            // into the model.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.percentageEditText, null, null, null, valueTextListener);
        }
        if ((flags & 145) != 0) {
            TextViewBindingAdapter.setText(this.percentageEditText, value);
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
            // Assignment, not OR: pending property bits are replaced by 128, which already
            // refreshes every view.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed; other ids
        // return false.
        if (localFieldId != 0) {
            return false;
        }
        ModifyTaxRateViewModel modifyTaxRateViewModel = (ModifyTaxRateViewModel) obj;
        // Each property id maps to its own bit: 0 to 1, 40 to 2, 44 to 4, 32 to 8, 33 to 16, 42 to
        // 32 and 22 to 64. Id 0 shares bit 1 with setViewModel, so it refreshes every bound view.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 22) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(ModifyTaxRateViewModel modifyTaxRateViewModel) {
        // Registering in local field 0 routes the model's property callbacks to onFieldChange;
        // passing null removes an earlier registration.
        updateRegistration(0, modifyTaxRateViewModel);
        this.viewModel = modifyTaxRateViewModel;
        synchronized (this) {
            // Bit 1 alone refreshes every bound value, since every mask in executeBindings
            // includes it, but does not reattach the text watchers.
            this.dirtyFlags |= 1;
        }
        // 77 is the same id that setVariable accepts.
        notifyPropertyChanged(77);
        requestRebind();
    }

    // Variable 77 is the view model, the only variable of this layout.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (77 == variableId) {
            setViewModel((ModifyTaxRateViewModel) variable);
            return true;
        }
        // Returning false tells the caller the id was not applied.
        return false;
    }
}
