/*
 * Adapts a Kotlin Function1 into a LiveData Observer, so each binder class in this package can be
 * passed to observe() and its invoke runs on every change.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public Function getFunctionDelegate() {
        return (Function)this.function;
    }

    @Override
    public boolean equals(Object o) {
        boolean func;
        // Two wrappers around the same function compare equal, and hashCode delegates to the
        // function to match; a fresh function instance gives a distinct wrapper.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            Function delegate = ((FunctionAdapter) o).getFunctionDelegate();
            func = Intrinsics.areEqual(this.function, delegate);
        } else {
            func = false;
        }
        return func;
    }

    @Override
    public int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
