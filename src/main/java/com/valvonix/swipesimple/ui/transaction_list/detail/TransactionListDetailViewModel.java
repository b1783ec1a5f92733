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
import app.model.TransactionStatus;
import app.navdrawer.DrawerEventSink;
import app.printing.PrintController;
import app.rating.RatingPrompt;
import app.request.OptionalValue;
import app.rx.RxSubscriptions;
import app.rx.callbacks.CallbackConsumer;
import app.rx.combine.PairCombiner;
import app.transaction.TransactionCallbacks;
import app.transaction.TransactionEvent2;
import app.transaction.detail.CustomerFetchError;
import app.transaction.detail.FetchCustomerAccount;
import app.transaction.detail.StoreCustomer;
import app.transaction.query.TransactionRepository;
import app.transaction.summary.RxCallbackAdapter;
import app.transaction.view.FunctionAdapter;
import app.validation.SessionValidator;
import app.viewmodel.BaseViewModel;
import app.viewmodel.Callback;
import app.viewmodel.SingleEventLiveData;
import card_input.handlers.ConsumerAdapter;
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
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import session.SessionRepository;
import ui.transactions.TransactionDetailEvents;
import ui.transactions.TransactionEvents;

/**
 * View model for the detail screen. It follows the selected transaction from both the
 * transaction-history and the open-authorizations list managers and derives the refund, void and
 * capture state from it.
 */
public final class TransactionListDetailViewModel extends BaseViewModel {
    public final RatingPrompt appRatingService;
    public final ValvoNixTransactionService valvoNixTransactionService;
    public final CashApiHolder cashService;
    /**
     * Only CanProcessTransactionsUpdater writes this, from the capabilities stream. It stays false
     * until the first value arrives, so refund and void stay off for any transaction selected
     * before then.
     */
    public boolean canProcessTransactions;
    public final CustomerRepository customerService;
    public final DeviceChecks deviceService;
    public final RemoteLogger loggingService;
    public final MerchantAccountService merchantAccountService;
    public final DrawerEventSink navDrawerProtocol;
    public final PrintController printingService;
    public final SessionRepository sessionService;
    public final SessionValidator sessionValidationService;
    public final Cart shoppingCart;
    /**
     * This is the last transaction received from either list manager. It is null until one
     * arrives, and onCleanup reads it for its log line.
     */
    public TransactionInterface selectedTransaction;
    public boolean detailFlag;
    public final TransactionCallbacks transactionFlowProtocol;
    public final TransactionDetailEvents transactionHistoryListManager;
    public final TransactionEvents openAuthorizationsListManager;
    public final TransactionRepository transactionService;
    public final SingleEventLiveData<Unit> loadRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> refreshRequests = new SingleEventLiveData<>();
    public final MutableLiveData<Boolean> isDetailVisible = new MutableLiveData<>(Boolean.TRUE);
    public final SingleEventLiveData<Boolean> isCardReaderAvailable = new SingleEventLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<TransactionInterface> selectedTransactionState = new MutableLiveData<>();
    public Customer customer;
    public final MutableLiveData<Boolean> isProcessing = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isRefundButtonVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isVoidButtonVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isCaptureButtonVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isRefundEnabled = new MutableLiveData<>(Boolean.FALSE);
    public final SingleEventLiveData<Throwable> errorEvents = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> messageEvents = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> refundRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> voidRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> printRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> receiptEvents = new SingleEventLiveData<>();
    public final SingleEventLiveData<BigDecimal> refundAmounts = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> captureRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> emailRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> smsRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<BigDecimal> tipAmounts = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> navigationRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> dismissRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> customerEvents = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> receiptNumberEvents = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> shareRequests = new SingleEventLiveData<>();
    public final SingleEventLiveData<Pair<String, String>> dialogEvents = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> reloadRequests = new SingleEventLiveData<>();
    public final MutableLiveData<TransactionEvent2> transactionStatusState = new MutableLiveData<>();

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
     * Returns the DeviceChecks.isTablet result for the application. No reader state is queried
     * here.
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
                // Validation is chained on the fetched account, so it runs only after fetchAccount
                // succeeds.
                Single account = service.accountStore.fetchAccount();
                AccountProcessingStatusLookup lookup = new AccountProcessingStatusLookup(service);
                Callback callback = new Callback(25, lookup);
                Completable validation = account.flatMapCompletable(callback);
                MerchantValidationErrorHandler errorHandler = new MerchantValidationErrorHandler(model);
                // doOnError has to come before onErrorComplete, because after it the error has
                // already become a completion and would not be logged. Subscribing on io keeps the
                // fetch and the validation off the main thread.
                return RxSubscriptions.subscribe(validation.doOnError(new RxCallbackAdapter(23, errorHandler)).onErrorComplete().subscribeOn(Schedulers.io()));
            }
        }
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
                Observable capabilities = model.merchantAccountService.capabilities;
                CanProcessCreditFilter filter = CanProcessCreditFilter.INSTANCE;
                FunctionAdapter mapper = new FunctionAdapter(17, filter);
                // A failed capabilities stream turns into a single false and then completes. Later
                // capability changes are not seen after that.
                Observable canProcess = capabilities.map(mapper).onErrorReturnItem(Boolean.FALSE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CanProcessTransactionsUpdater updater = new CanProcessTransactionsUpdater(model);
                return canProcess.subscribe(new ConsumerAdapter(7, updater));
            }
        }
        addDisposable(new CanProcessCreditLoader());
        final class TransactionHistoryLoader extends Lambda implements Function0 {
            TransactionHistoryLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                Observable selected = model.transactionHistoryListManager.selectedTransaction;
                // hide() stops the subscriber from casting back to the manager's underlying
                // source.
                Observable updates = selected.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                SelectedTransactionObserver observer = new SelectedTransactionObserver(model);
                CallbackConsumer onNext = new CallbackConsumer(21, observer);
                SelectedTransactionErrorHandler errorHandler = new SelectedTransactionErrorHandler(model);
                RxCallbackAdapter onError = new RxCallbackAdapter(24, errorHandler);
                // An error is logged and ends this subscription, so no later selection from the
                // history list reaches the screen.
                return updates.subscribe(onNext, onError);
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
                Observable selected = model.openAuthorizationsListManager.selectedTransaction;
                // The same wiring as the history list. Both lists feed the same
                // selectedTransaction, so the most recent emission from either one wins.
                Observable updates = selected.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                TransactionSelectionObserver observer = new TransactionSelectionObserver(model);
                FunctionAdapter onNext = new FunctionAdapter(18, observer);
                TransactionSelectionErrorHandler errorHandler = new TransactionSelectionErrorHandler(model);
                ConsumerAdapter onError = new ConsumerAdapter(8, errorHandler);
                return updates.subscribe(onNext, onError);
            }
        }
        addDisposable(new OpenAuthorizationsLoader());
        // The open-authorizations count is only watched when isCardReaderAvailable returns true.
        if (isCardReaderAvailable()) {
            final class OpenAuthorizationsCountLoader extends Lambda implements Function0 {
                OpenAuthorizationsCountLoader() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                    Observable updates = model.openAuthorizationsListManager.countUpdates.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    OpenAuthorizationsCountHandler handler = new OpenAuthorizationsCountHandler(model);
                    return updates.subscribe(new CallbackConsumer(22, handler));
                }
            }
            addDisposable(new OpenAuthorizationsCountLoader());
        }
        final class TransactionHistoryCountLoader extends Lambda implements Function0 {
            TransactionHistoryCountLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionListDetailViewModel model = TransactionListDetailViewModel.this;
                Observable updates = model.transactionHistoryListManager.countUpdates.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                TransactionHistoryCountHandler handler = new TransactionHistoryCountHandler(model);
                return updates.subscribe(new RxCallbackAdapter(25, handler));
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
                Observable<OptionalValue<TransactionEvent2>> historyEvents = model.transactionHistoryListManager.transactionEvents;
                Observable<OptionalValue<TransactionEvent2>> authorizationEvents = model.openAuthorizationsListManager.transactionEvents;
                Intrinsics.checkParameterIsNotNull(historyEvents, "source1");
                Intrinsics.checkParameterIsNotNull(authorizationEvents, "source2");
                // Pairs the latest event of both lists
                PairCombiner combiner = PairCombiner.INSTANCE;
                // combineLatest emits nothing until both managers have emitted at least once.
                // After that it emits on every emission from either side, pairing it with the
                // other side's latest value.
                Observable combined = Observable.combineLatest(historyEvents, authorizationEvents, combiner);
                Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest\u2026> { t1, t2 -> t1 to t2 })");
                Observable updates = combined.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CombinedListHandler handler = new CombinedListHandler(model);
                return updates.subscribe(new FunctionAdapter(19, handler));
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
                Observable updates = model.appRatingService.ratingEvents.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                AppRatingHandler handler = new AppRatingHandler(model);
                return updates.subscribe(new ConsumerAdapter(9, handler));
            }
        }
        addDisposable(new AppRatingObserver());
    }

    /**
     * Publishes the transaction and, when it has a customer id, starts a customer fetch. Button
     * state is set here only when there is no gateway id. With a gateway id, that work is left to
     * FetchCustomerAccount.
     */
    public static final void updateTransactionDetails(TransactionListDetailViewModel transactionListDetailViewModel, TransactionInterface transactionInterface) {
        transactionListDetailViewModel.selectedTransactionState.setValue(transactionInterface);
        Transaction.Customer customer = transactionInterface.getCustomer();
        String id = customer != null ? customer.getId() : null;
        if (id != null) {
            CustomerRepository customerRepository = transactionListDetailViewModel.customerService;
            // Each call starts a new request on io and delivers the result on the main thread. The
            // subscription is kept in disposables.
            Single customerRequest = customerRepository.getCustomerById(id).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Disposable subscription = transactionListDetailViewModel.subscribeSingle(customerRequest.observeOn(mainThread), new StoreCustomer(transactionListDetailViewModel), new CustomerFetchError(transactionListDetailViewModel));
            transactionListDetailViewModel.disposables.add(subscription);
        }
        String gatewayId = transactionInterface.getGatewayId();
        if (gatewayId != null) {
            transactionListDetailViewModel.addDisposable(new FetchCustomerAccount(transactionListDetailViewModel, gatewayId, transactionInterface));
        } else {
            BigDecimal amount = transactionInterface.getAmount();
            // A null amount throws here, before any button state changes.
            Intrinsics.checkNotNullParameter(amount, "amount");
            int compareTo = amount.compareTo(BigDecimal.ZERO);
            boolean canShowRefund = true;
            // Zero is not negative, so an approved 0.00 transaction can still offer refund. For
            // -5.00, compareTo returns -1 and refund is hidden.
            boolean isNegativeAmount = compareTo < 0;
            boolean approvedTransaction = transactionInterface.getResult() == TransactionStatus.APPROVED;
            boolean isUserAdministrator = SessionRepository.isUserAdministrator();
            boolean isTerminalLocked = SessionRepository.isTerminalLocked();
            // Refunds are offered only for approved, non-negative transactions the session may refund
            if (!transactionListDetailViewModel.canProcessTransactions || isNegativeAmount || !approvedTransaction || !isUserAdministrator && !isTerminalLocked) {
                canShowRefund = false;
            }
            String message = StatusFormatter.concat("Updating refund button visibility to: ", canShowRefund);
            RemoteLogger loggingService = transactionListDetailViewModel.loggingService;
            loggingService.info(message);
            // One flag drives both refund enablement and void visibility. The refund button itself
            // is always hidden on this branch.
            transactionListDetailViewModel.isRefundEnabled.setValue(Boolean.valueOf(canShowRefund));
            transactionListDetailViewModel.isVoidButtonVisible.setValue(Boolean.valueOf(canShowRefund));
            transactionListDetailViewModel.isRefundButtonVisible.setValue(Boolean.FALSE);
        }
    }

    /**
     * Every dependency is required. The null checks run before any field is assigned, so a null
     * argument leaves nothing half-set.
     */
    public TransactionListDetailViewModel(Application app, RatingPrompt appRatingService, ValvoNixTransactionService valvoNixTransactionService, CashApiHolder cashService, CustomerRepository customerService, DeviceChecks deviceService, RemoteLogger loggingService, MerchantAccountService merchantAccountService, DrawerEventSink navDrawerProtocol, PrintController printingService, SessionRepository sessionService, SessionValidator sessionValidationService, Cart shoppingCart, TransactionCallbacks transactionFlowProtocol, TransactionDetailEvents transactionHistoryListManager, TransactionEvents openAuthorizationsListManager, TransactionRepository transactionService) {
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
