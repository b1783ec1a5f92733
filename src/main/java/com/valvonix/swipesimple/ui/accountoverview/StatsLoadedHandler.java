package com.valvonix.swipesimple.ui.accountoverview;

import al.Unit;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatData;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Runs on a successful stats response. It wraps the data in Loaded, and statData must be non-null
 * or the check throws.
 */
public final class StatsLoadedHandler extends Lambda implements Function1 {
    public final AccountOverviewViewModel viewModel;

    public StatsLoadedHandler(AccountOverviewViewModel accountOverviewViewModel) {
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
