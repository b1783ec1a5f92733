package app.invoice.detail;

/**
 * Two-argument callback that calls ActionButtonRow again with the captured text and callbacks. The
 * second argument is cast to Number but not used.
 */
public final class InvoiceActionsSectionLambda extends ml.k_2 implements ll.p {
    public final String text;
    public final ll.a_2<al.n_2> onVoid;
    public final ll.a_2<al.n_2> onResend;
    public final int changedFlags;

    public InvoiceActionsSectionLambda(String text, ll.a_2<al.n_2> onVoid, ll.a_2<al.n_2> onResend, int changedFlags) {
        super(2);
        this.text = text;
        this.onVoid = onVoid;
        this.onResend = onResend;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object p1, Object p2) {
        s0.j_2 composer = (s0.j_2) p1;
        ((Number) p2).intValue();
        // Bit 0 is always set before ac.d_2.j0. For example, 2 becomes 3.
        int updatedFlags = ac.d_2.j0(this.changedFlags | 1);
        String str = this.text;
        ll.a_2<al.n_2> function0 = this.onVoid;
        ll.a_2<al.n_2> function02 = this.onResend;
        ResendDialogsKt.ActionButtonRow(str, function0, function02, composer, updatedFlags);
        return al.n_2.a;
    }
}
