package com.valvonix.swipesimple.ui.transaction.cash_amount;

import card_input.handlers.ConsumerAdapter;

import ak.Observable;
import ak.t_2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.R;

import app.settings.CallbackConsumer;

import ik.g_2;

import java.util.concurrent.atomic.AtomicInteger;

import ll.Function0;

import ml.Intrinsics;
import ml.Lambda;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import ok.r_2;
import ok.u_2;

import xk.Schedulers;

import app.transaction.SaleRequestHandler;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;

/**
 * Holds the amounts and labels for the cash tender choices and passes the chosen tender to the
 * transaction controller.
 */
public final class TransactionCashAmountViewModel extends BaseViewModel {
    public final AtomicInteger enteredAmount;
    /**
     * Starts at 0 until the first amount arrives. Until then, any non-negative tender passes the
     * check in submitCashTender.
     */
    public final AtomicInteger minimumAmount;
    public final AtomicInteger optionFourAmount;
    public final MutableLiveData<String> optionFourText;
    public final AtomicInteger optionThreeAmount;
    public final MutableLiveData<String> optionThreeText;
    public final MutableLiveData<String> optionOneText;
    public final MutableLiveData<String> optionTwoText;
    public final AtomicInteger roundedAmount;
    public final SingleEventLiveData<String> errorMessage3;
    public final TransactionController transactionManager;

    public final void submitCashTender(int i) {
        // A tender equal to the minimum is accepted. A smaller one posts the invalid-tender error
        // and never reaches the controller.
        if (i < this.minimumAmount.get()) {
            SingleEventLiveData<String> mutableLiveData = this.errorMessage3;
            String string = getApp().getString(R.string.error_invalid_tender_amount);
            Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.str…or_invalid_tender_amount)");
            mutableLiveData.postValue(string);
            return;
        }
        TransactionController transactionController = this.transactionManager;
        // The request is wrapped in SaleRequestHandler and registered through whenState for
        // PENDING_CASH_TENDER_AMOUNT.
        transactionController.whenState(TransactionState2.PENDING_CASH_TENDER_AMOUNT, new SaleRequestHandler(i, transactionController));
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
        // Each function returns the subscription it creates, and that subscription is handed to
        // addDisposable.
        final class SubscribeFunction extends Lambda implements Function0 {
            public SubscribeFunction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TransactionCashAmountViewModel transactionCashAmountViewModel = TransactionCashAmountViewModel.this;
                // Takes the amount from amountCents and feeds it to AmountSelectionHandler, which
                // fills every option amount and label.
                u_2 amountSingle = transactionCashAmountViewModel.transactionManager.amountCents.i().j(0).m(Schedulers.c);
                bk.b_2 mainScheduler = bk.a_2.a();
                t_2 observedSingle = new r_2<>(amountSingle, mainScheduler);
                AmountSelectionHandler amountSelectionHandler = new AmountSelectionHandler(transactionCashAmountViewModel);
                ConsumerAdapter consumerAdapter = new ConsumerAdapter(2, amountSelectionHandler);
                // Errors from this subscription go to gk.a_2.e, not to a handler in this class.
                gk.a_2.l_2 errorConsumer = gk.a_2.e;
                g_2 observer = new g_2<>(consumerAdapter, errorConsumer);
                observedSingle.b(observer);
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
                // Key codes from printRequest go to TransactionStatusHandler, which cancels the
                // transaction on KeyCode.RED.
                Observable observable = transactionCashAmountViewModel.transactionManager.printRequest.s(Schedulers.c).m(bk.a_2.a());
                TransactionStatusHandler transactionStatusHandler = new TransactionStatusHandler(transactionCashAmountViewModel);
                return observable.p(new CallbackConsumer(26, transactionStatusHandler));
            }
        }
        PrintFunction printFunction = new PrintFunction();
        addDisposable(printFunction);
    }
}
