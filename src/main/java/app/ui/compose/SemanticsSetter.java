package app.ui.compose;

import al.n_2;

import e2.t_2;
import e2.w_2;
import e2.z_2;

import f2.a_2;

import ll.l_2;

import ml.k_2;

import tl.g_2;

/**
 * Writes the stored value under key t_2.C into a z_2 receiver each time it is invoked.
 */
public final class SemanticsSetter extends k_2 implements l_2 {
    public final a_2 value;

    public SemanticsSetter(final a_2 value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object i(Object receiver) {
        g_2<Object>[] delegatedProperties = w_2.a;
        g_2<Object> property = w_2.a[20];
        ((z_2) receiver).a(t_2.C, this.value);
        return n_2.a;
    }
}
