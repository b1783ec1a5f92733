/*
 * Switches the given account overview view model to Loading through setState each time it is
 * invoked, so the bound views refresh.
 */
package com.valvonix.swipesimple.ui.accountoverview;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LoadingStateHandler extends Lambda implements Function1 {
    public final AccountOverviewViewModel viewModel;

    public LoadingStateHandler(AccountOverviewViewModel accountOverviewViewModel) {
        super(1);
        this.viewModel = accountOverviewViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Disposable is cast but not used; a non-null argument of another type throws
        // ClassCastException.
        Disposable disposable = (Disposable) obj;
        AccountOverviewViewModel.setState(viewModel, AccountOverviewViewModel.State2.Loading.INSTANCE);
        return Unit.INSTANCE;
    }
}
