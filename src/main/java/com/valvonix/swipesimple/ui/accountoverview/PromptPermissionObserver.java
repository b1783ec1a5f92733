/*
 * Turns a permission answer into a review request: a true value posts a null payload on the view
 * model's reviewEvent, and false is ignored.
 */
package com.valvonix.swipesimple.ui.accountoverview;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromptPermissionObserver extends Lambda implements Function1 {
    public final AccountOverviewViewModel viewModel;

    public PromptPermissionObserver(AccountOverviewViewModel accountOverviewViewModel) {
        super(1);
        this.viewModel = accountOverviewViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isAllowedToPrompt = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(isAllowedToPrompt, "isAllowedToPrompt");
        if (isAllowedToPrompt) {
            // postValue hands the value over to the main thread, so this observer may be invoked
            // from any thread.
            this.viewModel.reviewEvent.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
