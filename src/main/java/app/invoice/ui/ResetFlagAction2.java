package app.invoice.ui;

/**
 * Callback that sets flagState back to false. Calling it again leaves it false.
 */
public final class ResetFlagAction2 extends ml.k_2 implements ll.a_2 {
    public final s0.g1_2<Boolean> flagState;

    public ResetFlagAction2(s0.g1_2<Boolean> state) {
        super(0);
        this.flagState = state;
    }

    @Override
    public final Object c() {
        this.flagState.setValue(Boolean.FALSE);
        return al.n_2.a;
    }
}
