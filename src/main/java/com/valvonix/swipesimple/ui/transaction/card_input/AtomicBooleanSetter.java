/*
 * Wraps an AtomicBoolean as a one-argument Kotlin function: each call stores the passed Boolean
 * into that flag and returns Unit.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AtomicBooleanSetter extends FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object obj) {
    Boolean state = (Boolean) obj;
    // Unboxing here throws NullPointerException if the caller passes a null Boolean, so the flag
    // is never set to an undefined value.
    boolean p1 = state;
    ((AtomicBoolean) this.receiver).set(p1);
    return Unit.INSTANCE;
  }

  public AtomicBooleanSetter(AtomicBoolean atomicBoolean) {
    // Arity 1, with the AtomicBoolean as the bound receiver that invoke later casts and writes.
    super(1, atomicBoolean, AtomicBoolean.class, "set", "set(Z)V", 0);
  }
}
