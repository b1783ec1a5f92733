/*
 * Supplies a new NewChargeItemViewModel on every get() call from eight injected providers. The
 * constructor only stores the providers. get() then asks each one for a value at call time, in
 * field order, and passes the eight values by position to the view model constructor. Nothing is
 * cached between calls, so whether instances are shared depends on each provider's own scoping.
 */
package app.newcharge2;

import android.app.Application;

import app.category.remote.CategoryService;
import app.cart.Cart;
import app.item.ItemRepository;
import app.modifiers.ModifierGroupRepository;
import app.newcharge.ModifierSelectionController;
import app.settings2.SettingsRepository;
import app.taxrate2.TaxRateService;

import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemViewModel;
import javax.inject.Provider;

public final class NewChargeItemViewModelFactory implements Provider {

    /**
     * Go by each field's generic type, not its name: sessionProvider yields the CategoryService,
     * dispatcherProvider the ItemRepository and valvoNixProvider the TaxRateService.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<CategoryService> sessionProvider;
    public final Provider<ItemRepository> dispatcherProvider;
    public final Provider<ModifierSelectionController> taxRateRepositoryProvider;
    public final Provider<ModifierGroupRepository> salesTaxProvider;
    public final Provider<Cart> cartProvider;
    public final Provider<TaxRateService> valvoNixProvider;
    public final Provider<SettingsRepository> settingsProvider;

    public NewChargeItemViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<CategoryService> sessionProvider,
            Provider<ItemRepository> dispatcherProvider,
            Provider<ModifierSelectionController> taxRateRepositoryProvider,
            Provider<ModifierGroupRepository> salesTaxProvider,
            Provider<Cart> cartProvider,
            Provider<TaxRateService> valvoNixProvider,
            Provider<SettingsRepository> settingsProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.taxRateRepositoryProvider = taxRateRepositoryProvider;
        this.salesTaxProvider = salesTaxProvider;
        this.cartProvider = cartProvider;
        this.valvoNixProvider = valvoNixProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the view model constructor's parameters; the generic field
        // types make most swaps fail to compile, but position is the only link between a provider
        // and its parameter.
        return new NewChargeItemViewModel(
                applicationProvider.get(),
                sessionProvider.get(),
                dispatcherProvider.get(),
                taxRateRepositoryProvider.get(),
                salesTaxProvider.get(),
                cartProvider.get(),
                valvoNixProvider.get(),
                settingsProvider.get()
        );
    }
}
