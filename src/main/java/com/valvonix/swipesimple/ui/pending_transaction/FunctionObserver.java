/*
 * Adapts a Kotlin Function1 into a LiveData Observer: onChanged hands each value straight to the
 * wrapped function. Equality and hash code both go by the wrapped function, so two adapters around
 * equal functions count as the same observer.
 */
package com.valvonix.swipesimple.ui.pending_transaction;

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
    public boolean equals(Object obj) {
        // Both checks must pass, so a plain Observer that is not also a FunctionAdapter is never
        // equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
