package com.valvonix.swipesimple.ui.settings.reset_password;

import androidx.lifecycle.Observer;

import il.l_2;

import jl.f_2;
import jl.j_2;

/**
 * Adapts a one-argument callback to a LiveData Observer. Equality and hashCode use only the
 * wrapped callback, so two wrappers around the same callback compare equal.
 */
public final class CallbackObserver implements Observer, f_2 {
    public final l_2 callback;

    public CallbackObserver(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.N(obj);
    }

    @Override
    public final l_2 a() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isObserver = obj instanceof Observer;
        boolean isEqual = false;
        if (isObserver && (obj instanceof f_2)) {
            if (j_2.b(this.callback, ((f_2) obj).a())) {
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
