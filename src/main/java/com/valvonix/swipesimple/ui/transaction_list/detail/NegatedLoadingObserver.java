/*
 * Posts the negation of a loading flag to the view model's isNoSelectionVisible. A missing Boolean
 * inside the OptionalValue counts as false, so an empty value makes the no-selection view visible.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import app.request.OptionalValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NegatedLoadingObserver extends Lambda implements Function1 {
  public final TransactionListDetailViewModel viewModel;

  public NegatedLoadingObserver(TransactionListDetailViewModel transactionListDetailViewModel) {
    super(1);
    this.viewModel = transactionListDetailViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    Boolean bool = (Boolean) ((OptionalValue) obj).value;
    // Example: a value of true posts false, while a value of false or an absent value posts true.
    Boolean bool2 = (bool == null ? Boolean.FALSE : bool);
    this.viewModel.isNoSelectionVisible.postValue(!bool2.booleanValue());
    return Unit.INSTANCE;
  }
}
