package com.valvonix.swipesimple.ui.current_batch.search;

import androidx.lifecycle.Observer;

import functions.Function1;

import internal.FunctionAdapter;
import internal.Intrinsics;

import runtime.Function;

/**
 * Wraps a Function1 as an Observer. Equality and hash code follow the wrapped function, not the
 * adapter instance.
 */
public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.i(obj);
    }

    @Override
    public final Function<?> a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        // Equal only to another object that is both an Observer and a FunctionAdapter and wraps an
        // equal function.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function<?> otherFunction = ((FunctionAdapter) other).a();
            equal = Intrinsics.a(function, otherFunction);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
