/*
 * Adapts a one-argument Kotlin function into an androidx Observer: each onChanged value is passed
 * straight to the wrapped function. equals and hashCode both delegate to that function, so two
 * wrappers around the same function instance compare equal and hash alike, and getFunctionDelegate
 * exposes it for that comparison.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    private final Function1 function;
}
