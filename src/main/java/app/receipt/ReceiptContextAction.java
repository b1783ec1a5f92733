package app.receipt;

import android.content.Context;

import app.util2.ContextUtils;

/**
 * Single-argument action that passes the given Context to ContextUtils.update and returns a fixed
 * value.
 */
public final class ReceiptContextAction extends ml.k_2 implements ll.l_2 {
    public static final ReceiptContextAction instance = new ReceiptContextAction();

    public ReceiptContextAction() {
       super(1);
    }

    @Override
    public final Object i(Object o) {
       Context it = (Context) o;
       ml.j_2.f(it, "it");
       ContextUtils.update(it);
       return al.n_2.a;
    }
}
