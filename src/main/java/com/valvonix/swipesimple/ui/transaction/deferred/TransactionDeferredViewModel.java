/*
 * Holds the state for the deferred-transaction screen. On first load it subscribes to the
 * transaction controller's deferredTransaction source, and for each item
 * DeferredTransactionHandler posts the card brand and last four digits into this view model's
 * LiveData and returns a save Completable. Failures go to DeferredErrorLogger. The fragment reads
 * cardBrand and lastFour, while the handler and logger use the manager and logger fields directly.
 */
package com.valvonix.swipesimple.ui.transaction.deferred;

import card_input.handlers.ConsumerAdapter;

import android.app.Application;

import app.util.Outlines;
import androidx.lifecycle.MutableLiveData;

import app.di.RemoteLogger;
import app.deferred.DeferredTransactionManager;
import app.model.CardBrand2;
import app.transaction.TransactionController;
import listeners.LambdaConsumer;
import app.ui.modifiers.CollectionUtils;
import app.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.schedulers.Schedulers;

public final class TransactionDeferredViewModel extends BaseViewModel {
    public final DeferredTransactionManager deferredTransactionService;
    /**
     * Has no value until the handler posts one, so observers are not called before then.
     */
    public final MutableLiveData<CardBrand2> cardBrand = new MutableLiveData<>();
    public final RemoteLogger loggingService;
    public final MutableLiveData<String> lastFour = new MutableLiveData<>();
    public final TransactionController transactionManager;

    public TransactionDeferredViewModel(Application application, DeferredTransactionManager deferredTransactionManager, RemoteLogger remoteLogger, TransactionController transactionController) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(deferredTransactionManager, "deferredTransactionService");
        Intrinsics.checkNotNullParameter(remoteLogger, "loggingService");
        Intrinsics.checkNotNullParameter(transactionController, "transactionManager");
        this.deferredTransactionService = deferredTransactionManager;
        this.loggingService = remoteLogger;
        this.transactionManager = transactionController;
    }

    @Override
    public final void onFirstLoad() {
        final class DeferredLoadFunction extends Lambda implements Function0 {
            public DeferredLoadFunction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // flatMapCompletable with delayErrors false ends the whole stream on the first
                // failed save. doOnError logs it and onErrorComplete turns it into completion,
                // after which this subscription handles no further deferred transactions.
                // subscribeOn(io) moves the subscription onto the io scheduler.
                return Outlines.subscribeAndKeep(new ObservableFlatMapCompletableCompletable<>(CollectionUtils.toObservable(TransactionDeferredViewModel.this.transactionManager.deferredTransaction), new ConsumerAdapter(8, new DeferredTransactionHandler(TransactionDeferredViewModel.this)), false).doOnError(new LambdaConsumer(0, new DeferredErrorLogger(TransactionDeferredViewModel.this))).onErrorComplete().subscribeOn(Schedulers.io()));
            }
        }
        addDisposable(new DeferredLoadFunction());
    }
}
