package app.ui.customers;

/**
 * Click handler with no effect; it only returns al.n_2.a.
 */
public final class ActionClickLambda extends ml.k_2 implements ll.a_2 {
    public static final ActionClickLambda INSTANCE = new ActionClickLambda();

    public ActionClickLambda() {
        super(0);
    }

    @Override
    public final Object c() {
        return al.n_2.a;
    }
}
