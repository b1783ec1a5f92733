/*
 * Loads the pending deferred transactions for the screen and exposes them through two LiveData
 * values. onFirstLoad builds a Function0 that subscribes to the manager's pending-transaction
 * stream and sorts each list newest first with DeferredTransactionSorter. It then subscribes on
 * the IO scheduler and delivers on the main thread, where PublishTransactions posts the list and
 * whether it is empty. That function is passed to addDisposable.
 */
package com.valvonix.swipesimple.ui.pending_transaction;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.deferred.DeferredTransactionManager;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import app.transactions.DeferredTransaction;

import app.viewmodel.BaseViewModel;

/**
 * View model for the pending transactions screen
 */
public final class PendingTransactionViewModel extends BaseViewModel {

    // Dependencies
    public final DeferredTransactionManager deferredTransactionService;

    // Exposed view model data
    public final MutableLiveData<Boolean> listEmpty;
    /**
     * Both values start unset, so their observers receive nothing until the first list is
     * published.
     */
    public final MutableLiveData<List<DeferredTransaction>> transactions;

    public PendingTransactionViewModel(
            Application application,
            DeferredTransactionManager deferredTransactionService)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(deferredTransactionService, "deferredTransactionService");

        this.deferredTransactionService = deferredTransactionService;

        this.listEmpty = new MutableLiveData<>();
        this.transactions = new MutableLiveData<>();
    }

    @Override
    public final void onFirstLoad() {
        // Arity 0 is passed to Lambda to match Function0, whose invoke builds and returns the
        // subscription.
        final class LoadPendingTransactions extends Lambda implements Function0 {

            @Override
            public final Object invoke() {
                final PendingTransactionViewModel model = PendingTransactionViewModel.this;
                Observable<List<DeferredTransaction>> pendingTransactions
                        = model.deferredTransactionService.observePendingTransactions();

                // Sorting happens inside the stream, so every list emitted later also arrives
                // newest first. After an error, onErrorReturnItem emits one empty list and
                // completes, so the screen shows its empty state and gets no more updates.
                Observable<List<DeferredTransaction>> pendingTransactionsSorted
                        = pendingTransactions.map(list -> (List<DeferredTransaction>) DeferredTransactionSorter.INSTANCE.invoke(list));

                // The resulting subscription is what invoke returns and what addDisposable receives.
                return pendingTransactionsSorted
                        .onErrorReturnItem(EmptyList.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PublishTransactions(model)::invoke);
            }

            LoadPendingTransactions() {
                super(0);
            }
        }
        addDisposable(new LoadPendingTransactions());
    }
}
