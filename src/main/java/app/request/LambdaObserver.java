package app.request;

import al.n_2;

import ll.l_2;

import ml.k_2;

public final class LambdaObserver extends k_2 implements l_2 {
    public final l_2<Object, n_2> callback;

    // Passes only non-null values on to the callback.
    @Override
    public final Object i(Object o) {
        if (o != null) {
            this.callback.i(o);
        }
        // Always returns n_2.a, whether or not the callback ran.
        return n_2.a;
    }

    public LambdaObserver(l_2<Object, n_2> callback) {
        super(1);
        this.callback = callback;
    }
}
