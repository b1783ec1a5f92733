/*
 * Copies the spinner's pick into ModifyCustomerViewModel.state: the placeholder item clears it to
 * null, and any other item stores its tag, the two-letter code. The items list must be the one
 * given to the spinner's adapter, so that position indexes the shown entry.
 */
package com.valvonix.swipesimple.ui.customer_detail.modify;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import spinner.SpinnerItem;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final List<SpinnerItem> items;
    public final ModifyCustomerFragment fragment;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        SpinnerItem spinnerItem = this.items.get(position);
        ModifyCustomerViewModel modifyCustomerViewModel = this.fragment.viewModel;
        // The fragment sets viewModel in onCreateView before attaching this listener, so the throw
        // branch is reached only if that order changes.
        if (modifyCustomerViewModel != null) {
            modifyCustomerViewModel.state = spinnerItem.isNoSelectionItem ? null : spinnerItem.tag;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public SpinnerSelectionListener(ArrayList list, ModifyCustomerFragment modifyCustomerFragment) {
        this.items = list;
        this.fragment = modifyCustomerFragment;
    }

    /**
     * A cleared selection leaves viewModel.state as it was.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
