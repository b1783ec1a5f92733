/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. onChanged hands each value to the
 * function, and equals and hashCode follow the wrapped function, so two wrappers around equal
 * functions compare equal.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // This matches any Observer that is also a FunctionAdapter whose delegate equals this
        // function, not only other FunctionObserver instances.
        return other instanceof Observer && other instanceof FunctionAdapter &&
               Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
