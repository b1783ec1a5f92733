/*
 * Decides whether one transaction outcome counts as a real approval. It returns true only when the
 * outcome is APPROVED and the view model's demo service reports inactive, so approvals made in
 * demo mode are filtered out.
 */
package com.valvonix.swipesimple.ui.transaction.cash_summary;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.transaction.TransactionController;

/**
 * Predicate to determine if a transaction is approved and not a demo
 */
public final class ApprovedCashTransactionPredicate extends Lambda implements Function1 {

    public final TransactionCashSummaryViewModel viewModel;

    public ApprovedCashTransactionPredicate(TransactionCashSummaryViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        TransactionController.TransactionOutcome cashTransactionResult = (TransactionController.TransactionOutcome) o;
        Intrinsics.checkNotNullParameter(cashTransactionResult, "cashTransactionResult");

        boolean isApproved = (cashTransactionResult == TransactionController.TransactionOutcome.APPROVED);
        // The demo state is read on each call rather than captured once, so a change between calls
        // affects later answers.
        boolean isDemo = viewModel.demoService.isActive();

        return isApproved && !isDemo;
    }
}
