/*
 * Receives the reloaded record for a declined authorization and stores it through applyTransaction
 * on the view model it was built with. The screen therefore shows the fetched state rather than
 * the originally selected one.
 */
package com.valvonix.swipesimple.ui.transaction_list.sub_detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransactionRefreshListener extends Lambda implements Function1 {
  public final TransactionHistorySubDetailViewModel viewModel;

  public TransactionRefreshListener(TransactionHistorySubDetailViewModel transactionHistorySubDetailViewModel) {
    super(1);
    this.viewModel = transactionHistorySubDetailViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    TransactionInterface transactionInterface1 = (TransactionInterface) obj;
    // The reloaded item overwrites whatever transaction is currently stored, with no check on its
    // id.
    TransactionHistorySubDetailViewModel.applyTransaction(this.viewModel, transactionInterface1);
    return Unit.INSTANCE;
  }
}
