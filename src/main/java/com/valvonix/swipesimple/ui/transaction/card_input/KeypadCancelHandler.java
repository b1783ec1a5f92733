/*
 * Asks the transaction manager to cancel the transaction whenever a keypad key event is delivered.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import app.util2.KeyCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeypadCancelHandler extends Lambda<Unit> implements Function1<KeyCode, Unit> {
  @Override
  public Unit invoke(KeyCode keypadButton) {
    // The key value itself is ignored, so any filtering, such as on the red key, has to happen
    // before this handler.
    this.viewModel.transactionManager.emitCancelRequested();
    return Unit.INSTANCE;
  }

  public KeypadCancelHandler(TransactionCardInputViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  public final TransactionCardInputViewModel viewModel;
}
