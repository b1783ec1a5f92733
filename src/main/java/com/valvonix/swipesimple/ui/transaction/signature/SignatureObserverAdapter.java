/*
 * Wraps a SignatureSubmitHandler as a LiveData Observer, passing each emitted value to the
 * handler's invoke. Equality and hash code come from the wrapped function, so two adapters around
 * the same handler compare equal.
 */
package com.valvonix.swipesimple.ui.transaction.signature;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 handler;

    public SignatureObserverAdapter(SignatureSubmitHandler signatureSubmitHandler) {
        this.handler = signatureSubmitHandler;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.handler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer) {
            // Equal only to another observer that is also a FunctionAdapter whose delegate equals
            // this handler.
            if ((obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.handler, ((FunctionAdapter) obj).getFunctionDelegate())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.handler.invoke(obj);
    }
}
