package com.valvonix.swipesimple.ui.transaction.sales_tax;

import al.Function;

import androidx.lifecycle.Observer;

import ll.Function1;

import ml.FunctionAdapter;
import ml.Intrinsics;

/**
 * Lets TaxRatesObserver be used as an androidx Observer. Equality follows the wrapped function, so
 * two wrappers around the same observer function count as the same observer.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final Function<?> a() {
        return function;
    }

    // Equal to any observer adapter that wraps the same function
    @Override
    public final boolean equals(Object o) {
        if ((o instanceof Observer) && (o instanceof FunctionAdapter)) {
            Function<?> delegate = ((FunctionAdapter) o).a();
            return Intrinsics.a(function, delegate);
        } else {
            return false;
        }
    }

    /**
     * Keeps hashCode consistent with equals by hashing only the wrapped function.
     */
    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.i(o);
    }

    public ObserverWrapper(TaxRatesObserver taxRatesObserver) {
        super();
        function = taxRatesObserver;
    }
}
