package app.transaction;

public final class KnownStateFilter extends ml.k_2 implements ll.l_2 {
    public static final KnownStateFilter INSTANCE = new KnownStateFilter();

    @Override
    public final Object i(Object state) {
        FlowState flowState = (FlowState) state;
        // Passes every state except UNKNOWN. A null state also passes.
        return flowState != FlowState.UNKNOWN;
    }

    public KnownStateFilter() {
        super(1);
    }
}
