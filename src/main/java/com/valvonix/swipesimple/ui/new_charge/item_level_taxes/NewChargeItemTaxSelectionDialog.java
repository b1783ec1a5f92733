/*
 * Lets the user pick a tax rate for a charge item from a list in a modal dialog. onCreateDialog
 * fetches the view model, adds a lifecycle observer, inflates the layout and keeps its
 * RecyclerView, and builds an AlertDialog with Done and Cancel buttons that back press and outside
 * taps cannot close. onCreateView then gives that RecyclerView a TaxRateAdapter and subscribes the
 * adapter and the fragment to the view model's taxRates, selectedTaxRate and errorEvent. Both
 * viewModel and recyclerView must already be set by onCreateDialog when onCreateView runs, or it
 * throws UninitializedPropertyAccessException.
 */
package com.valvonix.swipesimple.ui.new_charge.item_level_taxes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.core.data.arch.FragmentScope;
import app.pos.core.ui.BaseDialogFragment;
import app.pos.core.ui.charge.itemtaxes.TaxRateAdapter;
import app.pos.core.ui.charge.itemtaxes.TaxRateCancelListener;
import app.pos.core.ui.charge.itemtaxes.TaxRateDismissListener;
import app.pos.core.ui.charge.itemtaxes.TaxRateDoneListener;
import app.pos.core.ui.charge.itemtaxes.TaxRateErrorObserver;
import app.pos.core.ui.charge.itemtaxes.TaxRateListObserver;
import app.pos.core.ui.charge.itemtaxes.TaxRateSelectionListener;
import app.pos.core.ui.charge.itemtaxes.TaxRatesObserver;
import app.pos.core.ui.charge.taxes.TaxRate;

import com.valvonix.swipesimple.R;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class NewChargeItemTaxSelectionDialog extends BaseDialogFragment {
    public static final int defaultCode = 0;
    /**
     * Set in onCreateDialog and read later by the lifecycle callback, the row listener and
     * onCreateView; each read throws if it is still null.
     */
    public NewChargeItemTaxSelectionViewModel viewModel;
    public RecyclerView recyclerView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must come before the observer and before onCreateView, because all of them read this
        // field.
        this.viewModel = getViewModel(NewChargeItemTaxSelectionViewModel.class, FragmentScope.FRAGMENT);
        // Only callback a does work: it calls release() on the view model. viewModel is already
        // set on the line above, so a never finds it unset. The other callbacks keep the empty
        // defaults.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                NewChargeItemTaxSelectionViewModel newChargeItemTaxSelectionViewModel = NewChargeItemTaxSelectionDialog.this.viewModel;
                if (newChargeItemTaxSelectionViewModel != null) {
                    newChargeItemTaxSelectionViewModel.release();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        });
        // Inflated with no parent because the view is handed to the AlertDialog through setView
        // and not attached to a container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_item_taxes_selection_dialog, null, false);
        View findViewById = view.findViewById(R.id.item_taxes_selection_recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_taxes_selection_recycler_view)");
        // Stored so that onCreateView, which runs later, can attach the adapter to this list.
        this.recyclerView = (RecyclerView) findViewById;
        // Done and Cancel each get a listener that holds this fragment. TaxRateDismissListener is
        // the cancel listener, which Android calls only when the dialog is cancelled; with
        // setCancelable(false) the back key does not cancel it.
        AlertDialog create = new AlertDialog.Builder(getContext()).setPositiveButton(R.string.lbl_done, new TaxRateDoneListener(this)).setView(view).setNegativeButton(R.string.lbl_cancel, new TaxRateCancelListener(this)).setOnCancelListener(new TaxRateDismissListener(this)).setCancelable(false).create();
        // Together with setCancelable(false), this keeps the dialog open until one of its buttons
        // or code closes it.
        create.setCanceledOnTouchOutside(false);
        Intrinsics.checkNotNullExpressionValue(create, "dialog");
        return create;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each tapped row passes its TaxRate to j on the view model's selectedTaxRate, the same
        // object the TaxRateListObserver below watches for the adapter.
        TaxRateAdapter taxRateAdapter = new TaxRateAdapter(new TaxRateSelectionListener() {
            @Override
            public void onTaxRateSelected(TaxRate taxRate) {
                Intrinsics.checkNotNullParameter(taxRate, "taxRate");
                NewChargeItemTaxSelectionViewModel newChargeItemTaxSelectionViewModel = NewChargeItemTaxSelectionDialog.this.viewModel;
                if (newChargeItemTaxSelectionViewModel != null) {
                    Intrinsics.checkNotNullParameter(taxRate, "rate");
                    newChargeItemTaxSelectionViewModel.selectedTaxRate.j(taxRate);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        });
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // Gives a vertical, single-column list of tax rates.
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext()));
            recyclerView2.setAdapter(taxRateAdapter);
            NewChargeItemTaxSelectionViewModel newChargeItemTaxSelectionViewModel = this.viewModel;
            if (newChargeItemTaxSelectionViewModel != null) {
                // Registered with this fragment as owner, so the adapter is refilled from taxRates
                // for as long as the fragment's lifecycle allows.
                newChargeItemTaxSelectionViewModel.taxRates.observe(this, new TaxRatesObserver(taxRateAdapter));
                NewChargeItemTaxSelectionViewModel newChargeItemTaxSelectionViewModel2 = this.viewModel;
                if (newChargeItemTaxSelectionViewModel2 != null) {
                    newChargeItemTaxSelectionViewModel2.selectedTaxRate.observe(this, new TaxRateListObserver(taxRateAdapter));
                    NewChargeItemTaxSelectionViewModel newChargeItemTaxSelectionViewModel3 = this.viewModel;
                    if (newChargeItemTaxSelectionViewModel3 != null) {
                        // Errors go to an observer holding the fragment, not the adapter.
                        newChargeItemTaxSelectionViewModel3.errorEvent.observe(this, new TaxRateErrorObserver(this));
                        // Returning null leaves the view set on the AlertDialog in onCreateDialog
                        // as the dialog's only content.
                        return null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reached if onCreateView runs before onCreateDialog has stored the list.
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }
}
