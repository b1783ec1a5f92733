/*
 * Rebuilds the option list of the sales tax screen whenever a new list of tax rates arrives. It
 * clears the adapter's shared taxRateOptions, puts TaxChoice.Unset first, and appends one
 * TaxChoice.Tax per rate in the given order. It then asks the RecyclerView to redraw every row.
 */
package com.valvonix.swipesimple.ui.transaction.sales_tax;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.newcharge2.TaxChoice;

public final class TaxRatesObserver extends Lambda implements Function1 {
    public final TransactionSalesTaxFragment.TaxRateAdapter adapter;

    @Override
    public final Object invoke(final Object taxRates) {
        Iterable<TaxRateApiModel> taxRateList = (List<TaxRateApiModel>) taxRates;
        // A null list fails here, before the adapter's current options are cleared.
        Intrinsics.checkNotNullExpressionValue(taxRateList, "taxRates");

        adapter.getClass();

        // The "no tax" option always comes first, followed by one option per tax rate
        ArrayList taxRateOptions = adapter.taxRateOptions;
        taxRateOptions.clear();
        taxRateOptions.add(TaxChoice.Unset.instance);
        // Presized to the input size when it is a Collection, otherwise to 10. For example, three
        // rates give four rows: Unset, then Tax for each rate in order.
        ArrayList taxChoices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxRateList, 10));
        for (TaxRateApiModel taxRate : taxRateList) {
            taxChoices.add(new TaxChoice.Tax(taxRate));
        }
        taxRateOptions.addAll(taxChoices);
        // Redraws all rows. selectedPosition is not reset, so the row at that index stays checked
        // even if a different option now sits there.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public TaxRatesObserver(TransactionSalesTaxFragment.TaxRateAdapter taxRateAdapter) {
        super(1);
        adapter = taxRateAdapter;
    }
}
