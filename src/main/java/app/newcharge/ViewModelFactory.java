/*
 * A javax.inject Provider that builds one of two view models from seventeen stored providers,
 * chosen by subclass_id. Each get() call reads all seventeen providers and constructs a new view
 * model, so a caller that needs one shared instance must keep the result itself. The meaning of
 * each provider slot depends on subclass_id: slot 2, for example, supplies a CardReaderService for
 * the new-charge model but a RatingPrompt for the transaction-detail model. Slot order must match
 * the constructor argument order of the chosen view model exactly.
 */
package app.newcharge;

import android.app.Application;

import app.cart.Cart;
import app.cash.api.CashApiHolder;
import app.deferred.DeferredTransactionManager;
import app.validation.SessionValidationService;
import app.device.DeviceChecks;
import app.di.RemoteLogger;
import app.discount.service.DiscountService;
import app.item.ItemRepository;
import app.merchant.account.MerchantAccountService;
import app.navdrawer.DrawerEventSink;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.printing.PrintController;
import app.rating.RatingPrompt;
import app.settings2.SettingsRepository;
import app.taxrate2.TaxRateService;
import app.transaction.TransactionCallbacks;
import app.transaction.TransactionController;
import app.transaction.query.TransactionRepository;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.new_charge.NewChargeViewModel;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import alrilia.CustomerRepository;
import favorites.FavoritesPageRepository;
import app.reader.CardReaderService;
import session.SessionRepository;
import ui.transactions.TransactionDetailEvents;
import ui.transactions.TransactionEvents;
import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    /**
     * 0 selects NewChargeViewModel; every other value, including negatives, selects
     * TransactionListDetailViewModel.
     */
    public final int subclass_id;
    /**
     * Untyped slots: get() casts what each provider returns to the type its slot has in the chosen
     * branch, so a provider bound to the wrong type fails with ClassCastException at that cast,
     * not when the factory is built.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;

    // Builds the view model selected by subclass_id from the same set of providers
    @Override
    public final Object get() {
        // No range check: only 0 is tested, and every other id falls through to default.
        switch (this.subclass_id) {
            case 0: {
                // Providers are read in slot order 1 to 17 and passed to the constructor in the
                // same order, so the k-th slot becomes the k-th constructor argument.
                Application application = (Application) provider1.get();
                CardReaderService cardReaderService = (CardReaderService) provider2.get();
                DeferredTransactionManager deferredTransactionManager = (DeferredTransactionManager) provider3.get();
                DeviceChecks deviceChecks = (DeviceChecks) provider4.get();
                DiscountService discountService = (DiscountService) provider5.get();
                FavoritesPageRepository favoritesPageRepository = (FavoritesPageRepository) provider6.get();
                ModifierSelectionController modifierSelectionController = (ModifierSelectionController) provider7.get();
                ItemRepository itemRepository = (ItemRepository) provider8.get();
                RemoteLogger remoteLogger = (RemoteLogger) provider9.get();
                MerchantAccountService merchantAccountService = (MerchantAccountService) provider10.get();
                DrawerEventSink drawerEventSink = (DrawerEventSink) provider11.get();
                NetworkConnectionService networkConnectionService = (NetworkConnectionService) provider12.get();
                NewChargeManager newChargeManager = (NewChargeManager) provider13.get();
                SettingsRepository settingsRepository = (SettingsRepository) provider14.get();
                Cart cart = (Cart) provider15.get();
                TaxRateService taxRateService = (TaxRateService) provider16.get();
                TransactionController transactionController = (TransactionController) provider17.get();
                // A fresh NewChargeViewModel per call; the factory caches nothing.
                return new NewChargeViewModel(application, cardReaderService, deferredTransactionManager, deviceChecks, discountService, favoritesPageRepository, modifierSelectionController, itemRepository, remoteLogger, merchantAccountService, drawerEventSink, networkConnectionService, newChargeManager, settingsRepository, cart, taxRateService, transactionController);
            }
            default: {
                // Application, DeviceChecks, RemoteLogger, MerchantAccountService, DrawerEventSink
                // and Cart also appear in case 0, but all except Application sit at other slots.
                // DeviceChecks is slot 4 there and slot 6 here, and Cart is slot 15 there and 13
                // here. Providers wired for one branch therefore cannot serve the other just by
                // changing subclass_id.
                Application application = (Application) provider1.get();
                RatingPrompt ratingPrompt = (RatingPrompt) provider2.get();
                ValvoNixTransactionService paymentTransactionService = (ValvoNixTransactionService) provider3.get();
                CashApiHolder cashApiHolder = (CashApiHolder) provider4.get();
                CustomerRepository customerRepository = (CustomerRepository) provider5.get();
                DeviceChecks deviceChecks = (DeviceChecks) provider6.get();
                RemoteLogger remoteLogger = (RemoteLogger) provider7.get();
                MerchantAccountService merchantAccountService = (MerchantAccountService) provider8.get();
                DrawerEventSink drawerEventSink = (DrawerEventSink) provider9.get();
                PrintController printController = (PrintController) provider10.get();
                SessionRepository sessionRepository = (SessionRepository) provider11.get();
                SessionValidationService detailDataSource = (SessionValidationService) provider12.get();
                Cart cart = (Cart) provider13.get();
                TransactionCallbacks transactionCallbacks = (TransactionCallbacks) provider14.get();
                TransactionDetailEvents transactionDetailEvents = (TransactionDetailEvents) provider15.get();
                TransactionEvents transactionEvents = (TransactionEvents) provider16.get();
                TransactionRepository transactionRepository = (TransactionRepository) provider17.get();
                // As in case 0, a new instance is built on every call.
                return new TransactionListDetailViewModel(application, ratingPrompt, paymentTransactionService, cashApiHolder, customerRepository, deviceChecks, remoteLogger, merchantAccountService, drawerEventSink, printController, sessionRepository, detailDataSource, cart, transactionCallbacks, transactionDetailEvents, transactionEvents, transactionRepository);
            }
        }
    }

    /**
     * subclass_id comes last, after the seventeen providers. No argument is checked for null, so a
     * null provider only fails when get() calls it.
     */
    public ViewModelFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, int subclass_id) {
        this.subclass_id = subclass_id;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
        this.provider12 = provider12;
        this.provider13 = provider13;
        this.provider14 = provider14;
        this.provider15 = provider15;
        this.provider16 = provider16;
        this.provider17 = provider17;
    }
}
