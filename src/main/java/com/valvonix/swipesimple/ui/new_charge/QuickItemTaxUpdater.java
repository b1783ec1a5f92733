/*
 * Applies a fresh list of tax rates to the cart's quick item, then syncs the cart's dual-pricing
 * flag with the collect-tax setting, logging each change.
 */
package com.valvonix.swipesimple.ui.new_charge;

import app.cart2.CartTaxes;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import app.cart.Cart;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.di.RemoteLogger;
import app.settings2.SettingsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class QuickItemTaxUpdater extends Lambda<Unit> implements Function1<List<TaxRate>, Unit> {
    public final NewChargeViewModel viewModel;

    public QuickItemTaxUpdater(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<TaxRate> list) {
        Unit unit;
        List<TaxRate> it = list;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        NewChargeViewModel newChargeViewModel = this.viewModel;
        SettingsRepository settingsRepository = newChargeViewModel.settingsService;
        // The quick item is taxed only when both settings agree: quick-item-taxable true with
        // collect-tax false gives isTaxable false.
        boolean z = settingsRepository.loadSettings().isQuickItemTaxable() && settingsRepository.isCollectTaxEnabled();
        CartTaxes cartTaxes = new CartTaxes(it, z);
        Cart cart = newChargeViewModel.shoppingCart;
        cart.quickItemTaxConfig.set(cartTaxes);
        // Listeners are notified after each of the two cart changes, so they run twice per call
        // and the first run still sees the old dual-pricing value.
        cart.notifyListeners();
        String str = "setPendingQuickItemTaxConfiguration quickItemTaxConfigtaxRates=" + cartTaxes.taxRates + ", isTaxable=" + cartTaxes.applyTax;
        RemoteLogger remoteLogger = newChargeViewModel.loggingService;
        remoteLogger.warn(str);
        // Collect-tax is read again here rather than reusing the value above, and that fresh read
        // is what the cart receives.
        boolean isCollectTaxEnabled2 = newChargeViewModel.settingsService.isCollectTaxEnabled();
        cart.dualPricing.set(isCollectTaxEnabled2);
        cart.notifyListeners();
        remoteLogger.warn("setIsCollectTaxEnabled isCollectTaxEnabled=" + isCollectTaxEnabled2);
        unit = Unit.INSTANCE;
        return unit;
    }
}
