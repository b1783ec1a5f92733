/*
 * Wraps a Kotlin one-argument function as a LiveData Observer. onChanged hands each value to the
 * function, and equals and hashCode follow the function, so two wrappers around equal functions
 * count as the same observer.
 */
package com.valvonix.swipesimple.ui.settings;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ChangedObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public ChangedObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class. areEqual also treats two null delegates as equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            Function delegate = ((FunctionAdapter) obj).getFunctionDelegate();
            isEqual = Intrinsics.areEqual(this.function, delegate);
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
