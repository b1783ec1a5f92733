/*
 * Maps any transaction outcome, after a non-null check, to a Completable. It completes when the
 * item service's getItems source succeeds, and an error from that source becomes the Completable's
 * error.
 */
package com.valvonix.swipesimple.ui.transaction.cash_summary;

import io.reactivex.internal.operators.completable.CompletableFromSingle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.transaction.TransactionController;

/**
 * Ignores the transaction result and wraps the item service's source for the rest of the flow
 */
public final class CashTransactionResultWrapper extends Lambda implements Function1 {

    public final TransactionCashSummaryViewModel viewModel;

    public CashTransactionResultWrapper(TransactionCashSummaryViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        TransactionController.TransactionOutcome transactionResult = (TransactionController.TransactionOutcome) o;
        Intrinsics.checkNotNullParameter(transactionResult, "it");

        // The outcome's value is never used; only its arrival starts the item load, and the loaded
        // items themselves are dropped.
        return new CompletableFromSingle<>(
                viewModel.itemService.getItems());
    }
}
