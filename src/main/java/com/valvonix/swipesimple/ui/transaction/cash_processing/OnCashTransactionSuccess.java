/*
 * Applies a successful cash sale reply. While the manager is still in CASH_PROCESSING with an
 * active sale, it publishes the reply's id, then the APPROVED outcome, and then moves to
 * CASH_SUMMARY; otherwise the reply is dropped.
 */
package com.valvonix.swipesimple.ui.transaction.cash_processing;

import kotlin.Unit;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransactionResponse;

import app.request.OptionalValue;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OnCashTransactionSuccess extends Lambda implements Function1 {
  private final TransactionCashProcessingViewModel viewModel;
  public OnCashTransactionSuccess(TransactionCashProcessingViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object obj) {
    final CashTransactionResponse response = (CashTransactionResponse) obj;
    final TransactionController transactionManager = viewModel.transactionManager;
    final String cashTransactionId = response.getId();
    // The id is published first, so it is already on cashTransactionId when APPROVED is emitted.
    if (transactionManager.isInState(TransactionState2.CASH_PROCESSING) && transactionManager.getActiveSale() != null) {
      transactionManager.cashTransactionId.onNext(new OptionalValue<>(cashTransactionId));
      Unit unit = Unit.INSTANCE;
    }

    // The guard is checked again after the id is published; if the state changed meanwhile, the
    // outcome and the state move are skipped.
    if (transactionManager.isInState(TransactionState2.CASH_PROCESSING) && transactionManager.getActiveSale() != null) {
      transactionManager.cashTransactionResult.onNext(TransactionController.TransactionOutcome.APPROVED);
      transactionManager.moveToState(TransactionState2.CASH_SUMMARY);
      Unit unit = Unit.INSTANCE;
    }

    return Unit.INSTANCE;
  }
}
