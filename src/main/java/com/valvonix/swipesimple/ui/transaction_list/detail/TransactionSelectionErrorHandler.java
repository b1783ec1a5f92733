/*
 * Logs an error from the open-authorizations selection stream through the view model's remote
 * logger, using the same message text as the history list's handler; a missing message appears as
 * null.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransactionSelectionErrorHandler extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public TransactionSelectionErrorHandler(TransactionListDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.loggingService.error("SelectedTransaction observer error. " + ((Throwable) obj).getMessage());
        return Unit.INSTANCE;
    }
}
