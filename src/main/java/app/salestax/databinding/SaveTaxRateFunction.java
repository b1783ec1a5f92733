/*
 * Kotlin one-argument function that saves a tax rate through the view model's tax rate service. It
 * returns the resulting stream after subscribeOn with Schedulers.IO.
 */
package app.salestax.databinding;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;

import fusion.Fusible;

import reactive.DiscountUpdateAction;
import reactive.CartListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import schedulers.Schedulers;

public final class SaveTaxRateFunction extends Lambda implements Function1 {
    public final SalesTaxSettingsViewModel viewModel;

    public SaveTaxRateFunction(SalesTaxSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object taxRate) {
        Intrinsics.checkNotNullParameter(taxRate, "taxRate");
        // A null argument is rejected on the line above; an argument that is not a TaxRateApiModel
        // fails this cast.
        DiscountUpdateAction action = viewModel.taxRateService.save((TaxRateApiModel) taxRate);
        // A result that implements Fusible is converted with fuse(); any other result is wrapped
        // in a new CartListener, so both branches offer subscribeOn.
        return (action instanceof Fusible ? ((Fusible) action).fuse() : new CartListener<>(action))
                .subscribeOn(Schedulers.IO);
    }
}
