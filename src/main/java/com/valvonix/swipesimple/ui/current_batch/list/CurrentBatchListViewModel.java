package com.valvonix.swipesimple.ui.current_batch.list;

import io.reactivex.Single;
import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.batch.tip.BatchChangeConsumer;
import app.batch.tip.BatchChangeMapper;
import app.batch.tip.BatchCompletableMapper;
import app.batch.tip.BatchFilter;
import app.batch.tip.BatchState;
import app.batch.tip.BatchTransaction;
import app.batch.tip.CurrentBatchRepository;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.currentbatch.ManualCloseFlagUpdater;
import app.currentbatch.SettlementGateLiveData;
import app.currentbatch.TipsAfterTransactionUpdater;
import app.di.RemoteLogger;
import app.printing.DispatchingFunction;
import app.merchant.account.FunctionAdapter;
import app.merchant.account.MerchantAccountService;
import app.rx.RxCallbackSwitch;
import app.rx.RxLambdaSwitch;
import app.service.ServiceHolder;
import app.transaction.query.TransactionRepository;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import kotlin.collections.EmptyList;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.TippingMode;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.mixed.ObservableConcatMapCompletable;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the state of the current-batch list screen as LiveData fields. onFirstLoad feeds them from
 * the batch repository, the merchant account service and the network service, and passes each
 * subscription to addDisposable.
 */
public final class CurrentBatchListViewModel extends BaseViewModel {

    public final ServiceHolder batchSettlementService;

    public final ValvoNixTransactionService valvoNixTransactionService;

    public final CurrentBatchRepository currentBatchManager;

    public final RemoteLogger loggingService;

    public final MerchantAccountService merchantAccountService;

    public final NetworkConnectionService networkConnectionService;

    public final TransactionRepository transactionService;

    public final MutableLiveData<TippingMode> tippingMode;

    public final MutableLiveData<CurrentBatchListViewModel.ViewState> viewState;

    public final MutableLiveData<BatchFilter.ByDate> dateFilter;

    public final MutableLiveData<BatchFilter.ByIndexSpan> spanFilter;

    public final MutableLiveData<BatchFilter.ByIndexRange> rangeFilter;

    public final MutableLiveData<BatchFilter.ByIndexPair> pairFilter;

    public final MutableLiveData<BatchFilter.ByIndex> indexFilter;

    public final MutableLiveData<List<BatchTransaction>> transactions;

    public final SingleEventLiveData<Unit> refreshEvent;

    public final MutableLiveData<Boolean> isLoading;

    public final SingleEventLiveData<Unit> errorEvent;

    public final SingleEventLiveData<BatchTransaction> transactionSelectedEvent;

    public final SingleEventLiveData<Unit> doneEvent;

    public final MutableLiveData<BatchState> batchState;

    // Set from the merchant's settlement scheme: true for automatic settlement.
    public final AtomicBoolean autoSettlementEnabled;

    public final MutableLiveData<Boolean> canCloseSettlementGroupsManually;

    public final MutableLiveData<Boolean> showManualClose;

    public final AtomicBoolean pendingFlag;

    /**
     * Shared error path for the account, capability and connection streams. It logs the message,
     * or toString when the message is null, so the logged text is never null.
     */
    public static final void access$handleError(CurrentBatchListViewModel model, Throwable throwable) {
        String message = throwable.getMessage();
        if (message == null) {
            message = throwable.toString();
        }
        RemoteLogger remoteLogger = model.loggingService;
        remoteLogger.info(message);
        SingleEventLiveData singleEventLiveData = model.errorEvent;
        // The event carries no payload; observers react only to it firing.
        singleEventLiveData.postValue(null);
    }

    public CurrentBatchListViewModel(Application application, ServiceHolder batchSettlementService,
            ValvoNixTransactionService valvoNixTransactionService, CurrentBatchRepository currentBatchManager,
            RemoteLogger loggingService, MerchantAccountService merchantAccountService,
            NetworkConnectionService networkConnectionService, TransactionRepository transactionService) {
        super(application);
        this.batchSettlementService = batchSettlementService;
        this.valvoNixTransactionService = valvoNixTransactionService;
        this.currentBatchManager = currentBatchManager;
        this.loggingService = loggingService;
        this.merchantAccountService = merchantAccountService;
        this.networkConnectionService = networkConnectionService;
        this.transactionService = transactionService;
        // UNKNOWN is also what LoadTippingMode falls back to when there is no account or tipping
        // mode.
        tippingMode = new MutableLiveData<>(TippingMode.UNKNOWN);
        viewState = new MutableLiveData<>(CurrentBatchListViewModel.ViewState.LOADING);
        // The date filter starts null, and the index filters and transactions start with no value
        // until clearBatchSummary sets them.
        dateFilter = new MutableLiveData<>(null);
        spanFilter = new MutableLiveData<>();
        rangeFilter = new MutableLiveData<>();
        pairFilter = new MutableLiveData<>();
        indexFilter = new MutableLiveData<>();
        transactions = new MutableLiveData<>();
        refreshEvent = new SingleEventLiveData<>();
        // One FALSE value serves as the start value for isLoading,
        // canCloseSettlementGroupsManually and showManualClose, so all three start false.
        Boolean initialValue;
        isLoading = new MutableLiveData<>(initialValue = Boolean.FALSE);
        errorEvent = new SingleEventLiveData<>();
        transactionSelectedEvent = new SingleEventLiveData<>();
        doneEvent = new SingleEventLiveData<>();
        batchState = new MutableLiveData<>(BatchState.Initial.INSTANCE);
        // This starts true, so until an account with a settlement scheme arrives,
        // SettlementGroupHandler treats the merchant as auto-settling and may set a date filter.
        autoSettlementEnabled = new AtomicBoolean(true);
        canCloseSettlementGroupsManually = new MutableLiveData<>(initialValue);
        showManualClose = new MutableLiveData<>(initialValue);
        pendingFlag = new AtomicBoolean(false);
    }

    /**
     * Registers six subscriptions in a fixed order: batch changes, batch state, tipping mode,
     * account updates, capabilities and connection state. Each one is built inside a Function0
     * handed to addDisposable.
     */
    @Override
    public final void onFirstLoad() {
        final class LoadCurrentBatch extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Batch changes pass through BatchChangeMapper, BatchChangeConsumer and
                // BatchCompletableMapper, in that order. All three are built on the same
                // repository.
                CurrentBatchRepository repository = CurrentBatchListViewModel.this.currentBatchManager;
                BatchChangeMapper changeMapper = new BatchChangeMapper(repository);
                RxCallbackSwitch changeFunction = new RxCallbackSwitch(8, changeMapper);
                Observable changes = repository.batchChanges.j(changeFunction);
                BatchChangeConsumer changeConsumer = new BatchChangeConsumer(repository);
                FunctionAdapter onNext = new FunctionAdapter(15, changeConsumer);
                Consumer emptyCallback = Functions.emptyConsumer();
                ObservableDoOnEach withUpdates = new ObservableDoOnEach<>(changes, onNext, emptyCallback, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
                BatchCompletableMapper completableMapper = new BatchCompletableMapper(repository);
                RxLambdaSwitch completableFunction = new RxLambdaSwitch(9, completableMapper);
                ObjectHelper.verifyPositive(2, "capacityHint");
                return new ObservableConcatMapCompletable<>(withUpdates, completableFunction, io.reactivex.internal.util.ErrorMode.IMMEDIATE, 2).subscribeOn(Schedulers.io()).subscribe();
            }

            public LoadCurrentBatch() {
                super(0);
            }
        }
        addDisposable(new LoadCurrentBatch());
        final class ObserveBatchState extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CurrentBatchListViewModel model = CurrentBatchListViewModel.this;
                // Repository state updates reach batchState through PostValueAdapter.
                Observable states = model.currentBatchManager.stateHolder.updates.s(Schedulers.io()).m(AndroidSchedulers.mainThread());
                PostValueAdapter postValueAdapter = new PostValueAdapter(model.batchState);
                return states.subscribe(new RxCallbackSwitch(12, postValueAdapter));
            }

            public ObserveBatchState() {
                super(0);
            }
        }
        addDisposable(new ObserveBatchState());
        final class LoadTippingMode extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CurrentBatchListViewModel model = CurrentBatchListViewModel.this;
                MerchantAccount account = model.merchantAccountService.currentAccount;
                TippingMode tippingMode;
                // A missing account or a missing tipping mode both give UNKNOWN, so this path
                // never hands null to TippingModeHandler.
                if (account == null || (tippingMode = account.getTippingMode()) == null) {
                    tippingMode = TippingMode.UNKNOWN;
                }
                Single justTippingMode = Single.just(tippingMode).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Single single = new SingleObserveOn<>(justTippingMode, mainThread);
                TippingModeHandler tippingModeHandler = new TippingModeHandler(model);
                FunctionAdapter onSuccess = new FunctionAdapter(18, tippingModeHandler);
                Consumer onError = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                return observer;
            }

            public LoadTippingMode() {
                super(0);
            }
        }
        addDisposable(new LoadTippingMode());
        // Account updates only change autoSettlementEnabled. Errors go through handleError.
        final class ObserveMerchantAccount extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CurrentBatchListViewModel model = CurrentBatchListViewModel.this;
                Observable accounts = model.merchantAccountService.accountUpdates.s(Schedulers.io()).m(AndroidSchedulers.mainThread());
                SettlementSchemeHandler schemeHandler = new SettlementSchemeHandler(model);
                RxLambdaSwitch onNext = new RxLambdaSwitch(12, schemeHandler);
                MerchantErrorHandler errorHandler = new MerchantErrorHandler(model);
                DispatchingFunction onError = new DispatchingFunction(15, errorHandler);
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                accounts.subscribe(observer);
                return observer;
            }

            public ObserveMerchantAccount() {
                super(0);
            }
        }
        addDisposable(new ObserveMerchantAccount());
        final class ObserveCapabilities extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The capability list drives both canCloseSettlementGroupsManually and
                // showManualClose. Errors go through handleError.
                CurrentBatchListViewModel model = CurrentBatchListViewModel.this;
                Observable capabilities = model.merchantAccountService.capabilities.s(Schedulers.io()).m(AndroidSchedulers.mainThread());
                CapabilityHandler capabilityHandler = new CapabilityHandler(model);
                RxCallbackSwitch onNext = new RxCallbackSwitch(13, capabilityHandler);
                SettlementErrorHandler errorHandler = new SettlementErrorHandler(model);
                FunctionAdapter onError = new FunctionAdapter(19, errorHandler);
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                capabilities.subscribe(observer);
                return observer;
            }

            public ObserveCapabilities() {
                super(0);
            }
        }
        addDisposable(new ObserveCapabilities());
        final class ObserveConnection extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Connection states are reduced to an offline boolean, and OfflineStateHandler
                // switches viewState from it. Errors go through handleError.
                CurrentBatchListViewModel model = CurrentBatchListViewModel.this;
                BehaviorSubject connectionState = model.networkConnectionService.connectionState;
                ConnectedStateFilter offlineFilter = ConnectedStateFilter.INSTANCE;
                RxLambdaSwitch offlineFunction = new RxLambdaSwitch(13, offlineFilter);
                ObservableMap offlineStates = new ObservableMap<>(connectionState, offlineFunction);
                Observable offlineChanges = new ObservableDistinctUntilChanged<>(offlineStates, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                OfflineStateHandler offlineHandler = new OfflineStateHandler(model);
                DispatchingFunction onNext = new DispatchingFunction(16, offlineHandler);
                CapabilityErrorHandler errorHandler = new CapabilityErrorHandler(model);
                RxCallbackSwitch onError = new RxCallbackSwitch(14, errorHandler);
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                offlineChanges.subscribe(observer);
                return observer;
            }

            public ObserveConnection() {
                super(0);
            }
        }
        addDisposable(new ObserveConnection());
    }

    /**
     * Resets the summary: the date filter goes to null, every index filter to zero values and the
     * transactions to an empty list. SettlementGroupHandler calls this when a group has no id.
     */
    public final void clearBatchSummary() {
        this.dateFilter.postValue(null);
        this.spanFilter.postValue(new BatchFilter.ByIndexSpan(0, 0));
        this.rangeFilter.postValue(new BatchFilter.ByIndexRange(0, 0));
        this.pairFilter.postValue(new BatchFilter.ByIndexPair(0, 0));
        this.indexFilter.postValue(new BatchFilter.ByIndex(0));
        this.transactions.postValue(EmptyList.INSTANCE);
    }

    // Combines the manual-close capability, the view state and the tipping mode.
    public final SettlementGateLiveData createSettlementGate() {
        // Each call builds a new gate with its own registrations on the three sources, so a change
        // in any one of them updates that gate.
        SettlementGateLiveData gate = new SettlementGateLiveData();
        MutableLiveData<Boolean> canClose = this.canCloseSettlementGroupsManually;
        ManualCloseFlagUpdater manualCloseUpdater = new ManualCloseFlagUpdater(gate);
        gate.l(canClose, new FunctionObserver(manualCloseUpdater));
        MutableLiveData<CurrentBatchListViewModel.ViewState> viewState = this.viewState;
        ViewStateVisibilityUpdater visibilityUpdater = new ViewStateVisibilityUpdater(gate);
        // Only BATCH_SUMMARY sets the gate's canCloseGroups; every other view state clears it.
        gate.l(viewState, new FunctionObserver(visibilityUpdater));
        MutableLiveData<TippingMode> tippingMode = this.tippingMode;
        TipsAfterTransactionUpdater tipsUpdater = new TipsAfterTransactionUpdater(gate);
        gate.l(tippingMode, new FunctionObserver(tipsUpdater));
        return gate;
    }

    /**
     * LOADING is the start state and the state on reconnect. BATCH_EMPTY means the settlement
     * group had no id, and DEVICE_OFFLINE means any state other than CONNECTED. Only BATCH_SUMMARY
     * turns on the visibility updaters.
     */
    public enum ViewState {
        LOADING,
        BATCH_EMPTY,
        BATCH_SUMMARY,
        DEVICE_OFFLINE
    }
}
