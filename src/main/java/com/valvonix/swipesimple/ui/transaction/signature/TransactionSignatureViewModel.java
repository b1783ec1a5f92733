/*
 * Holds the signature screen's submit event and the transaction controller. On first load it
 * subscribes to the controller's printRequest stream and hands each item to a
 * SignatureStatusHandler, which posts submitEvent for a GREEN key.
 */
package com.valvonix.swipesimple.ui.transaction.signature;

import kotlin.Unit;

import android.app.Application;

import app.devicemanagement.LambdaAdapter;
import app.transaction.TransactionController;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class TransactionSignatureViewModel extends BaseViewModel {
    /**
     * The fragment observes this to run SignatureSubmitHandler once per submit request.
     */
    public final SingleEventLiveData<Unit> submitEvent;
    public final TransactionController transactionManager;

    @Override
    public final void onFirstLoad() {
        final class FirstLoadSubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // subscribeOn puts subscription work on the IO scheduler, and observeOn moves
                // delivery to the main thread before the handler posts the event.
                return TransactionSignatureViewModel.this.transactionManager.printRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LambdaAdapter(27, new SignatureStatusHandler(TransactionSignatureViewModel.this)));
            }

            public FirstLoadSubscription() {
                super(0);
            }
        }
        // The subscription is wrapped in a Function0 and passed to addDisposable instead of being
        // made here.
        addDisposable(new FirstLoadSubscription());
    }

    public TransactionSignatureViewModel(Application application, TransactionController transactionController) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(transactionController, "transactionManager");
        this.transactionManager = transactionController;
        this.submitEvent = new SingleEventLiveData<>();
    }
}
