/*
 * Lets a Function1 act as a LiveData Observer: each onChanged value goes straight to the wrapped
 * function, and equality follows that function, so two adapters around the same function count as
 * one observer.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverAdapter(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void onChanged(Object a) {
        function.invoke(a);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object a) {
        boolean result = false;

        // Only objects that are both Observer and FunctionAdapter can match; hashCode uses the
        // same function, keeping equal adapters' hashes equal.
        if (a instanceof Observer && a instanceof FunctionAdapter) {
            Function<?> other = ((FunctionAdapter) a).getFunctionDelegate();
            result = Intrinsics.areEqual(function, other);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
