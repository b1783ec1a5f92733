/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, calling the function with each
 * changed value.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.create;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a function as a LiveData observer.
 */
public final class LambdaObserver<T> implements Observer<T>, FunctionAdapter {

    public final Function1<? super T, Unit> function;

    public LambdaObserver(Function1<? super T, Unit> function) {
        this.function = function;
    }

    @Override
    public void onChanged(T t) {
        function.invoke(t);
    }

    @NonNull
    @Override
    public Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public boolean equals(Object obj) {
        // Two observers are equal when the other is both an Observer and a FunctionAdapter
        // wrapping an equal function, so two wrappers of the same lambda count as one observer.
        if (!(obj instanceof Observer && obj instanceof FunctionAdapter)) {
           return false;
        }
        return Intrinsics.areEqual(function, ((FunctionAdapter)obj).getFunctionDelegate());
    }

    @Override
    public int hashCode() {
        // Hashes the wrapped function, which keeps hashCode consistent with equals.
        return function.hashCode();
    }

}
