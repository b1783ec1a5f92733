package com.valvonix.swipesimple.ui.accountoverview;

import al.n_2;

import ll.l_2;

import ml.j_2;
import ml.k_2;

import app.accountoverview.AccountOverviewUpdatesProvider;

public final class OnlineStateObserver extends k_2 implements l_2 {
    public final AccountOverviewViewModel viewModel;

    public OnlineStateObserver(AccountOverviewViewModel accountOverviewViewModel) {
        super(1);
        this.viewModel = accountOverviewViewModel;
    }

    /**
     * Reads the view model's state when each value arrives, not when the observer was built.
     */
    @Override
    public final Object i(Object obj) {
        Boolean isOnline = (Boolean) obj;
        AccountOverviewViewModel accountOverviewViewModel = this.viewModel;
        boolean z = accountOverviewViewModel.state instanceof AccountOverviewViewModel.State.Loaded;
        j_2.e(isOnline, "isOnline");
        // Each true value seen before the state is Loaded adds another updates provider and
        // re-evaluates the rating prompt. Once the state is Loaded, online signals are ignored.
        if (isOnline && !z) {
            accountOverviewViewModel.addDisposable(new AccountOverviewUpdatesProvider(accountOverviewViewModel));
            accountOverviewViewModel.appRatingService.evaluatePrompt();
        }
        return n_2.a;
    }
}
