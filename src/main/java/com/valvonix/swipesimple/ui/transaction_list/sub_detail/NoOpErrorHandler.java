/*
 * Error callback that accepts a Throwable and drops it. The single INSTANCE is shared because the
 * callback holds no state.
 */
package com.valvonix.swipesimple.ui.transaction_list.sub_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorHandler extends Lambda implements Function1 {
  public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

  public NoOpErrorHandler() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    // Only a null argument changes anything, because the check throws on it.
    Intrinsics.checkNotNullParameter((Throwable) obj, "it");
    return Unit.INSTANCE;
  }
}
