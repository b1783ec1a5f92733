package app.invoice.ui;

/**
 * Ignores every string it receives. It holds no state, so one shared INSTANCE serves all callers.
 */
public final class NoOpStringHandler extends ml.k_2 implements ll.l_2 {
    public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

    public NoOpStringHandler() {
        super(1);
    }

    @Override
    public final Object i(Object value) {
        String it = (String) value;
        ml.j_2.f(it, "it");
        return al.n_2.a;
    }
}
