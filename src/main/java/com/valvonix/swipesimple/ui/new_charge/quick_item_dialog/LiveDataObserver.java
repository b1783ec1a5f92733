package com.valvonix.swipesimple.ui.new_charge.quick_item_dialog;

import al.a_2;

import androidx.lifecycle.Observer;

import ll.l_2;

import ml.f_2;
import ml.j_2;

/**
 * Adapts an l_2 function to Observer and forwards each value to function.i.
 */
public final class LiveDataObserver implements Observer, f_2 {

    public final l_2 function;

    public LiveDataObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final a_2<?> a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof f_2) && j_2.a(a(), ((f_2) obj).a());
    }

    /**
     * The hash comes from the wrapped function, so observers that wrap one function share a hash;
     * equals compares their a() results.
     */
    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.i(obj);
    }
}
