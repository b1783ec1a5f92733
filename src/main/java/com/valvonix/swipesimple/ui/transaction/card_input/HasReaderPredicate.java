/*
 * Tests whether an OptionalValue actually holds a value.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.request.OptionalValue;

public final class HasReaderPredicate extends Lambda<Boolean> implements Function1<OptionalValue, Boolean> {
  @Override
  public Boolean invoke(OptionalValue it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Returns true for any non-null value, false when it is empty. A null wrapper throws at the
    // check above.
    return Boolean.valueOf(!(it.value == null));
  }

  public static final HasReaderPredicate instance = new HasReaderPredicate();

  public HasReaderPredicate() {
    super(1);
  }
}
