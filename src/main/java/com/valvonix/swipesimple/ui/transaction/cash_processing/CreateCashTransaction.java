/*
 * Sends the captured CashTransaction to the cash API and passes the reply through
 * ValidateResponseFunction before it reaches the caller.
 */
package com.valvonix.swipesimple.ui.transaction.cash_processing;

import io.reactivex.Single;

import app.cash.api.CashApiHolder;
import app.cash.api.ValidateResponseFunction;
import app.di4.DispatchLambda;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleFlatMap;

public final class CreateCashTransaction extends Lambda implements Function1 {
  private final TransactionCashProcessingViewModel viewModel;
  private final CashTransaction transaction;

  public CreateCashTransaction(TransactionCashProcessingViewModel viewModel, CashTransaction transaction){
    super(1);
    this.viewModel = viewModel;
    this.transaction = transaction;
  }

  /**
   * The argument, which is the Unit from session validation, is ignored; the request always uses
   * the transaction given to the constructor.
   */
  @Override
  public Object invoke(Object obj) {
    CashApiHolder cashApiHolder = viewModel.cashService;
    CashTransaction cashTransaction = transaction;
    Single created = cashApiHolder.cashApi.createCashTransaction(cashTransaction);
    DispatchLambda validateResponse = new DispatchLambda(5, ValidateResponseFunction.INSTANCE);
    // The value seen by OnCashTransactionSuccess is whatever ValidateResponseFunction's Single
    // emits for the API reply.
    return new SingleFlatMap<>(created, validateResponse);
  }
}
