/*
 * Wraps a Kotlin one-argument function as a LiveData Observer. Each onChanged value is passed
 * straight to that function, and getFunctionDelegate exposes the function so that equality and
 * hashing follow the wrapped function.
 */
package com.valvonix.swipesimple.ui.login;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserverAdapter implements Observer, FunctionAdapter {

  private final Function1 function;

  public LambdaObserverAdapter(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function getFunctionDelegate() {
    return function;
  }

  @Override
  public final boolean equals(Object other) {
    // Two adapters are equal when the functions they wrap are equal.
    if (other instanceof Observer) {
      if (other instanceof FunctionAdapter) {
        Function functionDelegate = ((FunctionAdapter) other).getFunctionDelegate();
        return Intrinsics.areEqual(function, functionDelegate);
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return function.hashCode();
  }

  @Override
  public final void onChanged(Object args) {
    function.invoke(args);
  }
}
