/*
 * Adapts a Kotlin Function1 to a LiveData Observer, forwarding each changed value to the callback
 * and basing equality and hashing on that callback.
 */
package com.valvonix.swipesimple.ui.settings.reset_password;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    /**
     * Another object is equal when it is both an Observer and a FunctionAdapter whose delegate
     * equals this callback, so two wrappers of one callback compare equal; hashCode uses the same
     * callback so the two stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean isObserver = obj instanceof Observer;
        boolean isEqual = false;
        if (isObserver && (obj instanceof FunctionAdapter)) {
            if (Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate())) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
