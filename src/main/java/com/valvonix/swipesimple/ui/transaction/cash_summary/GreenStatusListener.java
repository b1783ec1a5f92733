/*
 * Watches key codes and asks the view model's transaction manager to finish the transaction only
 * for GREEN; every other code, null included, is ignored.
 */
package com.valvonix.swipesimple.ui.transaction.cash_summary;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util2.KeyCode;

/** Finishes the transaction once a GREEN value arrives */
public final class GreenStatusListener extends Lambda implements Function1 {

    public final TransactionCashSummaryViewModel viewModel;

    public GreenStatusListener(TransactionCashSummaryViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        KeyCode keyCode = (KeyCode) o;
        // Each GREEN value that arrives triggers its own finishTransaction call.
        if (keyCode == KeyCode.GREEN) {
            viewModel.transactionManager.finishTransaction();
        }
        return Unit.INSTANCE;
    }
}
