/*
 * Zero-argument Kotlin function that does nothing and returns Unit; INSTANCE lets callers share
 * one object instead of allocating new ones.
 */
package app.ui.printer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyUnitFunction extends Lambda implements Function0 {
   public static final EmptyUnitFunction INSTANCE = new EmptyUnitFunction();

   public EmptyUnitFunction() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
