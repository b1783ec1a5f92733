package app.invoice.detail;

/**
 * Zero-argument callback that clears the shared message state by setting it to null.
 */
public final class ClearEmailStateLambda extends ml.k_2 implements ll.a_2 {
    public final s0.g1_2<String> emailState;

    public ClearEmailStateLambda(s0.g1_2<String> emailState) {
        super(0);
        this.emailState = emailState;
    }

    @Override
    public final Object c() {
        this.emailState.setValue(null);
        return al.n_2.a;
    }
}
