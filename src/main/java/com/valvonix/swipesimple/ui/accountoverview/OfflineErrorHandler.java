/*
 * Turns any error it receives into the Offline state with the localized offline message, set on
 * the view model through setState. The error itself is not inspected.
 */
package com.valvonix.swipesimple.ui.accountoverview;

import kotlin.Unit;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfflineErrorHandler extends Lambda implements Function1 {
    public final AccountOverviewViewModel viewModel;

    public OfflineErrorHandler(AccountOverviewViewModel accountOverviewViewModel) {
        super(1);
        this.viewModel = accountOverviewViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        String string = viewModel.getApp().getString(R.string.lbl_offline_message);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_offline_message)");
        AccountOverviewViewModel.State2.Offline offline = new AccountOverviewViewModel.State2.Offline(string);
        // setState also notifies the bound views, so the offline message appears without any other
        // call.
        AccountOverviewViewModel.setState(viewModel, offline);
        return Unit.INSTANCE;
    }
}
