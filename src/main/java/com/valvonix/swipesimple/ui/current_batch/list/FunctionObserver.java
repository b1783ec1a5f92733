/*
 * Adapts a Kotlin one-argument function into a LiveData Observer; createSettlementGate wraps each
 * updater in one before adding it as a gate source.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters are equal when they wrap equal functions, so an observer built around the
        // same function counts as the same observer; any object that is not a FunctionAdapter
        // Observer compares unequal.
        if (obj instanceof Observer) {
            if ((obj instanceof FunctionAdapter)) {
                Function delegate = ((FunctionAdapter) obj).getFunctionDelegate();
                return Intrinsics.areEqual(this.function, delegate);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash follows the wrapped function so it agrees with equals.
        return this.function.hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
