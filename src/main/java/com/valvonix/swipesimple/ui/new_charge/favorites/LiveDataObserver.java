package com.valvonix.swipesimple.ui.new_charge.favorites;

import al.Function;

import androidx.lifecycle.Observer;

import ll.Function1;

import ml.FunctionAdapter;
import ml.Intrinsics;

// Adapts a function to a LiveData observer.
public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    public LiveDataObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function<?> a() {
        return this.function;
    }

    /**
     * Two wrappers around the same function are equal. LiveData therefore treats registering an
     * equal wrapper again as the same observer.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.a(a(), ((FunctionAdapter) obj).a());
    }

    @Override
    public final int hashCode() {
        // The hash follows the wrapped function so it stays consistent with equals.
        return a().hashCode();
    }
}
