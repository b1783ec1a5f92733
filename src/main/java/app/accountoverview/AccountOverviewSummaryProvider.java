/*
 * Starts one stats fetch for an AccountOverviewViewModel and returns the running subscription. The
 * fetch is subscribed on the IO scheduler and its result is handed to the main thread, where
 * StatsLoadedAction receives a success and OfflineErrorAction an error, each wrapped in an adapter
 * built with a fixed number. Returning the ConsumerSingleObserver lets the caller dispose it to
 * cancel the fetch.
 */
package app.accountoverview;

import io.reactivex.Single;

import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiSideEffectDispatcher;

import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;
import com.valvonix.swipesimple.ui.accountoverview.OfflineErrorAction;
import com.valvonix.swipesimple.ui.accountoverview.StatsLoadedAction;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

public final class AccountOverviewSummaryProvider extends Lambda implements Function0 {
    public final AccountOverviewViewModel $viewModel;

    public AccountOverviewSummaryProvider(AccountOverviewViewModel accountOverviewViewModel) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.$viewModel = accountOverviewViewModel;
    }

    @Override
    public final Object invoke() {
        AccountOverviewViewModel accountOverviewViewModel = this.$viewModel;
        SingleFlatMap fetchStats = AccountOverviewViewModel.fetchStats(accountOverviewViewModel);
        ViewModelAction viewModelAction = new ViewModelAction(accountOverviewViewModel, 0);
        // doFinally sits before the thread switch, so ViewModelAction 0 runs once after success,
        // error or disposal, possibly off the main thread; its postValue call accepts any thread.
        Single subscribed = new SingleDoFinally<>(fetchStats, viewModelAction).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Single observed = new SingleObserveOn<>(subscribed, scheduler);
        StatsLoadedAction statsLoadedAction = new StatsLoadedAction(accountOverviewViewModel);
        ApiSideEffectDispatcher apiSideEffectDispatcher = new ApiSideEffectDispatcher(4, statsLoadedAction);
        OfflineErrorAction offlineErrorAction = new OfflineErrorAction(accountOverviewViewModel);
        FunctionAdapter functionAdapter = new FunctionAdapter(12, offlineErrorAction);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(apiSideEffectDispatcher, functionAdapter);
        observed.subscribe(observer);
        return observer;
    }
}
