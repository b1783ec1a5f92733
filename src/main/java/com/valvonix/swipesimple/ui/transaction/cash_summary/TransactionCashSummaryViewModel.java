package com.valvonix.swipesimple.ui.transaction.cash_summary;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction;

import app.currency.CurrencyUtils;
import app.di.RemoteLogger;
import app.item.ItemRepository;
import app.navdrawer.DrawerEventSink;
import app.printing2.ReceiptMapper;
import app.rating.RatingPrompt;
import app.request.OptionalValue;
import app.samples.ThresholdCounter;
import app.transaction.TransactionController;
import app.transaction.query.TransactionRepository;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import mapping.MapFunction;

import session.SessionRepository;

import ui.transactions.TransactionDetailEvents;

/**
 * Last step of a cash sale: shows the outcome the processing step stored on the transaction
 * manager with the cash tendered and the change due, prints the receipt of an approved sale and
 * refreshes the items, and finishes the transaction when the user is done (done button or GREEN
 * key).
 */
public final class TransactionCashSummaryViewModel extends BaseViewModel {
    public final RatingPrompt preferenceStore;
    public final ThresholdCounter demoService;
    public final ItemRepository itemService;
    public final RemoteLogger loggingService;
    public final DrawerEventSink navDrawer;
    /**
     * Prints the receipt of the approved cash sale (loadTransaction).
     */
    public final ReceiptMapper cashTransactionService;
    public final SessionRepository sessionService;
    public final TransactionDetailEvents transactionHistoryListManager;
    public final TransactionController transactionManager;
    public final TransactionRepository transactionService;

    /**
     * Server id of the cash sale, empty until the processing step has one.
     */
    public final AtomicReference<OptionalValue<String>> cashTransactionId = new AtomicReference<>(new OptionalValue<>());
    public final MutableLiveData<TransactionController.TransactionOutcome> transactionResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isApproved = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> showOptions = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> tenderedText = new MutableLiveData<>();
    public final MutableLiveData<String> changeDueText = new MutableLiveData<>();
    public final SingleEventLiveData<Unit> completeEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> openReceipt = new SingleEventLiveData<>();

    public TransactionCashSummaryViewModel(Application app, RatingPrompt ratingPrompt, ThresholdCounter demoService, ItemRepository itemService, RemoteLogger loggingService, DrawerEventSink navDrawer, ReceiptMapper receiptMapper, SessionRepository sessionService, TransactionDetailEvents transactionHistoryListManager, TransactionController transactionManager, TransactionRepository transactionService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.preferenceStore = ratingPrompt;
        this.demoService = demoService;
        this.itemService = itemService;
        this.loggingService = loggingService;
        this.navDrawer = navDrawer;
        this.cashTransactionService = receiptMapper;
        this.sessionService = sessionService;
        this.transactionHistoryListManager = transactionHistoryListManager;
        this.transactionManager = transactionManager;
        this.transactionService = transactionService;
    }

    @Override
    public final void onFirstLoad() {
        TransactionController transactionController = this.transactionManager;
        // The id and the outcome arrive together; CashTransactionInitializer stores the id,
        // publishes the outcome and prints an approved sale.
        Observable idAndOutcome = Observable.combineLatest(transactionController.cashTransactionId, transactionController.cashTransactionResult, (id, outcome) -> new Pair<>(id, outcome))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Disposable initialization = idAndOutcome.subscribe(new MapFunction(6, new CashTransactionInitializer(this)));
        this.disposables.add(initialization);
        // An approved real (not demo) sale changes stock: the items are fetched again.
        Disposable itemRefresh = transactionController.cashTransactionResult
                .filter(new MapFunction(7, new ApprovedCashTransactionPredicate(this)))
                .flatMapCompletable(new MapFunction(8, new CashTransactionResultWrapper(this)))
                .subscribeOn(Schedulers.io())
                .subscribe();
        this.disposables.add(itemRefresh);
        // The GREEN key on a reader keypad works like the done button.
        Disposable keys = transactionController.printRequest
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MapFunction(9, new GreenStatusListener(this)));
        this.disposables.add(keys);
        // The cash tendered (the tender step keeps it in tipAmount) and the change due on the
        // recorded sale's amount, tip included; nothing is shown without a record.
        Single<CashTransaction> record = transactionController.cashTransaction.firstOrError()
                .flatMap(new MapFunction(10, CashTransactionMapper.INSTANCE));
        Disposable changeDue = record.zipWith(transactionController.tipAmount.firstOrError(), (sale, tendered) -> new Pair<>(tendered, tendered - sale.getAmount()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(amounts -> {
                    tenderedText.setValue(getApp().getString(R.string.lbl_cash_tendered_template, CurrencyUtils.signedCurrency(amounts.getFirst())));
                    changeDueText.setValue(getApp().getString(R.string.lbl_change_due_template, CurrencyUtils.signedCurrency(amounts.getSecond())));
                }, new MapFunction(11, new ChangeDueErrorLogger(this)));
        this.disposables.add(changeDue);
    }
}
