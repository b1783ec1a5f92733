package app.ui.compose;

import al.n_2;

import e2.t_2;
import e2.w_2;
import e2.z_2;

import ll.l_2;

import ml.k_2;

import tl.g_2;

/**
 * A stateless one-argument lambda that writes n_2.a under key t_2.f_4 into a z_2 receiver.
 */
public final class ConstantWriter extends k_2 implements l_2 {
    public static final ConstantWriter INSTANCE = new ConstantWriter();

    @Override
    public final Object i(Object receiver) {
        g_2<Object>[] delegatedProperties = w_2.a;
        ((z_2) receiver).a(t_2.f_4, n_2.a);
        return n_2.a;
    }

    public ConstantWriter() {
        super(1);
    }
}
