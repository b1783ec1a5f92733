package app.ui2;

/**
 * Forwards each call to onDismissRequest; the dialog stores one instance per callback.
 */
public final class OnDismissLambda extends ml.k_2 implements ll.a_2 {
    public final ll.a_2<al.n_2> onDismissRequest;

    public OnDismissLambda(ll.a_2<al.n_2> onDismissRequest) {
        super(0);
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public final Object c() {
        this.onDismissRequest.c();
        return al.n_2.a;
    }
}
