package app.ui2;

/**
 * Lets DismissButtonLambda keep one click instance while onCancel stays the same.
 */
public final class DismissCallbackWrapper extends ml.k_2 implements ll.a_2 {
    public final ll.a_2<al.n_2> onDismiss;

    public DismissCallbackWrapper(ll.a_2<al.n_2> onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object c() {
        this.onDismiss.c();
        return al.n_2.a;
    }
}
