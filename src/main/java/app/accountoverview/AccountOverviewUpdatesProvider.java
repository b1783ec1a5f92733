package app.accountoverview;

import ak.t_2;

import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;

import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;
import com.valvonix.swipesimple.ui.accountoverview.LoadingStateHandler;
import com.valvonix.swipesimple.ui.accountoverview.OfflineErrorHandler;
import com.valvonix.swipesimple.ui.accountoverview.StatsLoadedHandler;

import ik.g_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ok.h_2;
import ok.r_2;
import ok.u_2;

/**
 * Builds the same stats pipeline as AccountOverviewSummaryProvider, except that
 * LoadingStateHandler is wired in front of the fetch instead of ViewModelAction with id 0.
 */
public final class AccountOverviewUpdatesProvider extends Lambda implements Function0 {
    public final AccountOverviewViewModel $viewModel;

    /**
     * Each call subscribes a new observer to a fresh fetchStats for the captured view model and
     * returns that observer.
     */
    @Override
    public final Object invoke() {
        AccountOverviewViewModel viewModel = this.$viewModel;
        ok.k_2 stats = AccountOverviewViewModel.fetchStats(viewModel);
        LoadingStateHandler loadingHandler = new LoadingStateHandler(viewModel);
        ApiSideEffectDispatcher loadingConsumer = new ApiSideEffectDispatcher(3, loadingHandler);
        u_2 subscribed = new h_2<>(stats, loadingConsumer).m(xk.a_2.c);
        bk.b_2 scheduler = bk.a_2.a();
        t_2 observed = new r_2<>(subscribed, scheduler);
        StatsLoadedHandler loadedHandler = new StatsLoadedHandler(viewModel);
        FunctionAdapter successConsumer = new FunctionAdapter(11, loadedHandler);
        OfflineErrorHandler errorHandler = new OfflineErrorHandler(viewModel);
        ApiDispatcher errorConsumer = new ApiDispatcher(5, errorHandler);
        // Results go to StatsLoadedHandler, and failures go to OfflineErrorHandler.
        g_2 observer = new g_2<>(successConsumer, errorConsumer);
        observed.b(observer);
        return observer;
    }

    public AccountOverviewUpdatesProvider(AccountOverviewViewModel accountOverviewViewModel) {
        super(0);
        this.$viewModel = accountOverviewViewModel;
    }
}
