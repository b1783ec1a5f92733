/*
 * Negates a progress flag and posts the result to isNoSelectionVisible on the captured view model.
 * If the OptionalValue holds no Boolean, the flag defaults to false and true is posted.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import app.request.OptionalValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NegatedProgressObserver extends Lambda implements Function1 {
  public final TransactionListDetailViewModel viewModel;

  public NegatedProgressObserver(TransactionListDetailViewModel transactionListDetailViewModel) {
    super(1);
    this.viewModel = transactionListDetailViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    Boolean bool = (Boolean) ((OptionalValue) obj).value;
    // With this default, only an explicit true hides the no-selection view.
    Boolean bool2 = (bool == null ? Boolean.FALSE : bool);
    this.viewModel.isNoSelectionVisible.postValue(!bool2.booleanValue());
    return Unit.INSTANCE;
  }
}
