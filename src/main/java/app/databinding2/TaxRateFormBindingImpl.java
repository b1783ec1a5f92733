/*
 * Links fragment_create_tax_rate and CreateTaxRateViewModel in both directions. executeBindings
 * copies the name, the rate and the submit state into the views, and two text watchers copy each
 * edit back into the model's name and ratePercentage. dirtyFlags records pending work:
 * setViewModel sets bit 0 and invalidateAll sets bit 1. executeBindings reads and clears the flags
 * under the object lock before it reads the model. The constructor maps the inflated views into
 * seven slots, clears their tags and ends with invalidateAll, so the first pass installs the
 * watchers.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.sales_tax.create.CreateTaxRateViewModel;

public final class TaxRateFormBindingImpl extends TaxRateFormBinding {
    public static final SparseIntArray formIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that value with 2.
     */
    public long dirtyFlags = -1;

    /**
     * Writes the name field back into the view model on every edit.
     */
    public final InverseBindingListener nameEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CreateTaxRateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.name = String.valueOf(nameEdit.getText());
            }
        }
    };

    /**
     * Writes the rate field back into the view model on every edit.
     */
    public final InverseBindingListener valueEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CreateTaxRateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.ratePercentage = String.valueOf(valueEdit.getText());
            }
        }
    };

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        formIds = sparseIntArray;
        // Slots 0 to 4 are the tagged views (root, form, name, rate, progress); the two input
        // layouts follow.
        sparseIntArray.put(R.id.tax_rate_name_edit_layout, 5);
        sparseIntArray.put(R.id.tax_rate_percentage_edit_layout, 6);
    }

    public TaxRateFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 is the slot count: five tagged views plus the two input layouts listed in formIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, formIds));
    }

    private TaxRateFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the form, 2 the name, 4 the progress overlay and 3 the rate, which is passed
        // after the overlay to match the base constructor's parameter order; 5 and 6 are the
        // layouts.
        super(bindingComponent, view, (ConstraintLayout) bindings[1], (AppCompatEditText) bindings[2],
                (TextInputLayout) bindings[5], (ConstraintLayout) bindings[4], (AppCompatEditText) bindings[3],
                (TextInputLayout) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.form.setTag(null);
        this.nameEdit.setTag(null);
        this.progress.setTag(null);
        this.valueEdit.setTag(null);
        // Storing the binding under the dataBinding tag lets a lookup on the root view return this
        // instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final void setViewModel(CreateTaxRateViewModel createTaxRateViewModel) {
        this.mViewModel = createTaxRateViewModel;
        synchronized (this) {
            // Bit 0 marks a new model; executeBindings tests it with mask 3, together with the
            // full-rebind bit.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and resetting in one locked step means a change marked during the pass
            // schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateTaxRateViewModel viewModel = this.mViewModel;
        // Example: after setViewModel alone the flags are 1, so 1 & 3 refreshes the texts and the
        // overlay, but 1 & 2 is 0 and no watchers are added again.
        if ((flags & 3) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModel.name);
            TextViewBindingAdapter.setText(this.valueEdit, viewModel.ratePercentage);
            // The overlay shows only while a submission is running.
            boolean submitting = viewModel.state instanceof CreateTaxRateViewModel.SubmitState.Submitting;
            this.progress.setVisibility(submitting ? View.VISIBLE : View.GONE);
        }
        if ((flags & 2) != 0) {
            // The watchers are added once, on the first full pass.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.valueEdit, null, null, null, this.valueEditAttrChanged);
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
            // Stays true from construction until a pass clears the flags.
            return this.dirtyFlags != 0;
        }
    }
}
