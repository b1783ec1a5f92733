/*
 * Sets the cart's single sales tax from the list of rates it is given, acting as the
 * configureSalesTax reference on the view model. The cart is changed only for the
 * payments-or-terminal package; other packages leave it untouched.
 */
package com.valvonix.swipesimple.ui.new_charge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import app.cart.Cart;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.settings2.SettingsRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SalesTaxConfigurer extends FunctionReferenceImpl implements Function1 {
    public SalesTaxConfigurer(NewChargeViewModel newChargeViewModel) {
        super(1, newChargeViewModel, NewChargeViewModel.class, "configureSalesTax", "configureSalesTax(Ljava/util/List;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        List<TaxRateApiModel> list = (List<TaxRateApiModel>) obj;
        Unit unit;
        List<TaxRateApiModel> taxRates = list;
        Intrinsics.checkNotNullParameter(taxRates, "p0");
        NewChargeViewModel newChargeViewModel = (NewChargeViewModel) this.receiver;
        newChargeViewModel.getClass();
        int size = taxRates.size();
        // This flag comes from the rate count before the package check, so it changes for every
        // package: two or more rates set it true, zero or one set it false.
        newChargeViewModel.isLoadingItems.set(size > 1);
        SettingsRepository settingsRepository = newChargeViewModel.settingsService;
        if (settingsRepository.loadSettings().getSoftwarePackage() == Settings.SoftwarePackage.PAYMENTS_OR_TERMINAL) {
            Cart cart = newChargeViewModel.shoppingCart;
            // Exactly one rate with collect-tax on stores that rate; zero rates, two or more
            // rates, or collect-tax off clear all rates.
            if (size != 1 || !settingsRepository.isCollectTaxEnabled()) {
                cart.clearTaxRates();
            } else {
                // first() cannot fail here because size is 1 on this path.
                TaxRate asTaxRate = CollectionsKt.first(taxRates).asTaxRate();
                cart.getClass();
                Intrinsics.checkNotNullParameter(asTaxRate, "salesTax");
                cart.taxRate.set(asTaxRate);
                cart.notifyListeners();
            }
        }
        unit = Unit.INSTANCE;
        return unit;
    }
}
