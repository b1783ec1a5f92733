/*
 * Posts null to the view model's resetEvent each time the Unit signal fires, giving observers a
 * reset notification that carries no value.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearPendingAction extends Lambda<Unit> implements Function1<Unit, Unit> {
  @Override
  public Unit invoke(Unit unit) {
    this.viewModel.resetEvent.postValue(null);
    return Unit.INSTANCE;
  }

  public ClearPendingAction(TransactionCardInputViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  public final TransactionCardInputViewModel viewModel;
}
