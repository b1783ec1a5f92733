package com.valvonix.swipesimple.ui.current_batch.detail;

import androidx.lifecycle.Observer;

import ll.l_2;

import ml.f_2;
import ml.j_2;

/**
 * Adapts a function into a LiveData Observer.
 */
public final class ChangeObserverAdapter implements Observer, f_2 {
    public final l_2 function;

    public ChangeObserverAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final al.a_2<?> a() {
        return this.function;
    }

    /**
     * Equality and hash use only the wrapped function, so two adapters around the same function
     * count as the same observer.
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

    @Override
    public final void onChanged(Object obj) {
        this.function.i(obj);
    }
}
