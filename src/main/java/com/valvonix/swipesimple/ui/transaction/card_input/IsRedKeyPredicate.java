/*
 * Tests whether a keypad KeyCode is the RED key.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import app.util2.KeyCode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsRedKeyPredicate extends Lambda<Boolean> implements Function1<KeyCode, Boolean> {
  @Override
  public Boolean invoke(KeyCode keypadButton) {
    Intrinsics.checkNotNullParameter(keypadButton, "keypadButton");
    // Only KeyCode.RED yields true. A null key throws at the check above instead of returning
    // false.
    return Boolean.valueOf(keypadButton == KeyCode.RED);
  }

  public static final IsRedKeyPredicate instance = new IsRedKeyPredicate();

  public IsRedKeyPredicate() {
    super(1);
  }
}
