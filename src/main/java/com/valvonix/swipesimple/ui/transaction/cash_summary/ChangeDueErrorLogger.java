/*
 * Logs an error from showing the change due or tendered amount at info level through the view
 * model's logging service. Only the message is kept, the stack trace is dropped, and a null
 * message appears as the text null.
 */
package com.valvonix.swipesimple.ui.transaction.cash_summary;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ChangeDueErrorLogger extends Lambda implements Function1 {

    public final TransactionCashSummaryViewModel viewModel;

    public ChangeDueErrorLogger(TransactionCashSummaryViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        String message = "error displaying change due / tendered amount : " + error.getMessage();
        viewModel.loggingService.info(message);
        return Unit.INSTANCE;
    }
}
