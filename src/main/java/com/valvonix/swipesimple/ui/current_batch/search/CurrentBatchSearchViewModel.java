/*
 * Holds the state of the batch search screen: the filtered list, a flag for the info text,
 * one-shot selection and reset events, and the query as a BehaviorSubject. On first load it
 * combines the repository's transaction subject with the query and hands each pair to
 * TransactionSearchFilter, which writes the LiveData fields the fragment observes. Because
 * combineLatest emits only after both sources have a value, the query's empty default lets the
 * first batch list produce a result before anything is typed.
 */
package com.valvonix.swipesimple.ui.current_batch.search;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.batch.tip.BatchTransaction;
import app.batch.tip.CurrentBatchRepository;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;


import kotlin.Unit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.BehaviorSubject;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

public final class CurrentBatchSearchViewModel extends BaseViewModel {
    /**
     * Public because the fragment's cell listener reads it directly to push the tapped
     * transaction.
     */
    public final CurrentBatchRepository batchManager;
    public final MutableLiveData<List<BatchTransaction>> transactions = new MutableLiveData<>();
    /**
     * Starts as TRUE so the info text shows before the first filter result arrives.
     */
    public final MutableLiveData<Boolean> searchInfoVisible = new MutableLiveData<>(Boolean.TRUE);
    public final SingleEventLiveData<BatchTransaction> transactionSelected = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> resetSelection = new SingleEventLiveData<>();
    /**
     * Each new value reruns the filter against the latest batch list.
     */
    public final BehaviorSubject<String> searchQuery = BehaviorSubject.createDefault("");

    public CurrentBatchSearchViewModel(Application application, CurrentBatchRepository currentBatchManager) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(currentBatchManager, "currentBatchManager");

        this.batchManager = currentBatchManager;
    }

    @Override
    public final void onFirstLoad() {
        // Combines the batch transactions with the search text and filters them off the main thread
        final class SearchSubscription extends Lambda implements Function0 {
            SearchSubscription() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BehaviorSubject<List<BatchTransaction>> subject1 = CurrentBatchSearchViewModel.this.batchManager.batchTransactions;
                Intrinsics.checkParameterIsNotNull(subject1, "source1");
                BehaviorSubject<String> subject2 = CurrentBatchSearchViewModel.this.searchQuery;
                Intrinsics.checkParameterIsNotNull(subject2, "source2");
                // The batch list is source1 and the query is source2. The pair keeps that order,
                // which TransactionSearchFilter relies on when it reads pair.first and pair.second. A
                // change to either source reruns the whole filter.
                Observable<Pair<List<BatchTransaction>, String>> combineLatest = Observable.combineLatest(subject1, subject2, (BiFunction<List<BatchTransaction>, String, Pair<List<BatchTransaction>, String>>) Pair::new);
                Intrinsics.checkExpressionValueIsNotNull(combineLatest, "Observable.combineLatest…> { t1, t2 -> t1 to t2 })");
                // observeOn puts the subscriber, and so TransactionSearchFilter, on the main
                // thread; subscribeOn only moves where the subscription is set up.
                return combineLatest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TransactionSearchFilter(CurrentBatchSearchViewModel.this)::invoke);
            }
        }
        addDisposable(new SearchSubscription());
    }
}
