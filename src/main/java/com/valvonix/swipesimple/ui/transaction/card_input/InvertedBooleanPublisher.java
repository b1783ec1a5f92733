/*
 * Posts the negation of each incoming Boolean to the view model's isSwipeEnabled.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvertedBooleanPublisher extends Lambda<Unit> implements Function1<Boolean, Unit> {
  @Override
  public Unit invoke(Boolean value) {
    // A true input disables swipe and a false input enables it. A null input throws while
    // unboxing, before anything is posted.
    boolean p1 = !value.booleanValue();
    this.viewModel.isSwipeEnabled.postValue(p1);
    return Unit.INSTANCE;
  }

  public InvertedBooleanPublisher(TransactionCardInputViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  public final TransactionCardInputViewModel viewModel;
}
