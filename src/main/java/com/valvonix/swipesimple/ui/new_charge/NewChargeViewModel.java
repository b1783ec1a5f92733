/*
 * Turns several service streams into LiveData for the new charge screen. onCreated subscribes to
 * the cart, the tax rates, the catalog and favorites streams, the device keypad check, the network
 * state, the hardware key signals and the item prompt events, and hands each subscription to
 * addDisposable. Most streams are observed on the main thread before their handlers set LiveData.
 * Checkout starts only when the green key or button fires, the cart is not empty and
 * isCheckoutAllowed is true.
 */
package com.valvonix.swipesimple.ui.new_charge;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cart.AdjustmentSnapshot;
import app.cart.Cart;
import app.deferred.DeferredTransactionManager;
import app.device.DeviceChecks;
import app.di.RemoteLogger;
import app.discount.service.DiscountService;
import app.item.ItemRepository;
import app.merchant.account.MerchantAccountService;
import app.navdrawer.DrawerEventSink;
import app.newcharge.ModifierSelectionController;
import app.newcharge.NewChargeManager;
import app.newcharge.NewChargeTab;
import app.reader.CardReaderService;
import app.settings2.SettingsRepository;
import app.taxrate2.TaxRateService;
import app.transaction.TransactionController;
import app.util2.KeyCode;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import favorites.FavoritesPageRepository;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model of the new charge screen: header totals, the tabs on offer, whether checkout may
 * start, and the events that open the quick item keypad, the transaction, the modifier and tax
 * prompts and the clear cart question. Everything is wired in onCreated.
 */
public final class NewChargeViewModel extends BaseViewModel {
    public final CardReaderService cardReaderService;
    public final DeferredTransactionManager deferredTransactionService;
    public final DeviceChecks deviceService;
    public final DiscountService discountService;
    public final FavoritesPageRepository favoritesPageService;
    public final ModifierSelectionController itemCartPrepCoordinator;
    public final ItemRepository itemService;
    public final RemoteLogger loggingService;
    public final MerchantAccountService merchantAccountService;
    public final DrawerEventSink navDrawer;
    public final NetworkConnectionService networkConnectionService;
    public final NewChargeManager newChargeManager;
    public final SettingsRepository settingsService;
    public final Cart shoppingCart;
    public final TaxRateService taxRateService;
    public final TransactionController transactionManager;

    public final MutableLiveData<NewChargeTab> selectedTab = new MutableLiveData<>();
    public final MutableLiveData<TabAvailability> tabState = new MutableLiveData<>();
    /**
     * Starts false, so the green key does nothing until the first checkout-state value arrives.
     */
    public final MutableLiveData<Boolean> isCheckoutAllowed = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isCheckoutButtonContainerVisible = new MutableLiveData<>(true);
    /**
     * Starts at zero before any cart snapshot is published.
     */
    public final MutableLiveData<Integer> cartItemCount = new MutableLiveData<>(0);
    public final MutableLiveData<PriceSummary> priceSummary = new MutableLiveData<>();
    // The digit typed on the hardware keypad that opened the quick item keypad.
    public final MutableLiveData<Integer> quickItemDigits = new MutableLiveData<>();
    public final SingleEventLiveData<Unit> openQuickItem = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> openTransaction = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> confirmClearCart = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> warningMessage = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> showItemModifierSelection = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> showTaxSelection = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> navigateToItemsEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> navigateToDiscountsEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> keypadEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> refreshEvent = new SingleEventLiveData<>();
    // Hardware keys are taken only while this is set.
    public final AtomicBoolean acceptsKeyInput = new AtomicBoolean(true);
    // Set by configureSalesTax: true while more than one tax rate is configured.
    public final AtomicBoolean isLoadingItems = new AtomicBoolean(false);
    // Set once the offline warning has been shown, so it is shown at most once.
    public final AtomicBoolean isLoadingDiscounts = new AtomicBoolean(false);

    /**
     * Only application and shoppingCart are checked for null; the other services are stored as
     * given and first used in onCreated.
     */
    public NewChargeViewModel(Application application, CardReaderService cardReaderService, DeferredTransactionManager deferredTransactionService, DeviceChecks deviceService, DiscountService discountService, FavoritesPageRepository favoritesPageService, ModifierSelectionController itemCartPrepCoordinator, ItemRepository itemService, RemoteLogger loggingService, MerchantAccountService merchantAccountService, DrawerEventSink navDrawer, NetworkConnectionService networkConnectionService, NewChargeManager newChargeManager, SettingsRepository settingsService, Cart shoppingCart, TaxRateService taxRateService, TransactionController transactionManager) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
        this.cardReaderService = cardReaderService;
        this.deferredTransactionService = deferredTransactionService;
        this.deviceService = deviceService;
        this.discountService = discountService;
        this.favoritesPageService = favoritesPageService;
        this.itemCartPrepCoordinator = itemCartPrepCoordinator;
        this.itemService = itemService;
        this.loggingService = loggingService;
        this.merchantAccountService = merchantAccountService;
        this.navDrawer = navDrawer;
        this.networkConnectionService = networkConnectionService;
        this.newChargeManager = newChargeManager;
        this.settingsService = settingsService;
        this.shoppingCart = shoppingCart;
        this.taxRateService = taxRateService;
        this.transactionManager = transactionManager;
    }

    /**
     * Called once from the fragment's onCreate.
     */
    public final void onCreated() {
        // Header totals and the cart badge follow every cart change.
        final CartDetailsPublisher cartDetailsPublisher = new CartDetailsPublisher(this);
        // The cart stream is subscribed on the io scheduler and delivered on the main thread. The
        // publisher is created once and reused for every snapshot.
        addDisposable(() -> shoppingCart.asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(snapshot -> cartDetailsPublisher.invoke(snapshot)));

        // The stored tax rates decide the cart-wide sales tax; those the settings name, the quick item's taxes.
        final SalesTaxConfigurer salesTaxConfigurer = new SalesTaxConfigurer(this);
        final QuickItemTaxUpdater quickItemTaxUpdater = new QuickItemTaxUpdater(this);
        // Each emission of the stored rates runs both steps again with the full list.
        addDisposable(() -> taxRateService.observeTaxRates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taxRates -> {
                    ArrayList<TaxRate> quickItemTaxRates = new ArrayList<>();
                    for (TaxRateApiModel taxRate : taxRates) {
                        // Settings are loaded again for each rate. A rate counts as a quick item
                        // tax when its id, wrapped in QuickItemTaxRateId, is among the settings'
                        // ids, so that wrapper's equality decides the match.
                        if (settingsService.loadSettings().getQuickItemTaxRateIds().contains(new Settings.QuickItemTaxRateId(taxRate.getId()))) {
                            quickItemTaxRates.add(taxRate.asTaxRate());
                        }
                    }
                    // The sales tax step gets every rate; the quick item step gets only the
                    // matched ones, converted with asTaxRate.
                    salesTaxConfigurer.invoke(taxRates);
                    quickItemTaxUpdater.invoke(quickItemTaxRates);
                }, error -> loggingService.info("Error observing tax rates: " + error)));

        // A tab is offered when its catalog has anything in it; the keypad check tells whether the
        // quick item keypad is built into the device.
        final TabStatePublisher tabStatePublisher = new TabStatePublisher(this);
        final TabStateErrorLogger tabStateErrorLogger = new TabStateErrorLogger(this);
        // Each catalog stream becomes one Boolean per emission through its mapper.
        Flowable<Boolean> hasFavorites = ((Flowable<List>) favoritesPageService.favoritesPageRepository.getAll()).map(pages -> FavoritesListMapper.instance.invoke(pages));
        Flowable<Boolean> hasItems = ((Flowable<List>) (Flowable) itemService.observeItems()).map(items -> ItemsListMapper.instance.invoke(items));
        Flowable<Boolean> hasDiscounts = ((Flowable<List>) (Flowable) discountService.observeCachedDiscounts()).map(discounts -> DiscountsListMapper.instance.invoke(discounts));
        // A failed keypad check counts as no keypad instead of ending the combined stream; being a
        // Single, it emits only once.
        Flowable<Boolean> hasKeypad = ((io.reactivex.Single<Boolean>) (io.reactivex.Single) deviceService.createStateFlow()).onErrorReturnItem(false).toFlowable();
        // combineLatest emits nothing until all four sources have emitted, then a new
        // TabAvailability whenever any of them emits, e.g. keypad false, favorites true, items
        // false, discounts true.
        addDisposable(() -> Flowable.combineLatest(hasKeypad, hasFavorites, hasItems, hasDiscounts,
                        (keypad, favorites, items, discounts) -> new TabAvailability(keypad, favorites, items, discounts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tabStatePublisher::invoke, tabStateErrorLogger::invoke));

        // Checkout is allowed online when the cart has anything in it; offline only when the
        // merchant may take deferred transactions within their limits.
        final OnlineStateMapper onlineStateMapper = new OnlineStateMapper(this);
        final PostValueForwarder checkoutAllowedForwarder = new PostValueForwarder(isCheckoutAllowed);
        // distinctUntilChanged drops repeated connection states, so the inner stream restarts only
        // when connectivity flips. switchMap then disposes the previous mode's stream, so a late
        // answer for the old mode cannot reach isCheckoutAllowed.
        addDisposable(() -> networkConnectionService.connectionState
                .map(state -> IsConnectedPredicate.instance.invoke(state))
                .distinctUntilChanged()
                .switchMap(online -> (Observable<Boolean>) onlineStateMapper.invoke(online))
                .subscribeOn(Schedulers.io())
                .subscribe(checkoutAllowedForwarder::invoke, error -> loggingService.info("Error observing checkout state: " + error)));

        // The green key and the checkout button start the transaction when the cart is not empty.
        final IsCartEmptyPredicate isCartEmptyPredicate = new IsCartEmptyPredicate(this);
        final CancelPendingTransactionHandler beginTransaction = new CancelPendingTransactionHandler(this);
        // flatMapSingle runs the empty check for each signal; checks for quick successive signals
        // may overlap and finish in any order.
        addDisposable(() -> newChargeManager.actionSignal
                .flatMapSingle(signal -> isCartEmptyPredicate.invoke(signal))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isEmpty -> {
                    // isCheckoutAllowed is read when the signal is handled: with a non-empty cart
                    // but checkout not allowed, the key does nothing.
                    if (!((Boolean) isEmpty) && Boolean.TRUE.equals(isCheckoutAllowed.getValue())) {
                        // The handler runs before the event is set, so its work comes before the
                        // screen reacts to openTransaction.
                        beginTransaction.invoke(Unit.INSTANCE);
                        openTransaction.setValue(Unit.INSTANCE);
                    }
                }));

        // The yellow key on the cart tab asks before clearing the cart.
        addDisposable(() -> newChargeManager.cartActionSignal
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signal -> confirmClearCart.setValue(Unit.INSTANCE)));

        // An item with modifier groups or item-level taxes asks for them in a dialog.
        addDisposable(() -> itemCartPrepCoordinator.promptEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signal -> showItemModifierSelection.setValue(Unit.INSTANCE)));
        // Tax prompts come from a separate stream, so an item can raise both dialogs.
        addDisposable(() -> itemCartPrepCoordinator.taxPromptEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signal -> showTaxSelection.setValue(Unit.INSTANCE)));
    }

    /**
     * Bound through CartDetailsPublisher.
     */
    public final void publishCartDetails(AdjustmentSnapshot cartSummary) {
        // Creates a new publisher per call; it runs the same logic as the one reused by the cart
        // subscription.
        new CartDetailsPublisher(this).invoke(cartSummary);
    }

    /**
     * Bound through SalesTaxConfigurer.
     */
    public final void configureSalesTax(List<TaxRateApiModel> taxRates) {
        // Creates a new configurer per call, with the same logic as the tax rate subscription.
        new SalesTaxConfigurer(this).invoke(taxRates);
    }

    /**
     * Which tabs have anything to show. isIntegratedKeypadAvailable is true on devices with a
     * built-in keypad, where the quick item tab is not needed.
     */
    public static final class TabAvailability {
        public final boolean isIntegratedKeypadAvailable;
        public final boolean hasFavorites;
        public final boolean hasCatalogItems;
        public final boolean hasCatalogDiscounts;

        public TabAvailability(boolean isIntegratedKeypadAvailable, boolean hasFavorites, boolean hasCatalogItems, boolean hasCatalogDiscounts) {
            this.isIntegratedKeypadAvailable = isIntegratedKeypadAvailable;
            this.hasFavorites = hasFavorites;
            this.hasCatalogItems = hasCatalogItems;
            this.hasCatalogDiscounts = hasCatalogDiscounts;
        }

        /**
         * Value equality over all four flags, so two availabilities built from the same inputs
         * compare equal.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TabAvailability)) {
                return false;
            }
            TabAvailability that = (TabAvailability) other;
            return isIntegratedKeypadAvailable == that.isIntegratedKeypadAvailable && hasFavorites == that.hasFavorites && hasCatalogItems == that.hasCatalogItems && hasCatalogDiscounts == that.hasCatalogDiscounts;
        }

        @Override
        public final int hashCode() {
            // A base-31 combination of the four flags, with Boolean.hashCode giving 1231 for true
            // and 1237 for false.
            return (((Boolean.hashCode(isIntegratedKeypadAvailable) * 31 + Boolean.hashCode(hasFavorites)) * 31 + Boolean.hashCode(hasCatalogItems)) * 31) + Boolean.hashCode(hasCatalogDiscounts);
        }
    }

    /**
     * The header amounts in cents. includesTax is set while tax is collected, so the label reads
     * subtotal plus tax.
     */
    public static final class PriceSummary {
        /**
         * Both amounts are int cents, so 1250 means 12.50.
         */
        public final int subtotal;
        public final int total;
        public final boolean includesTax;

        public PriceSummary(int subtotal, int total, boolean includesTax) {
            this.subtotal = subtotal;
            this.total = total;
            this.includesTax = includesTax;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PriceSummary)) {
                return false;
            }
            PriceSummary that = (PriceSummary) other;
            return subtotal == that.subtotal && total == that.total && includesTax == that.includesTax;
        }

        @Override
        public final int hashCode() {
            // Example: subtotal 500, total 540, includesTax true gives (500 * 31 + 540) * 31 +
            // 1231 = 498471; large amounts wrap silently.
            return (subtotal * 31 + total) * 31 + Boolean.hashCode(includesTax);
        }
    }

    /**
     * Maps each hardware key to the branch handleKey takes: the digits 0 to 9 to 1 to 10, green
     * to 11, red to 12 and yellow to 13.
     */
    public static final class WhenMappings {
        /**
         * Indexed by KeyCode ordinal; a key not listed holds 0, which matches no case label.
         */
        public static final int[] $SwitchMap$keys$KeyCode;

        static {
            // Sized by values(), so the array covers every KeyCode; keys added later read 0.
            int[] mapping = new int[KeyCode.values().length];
            // Each digit maps to its value plus one: THREE gets 4.
            mapping[KeyCode.ZERO.ordinal()] = 1;
            mapping[KeyCode.ONE.ordinal()] = 2;
            mapping[KeyCode.TWO.ordinal()] = 3;
            mapping[KeyCode.THREE.ordinal()] = 4;
            mapping[KeyCode.FOUR.ordinal()] = 5;
            mapping[KeyCode.FIVE.ordinal()] = 6;
            mapping[KeyCode.SIX.ordinal()] = 7;
            mapping[KeyCode.SEVEN.ordinal()] = 8;
            mapping[KeyCode.EIGHT.ordinal()] = 9;
            mapping[KeyCode.NINE.ordinal()] = 10;
            mapping[KeyCode.GREEN.ordinal()] = 11;
            mapping[KeyCode.RED.ordinal()] = 12;
            mapping[KeyCode.YELLOW.ordinal()] = 13;
            $SwitchMap$keys$KeyCode = mapping;
        }
    }
}
