/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding each onChanged value to
 * it. Two wrappers are equal when they wrap equal functions, and hashCode follows the function.
 */
package com.valvonix.swipesimple.ui.current_batch.search;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate,
        // not only other ObserverAdapter instances.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function<?> otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
            equal = Intrinsics.areEqual(function, otherFunction);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
