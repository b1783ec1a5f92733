package app.accountoverview;

import ak.t_2;

import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiSideEffectDispatcher;

import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;
import com.valvonix.swipesimple.ui.accountoverview.OfflineErrorAction;
import com.valvonix.swipesimple.ui.accountoverview.StatsLoadedAction;

import ik.g_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ok.f_2;
import ok.r_2;
import ok.u_2;

/**
 * Pairs fetchStats with ViewModelAction id 0, so the account overview refresh event is emitted as
 * part of this pipeline.
 */
public final class AccountOverviewSummaryProvider extends Lambda implements Function0 {
    public final AccountOverviewViewModel $viewModel;

    public AccountOverviewSummaryProvider(AccountOverviewViewModel accountOverviewViewModel) {
        super(0);
        this.$viewModel = accountOverviewViewModel;
    }

    /**
     * Each call starts a new subscription for the captured view model and returns its observer.
     */
    @Override
    public final Object invoke() {
        AccountOverviewViewModel accountOverviewViewModel = this.$viewModel;
        ok.k_2 fetchStats = AccountOverviewViewModel.fetchStats(accountOverviewViewModel);
        ViewModelAction viewModelAction = new ViewModelAction(accountOverviewViewModel, 0);
        u_2 subscribed = new f_2<>(fetchStats, viewModelAction).m(xk.a_2.c);
        bk.b_2 scheduler = bk.a_2.a();
        t_2 observed = new r_2<>(subscribed, scheduler);
        StatsLoadedAction statsLoadedAction = new StatsLoadedAction(accountOverviewViewModel);
        ApiSideEffectDispatcher apiSideEffectDispatcher = new ApiSideEffectDispatcher(4, statsLoadedAction);
        OfflineErrorAction offlineErrorAction = new OfflineErrorAction(accountOverviewViewModel);
        FunctionAdapter functionAdapter = new FunctionAdapter(12, offlineErrorAction);
        // Loaded stats go to StatsLoadedAction, and failures go to OfflineErrorAction.
        g_2 observer = new g_2<>(apiSideEffectDispatcher, functionAdapter);
        observed.b(observer);
        return observer;
    }
}
