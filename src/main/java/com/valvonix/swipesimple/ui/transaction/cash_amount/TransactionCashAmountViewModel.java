/*
 * Holds the state of the cash tender screen. On first load it reads the transaction amount once
 * and turns it into four tender options, and it cancels the transaction when the print request
 * stream delivers KeyCode.RED. Option numbers live in AtomicIntegers and their labels in LiveData,
 * and AmountSelectionHandler fills both on the main thread. submitCashTender checks a chosen
 * amount against the minimum and passes it to the TransactionController while that controller
 * waits for a cash tender amount.
 */
package com.valvonix.swipesimple.ui.transaction.cash_amount;

import card_input.handlers.ConsumerAdapter;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.R;

import mapping.MapFunction;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import app.transaction.SaleRequestHandler;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class TransactionCashAmountViewModel extends BaseViewModel {
    /**
     * The five AtomicIntegers start at 0 and are set by AmountSelectionHandler. Of these,
     * submitCashTender reads only minimumAmount.
     */
    public final AtomicInteger enteredAmount;
    public final AtomicInteger minimumAmount;
    public final AtomicInteger optionFourAmount;
    public final MutableLiveData<String> optionFourText;
    public final AtomicInteger optionThreeAmount;
    public final MutableLiveData<String> optionThreeText;
    public final MutableLiveData<String> optionOneText;
    public final MutableLiveData<String> optionTwoText;
    public final AtomicInteger roundedAmount;
    /**
     * Carries error text to the fragment's Snackbar observer.
     */
    public final SingleEventLiveData<String> errorMessage3;
    public final TransactionController transactionManager;

    public final void submitCashTender(int tenderAmount) {
        // Until the amount arrives, minimumAmount is 0, so any non-negative tender passes. After
        // an amount of 1234 arrives, 1200 is rejected with the invalid-tender message, while 1234
        // or 1300 goes on.
        if (tenderAmount < this.minimumAmount.get()) {
            SingleEventLiveData<String> mutableLiveData = this.errorMessage3;
            String string = getApp().getString(R.string.error_invalid_tender_amount);
            Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.str…or_invalid_tender_amount)");
            mutableLiveData.postValue(string);
            return;
        }
        TransactionController transactionController = this.transactionManager;
        // The sale request is tied to PENDING_CASH_TENDER_AMOUNT through whenState and carries the
        // accepted amount and this same controller.
        transactionController.whenState(TransactionState2.PENDING_CASH_TENDER_AMOUNT, new SaleRequestHandler(tenderAmount, transactionController));
    }

    public TransactionCashAmountViewModel(Application application, TransactionController transactionController) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(transactionController, "transactionManager");
        this.transactionManager = transactionController;
        this.minimumAmount = new AtomicInteger();
        this.enteredAmount = new AtomicInteger();
        this.roundedAmount = new AtomicInteger();
        this.optionThreeAmount = new AtomicInteger();
        this.optionFourAmount = new AtomicInteger();
        this.optionOneText = new MutableLiveData<>();
        this.optionTwoText = new MutableLiveData<>();
        this.optionThreeText = new MutableLiveData<>();
        this.optionFourText = new MutableLiveData<>();
        this.errorMessage3 = new SingleEventLiveData<>();
    }

    @Override
    public final void onFirstLoad() {
        final class SubscribeFunction extends Lambda implements Function0 {
            public SubscribeFunction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionCashAmountViewModel transactionCashAmountViewModel = TransactionCashAmountViewModel.this;
                // firstOrError takes one amount and stops listening. An empty stream or an error
                // becomes 0, so the options are still filled, all derived from 0.
                Single amountSingle = transactionCashAmountViewModel.transactionManager.amountCents.firstOrError().onErrorReturnItem(0).subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                // The lookup runs on the io scheduler and the result is delivered on the main
                // thread, where AmountSelectionHandler writes the fields and posts the labels.
                Single observedSingle = new SingleObserveOn<>(amountSingle, mainScheduler);
                AmountSelectionHandler amountSelectionHandler = new AmountSelectionHandler(transactionCashAmountViewModel);
                ConsumerAdapter consumerAdapter = new ConsumerAdapter(2, amountSelectionHandler);
                // Errors from this subscription go to Functions.ON_ERROR_MISSING, not to a handler in this class.
                Consumer errorConsumer = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumerAdapter, errorConsumer);
                observedSingle.subscribe(observer);
                // The observer also serves as the Disposable for this subscription and is the
                // function's result.
                return observer;
            }
        }
        SubscribeFunction subscribeFunction = new SubscribeFunction();
        addDisposable(subscribeFunction);
        final class PrintFunction extends Lambda implements Function0 {
            public PrintFunction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionCashAmountViewModel transactionCashAmountViewModel = TransactionCashAmountViewModel.this;
                // Each value the print request stream emits is handed to TransactionStatusHandler
                // on the main thread through MapFunction.
                Observable observable = transactionCashAmountViewModel.transactionManager.printRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                TransactionStatusHandler transactionStatusHandler = new TransactionStatusHandler(transactionCashAmountViewModel);
                // subscribe returns the subscription's Disposable, which becomes the function's
                // result, as the observer does for the amount subscription.
                return observable.subscribe(new MapFunction(26, transactionStatusHandler));
            }
        }
        PrintFunction printFunction = new PrintFunction();
        addDisposable(printFunction);
    }
}
