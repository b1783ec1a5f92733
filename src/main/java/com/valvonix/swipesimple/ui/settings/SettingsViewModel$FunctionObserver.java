/*
 * Adapts a Kotlin one-argument function to an androidx Observer, passing each changed value
 * straight to that function. As a FunctionAdapter it exposes the wrapped function, and its
 * equality and hashing follow that function.
 */
package com.valvonix.swipesimple.ui.settings;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel$FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public SettingsViewModel$FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that is also a FunctionAdapter counts as equal when its delegate equals
        // this function, so two wrappers around the same function match; hashCode uses the same
        // function to stay consistent with this.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
}
