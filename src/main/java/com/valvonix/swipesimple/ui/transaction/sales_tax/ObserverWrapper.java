/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each value passed to onChanged
 * goes to the wrapped TaxRatesObserver. Equality and hashing follow the wrapped function, so
 * wrappers around the same function count as one observer.
 */
package com.valvonix.swipesimple.ui.transaction.sales_tax;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Set once from the constructor and always a TaxRatesObserver here, though it is typed as any
     * Function1.
     */
    public final Function1 function;

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    // Equal to any observer adapter that wraps the same function
    @Override
    public final boolean equals(Object o) {
        if ((o instanceof Observer) && (o instanceof FunctionAdapter)) {
            Function<?> delegate = ((FunctionAdapter) o).getFunctionDelegate();
            return Intrinsics.areEqual(function, delegate);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals, which compares only the wrapped function.
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }

    public ObserverWrapper(TaxRatesObserver taxRatesObserver) {
        super();
        function = taxRatesObserver;
    }
}
