/*
 * Backs the cash tip screen. It holds the settings source and the transaction controller, exposes
 * LiveData that the fragment renders, and passes a chosen tip to the controller through whenState
 * with the pending-cash-tip state. On first load it gathers the transaction total, the current tip
 * and the settings on the io scheduler. It passes them to CashTipStateFunction and observes the
 * outcome on the main thread.
 */
package com.valvonix.swipesimple.ui.transaction.cash_tip;

import io.reactivex.Single;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

import app.settings2.SettingsRepository;

import kotlin.jvm.internal.Lambda;

import app.viewmodel.BaseViewModel;

import io.reactivex.internal.operators.single.SingleObserveOn;

import io.reactivex.schedulers.Schedulers;

import app.transaction.CashSaleHandler;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;

public final class TransactionCashTipViewModel extends BaseViewModel {

    // source of the user's settings
    public final SettingsRepository settingsService;

    /**
     * Manager of the current transaction
     */
    public final TransactionController transactionManager;


    public final AtomicInteger retryCounter =      new AtomicInteger();
    public final AtomicInteger attemptCounter =    new AtomicInteger();
    public final AtomicInteger tipCounter =        new AtomicInteger();
    public final AtomicInteger rejectCounter =     new AtomicInteger();
    public final AtomicInteger refreshCounter =    new AtomicInteger();

    // Observable state to display on the tip screen
    public final MutableLiveData<String> tipAmountText = new MutableLiveData<>();
    /**
     * Observed by the fragment for the keep-the-change button's enabled state; a null value fails
     * KeepChangeEnabledSetter's non-null check.
     */
    public final MutableLiveData<Boolean> keepChangeEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> keepChangeText = new MutableLiveData<>();
    public final MutableLiveData<String> oneButtonText = new MutableLiveData<>();
    public final MutableLiveData<String> twoButtonText = new MutableLiveData<>();


    /**
     * Only stores its collaborators; no loading starts until onFirstLoad.
     */
    public TransactionCashTipViewModel(Application app,
                                       SettingsRepository settingsService,
                                       TransactionController transactionManager
    ) {
        super(app);

        this.transactionManager = transactionManager;
        this.settingsService = settingsService;
    }

    /**
     * Hands the cash tip amount to the transaction while it is pending a cash tip amount.
     */
    public final void setCashTipAmount(int cashTipAmount) {
        TransactionController transactionController = transactionManager;
        // Dereferences the controller, so a null one fails here with NullPointerException before
        // any handler is built.
        transactionController.getClass();

        CashSaleHandler tipHandler = new CashSaleHandler(cashTipAmount, transactionController);

        transactionController.whenState(
                TransactionState2.PENDING_CASH_TIP_AMOUNT,
                tipHandler
        );
    }

    /**
     * Combines the transaction amount, the tip amount and the settings and hands them to the screen state.
     */
    @Override
    public final void onFirstLoad() {
        final class TipStateSubscription extends Lambda implements Function0 {
            public TipStateSubscription() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // firstOrError takes the first amount and errors if the source completes without
                // one; the next line turns any such error into 0 cents.
                Single<Integer> totalAmount =
                        transactionManager.amountCents.firstOrError();
                Single totalAmountCents = totalAmount.onErrorReturnItem(0);

                // first(0) yields 0 if the tip source completes empty; for example, a total of
                // 1250 with no tip reaches the zip function as (1250, 0, settings).
                Single tipAmountCents = transactionManager.tipAmount
                        .first(0);

                // Single.just receives an already-loaded value, so loadSettings() runs right here
                // on the calling thread, not on the io scheduler.
                Single settings = Single.just(settingsService.loadSettings());

                // The zip waits for all three values and passes them in source order; an error in
                // any source fails the whole Single.
                Single combined = Single.zipArray(
                        io.reactivex.internal.functions.Functions.toFunction(new CashTipStateFunction(TransactionCashTipViewModel.this)),
                        totalAmountCents,
                        tipAmountCents,
                        settings
                )
                        .subscribeOn(Schedulers.io());

                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                // Work runs on Schedulers.IO, and the result is observed on the main thread.
                Single observed = new SingleObserveOn<>(combined, mainScheduler);
                // The empty consumer drops the zip's result, so any screen update has to come from
                // CashTipStateFunction itself.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
                observed.subscribe(observer);

                // The observer is itself a Disposable, and it is what this function hands back to
                // addDisposable.
                return observer;
            }
        }

        addDisposable(new TipStateSubscription());
    }
}
