/*
 * Bridges the transaction controller's two display streams into LiveData for the processing
 * screen. On first load it subscribes to displayPrimary and displaySecondary, each subscribed on
 * the io scheduler and observed on the main thread. Every emitted String is forwarded into
 * primaryMessage or secondaryMessage by the matching forwarder. Each subscription is built inside
 * a Function0 that returns its Disposable and is handed to addDisposable.
 */
package com.valvonix.swipesimple.ui.transaction.processing;

import card_input.handlers.ConsumerAdapter;

import io.reactivex.Observable;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import listeners.LambdaConsumer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

import app.transaction.TransactionController;

public final class TransactionProcessingViewModel extends BaseViewModel {
    /**
     * Source of the displayPrimary and displaySecondary streams; it is only read, never replaced.
     */
    public final TransactionController transactionManager;

    /**
     * Written only through postValue by the forwarders and observed by the fragment; each holds
     * null until the first message arrives.
     */
    public final MutableLiveData<String> primaryMessage = new MutableLiveData<>();
    public final MutableLiveData<String> secondaryMessage = new MutableLiveData<>();

    @Override
    public final void onFirstLoad() {
        class PrimarySubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Observable observable =
                        transactionManager.displayPrimary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The Disposable returned by subscribe becomes the result of this Function0, which
                // is what addDisposable receives.
                return observable.subscribe(new ConsumerAdapter(11, new PrimaryMessageForwarder(TransactionProcessingViewModel.this)));
            }

            public PrimarySubscription() {
                super(0);
            }
        }
        addDisposable(new PrimarySubscription());

        class SecondarySubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Observable observable =
                        transactionManager.displaySecondary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // Same pattern as the primary stream, with its own consumer wrapper around the
                // secondary forwarder.
                return observable.subscribe(new LambdaConsumer(3, new SecondaryMessageForwarder(TransactionProcessingViewModel.this)));
            }

            public SecondarySubscription() {
                super(0);
            }
        }
        addDisposable(new SecondarySubscription());
    }

    public TransactionProcessingViewModel(Application app, TransactionController transactionController) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // The name passed here is the one reported if the controller is null.
        Intrinsics.checkNotNullParameter(transactionController, "transactionManager");

        transactionManager = transactionController;
    }
}
