/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes each new value straight
 * to it. Equality and hash code both follow the wrapped function.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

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

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object o) {
        // Two adapters are equal when their wrapped functions are equal, so a second wrapper
        // around the same function counts as the same observer.
        return o instanceof Observer && o instanceof FunctionAdapter &&
              Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
