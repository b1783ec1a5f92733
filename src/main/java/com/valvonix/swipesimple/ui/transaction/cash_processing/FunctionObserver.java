/*
 * Wraps an ErrorToastHandler so it can be registered on LiveData, handing each onChanged value
 * straight to it.
 */
package com.valvonix.swipesimple.ui.transaction.cash_processing;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a LiveData {@link Observer}.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
  private final Function1 function;

  public FunctionObserver(ErrorToastHandler function) {
    this.function = function;
  }

  @Override
  public void onChanged(Object t) {
    function.invoke(t);
  }

  /**
   * Two adapters are equal when their wrapped functions are, so separate wrappers of equal
   * functions compare equal; hashCode uses the same function to stay consistent with that.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Observer && o instanceof FunctionAdapter)) {
      return false;
    }
    Function<?> otherFunc = ((FunctionAdapter) o).getFunctionDelegate();
    return Intrinsics.areEqual(function, otherFunc);
  }

  @Override
  public int hashCode() {
    return function.hashCode();
  }

  @Override
  public Function<?> getFunctionDelegate() {
    return function;
  }
}
