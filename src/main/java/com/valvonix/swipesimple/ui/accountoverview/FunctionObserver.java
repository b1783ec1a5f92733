package com.valvonix.swipesimple.ui.accountoverview;

import al.Function;

import androidx.lifecycle.Observer;

import ll.Function1;

import ml.FunctionAdapter;
import ml.Intrinsics;

/**
 * Lets a Kotlin-style Function1 act as a LiveData Observer by forwarding each value to the
 * function.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two observers are equal when they wrap equal functions, and hashCode follows the same
        // rule. Registering the same function twice therefore compares as one observer.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.a(this.function, ((FunctionAdapter) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.i(obj);
    }
}
