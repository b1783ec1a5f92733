/*
 * Handles a tap on one tax rate row of the transaction sales tax list. It marks that row as the
 * adapter's selection and redraws the list. It then passes the chosen tax rate to the transaction
 * controller for the pending sales tax state, or null when the option is not a TaxChoice.Tax.
 */
package app.ui.sales_tax;

import android.view.View;

import app.newcharge2.TaxChoice;

import app.transaction.SaleWithTaxLambda;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.transaction.sales_tax.TransactionSalesTaxFragment;
import com.valvonix.swipesimple.ui.transaction.sales_tax.TransactionSalesTaxViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TaxRateOptionClickListener implements View.OnClickListener {
    public final TransactionSalesTaxFragment.TaxRateAdapter adapter;
    public final TransactionSalesTaxFragment.TaxRateAdapter.TaxRateViewHolder holder;
    public final TaxChoice taxRateOption;
    public final TransactionSalesTaxFragment fragment;

    public TaxRateOptionClickListener(TransactionSalesTaxFragment.TaxRateAdapter taxRateAdapter, TransactionSalesTaxFragment.TaxRateAdapter.TaxRateViewHolder taxRateViewHolder, TaxChoice taxRateOption, TransactionSalesTaxFragment transactionSalesTaxFragment) {
        this.adapter = taxRateAdapter;
        this.holder = taxRateViewHolder;
        this.taxRateOption = taxRateOption;
        this.fragment = transactionSalesTaxFragment;
    }

    @Override
    public final void onClick(View view) {
        TransactionSalesTaxFragment.TaxRateAdapter adapter = this.adapter;
        // Each of these checks throws if its captured value is null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        TransactionSalesTaxFragment.TaxRateAdapter.TaxRateViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        TaxChoice taxRateOption = this.taxRateOption;
        Intrinsics.checkNotNullParameter(taxRateOption, "$taxRateOption");
        TransactionSalesTaxFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$2");
        // getBindingAdapterPosition is the row's current position, or RecyclerView.NO_POSITION
        // (-1) if the holder is no longer bound; notifyDataSetChanged then rebinds every row, so
        // the old and new selection are both redrawn.
        adapter.selectedPosition = holder.getBindingAdapterPosition();
        adapter.notifyDataSetChanged();
        TaxRateApiModel taxRateApiModel = null;
        // Only TaxChoice.Tax carries a TaxRateApiModel; any other option leaves taxRateApiModel
        // null.
        TaxChoice.Tax tax = taxRateOption instanceof TaxChoice.Tax ? (TaxChoice.Tax) taxRateOption : null;
        if (tax != null) {
            taxRateApiModel = tax.taxRate;
        }
        TransactionSalesTaxViewModel transactionSalesTaxViewModel = fragment.viewModel;
        if (transactionSalesTaxViewModel == null) {
            // The selection has already changed on screen before this check, so an uninitialized
            // view model still leaves the new row selected when the exception is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        TaxRate taxRate = taxRateApiModel != null ? taxRateApiModel.asTaxRate() : null;
        TransactionController transactionController = transactionSalesTaxViewModel.transactionManager;
        // whenState receives PENDING_SALES_TAX and a SaleWithTaxLambda holding the controller and
        // the possibly null taxRate; a null taxRate is how a non-tax option is passed on.
        transactionController.whenState(TransactionState2.PENDING_SALES_TAX, new SaleWithTaxLambda(transactionController, taxRate));
    }
}
