/*
 * Dependency-injection provider that builds a new NewChargeFavoritesViewModel on every get call.
 * It holds one Provider for each of the view model's ten constructor arguments and reads each
 * provider at call time. Whether dependencies such as the Cart are shared or fresh is therefore
 * decided by whoever supplies the providers, not by this class. All fields are set once in the
 * constructor and never reassigned.
 */
package xb;

import android.app.Application;

import app.item.ItemRepository;

import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;

import app.modifiers.ModifierGroupRepository;

import app.di.RemoteLogger;

import app.cart.Cart;

import app.taxrate2.TaxRateService;

import session.SessionRepository;

import app.newcharge.ModifierSelectionController;

import app.discount.service.DiscountService;

import favorites.FavoritesPageRepository;

import javax.inject.Provider;

public final class NewChargeFavoritesViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<DiscountService> discountServiceProvider;
    public final Provider<FavoritesPageRepository> favoritesPageRepositoryProvider;
    public final Provider<ItemRepository> itemRepositoryProvider;
    public final Provider<RemoteLogger> remoteLoggerProvider;
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<Cart> cartProvider;
    public final Provider<TaxRateService> taxRateServiceProvider;
    public final Provider<ModifierGroupRepository> modifierGroupRepositoryProvider;
    public final Provider<ModifierSelectionController> modifierSelectionControllerProvider;

    @Override
    public final Object get() {
        // Every get call reads every provider again, so unscoped providers hand each new view
        // model its own dependency instances.
        Application application = applicationProvider.get();
        DiscountService discountService = discountServiceProvider.get();
        FavoritesPageRepository favoritesPageRepository = favoritesPageRepositoryProvider.get();
        ItemRepository itemRepository = itemRepositoryProvider.get();
        RemoteLogger remoteLogger = remoteLoggerProvider.get();
        SessionRepository sessionRepository = sessionRepositoryProvider.get();
        Cart cart = cartProvider.get();
        TaxRateService taxRateService = taxRateServiceProvider.get();
        ModifierGroupRepository modifierGroupRepository = modifierGroupRepositoryProvider.get();
        ModifierSelectionController modifierSelectionController = modifierSelectionControllerProvider.get();
        // Argument order must match the view model's constructor exactly. Each value here is taken
        // from the provider with the same position in the field list.
        return new NewChargeFavoritesViewModel(application, discountService, favoritesPageRepository, itemRepository,
                remoteLogger, sessionRepository, cart, taxRateService, modifierGroupRepository,
                modifierSelectionController);
    }

    /**
     * The parameters map by position: provider feeds Application, provider2 DiscountService, and
     * so on, with provider7 supplying the Cart and provider10 the ModifierSelectionController.
     */
    public NewChargeFavoritesViewModelFactory(Provider<Application> provider, Provider<DiscountService> provider2,
            Provider<FavoritesPageRepository> provider3, Provider<ItemRepository> provider4,
            Provider<RemoteLogger> provider5, Provider<SessionRepository> provider6,
            Provider<Cart> provider7, Provider<TaxRateService> provider8,
            Provider<ModifierGroupRepository> provider9, Provider<ModifierSelectionController> provider10) {
        // Providers are stored, not called, so nothing is created until get runs.
        this.applicationProvider = provider;
        this.discountServiceProvider = provider2;
        this.favoritesPageRepositoryProvider = provider3;
        this.itemRepositoryProvider = provider4;
        this.remoteLoggerProvider = provider5;
        this.sessionRepositoryProvider = provider6;
        this.cartProvider = provider7;
        this.taxRateServiceProvider = provider8;
        this.modifierGroupRepositoryProvider = provider9;
        this.modifierSelectionControllerProvider = provider10;
    }
}
