/*
 * Builds the form for entering a new tax rate. It fetches the CreateTaxRateViewModel through
 * getActivityViewModel, binds it to the form layout, and attaches a PercentTextWatcher to the rate
 * field.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.databinding2.TaxRateFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.util2.PercentTextWatcher;

/**
 * A fragment to assist in generating a tax rate
 */
public final class CreateTaxRateFragment extends BaseFragment {

    public CreateTaxRateViewModel viewModel;
    public TaxRateFormBinding binding;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        viewModel = BaseFragment.getActivityViewModel(this, CreateTaxRateViewModel.class);

        // The layout is inflated without attaching it to container; the returned root becomes the
        // fragment's view, and the fragment framework adds it.
        binding = (TaxRateFormBinding) initBinding(inflater, R.layout.fragment_create_tax_rate, container, false);
        binding.setViewModel(viewModel);

        // Attach the percentage watcher to the rate input
        AppCompatEditText editText = binding.valueEdit;
        // The watcher is given the same EditText it listens to, so it can act on that field as the
        // user types; its second argument is null.
        editText.addTextChangedListener(new PercentTextWatcher(editText, null));

        return binding.getRoot();
    }

}
