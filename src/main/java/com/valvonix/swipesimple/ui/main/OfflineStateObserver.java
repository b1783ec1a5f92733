/*
 * Applies each distinct offline flag to the view model. It swaps in a new ViewState carrying the
 * flag and the previous demo-mode value, then calls notifyChange with the same three ids
 * onFirstLoad uses, so bound views re-read the state.
 */
package com.valvonix.swipesimple.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfflineStateObserver extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public OfflineStateObserver(MainViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean bool = (Boolean) o;
        MainViewModel viewModel = this.viewModel;
        MainViewModel.ViewState state = viewModel.viewState;
        Intrinsics.checkNotNullExpressionValue(bool, "isOffline");
        boolean booleanValue = bool;
        boolean isDemoMode = state.isDemoMode;
        // The state is assigned before notifyChange, so listeners read the new value.
        viewModel.viewState = new MainViewModel.ViewState(booleanValue, isDemoMode);
        viewModel.notifyChange(47);
        viewModel.notifyChange(46);
        viewModel.notifyChange(41);
        return Unit.INSTANCE;
    }
}
