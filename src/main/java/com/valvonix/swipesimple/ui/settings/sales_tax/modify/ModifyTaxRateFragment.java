/*
 * Builds the edit form for an existing tax rate. It fetches the ModifyTaxRateViewModel through
 * getActivityViewModel, binds it to the modify layout, and attaches a PercentTextWatcher to the
 * percentage field.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.modify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import taxrate.ModifyTaxRateBinding;

import org.jetbrains.annotations.NotNull;

import app.util2.PercentTextWatcher;

/**
 * A fragment to assist in modifying a tax rate
 */
public final class ModifyTaxRateFragment extends BaseFragment {

    public ModifyTaxRateViewModel viewModel;
    public ModifyTaxRateBinding binding;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        viewModel = BaseFragment.getActivityViewModel(this, ModifyTaxRateViewModel.class);

        // The layout is inflated without attaching it to container; the returned root becomes the
        // fragment's view.
        binding = (ModifyTaxRateBinding) initBinding(inflater, R.layout.fragment_modify_tax_rate, container, false);
        binding.setViewModel(viewModel);

        // Attach the percentage watcher to the rate input
        AppCompatEditText editText = binding.percentageEditText;
        // The watcher is registered after setViewModel, so it attaches to the bound field; it
        // receives the EditText itself and null as its second argument.
        editText.addTextChangedListener(new PercentTextWatcher(editText, null));

        return binding.getRoot();
    }

}
