package com.valvonix.swipesimple.ui.unsupported_new_charge;

import androidx.lifecycle.Observer;

import ll.l_2;

import ml.f_2;
import ml.j_2;

public final class LiveDataObserver implements Observer, f_2 {
    public final l_2 function;

    public LiveDataObserver(TextBinder function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Passes the value through unchanged, and TextBinder does the String cast.
        this.function.i(obj);
    }

    @Override
    public final al.a_2<?> a() {
        return this.function;
    }

    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers around the same
     * TextBinder compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof f_2)) {
            return j_2.a(this.function, ((f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
