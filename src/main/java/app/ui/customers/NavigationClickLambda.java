package app.ui.customers;

/**
 * Click handler with no effect; it only returns al.n_2.a.
 */
public final class NavigationClickLambda extends ml.k_2 implements ll.a_2 {
    public static final NavigationClickLambda INSTANCE = new NavigationClickLambda();

    public NavigationClickLambda() {
        super(0);
    }

    @Override
    public final Object c() {
        return al.n_2.a;
    }
}
