package com.valvonix.swipesimple.ui.transaction.card_input.selectReader;

import androidx.lifecycle.Observer;

import il.l_2;

import jl.f_2;
import jl.j_2;

/**
 * Adapts a function into a LiveData observer.
 */
public final class FunctionObserver implements Observer, f_2 {

  public final l_2 function;

  public FunctionObserver(l_2 function) {
    this.function = function;
  }

  @Override
  public final l_2 a() {
    return function;
  }

  @Override
  public final boolean equals(Object other) {
    // Two wrappers are equal when they hold equal functions, and hashCode uses the same function,
    // so equals and hashCode agree.
    if (other instanceof Observer && other instanceof f_2) {
      final l_2 otherFunction = ((f_2) other).a();
      return j_2.b(function, otherFunction);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return function.hashCode();
  }

  @Override
  public final void onChanged(Object value) {
    function.N(value);
  }
}
