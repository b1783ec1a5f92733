/*
 * View model of the transaction summary screen. onFirstLoad subscribes to the transaction
 * controller's record, adjustment and print-request streams, subscribing on the io scheduler and
 * delivering on the main thread, where the helper functions in this package write into the public
 * LiveData fields. The record stream feeds two pipelines: one fills the display state through
 * TransactionTypeUpdater and InitializeFromRecordFunction, the other fetches the settlement group
 * and publishes it through settlementGroupSubject. TransactionStateRenderer draws the ViewState
 * values defined here.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.sdk.core.AvsResponse;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.SettlementGroup;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import app.samples.ThresholdCounter;

import firmwareupdate.FirmwareUpdateState;

import card_input.handlers.ConsumerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;

import app.item.ItemRepository;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;

import app.di.RemoteLogger;

import mapping.MapFunction;

import app.navdrawer.DrawerEventSink;

import app.printing2.ReceiptMapper;

import app.transaction.query.TransactionRepository;

import app.rating.RatingPrompt;

import app.request.OptionalValue;

import session.SessionRepository;

import app.service.ServiceHolder;

import app.transaction.summary.BatchProblemState;
import app.transaction.summary.ReceiptLoadSupplier;
import app.transaction.summary.RxCallbackAdapter;

import app.transaction.TransactionController;

import ui.transactions.TransactionDetailEvents;
import ui.transactions.TransactionEvents;

import app.transaction.view.FunctionAdapter;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

/**
 * View model of the transaction summary screen: exposes the finished transaction's result, card,
 * AVS and message details and fetches the settlement group of the transaction.
 */
public final class TransactionSummaryViewModel
extends BaseViewModel
{
    /**
     * Its prefs hold the approved-transaction counter that InitializeFromRecordFunction
     * increments.
     */
    public final RatingPrompt appRatingService;
    public final BatchProblemState batchProblemCheckCoordinator;
    /**
     * Its client and dispatcher run the settlement-group job in SettlementGroupFetcher.
     */
    public final ServiceHolder batchSettlementService;
    /**
     * When active, records are shown as demo-complete, and onFirstLoad increments it once and sets
     * demoPending.
     */
    public final ThresholdCounter demoService;
    public final FirmwareUpdateState firmwareUpdateCoordinator;
    public final ItemRepository itemService;
    public final RemoteLogger loggingService;
    public final DrawerEventSink navDrawerProtocol;
    public final TransactionEvents openAuthorizationsListManager;
    public final ReceiptMapper printingManager;
    public final SessionRepository sessionService;
    public final TransactionDetailEvents transactionHistoryListManager;
    /**
     * Source of the record, adjustment and print-request streams, and of the current transaction
     * type used to detect refunds and to decide whether the summary job runs.
     */
    public final TransactionController transactionManager;
    public final TransactionRepository transactionService;
    /**
     * Set synchronously from each record, unlike the LiveData fields.
     */
    public final AtomicReference<String> transactionId;
    public final AtomicReference<TransactionInterface> transactionInterface;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<AvsResponse> avsResponse;
    public final MutableLiveData<CardInfo> cardInfo;
    public final MutableLiveData<ViewState> summaryState;
    /**
     * Posted by TransactionTypeUpdater and again by InitializeFromRecordFunction; isAuthorization
     * reads it.
     */
    public final MutableLiveData<TransactionType> transactionType;
    public final MutableLiveData<String> message;
    /**
     * True when the street or the zip result qualified, as computed in
     * InitializeFromRecordFunction.
     */
    public final MutableLiveData<Boolean> avsPassed;
    public final MutableLiveData<Boolean> streetAddressMatched;
    public final MutableLiveData<Boolean> zipMatched;
    /**
     * Starts false, like the three flags below, so observers get a value before any record
     * arrives; the other LiveData fields start with no value.
     */
    public final MutableLiveData<Boolean> showWarning;
    public final MutableLiveData<Boolean> isProcessing;
    public final MutableLiveData<Boolean> demoPending;
    /**
     * Whether the summary offers a retry; UpdateTransactionState sets it for each loaded transaction.
     */
    public final MutableLiveData<Boolean> showRetry;
    public final SingleEventLiveData<String> messageEvent;
    public final SingleEventLiveData<Unit> navigationEvent;
    /**
     * Holds at most one group: the first success is cached and replayed to later subscribers, and
     * any further one is ignored; fetch errors go to the pipeline's error consumer instead.
     */
    public final SingleSubject<SettlementGroup> settlementGroupSubject;

    /**
     * Only stores dependencies and creates empty state; no subscription starts until onFirstLoad.
     */
    public TransactionSummaryViewModel(Application app, RatingPrompt appRatingService, BatchProblemState batchProblemCheckCoordinator,
            ServiceHolder batchSettlementService, ThresholdCounter demoService, FirmwareUpdateState firmwareUpdateCoordinator,
            ItemRepository itemService, RemoteLogger loggingService, DrawerEventSink navDrawerProtocol,
            TransactionEvents openAuthorizationsListManager, ReceiptMapper printingManager, SessionRepository sessionService,
            TransactionDetailEvents transactionHistoryListManager, TransactionController transactionManager,
            TransactionRepository transactionService)
    {
        super(app);
        this.appRatingService = appRatingService;
        this.batchProblemCheckCoordinator = batchProblemCheckCoordinator;
        this.batchSettlementService = batchSettlementService;
        this.demoService = demoService;
        this.firmwareUpdateCoordinator = firmwareUpdateCoordinator;
        this.itemService = itemService;
        this.loggingService = loggingService;
        this.navDrawerProtocol = navDrawerProtocol;
        this.openAuthorizationsListManager = openAuthorizationsListManager;
        this.printingManager = printingManager;
        this.sessionService = sessionService;
        this.transactionHistoryListManager = transactionHistoryListManager;
        this.transactionManager = transactionManager;
        this.transactionService = transactionService;
        transactionId = new AtomicReference<>();
        transactionInterface = new AtomicReference<>();
        isLoading = new MutableLiveData<>();
        avsResponse = new MutableLiveData<>();
        cardInfo = new MutableLiveData<>();
        summaryState = new MutableLiveData<>();
        transactionType = new MutableLiveData<>();
        message = new MutableLiveData<>();
        avsPassed = new MutableLiveData<>();
        streetAddressMatched = new MutableLiveData<>();
        zipMatched = new MutableLiveData<>();
        showWarning = new MutableLiveData<>(Boolean.FALSE);
        isProcessing = new MutableLiveData<>(Boolean.FALSE);
        demoPending = new MutableLiveData<>(Boolean.FALSE);
        showRetry = new MutableLiveData<>(Boolean.FALSE);
        messageEvent = new SingleEventLiveData<>();
        navigationEvent = new SingleEventLiveData<>();
        settlementGroupSubject = SingleSubject.create();
    }

    /**
     * Emits the record held by the optional, or never emits when it is empty.
     */
    public static final Observable<TransactionRecord> recordOrNever(TransactionSummaryViewModel model, OptionalValue perhapsTransactionRecord)
    {
        // value is read as a record that may be null.
        TransactionRecord transactionRecord = (TransactionRecord)perhapsTransactionRecord.value;
        Observable<TransactionRecord> observable;
        if (transactionRecord != null)
        {
            observable = Observable.just(transactionRecord);
        }
        else
        {
            // never() neither emits, completes nor errors, so an empty optional produces nothing
            // downstream and, inside flatMap, keeps the merged stream from completing.
            observable = Observable.never();
        }

        return observable;
    }

    @Override
    public final void onFirstLoad()
    {
        addDisposable(new ReceiptLoadSupplier(this));

        // Record pipeline: TransactionTypeUpdater posts the type and unwraps the optional, then
        // InitializeFromRecordFunction fills the state on the main thread.
        addDisposable(() -> transactionManager.transactionRecordResult
                .flatMap(new ConsumerAdapter(16, new TransactionTypeUpdater(this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FunctionAdapter(8, new InitializeFromRecordFunction(this)))
        );

        // Settlement pipeline: each record is unwrapped and fetched through concatMap, one fetch
        // at a time in arrival order, and the group goes to settlementGroupSubject; any error,
        // including NonTerminalProcessorException, reaches TransactionSummaryErrorHandler and ends
        // this subscription.
        addDisposable(() -> transactionManager.transactionRecordResult
                .flatMap(new RxCallbackAdapter(1, new RecordOrNeverMapper(this)))
                .concatMap(new MapFunction(12, new SettlementGroupFetcher(this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerAdapter(17, new SettlementGroupConsumer(this)), new FunctionAdapter(9, new TransactionSummaryErrorHandler(this)))
        );

        // Pairs the latest record with the latest adjustment result.
        addDisposable(() ->
        {
            Observable recordObservable = transactionManager.transactionRecordResult.flatMap(new RxCallbackAdapter(2, new RecordMapper(this)));
            Observable adjustmentObservable = transactionManager.adjustmentResult.flatMap(new MapFunction(13, new AdjustmentObservableMapper(this)));
            // combineLatest emits nothing until both streams have emitted, then again on each new
            // item from either stream.
            return Observable.combineLatest(recordObservable, adjustmentObservable, (BiFunction<Object, Object, Pair<Object, Object>>) (first, second) -> new Pair<>(first, second))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConsumerAdapter(18, new TipDeclinedMessageFunction(this)));
        });

        // Print requests are handled by GreenStateHandler on the main thread.
        addDisposable(() -> transactionManager.printRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FunctionAdapter(10, new GreenStateHandler(this)))
        );

        // Demo bookkeeping runs after the subscriptions and only in demo mode, with one increment
        // per call.
        if (!demoService.isActive())
        {
            return;
        }

        demoService.increment();
        demoPending.postValue(true);
    }

    public final boolean isAuthorization()
    {
        boolean isTransactionTypeAuthorization = false;

        // Reads the value the main thread has applied; a pending postValue is not yet visible, and
        // a null type gives false.
        TransactionType transactionType = this.transactionType.getValue();
        if ((transactionType != null && transactionType == TransactionType.AUTHORIZATION))
        {
            isTransactionTypeAuthorization = true;
        }

        return isTransactionTypeAuthorization;
    }

    /**
     * Two summary states are defined: DemoComplete, a single shared instance compared by equality,
     * and ResultState, which carries the result to show.
     */
    public abstract static class ViewState
    {
        public static final class DemoComplete
        extends ViewState
        {
            public static final DemoComplete INSTANCE = new DemoComplete();
        }

        public static final class ResultState
        extends ViewState
        {
            public final TransactionResult result;

            public ResultState(TransactionResult transactionResult)
            {
                this.result = transactionResult;
            }
        }
    }

    /**
     * Enum switch table of LoadTransactionSummary: the results that have a server transaction to
     * look up (APPROVED, DECLINED and VOIDED, the final results InitializeFromRecordFunction
     * checks); any other result keeps 0.
     */
    public static final class SwitchMaps {
        public static final int[] $SwitchMap$com$valvonix$sdk$core$enums$TransactionResult;

        static {
            // Sized by values().length so every ordinal has a slot; unlisted results stay 0, which
            // a switch over this table sends to its default case.
            int[] results = new int[com.valvonix.sdk.core.enums.TransactionResult.values().length];
            results[com.valvonix.sdk.core.enums.TransactionResult.APPROVED.ordinal()] = 1;
            results[com.valvonix.sdk.core.enums.TransactionResult.DECLINED.ordinal()] = 2;
            results[com.valvonix.sdk.core.enums.TransactionResult.VOIDED.ordinal()] = 3;
            $SwitchMap$com$valvonix$sdk$core$enums$TransactionResult = results;
        }
    }
}
