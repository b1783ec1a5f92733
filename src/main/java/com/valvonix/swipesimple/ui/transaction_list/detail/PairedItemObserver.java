/*
 * Takes a Pair of two OptionalValue entries that hold TransactionEvent2 items and posts each
 * present item to the view model's listType. Absent entries are skipped, so a pair whose entries
 * are both empty posts nothing.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import app.request.OptionalValue;
import app.transaction.TransactionEvent2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PairedItemObserver extends Lambda implements Function1 {
  public final TransactionListDetailViewModel viewModel;

  public PairedItemObserver(TransactionListDetailViewModel transactionListDetailViewModel) {
    super(1);
    this.viewModel = transactionListDetailViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    Pair pair = (Pair) obj;
    OptionalValue optionalValue = (OptionalValue) pair.getFirst();
    OptionalValue optionalValue2 = (OptionalValue) pair.getSecond();
    TransactionEvent2 transactionEvent2 = (TransactionEvent2) optionalValue.value;
    if (transactionEvent2 != null) {
      this.viewModel.listType.postValue(transactionEvent2);
    }
    // This entry is checked after the first one, so when both are present the second is posted
    // last and is the latest value handed to listType.
    TransactionEvent2 transactionEvent22 = (TransactionEvent2) optionalValue2.value;
    if (transactionEvent22 != null) {
      this.viewModel.listType.postValue(transactionEvent22);
    }
    return Unit.INSTANCE;
  }
}
