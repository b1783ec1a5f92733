/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each changed value goes straight
 * to the function, and equality and hashing follow the wrapped function, so two adapters around
 * the same function count as the same observer.
 */
package com.valvonix.swipesimple.ui.transaction.auto_adjustment;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
  private final Function1 function;

  LiveDataObserverAdapter(Function1 function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object p0) {
    function.invoke(p0);
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return function;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
      return false;
    }
    // Equal to any object that is both an Observer and a FunctionAdapter whose delegate equals
    // this function, whatever its class; hashCode uses the same function, which keeps the two
    // consistent.
    return Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
  }

  @Override
  public int hashCode() {
    return function.hashCode();
  }
}
