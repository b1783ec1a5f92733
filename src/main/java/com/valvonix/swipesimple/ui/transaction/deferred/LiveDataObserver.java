/*
 * Adapts a Kotlin Function1 to a LiveData Observer by forwarding each onChanged value to the
 * wrapped function. The fragment uses it to bind view model LiveData to views.
 */
package com.valvonix.swipesimple.ui.transaction.deferred;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality goes by the wrapped function, so two adapters around the same function match. Any
     * other object, or an Observer that is not a FunctionAdapter, is unequal, and hashCode uses
     * the same function to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer) {
            if (!(obj instanceof FunctionAdapter)) {
                return false;
            }
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
