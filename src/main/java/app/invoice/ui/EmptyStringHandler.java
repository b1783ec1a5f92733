package app.invoice.ui;

/**
 * Shared handler that accepts the text and changes nothing.
 */
public final class EmptyStringHandler extends ml.k_2 implements ll.l_2 {
    public static final EmptyStringHandler INSTANCE = new EmptyStringHandler();

    public EmptyStringHandler() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        ml.j_2.f((String) o, "it");
        return al.n_2.a;
    }
}
