package com.valvonix.swipesimple.ui.transaction.auto_adjustment;

import al.Function;

import androidx.lifecycle.Observer;

import ll.Function1;

import ml.FunctionAdapter;
import ml.Intrinsics;

/**
 * Lets a Function1 act as a LiveData Observer. Equality follows the wrapped function, so two
 * adapters around one function are equal.
 */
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
    // Another Observer without a function delegate is never equal.
    if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
      return false;
    }
    return Intrinsics.a(function, ((FunctionAdapter) other).getFunctionDelegate());
  }

  @Override
  public int hashCode() {
    return function.hashCode();
  }
}
