/*
 * Backs the transaction detail screen. It watches the selections of the history and
 * open-authorization lists, merchant capabilities and the rating prompt, and turns them into
 * LiveData the screen observes. These streams are subscribed on the io scheduler and observed on
 * the main thread, because their handlers write LiveData with setValue, which must run there. A
 * selection goes through an observer into updateTransactionDetails. That publishes the transaction
 * and may start a customer lookup. For a transaction without a gateway id, it also decides the
 * refund and void flags from the transaction and canProcessTransactions. A capability change
 * reruns that decision for the transaction already shown.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.cart.Cart;
import app.cash.api.CashApiHolder;
import app.device.DeviceChecks;
import app.di.RemoteLogger;
import app.merchant.account.AccountProcessingStatusLookup;
import app.merchant.account.MerchantAccountService;
import app.model.TenderType;
import app.model.TransactionStatus;
import app.navdrawer.DrawerEventSink;
import app.printing.PrintController;
import app.rating.RatingPrompt;
import app.request.OptionalValue;
import app.transaction.TransactionCallbacks;
import app.transaction.TransactionEvent2;
import app.transaction.detail.CustomerFetchError;
import app.transaction.detail.FetchCustomerAccount;
import app.transaction.detail.StoreCustomer;
import app.transaction.query.TransactionRepository;
import app.validation.SessionValidationService;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Authorization;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import coroutines.threadcontext.StatusFormatter;
import alrilia.CustomerRepository;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.util.List;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountCapability;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import session.SessionRepository;
import ui.transactions.TransactionDetailEvents;
import ui.transactions.TransactionEvents;

public final class TransactionListDetailViewModel extends BaseViewModel {
    /**
     * This and the other final service fields are set once in the constructor, each after a
     * non-null check.
     */
    public final RatingPrompt appRatingService;
    public final ValvoNixTransactionService valvoNixTransactionService;
    public final CashApiHolder cashService;
    /**
     * Only CanProcessTransactionsUpdater writes this, from the capabilities stream. It stays false
     * until the first value arrives, so refund and void stay off for any transaction selected
     * before then.
     * Once it arrives, the updater decides the shown transaction's buttons again.
     */
    public boolean canProcessTransactions;
    public final CustomerRepository customerService;
    public final DeviceChecks deviceService;
    public final RemoteLogger loggingService;
    public final MerchantAccountService merchantAccountService;
    public final DrawerEventSink navDrawerProtocol;
    public final PrintController printingService;
    public final SessionRepository sessionService;
    public final SessionValidationService sessionValidationService;
    public final Cart shoppingCart;
    /**
     * Written by both selection observers; onCleanup reads it to log the ids being left, and it
     * stays null until a non-empty selection arrives.
     */
    public TransactionInterface selectedTransaction;
    public boolean detailFlag;
    public final TransactionCallbacks transactionFlowProtocol;
    public final TransactionDetailEvents transactionHistoryListManager;
    public final TransactionEvents openAuthorizationsListManager;
    public final TransactionRepository transactionService;
    /**
     * Set from the capture-button state when a void starts, so the void result can tell an
     * authorization from a sale.
     */
    public boolean wasAuthorization;
    /**
     * Published again with the tablet check on every non-empty selection from either list.
     */
    public final SingleEventLiveData<Boolean> isCardReaderAvailable = new SingleEventLiveData<>();
    /**
     * Holds the transaction on screen and is set first in updateTransactionDetails; it stays null
     * until the first selection, which tells CanProcessTransactionsUpdater there is nothing to
     * decide again.
     */
    public final MutableLiveData<TransactionInterface> transactionDetails = new MutableLiveData<>();
    public Customer customer;
    public final MutableLiveData<String> customerName = new MutableLiveData<>();
    /**
     * Detail state of whichever list emitted last: Idle from the open-authorizations list,
     * PaymentSelected from the history list.
     */
    public final MutableLiveData<TransactionEvent2> listType = new MutableLiveData<>();
    /**
     * Starts true, before any list has reported a selection.
     */
    public final MutableLiveData<Boolean> isNoSelectionVisible = new MutableLiveData<>(Boolean.TRUE);
    /**
     * These flags start false, so the button container, refund, void, capture and sub-detail stay
     * off until a selection has been processed.
     */
    public final MutableLiveData<Boolean> isButtonContainerVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isRefundable = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isVoidable = new MutableLiveData<>(Boolean.FALSE);
    /**
     * True when the selection can be captured, which shows the capture button.
     */
    public final MutableLiveData<Boolean> isAuthorization = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isSubDetailVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> shouldReturnToHistory = new MutableLiveData<>(Boolean.FALSE);
    public final SingleEventLiveData<Throwable> errors = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> navigateToCustomer = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> navigateToSubDetail = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> navigateToTransaction = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> navigateToNewTransaction = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> closeDetail = new SingleEventLiveData<>();
    /**
     * Carries the group id shown in the void confirmation.
     */
    public final SingleEventLiveData<String> showVoidConfirmation = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> showVoidProgress = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> dismissVoidProgress = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> voidResultMessage = new SingleEventLiveData<>();
    /**
     * Carries the authorization amount offered in the capture dialog.
     */
    public final SingleEventLiveData<BigDecimal> showCaptureDialog = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> showCaptureProgress = new SingleEventLiveData<>();
    /**
     * Carries the transaction amount offered in the refund dialog.
     */
    public final SingleEventLiveData<BigDecimal> showRefundDialog = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> showRefundProgress = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> dismissRefundProgress = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> refundAlertMessage = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> refundResultMessage = new SingleEventLiveData<>();
    /**
     * The SwipeSimple transaction id first and the ValvoNix (gateway) id second; either may be
     * null.
     */
    public final SingleEventLiveData<Pair<String, String>> showReceipt = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> requestReview = new SingleEventLiveData<>();

    /**
     * Logs the ids of the transaction being left; with no selection both are appended as the text
     * null, giving "...ssId: null and gatewayId: null".
     */
    @Override
    public final void onCleanup() {
        String gatewayId;
        StringBuilder sb = new StringBuilder("Leaving transaction details for transaction with ssId: ");
        TransactionInterface transactionInterface = this.selectedTransaction;
        String id = transactionInterface != null ? transactionInterface.getId() : null;
        String str = null;
        sb.append(id);
        sb.append(" and gatewayId: ");
        TransactionInterface transactionInterface2 = this.selectedTransaction;
        if (transactionInterface2 != null && (gatewayId = transactionInterface2.getGatewayId()) != null) {
            str = gatewayId;
        }
        sb.append(str);
        this.loggingService.info(sb.toString());
    }

    /**
     * Reports only whether the device is a tablet; both selection observers publish this value,
     * and onFirstLoad uses it to decide whether to watch the open-authorizations selection flag.
     */
    public final boolean isCardReaderAvailable() {
        Application application = getApplication();
        return DeviceChecks.isTablet(application);
    }

    @Override
    public final void onLoad() {
        // Validates the merchant account in the background; failures are only logged
        final class MerchantAccountLoader extends Lambda implements Function0 {
            MerchantAccountLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                MerchantAccountService service = model.merchantAccountService;
                // firstOrError takes the first account the subject emits and then disposes its
                // subscription; if the subject completes without one, the Single fails with
                // NoSuchElementException.
                Single<MerchantAccount> account = service.currentAccountSubject.firstOrError();
                AccountProcessingStatusLookup lookup = new AccountProcessingStatusLookup(service);
                // The lookup, built on the same service, turns the account into a validation
                // Completable.
                Completable validation = account.flatMapCompletable(merchantAccount -> (Completable) lookup.invoke(merchantAccount));
                MerchantValidationErrorHandler errorHandler = new MerchantValidationErrorHandler(model);
                // onErrorComplete turns a logged failure into completion, so the bare subscribe
                // never gets an error it has no handler for; the work starts on the io scheduler,
                // and no result is observed back.
                return validation.doOnError(errorHandler::invoke).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
            }
        }
        // The loader is handed to addDisposable; its invoke returns the subscription's Disposable.
        addDisposable(new MerchantAccountLoader());
    }

    @Override
    public final void onFirstLoad() {
        final class CanProcessCreditLoader extends Lambda implements Function0 {
            CanProcessCreditLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                // The subject can emit many times, and each list becomes one Boolean.
                Observable<List<MerchantAccountCapability>> capabilities = model.merchantAccountService.capabilitiesSubject;
                CanProcessCreditFilter filter = CanProcessCreditFilter.INSTANCE;
                // A failing capability stream emits false once and completes, so
                // canProcessTransactions stays false from then on; values move to the main thread
                // because the updater writes LiveData.
                Observable<Boolean> canProcess = capabilities.map(list -> (Boolean) filter.invoke(list)).onErrorReturnItem(Boolean.FALSE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CanProcessTransactionsUpdater updater = new CanProcessTransactionsUpdater(model);
                return canProcess.subscribe(updater::invoke);
            }
        }
        // Subscribed before the selection streams, but on the io scheduler, so a selection may
        // still arrive first; in that case the updater decides the buttons again once the
        // capability value comes.
        addDisposable(new CanProcessCreditLoader());
        final class TransactionHistoryLoader extends Lambda implements Function0 {
            TransactionHistoryLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                Observable<OptionalValue<TransactionInterface>> selected = model.transactionHistoryListManager.selectedTransaction;
                // hide stops this subscriber from casting the source back to the list manager's
                // own type; the observer runs on the main thread because it sets LiveData.
                Observable<OptionalValue<TransactionInterface>> updates = selected.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                SelectedTransactionObserver observer = new SelectedTransactionObserver(model);
                SelectedTransactionErrorHandler errorHandler = new SelectedTransactionErrorHandler(model);
                // An error is logged by the handler and ends this subscription, after which
                // history selections no longer reach the screen.
                return updates.subscribe(observer::invoke, errorHandler::invoke);
            }
        }
        addDisposable(new TransactionHistoryLoader());
        final class OpenAuthorizationsLoader extends Lambda implements Function0 {
            OpenAuthorizationsLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                Observable<OptionalValue<TransactionInterface>> selected = model.openAuthorizationsListManager.selectedTransaction;
                Observable<OptionalValue<TransactionInterface>> updates = selected.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                TransactionSelectionObserver observer = new TransactionSelectionObserver(model);
                TransactionSelectionErrorHandler errorHandler = new TransactionSelectionErrorHandler(model);
                // Same pipeline as the history loader with the open-authorizations handlers; both
                // lists write the same selectedTransaction and transactionDetails, so whichever
                // emits last decides what is shown.
                return updates.subscribe(observer::invoke, errorHandler::invoke);
            }
        }
        addDisposable(new OpenAuthorizationsLoader());
        // The open-authorizations selection flag is only watched when isCardReaderAvailable
        // returns true.
        if (isCardReaderAvailable()) {
            final class OpenAuthorizationsCountLoader extends Lambda implements Function0 {
                OpenAuthorizationsCountLoader() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                    // An empty or false selection flag shows the no-selection text.
                    Observable<OptionalValue<Boolean>> updates = model.openAuthorizationsListManager.hasSelection.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    NegatedProgressObserver handler = new NegatedProgressObserver(model);
                    return updates.subscribe(handler::invoke);
                }
            }
            // Where isCardReaderAvailable returns false this loader is never created, and only the
            // history list's selection flag is observed.
            addDisposable(new OpenAuthorizationsCountLoader());
        }
        final class TransactionHistoryCountLoader extends Lambda implements Function0 {
            TransactionHistoryCountLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                // Subscribed on every device, unlike the open-authorizations flag above.
                Observable<OptionalValue<Boolean>> updates = model.transactionHistoryListManager.hasSelection.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                NegatedLoadingObserver handler = new NegatedLoadingObserver(model);
                return updates.subscribe(handler::invoke);
            }
        }
        addDisposable(new TransactionHistoryCountLoader());
        final class CombinedListLoader extends Lambda implements Function0 {
            CombinedListLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                Observable<OptionalValue<TransactionEvent2>> historyEvents = model.transactionHistoryListManager.detailState;
                Observable<OptionalValue<TransactionEvent2>> authorizationEvents = model.openAuthorizationsListManager.detailState;
                // A null source throws here, before combineLatest is called.
                Intrinsics.checkParameterIsNotNull(historyEvents, "source1");
                Intrinsics.checkParameterIsNotNull(authorizationEvents, "source2");
                // Pairs the latest event of both lists
                BiFunction<OptionalValue<TransactionEvent2>, OptionalValue<TransactionEvent2>, Pair<OptionalValue<TransactionEvent2>, OptionalValue<TransactionEvent2>>> combiner = Pair::new;
                // combineLatest emits nothing until both lists have emitted at least once, then
                // emits the latest pair whenever either changes; the history event is always first
                // in the pair.
                Observable<Pair<OptionalValue<TransactionEvent2>, OptionalValue<TransactionEvent2>>> combined = Observable.combineLatest(historyEvents, authorizationEvents, combiner);
                Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest\u2026> { t1, t2 -> t1 to t2 })");
                Observable<Pair<OptionalValue<TransactionEvent2>, OptionalValue<TransactionEvent2>>> updates = combined.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PairedItemObserver handler = new PairedItemObserver(model);
                return updates.subscribe(handler::invoke);
            }
        }
        addDisposable(new CombinedListLoader());
        final class AppRatingObserver extends Lambda implements Function0 {
            AppRatingObserver() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                Observable<Boolean> updates = model.appRatingService.shouldShowPrompt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PromptEligibilityObserver handler = new PromptEligibilityObserver(model);
                return updates.subscribe(handler::invoke);
            }
        }
        // Each rating-prompt decision reaches PromptEligibilityObserver on the main thread.
        addDisposable(new AppRatingObserver());
    }

    /**
     * Shared by both selection observers and CanProcessTransactionsUpdater; it calls setValue, so
     * it must run on the main thread.
     */
    public static final void updateTransactionDetails(TransactionListDetailViewModel transactionListDetailViewModel, TransactionInterface transactionInterface) {
        transactionListDetailViewModel.transactionDetails.setValue(transactionInterface);
        // The sub-detail is shown for every selection, whatever its buttons end up being.
        transactionListDetailViewModel.isSubDetailVisible.setValue(Boolean.TRUE);
        Transaction.Customer customer = transactionInterface.getCustomer();
        String id = customer != null ? customer.getId() : null;
        // A customer lookup runs only when the transaction names a customer id. The request runs
        // on io and is observed on the main thread. Its subscription goes straight into the
        // disposables collection, and StoreCustomer and CustomerFetchError get the result or the
        // error.
        if (id != null) {
            CustomerRepository customerRepository = transactionListDetailViewModel.customerService;
            Single customerRequest = customerRepository.getCustomerById(id).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Disposable subscription = transactionListDetailViewModel.subscribeSingle(customerRequest.observeOn(mainThread), new StoreCustomer(transactionListDetailViewModel), new CustomerFetchError(transactionListDetailViewModel));
            transactionListDetailViewModel.disposables.add(subscription);
        }
        String gatewayId = transactionInterface.getGatewayId();
        // A transaction with a gateway id is handed with that id to FetchCustomerAccount, and none
        // of the refund or void flags below are set here for it.
        if (gatewayId != null) {
            transactionListDetailViewModel.addDisposable(new FetchCustomerAccount(transactionListDetailViewModel, gatewayId, transactionInterface));
        } else {
            BigDecimal amount = transactionInterface.getAmount();
            // A null amount throws here, before any button state changes.
            Intrinsics.checkNotNullParameter(amount, "amount");
            // compareTo ignores scale and returns -1, 0 or 1, so 0.00 and 0 both count as
            // non-negative.
            int compareTo = amount.compareTo(BigDecimal.ZERO);
            boolean canShowRefund = true;
            boolean isNegativeAmount = compareTo < 0;
            boolean approvedTransaction = transactionInterface.getResult() == TransactionStatus.APPROVED;
            boolean isUserAdministrator = SessionRepository.isAdmin();
            boolean isTerminalLocked = SessionRepository.isTerminalTest();
            // Refunds are offered only for approved, non-negative transactions the session may refund
            if (!transactionListDetailViewModel.canProcessTransactions || isNegativeAmount || !approvedTransaction || !isUserAdministrator && !isTerminalLocked) {
                canShowRefund = false;
            }
            // The decision is logged on every call, including each rerun triggered by a capability
            // update.
            String message = StatusFormatter.format("Updating refund button visibility to: ", canShowRefund);
            RemoteLogger loggingService = transactionListDetailViewModel.loggingService;
            loggingService.info(message);
            // One flag drives both the button container and the refund button. The void button is
            // always hidden on this branch.
            transactionListDetailViewModel.isButtonContainerVisible.setValue(Boolean.valueOf(canShowRefund));
            transactionListDetailViewModel.isRefundable.setValue(Boolean.valueOf(canShowRefund));
            transactionListDetailViewModel.isVoidable.setValue(Boolean.FALSE);
        }
    }

    /**
     * Case numbers for the detail observer's switches, fixed so they do not depend on ordinals.
     * Tender: cash 1, card 2. Type: authorization 1, refund 2, sale 3. Result: pre-approved 1,
     * declined 2, errored 3, voided 4, expired 5, approved 6, demo-completed 7. A constant with no
     * entry stays 0 and takes the default case.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$model$PaymentType;
        public static final int[] $SwitchMap$model$TransactionType;
        public static final int[] $SwitchMap$model$TransactionResult;

        static {
            // Example: a card payment is looked up as tenders[CARD.ordinal()], which gives case 2
            // wherever CARD sits in the enum.
            int[] tenders = new int[TenderType.values().length];
            tenders[TenderType.CASH.ordinal()] = 1;
            tenders[TenderType.CARD.ordinal()] = 2;
            $SwitchMap$model$PaymentType = tenders;
            int[] types = new int[app.model.TransactionType2.values().length];
            types[app.model.TransactionType2.AUTHORIZATION.ordinal()] = 1;
            types[app.model.TransactionType2.REFUND.ordinal()] = 2;
            types[app.model.TransactionType2.SALE.ordinal()] = 3;
            $SwitchMap$model$TransactionType = types;
            // Example: an APPROVED result is looked up as results[APPROVED.ordinal()], which gives
            // 6, the case label the switch tests.
            int[] results = new int[TransactionStatus.values().length];
            results[TransactionStatus.PRE_APPROVED.ordinal()] = 1;
            results[TransactionStatus.DECLINED.ordinal()] = 2;
            results[TransactionStatus.ERRORED.ordinal()] = 3;
            results[TransactionStatus.VOIDED.ordinal()] = 4;
            results[TransactionStatus.EXPIRED.ordinal()] = 5;
            results[TransactionStatus.APPROVED.ordinal()] = 6;
            results[TransactionStatus.DEMO_COMPLETED.ordinal()] = 7;
            $SwitchMap$model$TransactionResult = results;
        }
    }

    /**
     * super(app) runs before the checks, so the base class receives app before it is verified;
     * each other dependency is checked before any field is stored, and a null one throws.
     */
    public TransactionListDetailViewModel(Application app, RatingPrompt appRatingService, ValvoNixTransactionService valvoNixTransactionService, CashApiHolder cashService, CustomerRepository customerService, DeviceChecks deviceService, RemoteLogger loggingService, MerchantAccountService merchantAccountService, DrawerEventSink navDrawerProtocol, PrintController printingService, SessionRepository sessionService, SessionValidationService sessionValidationService, Cart shoppingCart, TransactionCallbacks transactionFlowProtocol, TransactionDetailEvents transactionHistoryListManager, TransactionEvents openAuthorizationsListManager, TransactionRepository transactionService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(appRatingService, "appRatingService");
        Intrinsics.checkNotNullParameter(valvoNixTransactionService, "valvoNixTransactionService");
        Intrinsics.checkNotNullParameter(cashService, "cashService");
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(deviceService, "deviceService");
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        Intrinsics.checkNotNullParameter(merchantAccountService, "merchantAccountService");
        Intrinsics.checkNotNullParameter(navDrawerProtocol, "navDrawerProtocol");
        Intrinsics.checkNotNullParameter(printingService, "printingService");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(sessionValidationService, "sessionValidationService");
        Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
        Intrinsics.checkNotNullParameter(transactionFlowProtocol, "transactionFlowProtocol");
        Intrinsics.checkNotNullParameter(transactionHistoryListManager, "transactionHistoryListManager");
        Intrinsics.checkNotNullParameter(openAuthorizationsListManager, "openAuthorizationsListManager");
        Intrinsics.checkNotNullParameter(transactionService, "transactionService");
        this.appRatingService = appRatingService;
        this.valvoNixTransactionService = valvoNixTransactionService;
        this.cashService = cashService;
        this.customerService = customerService;
        this.deviceService = deviceService;
        this.loggingService = loggingService;
        this.merchantAccountService = merchantAccountService;
        this.navDrawerProtocol = navDrawerProtocol;
        this.printingService = printingService;
        this.sessionService = sessionService;
        this.sessionValidationService = sessionValidationService;
        this.shoppingCart = shoppingCart;
        this.transactionFlowProtocol = transactionFlowProtocol;
        this.transactionHistoryListManager = transactionHistoryListManager;
        this.openAuthorizationsListManager = openAuthorizationsListManager;
        this.transactionService = transactionService;
    }
}
