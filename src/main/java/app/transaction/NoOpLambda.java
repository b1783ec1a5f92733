package app.transaction;

public final class NoOpLambda extends ml.k_2 implements ll.a_2 {
    /**
     * It holds no state, so one shared instance serves every caller of this no-argument function.
     */
    public static final NoOpLambda instance = new NoOpLambda();

    public NoOpLambda() {
        super(0);
    }

    @Override
    public final Object c() {
        return al.n_2.a;
    }
}
