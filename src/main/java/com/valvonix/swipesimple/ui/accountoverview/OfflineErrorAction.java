/*
 * Handles a failed stats load by moving the view model to Offline with the localized offline
 * message. The Throwable is ignored, so every failure shows the same text.
 */
package com.valvonix.swipesimple.ui.accountoverview;

import kotlin.Unit;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfflineErrorAction extends Lambda implements Function1 {
    public final AccountOverviewViewModel viewModel;

    public OfflineErrorAction(AccountOverviewViewModel accountOverviewViewModel) {
        super(1);
        this.viewModel = accountOverviewViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // Reads the text through the application, so it works without any activity being alive.
        String string = viewModel.getApp().getString(R.string.lbl_offline_message);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_offline_message)");
        AccountOverviewViewModel.State2.Offline offline = new AccountOverviewViewModel.State2.Offline(string);
        AccountOverviewViewModel.setState(viewModel, offline);
        return Unit.INSTANCE;
    }
}
