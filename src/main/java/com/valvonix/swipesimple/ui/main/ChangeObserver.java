/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by forwarding each onChanged
 * value to it. Equality and hash code come from the wrapped function, so two adapters around the
 * same function count as the same observer.
 */
package com.valvonix.swipesimple.ui.main;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equal to any object that is both an Observer and a FunctionAdapter whose delegate equals this
 * function, whatever its concrete class; hashCode uses the same function, which keeps the two
 * consistent.
 */
public final class ChangeObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public ChangeObserver(final Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(final Object t) {
        this.function.invoke(t);
    }

    @Override
    public Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public boolean equals(final Object other) {
        boolean b;
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            b = false;
        } else {
            b = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return b;
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
