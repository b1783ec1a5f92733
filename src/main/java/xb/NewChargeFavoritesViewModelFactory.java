package xb;

import android.app.Application;

import app.item.ItemRepository;

import app.modifiers.ItemModifierGroupService;

import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;

import app.modifiers.ModifierGroupRepository;

import app.di.RemoteLogger;

import app.taxrate2.Cart;

import session.SessionRepository;

import app.newcharge.ModifierSelectionController;

import app.discount.service.DiscountService;

import favorites.FavoritesPageRepository;

import javax.inject.Provider;

/**
 * Builds a NewChargeFavoritesViewModel from ten dependency providers. Each get() asks every
 * provider again and constructs a new view model; whether dependencies are shared between view
 * models depends on the providers themselves.
 */
public final class NewChargeFavoritesViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<DiscountService> discountServiceProvider;
    public final Provider<FavoritesPageRepository> favoritesPageRepositoryProvider;
    public final Provider<ItemRepository> itemRepositoryProvider;
    public final Provider<ModifierGroupRepository> modifierGroupRepositoryProvider;
    public final Provider<RemoteLogger> remoteLoggerProvider;
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<Cart> cartProvider;
    public final Provider<ItemModifierGroupService> itemModifierGroupServiceProvider;
    public final Provider<ModifierSelectionController> modifierSelectionControllerProvider;

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        DiscountService discountService = discountServiceProvider.get();
        FavoritesPageRepository favoritesPageRepository = favoritesPageRepositoryProvider.get();
        ItemRepository itemRepository = itemRepositoryProvider.get();
        ModifierGroupRepository modifierGroupRepository = modifierGroupRepositoryProvider.get();
        RemoteLogger remoteLogger = remoteLoggerProvider.get();
        SessionRepository sessionRepository = sessionRepositoryProvider.get();
        Cart cart = cartProvider.get();
        ItemModifierGroupService itemModifierGroupService = itemModifierGroupServiceProvider.get();
        ModifierSelectionController modifierSelectionController = modifierSelectionControllerProvider.get();
        return new NewChargeFavoritesViewModel(application, discountService, favoritesPageRepository, itemRepository,
                modifierGroupRepository, remoteLogger, sessionRepository, cart, itemModifierGroupService,
                modifierSelectionController);
    }

    /**
     * Providers are only stored here and first queried in get(), so creating the factory creates
     * no dependencies. Parameter order matches the view model constructor.
     */
    public NewChargeFavoritesViewModelFactory(Provider<Application> provider, Provider<DiscountService> provider2,
            Provider<FavoritesPageRepository> provider3, Provider<ItemRepository> provider4,
            Provider<ModifierGroupRepository> provider5, Provider<RemoteLogger> provider6,
            Provider<SessionRepository> provider7, Provider<Cart> provider8,
            Provider<ItemModifierGroupService> provider9, Provider<ModifierSelectionController> provider10) {
        this.applicationProvider = provider;
        this.discountServiceProvider = provider2;
        this.favoritesPageRepositoryProvider = provider3;
        this.itemRepositoryProvider = provider4;
        this.modifierGroupRepositoryProvider = provider5;
        this.remoteLoggerProvider = provider6;
        this.sessionRepositoryProvider = provider7;
        this.cartProvider = provider8;
        this.itemModifierGroupServiceProvider = provider9;
        this.modifierSelectionControllerProvider = provider10;
    }
}
