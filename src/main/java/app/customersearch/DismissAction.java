package app.customersearch;

/**
 * Wraps onDismiss as a no-argument action. DismissibleContent stores it and reuses it until
 * onDismiss changes.
 */
public final class DismissAction extends ml.k_2 implements ll.a_2 {
    public final ll.a_2<al.n_2> onDismiss;

    public DismissAction(ll.a_2<al.n_2> onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object c() {
        this.onDismiss.c();
        return al.n_2.a;
    }
}
