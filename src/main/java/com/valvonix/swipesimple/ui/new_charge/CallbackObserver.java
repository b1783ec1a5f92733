/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each onChanged value goes
 * straight to the wrapped function. Equality and hash code follow that function, so two wrappers
 * of the same function count as one observer.
 */
package com.valvonix.swipesimple.ui.new_charge;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        // Any other Observer that also exposes a function delegate is equal when that delegate
        // equals this function.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            final Function<?> other = ((FunctionAdapter) o).getFunctionDelegate();
            b = Intrinsics.areEqual(this.function, other);
        }
        return b;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }

    public CallbackObserver(final Function1 function) {
        this.function = function;
    }
}
