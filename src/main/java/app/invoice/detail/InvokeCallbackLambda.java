package app.invoice.detail;

public final class InvokeCallbackLambda extends ml.k_2 implements ll.a_2 {
    public final ll.a_2<al.n_2> callback;

    public InvokeCallbackLambda(ll.a_2<al.n_2> onAction) {
        super(0);
        this.callback = onAction;
    }

    @Override
    public final Object c() {
        // callback must be non-null, or this throws NullPointerException.
        this.callback.c();
        return al.n_2.a;
    }
}
