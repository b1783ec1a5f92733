/*
 * Handles any failure of the cash sale chain on the main thread. Unauthorized errors go to the
 * fragment, and the sale is marked ERRORED and moved to CASH_SUMMARY if it is still processing.
 * The message is logged in every case.
 */
package com.valvonix.swipesimple.ui.transaction.cash_processing;

import kotlin.Unit;

import auth.UnauthorizedException;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OnCashTransactionError extends Lambda implements Function1 {
  private final TransactionCashProcessingViewModel viewModel;

  public OnCashTransactionError(TransactionCashProcessingViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object obj) {
    final Throwable throwable = (Throwable) obj;

    // Only unauthorized errors are passed on to the fragment.
    if (throwable instanceof UnauthorizedException) {
      // postValue delivers the value to observers asynchronously on the main thread.
      viewModel.errors.postValue(throwable);
    }
    final TransactionController transactionManager = viewModel.transactionManager;
    if (transactionManager.isInState(TransactionState2.CASH_PROCESSING) && transactionManager.getActiveSale() != null) {
      transactionManager.cashTransactionResult.onNext(TransactionController.TransactionOutcome.ERRORED);
      transactionManager.moveToState(TransactionState2.CASH_SUMMARY);
      Unit unit = Unit.INSTANCE;
    }
    // Runs whether or not the guard above held; a null message is logged as the text null.
    viewModel.loggingService.info("Error creating cash sale: " + throwable.getMessage());
    return Unit.INSTANCE;
  }
}
