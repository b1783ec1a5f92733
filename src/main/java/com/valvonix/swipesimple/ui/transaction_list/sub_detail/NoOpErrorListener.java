/*
 * Error callback that ignores the Throwable it receives. It is reached through the stateless
 * shared INSTANCE.
 */
package com.valvonix.swipesimple.ui.transaction_list.sub_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorListener extends Lambda implements Function1 {
  public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

  public NoOpErrorListener() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    // A null argument throws here, and any real Throwable is discarded without logging.
    Intrinsics.checkNotNullParameter((Throwable) obj, "it");
    return Unit.INSTANCE;
  }
}
