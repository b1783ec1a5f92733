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

/**
 * Builds a fresh NewChargeItemViewModel on each get(), pulling every dependency from its provider
 * at that call rather than at construction.
 */
public final class NewChargeItemViewModelFactory implements zk.a_2 {

    /**
     * Read each field by its generic type, not its name; that type is what reaches the view model.
     */
    public final zk.a_2<Application> applicationProvider;
    public final zk.a_2<CategoryService> sessionProvider;
    public final zk.a_2<ItemRepository> dispatcherProvider;
    public final zk.a_2<ModifierSelectionController> taxRateRepositoryProvider;
    public final zk.a_2<ModifierGroupRepository> salesTaxProvider;
    public final zk.a_2<Cart> cartProvider;
    public final zk.a_2<TaxRateService> valvoNixProvider;
    public final zk.a_2<SettingsRepository> settingsProvider;

    public NewChargeItemViewModelFactory(
            zk.a_2<Application> applicationProvider,
            zk.a_2<CategoryService> sessionProvider,
            zk.a_2<ItemRepository> dispatcherProvider,
            zk.a_2<ModifierSelectionController> taxRateRepositoryProvider,
            zk.a_2<ModifierGroupRepository> salesTaxProvider,
            zk.a_2<Cart> cartProvider,
            zk.a_2<TaxRateService> valvoNixProvider,
            zk.a_2<SettingsRepository> settingsProvider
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
        // Arguments are positional, so reordering fields or parameters changes which dependency
        // lands in which constructor slot.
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
