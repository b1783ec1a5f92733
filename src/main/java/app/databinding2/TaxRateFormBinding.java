/*
 * Keeps the tax-rate form's views as final fields, which the constructor sets once, and leaves the
 * view model binding to a subclass through setViewModel. The 0 passed to ViewDataBinding is the
 * number of observable fields the binding tracks, so model changes reach the views only when the
 * binding is rebound.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valvonix.swipesimple.ui.settings.sales_tax.create.CreateTaxRateViewModel;

/**
 * Base data binding for fragment_create_tax_rate: the name and rate inputs and the progress
 * overlay shown while the rate is submitted.
 */
public abstract class TaxRateFormBinding extends ViewDataBinding {
    public final ConstraintLayout form;
    public final AppCompatEditText nameEdit;
    public final TextInputLayout nameEditLayout;
    public final ConstraintLayout progress;
    public final AppCompatEditText valueEdit;
    public final TextInputLayout valueEditLayout;
    /**
     * Set by the subclass's setViewModel and read by executeBindings and both text watchers, each
     * of which does nothing while it is null.
     */
    public CreateTaxRateViewModel mViewModel;

    public TaxRateFormBinding(Object bindingComponent, View view, ConstraintLayout form, AppCompatEditText nameEdit,
            TextInputLayout nameEditLayout, ConstraintLayout progress, AppCompatEditText valueEdit,
            TextInputLayout valueEditLayout) {
        super(bindingComponent, view, 0);
        this.form = form;
        this.nameEdit = nameEdit;
        this.nameEditLayout = nameEditLayout;
        this.progress = progress;
        this.valueEdit = valueEdit;
        this.valueEditLayout = valueEditLayout;
    }

    public abstract void setViewModel(CreateTaxRateViewModel createTaxRateViewModel);
}
