package app.ui2;

/**
 * Lets ConfirmButtonLambda keep one click instance while onConfirmed stays the same.
 */
public final class ActionCallbackWrapper extends ml.k_2 implements ll.a_2 {
    public final ll.a_2<al.n_2> action;

    public ActionCallbackWrapper(ll.a_2<al.n_2> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object c() {
        this.action.c();
        return al.n_2.a;
    }
}
