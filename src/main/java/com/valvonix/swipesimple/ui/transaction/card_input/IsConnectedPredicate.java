/*
 * Tests whether a ConnectionState equals CONNECTED.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import app.inject.ConnectionState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsConnectedPredicate extends Lambda<Boolean> implements Function1<ConnectionState, Boolean> {
  @Override
  public Boolean invoke(ConnectionState state) {
    ConnectionState it = state;
    Intrinsics.checkNotNullParameter(it, "state");
    // The comparison is by identity, which is exact for enum constants. Every state other than
    // CONNECTED gives false.
    return Boolean.valueOf(it == ConnectionState.CONNECTED);
  }

  public static final IsConnectedPredicate instance = new IsConnectedPredicate();

  public IsConnectedPredicate() {
    super(1);
  }
}
