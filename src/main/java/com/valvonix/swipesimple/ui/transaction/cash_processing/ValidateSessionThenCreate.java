/*
 * Makes cash transaction creation wait on session validation. The validate Completable is turned
 * into a Single that emits on completion, and only then is CreateCashTransaction invoked with the
 * built transaction.
 */
package com.valvonix.swipesimple.ui.transaction.cash_processing;

import io.reactivex.Completable;

import app.valvonix.transaction.UnitCallable;

import card_input.handlers.ConsumerAdapter;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction;

import io.reactivex.internal.operators.completable.CompletableToSingle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleFlatMap;

public final class ValidateSessionThenCreate extends Lambda implements Function1 {
  private final TransactionCashProcessingViewModel viewModel;

  public ValidateSessionThenCreate(TransactionCashProcessingViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object obj) {
    CashTransaction cashTransaction = (CashTransaction) obj;
    // If validation fails, the error skips creation and reaches OnCashTransactionError; an
    // UnauthorizedException there also notifies the fragment.
    Completable sessionValidationCompletable = viewModel.sessionValidationService.validate();
    CompletableToSingle sessionValidation = new CompletableToSingle<>(sessionValidationCompletable,
        new UnitCallable(0),
        null
    );
    return new SingleFlatMap<>(sessionValidation,
        new ConsumerAdapter(
            4,
            new CreateCashTransaction(viewModel, cashTransaction)
        )
    );
  }
}
