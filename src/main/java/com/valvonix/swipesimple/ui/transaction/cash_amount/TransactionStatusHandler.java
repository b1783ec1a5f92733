/*
 * Watches key codes from the print request stream and asks the TransactionController to cancel
 * when KeyCode.RED arrives. Every other key code is ignored, and a value that is not a KeyCode
 * fails the cast.
 */
package com.valvonix.swipesimple.ui.transaction.cash_amount;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util2.KeyCode;

public final class TransactionStatusHandler extends Lambda implements Function1 {
    public final TransactionCashAmountViewModel $viewModel;

    public TransactionStatusHandler(TransactionCashAmountViewModel transactionCashAmountViewModel) {
        super(1);
        this.$viewModel = transactionCashAmountViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((KeyCode) obj) == KeyCode.RED) {
            this.$viewModel.transactionManager.emitCancelRequested();
        }
        return Unit.INSTANCE;
    }
}
