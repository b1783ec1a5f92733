/*
 * Wraps a Kotlin Function1 as a LiveData Observer, forwarding each changed value to the function
 * unchanged.
 */
package com.valvonix.swipesimple.ui.transaction.keyed_entry;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverAdapter(Function1 function1) {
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
     * Two adapters are equal when the other object is also an Observer and FunctionAdapter whose
     * delegate equals this one's, so separate wrappers of one function compare equal; hashCode
     * uses the same delegate to stay consistent with this.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = obj instanceof Observer;
        if (z && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
