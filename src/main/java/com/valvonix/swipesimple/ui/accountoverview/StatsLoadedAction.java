/*
 * Wraps a received StatData in the Loaded state and applies it to the view model through setState,
 * so the bound views refresh with the new figures.
 */
package com.valvonix.swipesimple.ui.accountoverview;

import kotlin.Unit;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatsLoadedAction extends Lambda implements Function1 {
    public final AccountOverviewViewModel viewModel;

    public StatsLoadedAction(AccountOverviewViewModel accountOverviewViewModel) {
        super(1);
        this.viewModel = accountOverviewViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        StatData statData = (StatData) obj;
        // A null statData throws here, and the Loaded constructor checks it again.
        Intrinsics.checkNotNullExpressionValue(statData, "statData");
        AccountOverviewViewModel.State2.Loaded loaded = new AccountOverviewViewModel.State2.Loaded(statData);
        AccountOverviewViewModel.setState(viewModel, loaded);
        return Unit.INSTANCE;
    }
}
