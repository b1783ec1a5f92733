/*
 * Holds the state of the current-batch list screen as LiveData fields and fills them from RxJava
 * streams of the merchant account service, the network connection service and the batch
 * repository. onFirstLoad subscribes to those streams, each wrapped in addDisposable, and the
 * small handler classes of this package write results back with postValue, so they may run on any
 * thread. The connection subscription drives loading: going offline shows DEVICE_OFFLINE, coming
 * back online posts LOADING and starts a BatchLoader. Errors from the account, capability and
 * connection streams all end in handleError, which logs the message and fires errorEvent. The
 * getters hand the mutable fields to the screen typed as read-only LiveData.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import io.reactivex.Single;
import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.batch.tip.BatchFilter;
import app.batch.tip.BatchState;
import app.batch.tip.BatchTransaction;
import app.batch.tip.CurrentBatchRepository;
import app.batch.tip.NextTipAdjustmentReference;
import app.batch.tip.PendingTipAdjustment;
import app.batch.tip.PendingTipsSupplier;
import app.batch.tip.TipAdjustmentStartFunction;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.currentbatch.ManualCloseFlagUpdater;
import app.currentbatch.SettlementGateLiveData;
import app.currentbatch.TipsAfterTransactionUpdater;
import app.di.RemoteLogger;
import app.merchant.account.MerchantAccountService;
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
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import com.valvonix.sdk.core.enums.MerchantAccountCapability;
import app.inject.ConnectionState;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public final class CurrentBatchListViewModel extends BaseViewModel {

    /**
     * Its client field, not this view model's valvoNixTransactionService, is what
     * SettlementGroupHandler uses to query a settlement group's transactions.
     */
    public final ServiceHolder batchSettlementService;

    public final ValvoNixTransactionService valvoNixTransactionService;

    /**
     * Source of the batch update signal and of tip-adjustment progress; onFirstLoad builds the
     * change pipeline and the batchState subscription on it.
     */
    public final CurrentBatchRepository currentBatchManager;

    public final RemoteLogger loggingService;

    public final MerchantAccountService merchantAccountService;

    public final NetworkConnectionService networkConnectionService;

    public final TransactionRepository transactionService;

    /**
     * Starts as UNKNOWN and is replaced by the tipping-mode Single in onFirstLoad with the current
     * account's mode, or UNKNOWN again when there is no account or no mode.
     */
    public final MutableLiveData<TippingMode> tippingMode;

    /**
     * Starts as LOADING; OfflineStateHandler switches it between DEVICE_OFFLINE and LOADING,
     * SettlementGroupHandler sets BATCH_EMPTY, and the gate and visibility updaters read it.
     */
    public final MutableLiveData<CurrentBatchListViewModel.ViewState> viewState;

    // Expected settlement time of an auto-settling batch; null hides the auto-close line.
    public final MutableLiveData<BatchFilter.ByDate> closingTime;

    // Summary rows as (count, cents) pairs, and the net total in cents.
    public final MutableLiveData<BatchFilter.ByIndexSpan> saleSummary;

    public final MutableLiveData<BatchFilter.ByIndexRange> refundSummary;

    public final MutableLiveData<BatchFilter.ByIndexPair> tipSummary;

    /**
     * clearBatchSummary resets this and the three summary fields above to zero values.
     */
    public final MutableLiveData<BatchFilter.ByIndex> netSummary;

    // The total row is shown only when the batch mixes sales with tips or refunds.
    public final MutableLiveData<Boolean> totalSummaryVisible;

    /**
     * Rows of the batch list; clearBatchSummary posts an empty list here.
     */
    public final MutableLiveData<List<BatchTransaction>> transactions;

    public final SingleEventLiveData<Unit> refreshEvent;

    public final MutableLiveData<Boolean> isLoading;

    /**
     * Posted with a null value by handleError for each stream error and exposed as getLoadFailure.
     */
    public final SingleEventLiveData<Unit> errorEvent;

    public final SingleEventLiveData<BatchTransaction> transactionSelectedEvent;

    public final SingleEventLiveData<Unit> doneEvent;

    // Raised by the close-batch button and menu item; the fragment asks for confirmation.
    public final SingleEventLiveData<Unit> closeBatchRequest;

    /**
     * Starts as Idle; each tip-adjustment progress state from the repository is posted here and
     * exposed through getPendingDialog.
     */
    public final MutableLiveData<BatchState> batchState;

    // Set from the merchant's settlement scheme: true for automatic settlement.
    public final AtomicBoolean autoSettlementEnabled;

    /**
     * Posted by CapabilityHandler from the capability list; the settlement gate reads it through
     * ManualCloseFlagUpdater.
     */
    public final MutableLiveData<Boolean> canCloseSettlementGroupsManually;

    /**
     * Posted by CapabilityHandler with the same value as canCloseSettlementGroupsManually; exposed
     * as getCloseBatchVisible.
     */
    public final MutableLiveData<Boolean> showManualClose;

    public final AtomicBoolean pendingFlag;

    // Set once the first load subscribed to the repository's batch list; later loads only stop
    // the refresh spinner through refreshEvent.
    public final AtomicBoolean loadStarted;

    /**
     * Shared error path for the account, capability and connection subscriptions, reached through
     * the three function-reference handler classes. It logs the exception's message at info level,
     * falling back to toString when the message is null (an exception thrown without a message),
     * then posts a null value to errorEvent.
     */
    public static final void handleError(CurrentBatchListViewModel model, Throwable throwable) {
        String message = throwable.getMessage();
        if (message == null) {
            message = throwable.toString();
        }
        RemoteLogger remoteLogger = model.loggingService;
        remoteLogger.info(message);
        SingleEventLiveData singleEventLiveData = model.errorEvent;
        singleEventLiveData.postValue(null);
    }

    /**
     * Only stores dependencies and sets initial values; no stream is subscribed here, that happens
     * in onFirstLoad.
     */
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
        tippingMode = new MutableLiveData<>(TippingMode.UNKNOWN);
        viewState = new MutableLiveData<>(CurrentBatchListViewModel.ViewState.LOADING);
        closingTime = new MutableLiveData<>(null);
        saleSummary = new MutableLiveData<>();
        refundSummary = new MutableLiveData<>();
        tipSummary = new MutableLiveData<>();
        netSummary = new MutableLiveData<>();
        transactions = new MutableLiveData<>();
        refreshEvent = new SingleEventLiveData<>();
        Boolean initialValue;
        // One Boolean.FALSE value seeds isLoading, totalSummaryVisible,
        // canCloseSettlementGroupsManually and showManualClose.
        isLoading = new MutableLiveData<>(initialValue = Boolean.FALSE);
        totalSummaryVisible = new MutableLiveData<>(initialValue);
        closeBatchRequest = new SingleEventLiveData<>();
        errorEvent = new SingleEventLiveData<>();
        transactionSelectedEvent = new SingleEventLiveData<>();
        doneEvent = new SingleEventLiveData<>();
        batchState = new MutableLiveData<>(BatchState.Idle.INSTANCE);
        // Treated as automatic settlement until SettlementSchemeHandler sees a scheme; while true,
        // SettlementGroupHandler posts the expected settlement time to closingTime.
        autoSettlementEnabled = new AtomicBoolean(true);
        canCloseSettlementGroupsManually = new MutableLiveData<>(initialValue);
        showManualClose = new MutableLiveData<>(initialValue);
        pendingFlag = new AtomicBoolean(false);
        loadStarted = new AtomicBoolean(false);
    }

    /**
     * Registers six subscriptions in a fixed order: batch changes, batch state, tipping mode,
     * account updates, capabilities and connection state. Each one is built inside a Function0
     * handed to addDisposable. The batch itself is loaded by BatchLoader once the device is online.
     */
    @Override
    public final void onFirstLoad() {
        // Each step is a local class so it captures this view model through
        // CurrentBatchListViewModel.this; its invoke builds and subscribes one stream and returns
        // the subscription for addDisposable to hold.
        final class LoadCurrentBatch extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Batch changes pass through PendingTipsSupplier, TipAdjustmentStartFunction and
                // NextTipAdjustmentReference, in that order. All three are built on the same
                // repository.
                CurrentBatchRepository repository = CurrentBatchListViewModel.this.currentBatchManager;
                PendingTipsSupplier changeMapper = new PendingTipsSupplier(repository);
                // flatMap lets one update signal expand into any number of pending adjustments,
                // merged as they arrive.
                Observable<PendingTipAdjustment> changes = repository.updateSignal.flatMap(unit -> (Observable<PendingTipAdjustment>) changeMapper.invoke(unit));
                TipAdjustmentStartFunction changeConsumer = new TipAdjustmentStartFunction(repository);
                Observable<PendingTipAdjustment> withUpdates = changes.doOnNext(changeConsumer::invoke);
                NextTipAdjustmentReference completableMapper = new NextTipAdjustmentReference(repository);
                // concatMapCompletable runs the completables one after another in arrival order,
                // prefetching two adjustments; subscribeOn moves the subscription work onto the IO
                // scheduler.
                return withUpdates.concatMapCompletable(completableMapper::invoke, 2).subscribeOn(Schedulers.io()).subscribe();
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
                // Tip-adjustment progress reaches batchState through PostValueAdapter.
                Observable<BatchState> states = model.currentBatchManager.progress.states.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PostValueAdapter postValueAdapter = new PostValueAdapter(model.batchState);
                return states.subscribe(postValueAdapter::invoke);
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
                // Reads the account once rather than subscribing, so later account changes do not
                // reach tippingMode through this path.
                MerchantAccount account = model.merchantAccountService.currentAccountSubject.getValue();
                TippingMode tippingMode;
                if (account == null || (tippingMode = account.getTippingMode()) == null) {
                    tippingMode = TippingMode.UNKNOWN;
                }
                Single justTippingMode = Single.just(tippingMode).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                // Built directly in place of observeOn: the tipping mode is emitted on IO and
                // delivered on the main thread.
                Single single = new SingleObserveOn<>(justTippingMode, mainThread);
                TippingModeHandler tippingModeHandler = new TippingModeHandler(model);
                Consumer onSuccess = tippingModeHandler::invoke;
                // RxJava's placeholder for an absent error callback; Single.just with a non-null
                // value only succeeds, so the success consumer is what runs.
                Consumer onError = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                // The observer is itself the Disposable returned to addDisposable.
                return observer;
            }

            public LoadTippingMode() {
                super(0);
            }
        }
        addDisposable(new LoadTippingMode());
        final class ObserveMerchantAccount extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CurrentBatchListViewModel model = CurrentBatchListViewModel.this;
                // Every account the subject emits goes to SettlementSchemeHandler on the main
                // thread; a stream error goes to MerchantErrorHandler and so to handleError.
                Observable<MerchantAccount> accounts = model.merchantAccountService.currentAccountSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                SettlementSchemeHandler schemeHandler = new SettlementSchemeHandler(model);
                MerchantErrorHandler errorHandler = new MerchantErrorHandler(model);
                return accounts.subscribe(schemeHandler::invoke, errorHandler::invoke);
            }

            public ObserveMerchantAccount() {
                super(0);
            }
        }
        addDisposable(new ObserveMerchantAccount());
        final class ObserveCapabilities extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CurrentBatchListViewModel model = CurrentBatchListViewModel.this;
                // Every capability list goes to CapabilityHandler on the main thread; a stream
                // error goes to SettlementErrorHandler and so to handleError.
                Observable<List<MerchantAccountCapability>> capabilities = model.merchantAccountService.capabilitiesSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CapabilityHandler capabilityHandler = new CapabilityHandler(model);
                SettlementErrorHandler errorHandler = new SettlementErrorHandler(model);
                return capabilities.subscribe(capabilityHandler::invoke, errorHandler::invoke);
            }

            public ObserveCapabilities() {
                super(0);
            }
        }
        addDisposable(new ObserveCapabilities());
        final class ObserveConnection extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CurrentBatchListViewModel model = CurrentBatchListViewModel.this;
                BehaviorSubject<ConnectionState> connectionState = model.networkConnectionService.connectionState;
                ConnectedStateFilter offlineFilter = ConnectedStateFilter.INSTANCE;
                // distinctUntilChanged passes only changes of the offline flag: for example
                // CONNECTED, CONNECTED loads once, while CONNECTED, another state, CONNECTED loads
                // twice with DEVICE_OFFLINE in between.
                Observable<Boolean> offlineChanges = connectionState.map(state -> (Boolean) offlineFilter.invoke(state)).distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                OfflineStateHandler offlineHandler = new OfflineStateHandler(model);
                CapabilityErrorHandler errorHandler = new CapabilityErrorHandler(model);
                return offlineChanges.subscribe(offlineHandler::invoke, errorHandler::invoke);
            }

            public ObserveConnection() {
                super(0);
            }
        }
        // Registered last, after the account and capability subscriptions; the subject's current
        // state, if it holds one, is the first value the handler receives.
        addDisposable(new ObserveConnection());
    }

    /**
     * Resets the auto-close line, every summary row and the transaction list to empty values;
     * SettlementGroupHandler calls it for a group without an id before posting BATCH_EMPTY.
     * Because all writes use postValue, it may be called off the main thread.
     */
    public final void clearBatchSummary() {
        this.closingTime.postValue(null);
        this.saleSummary.postValue(new BatchFilter.ByIndexSpan(0, 0));
        this.refundSummary.postValue(new BatchFilter.ByIndexRange(0, 0));
        this.tipSummary.postValue(new BatchFilter.ByIndexPair(0, 0));
        this.netSummary.postValue(new BatchFilter.ByIndex(0));
        this.transactions.postValue(EmptyList.INSTANCE);
    }

    // Combines the manual-close capability, the view state and the tipping mode.
    public final SettlementGateLiveData createSettlementGate() {
        // A new gate with its own three sources is built on each call, so two calls return two
        // independent gates.
        SettlementGateLiveData gate = new SettlementGateLiveData();
        MutableLiveData<Boolean> canClose = this.canCloseSettlementGroupsManually;
        ManualCloseFlagUpdater manualCloseUpdater = new ManualCloseFlagUpdater(gate);
        // Each updater is wrapped in FunctionObserver, sets one input of the gate from its
        // source's value and makes the gate recompute.
        gate.addSource(canClose, new FunctionObserver(manualCloseUpdater));
        MutableLiveData<CurrentBatchListViewModel.ViewState> viewState = this.viewState;
        ViewStateVisibilityUpdater visibilityUpdater = new ViewStateVisibilityUpdater(gate);
        gate.addSource(viewState, new FunctionObserver(visibilityUpdater));
        MutableLiveData<TippingMode> tippingMode = this.tippingMode;
        TipsAfterTransactionUpdater tipsUpdater = new TipsAfterTransactionUpdater(gate);
        gate.addSource(tippingMode, new FunctionObserver(tipsUpdater));
        return gate;
    }

    public final LiveData<CurrentBatchListViewModel.ViewState> getViewState() {
        return viewState;
    }

    /**
     * Despite the getter name, this returns the capability flag posted by CapabilityHandler.
     */
    public final LiveData<Boolean> getManualCloseFlag() {
        return canCloseSettlementGroupsManually;
    }

    public final LiveData<Boolean> getCloseBatchVisible() {
        return showManualClose;
    }

    /**
     * Returns the tipping mode itself, not a boolean.
     */
    public final LiveData<TippingMode> getTipsAfterTransaction() {
        return tippingMode;
    }

    public final LiveData<BatchFilter.ByDate> getClosingTime() {
        return closingTime;
    }

    public final LiveData<BatchFilter.ByIndexSpan> getSalesSummary() {
        return saleSummary;
    }

    public final LiveData<BatchFilter.ByIndexRange> getRefundSummary() {
        return refundSummary;
    }

    public final LiveData<BatchFilter.ByIndexPair> getTipsSummary() {
        return tipSummary;
    }

    public final LiveData<BatchFilter.ByIndex> getTotalAmount() {
        return netSummary;
    }

    public final LiveData<Boolean> getTotalSummaryVisible() {
        return totalSummaryVisible;
    }

    /**
     * Delegates to createSettlementGate, so every call returns a different gate instance.
     */
    public final LiveData<Boolean> searchTipsAllowed() {
        return createSettlementGate();
    }

    public final LiveData<List<BatchTransaction>> getTransactions() {
        return transactions;
    }

    public final LiveData<Unit> getRefreshing() {
        return refreshEvent;
    }

    public final SingleEventLiveData<BatchTransaction> getTransactionOpened() {
        return transactionSelectedEvent;
    }

    public final LiveData<Unit> getLoadFailure() {
        return errorEvent;
    }

    public final SingleEventLiveData<Unit> getCloseBatchRequest() {
        return closeBatchRequest;
    }

    /**
     * Exposes the AtomicBoolean itself, so a caller can both read and change the flag
     * SettlementGroupHandler checks.
     */
    public final AtomicBoolean getAutomaticClose() {
        return autoSettlementEnabled;
    }

    public final LiveData<BatchState> getPendingDialog() {
        return batchState;
    }

    public final CurrentBatchRepository getRepository() {
        return currentBatchManager;
    }

    /**
     * Adapts a Function1 to a LiveData Observer for MediatorLiveData sources.
     */
    public static final class SourceObserver implements Observer<Object> {
        public final Function1 function;

        public SourceObserver(Function1 function) {
            this.function = function;
        }

        /**
         * Forwards every value, null included, and discards the function's result; unlike
         * FunctionObserver it keeps identity-based equals.
         */
        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }
    }

    /**
     * BATCH_SUMMARY is the only state that turns on the flags set by BatchVisibilityUpdater,
     * SummaryVisibilityUpdater and ViewStateVisibilityUpdater.
     */
    public enum ViewState {
        LOADING,
        BATCH_EMPTY,
        BATCH_SUMMARY,
        /**
         * Posted by OfflineStateHandler whenever the connection state is anything other than
         * CONNECTED.
         */
        DEVICE_OFFLINE
    }
}
