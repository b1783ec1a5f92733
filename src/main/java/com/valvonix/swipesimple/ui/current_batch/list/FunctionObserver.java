package com.valvonix.swipesimple.ui.current_batch.list;

import al.Function;

import androidx.lifecycle.Observer;

import ll.Function1;

import ml.FunctionAdapter;
import ml.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer. Equality and hashCode follow the wrapped function, so
 * two wrappers around the same function compare equal.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // ml.FunctionAdapter
    public final Function<?> a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // This is equal only to an Observer that is also a FunctionAdapter with an equal delegate.
        if (obj instanceof Observer) {
            if ((obj instanceof FunctionAdapter)) {
                Function delegate = ((FunctionAdapter) obj).a();
                return Intrinsics.a(this.function, delegate);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.i(obj);
    }
}
