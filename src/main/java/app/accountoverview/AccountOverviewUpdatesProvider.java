/*
 * Starts a stats fetch for an AccountOverviewViewModel that first reports loading, and returns the
 * running subscription so the caller can dispose it. LoadingStateHandler is called when the fetch
 * is subscribed; StatsLoadedHandler then receives the stats and OfflineErrorHandler any error,
 * each wrapped in a dispatcher or adapter built with a fixed number. Unlike
 * AccountOverviewSummaryProvider, nothing is run once the fetch ends.
 */
package app.accountoverview;

import io.reactivex.Single;

import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;

import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;
import com.valvonix.swipesimple.ui.accountoverview.LoadingStateHandler;
import com.valvonix.swipesimple.ui.accountoverview.OfflineErrorHandler;
import com.valvonix.swipesimple.ui.accountoverview.StatsLoadedHandler;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

public final class AccountOverviewUpdatesProvider extends Lambda implements Function0 {
    public final AccountOverviewViewModel $viewModel;

    @Override
    public final Object invoke() {
        AccountOverviewViewModel viewModel = this.$viewModel;
        SingleFlatMap stats = AccountOverviewViewModel.fetchStats(viewModel);
        LoadingStateHandler loadingHandler = new LoadingStateHandler(viewModel);
        ApiSideEffectDispatcher loadingConsumer = new ApiSideEffectDispatcher(3, loadingHandler);
        // doOnSubscribe is upstream of subscribeOn, so the loading handler runs on an IO thread at
        // subscription time, before the fetch starts, while the success and error consumers run on
        // the main thread after observeOn.
        Single subscribed = new SingleDoOnSubscribe<>(stats, loadingConsumer).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Single observed = new SingleObserveOn<>(subscribed, scheduler);
        StatsLoadedHandler loadedHandler = new StatsLoadedHandler(viewModel);
        FunctionAdapter successConsumer = new FunctionAdapter(11, loadedHandler);
        OfflineErrorHandler errorHandler = new OfflineErrorHandler(viewModel);
        ApiDispatcher errorConsumer = new ApiDispatcher(5, errorHandler);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
        observed.subscribe(observer);
        return observer;
    }

    /**
     * Arity 0 matches Function0; invoke reads the view model stored here on each call.
     */
    public AccountOverviewUpdatesProvider(AccountOverviewViewModel accountOverviewViewModel) {
        super(0);
        this.$viewModel = accountOverviewViewModel;
    }
}
