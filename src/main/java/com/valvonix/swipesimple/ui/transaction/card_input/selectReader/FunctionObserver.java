/*
 * Wraps a Kotlin Function1 so it can be registered as a LiveData Observer: each change is passed
 * to the function. Equality and hashing follow the wrapped function, which lets two wrappers of
 * the same function count as the same observer.
 */
package com.valvonix.swipesimple.ui.transaction.card_input.selectReader;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function into a LiveData observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {

  public final Function1 function;

  public FunctionObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function1 getFunctionDelegate() {
    return function;
  }

  /**
   * Any other object that is both an Observer and a FunctionAdapter is compared by its delegate.
   * Intrinsics.areEqual is null-safe on both sides.
   */
  @Override
  public final boolean equals(Object other) {
    if (other instanceof Observer && other instanceof FunctionAdapter) {
      final Object otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
      return Intrinsics.areEqual(function, otherFunction);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes only the function, which matches equals above. A null function would throw here.
    return function.hashCode();
  }

  @Override
  public final void onChanged(Object value) {
    function.invoke(value);
  }
}
