package com.valvonix.swipesimple.ui.accountoverview;

import al.Unit;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatData;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Behaves the same as StatsLoadedHandler. It wraps non-null stats in Loaded and publishes that
 * state.
 */
public final class StatsLoadedAction extends Lambda implements Function1 {
    public final AccountOverviewViewModel viewModel;

    public StatsLoadedAction(AccountOverviewViewModel accountOverviewViewModel) {
        super(1);
        this.viewModel = accountOverviewViewModel;
    }

    @Override
    public final Object i(Object obj) {
        StatData statData = (StatData) obj;
        Intrinsics.e(statData, "statData");
        AccountOverviewViewModel.State2.Loaded loaded = new AccountOverviewViewModel.State2.Loaded(statData);
        AccountOverviewViewModel.setState(viewModel, loaded);
        return Unit.a;
    }
}
