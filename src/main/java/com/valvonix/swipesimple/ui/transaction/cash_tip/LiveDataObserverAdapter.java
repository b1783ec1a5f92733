/*
 * Lets a Kotlin one-argument function act as a LiveData Observer: each change goes to the wrapped
 * function and its result is discarded. Two adapters are equal when the other is both an Observer
 * and a FunctionAdapter wrapping an equal function. The hash also comes from the function, so
 * wrapping the same function twice gives matching observers.
 */
package com.valvonix.swipesimple.ui.transaction.cash_tip;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverAdapter(Function1 function) {
        this.function = function;
    }

    /** The function we wrap/decorate. */
    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEqual = false;
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            Function<?> otherFunction = ((FunctionAdapter) o).getFunctionDelegate();
            isEqual = Intrinsics.areEqual(this.function, otherFunction);
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        this.function.invoke(o);
    }
}
