/*
 * Reacts to online-status updates for the account overview: when the app is online and the
 * overview has not yet reached the Loaded state, it registers an AccountOverviewUpdatesProvider
 * with the view model and asks the rating service whether to prompt.
 */
package com.valvonix.swipesimple.ui.accountoverview;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.accountoverview.AccountOverviewUpdatesProvider;

public final class OnlineStateObserver extends Lambda implements Function1 {
    public final AccountOverviewViewModel viewModel;

    public OnlineStateObserver(AccountOverviewViewModel accountOverviewViewModel) {
        super(1);
        this.viewModel = accountOverviewViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isOnline = (Boolean) obj;
        AccountOverviewViewModel accountOverviewViewModel = this.viewModel;
        // Read before the null check; once the state is Loaded a true value does nothing, and a
        // false value never does anything.
        boolean z = accountOverviewViewModel.state instanceof AccountOverviewViewModel.State2.Loaded;
        Intrinsics.checkNotNullExpressionValue(isOnline, "isOnline");
        if (isOnline && !z) {
            accountOverviewViewModel.addDisposable(new AccountOverviewUpdatesProvider(accountOverviewViewModel));
            accountOverviewViewModel.appRatingService.checkShouldPrompt();
        }
        return Unit.INSTANCE;
    }
}
