package app.payment;

/**
 * Runs PaymentMethodsKt.SelectableButton again with the captured text, color, selection state and
 * handler when its scope is redrawn.
 */
public final class SelectableButtonLambda extends ml.k_2 implements ll.p {

    public final String text;

    public final long color;

    public final boolean selected;

    public final ll.a_2<al.n_2> onClick;

    public final int changedFlags;

    public SelectableButtonLambda(String str, long color, boolean z, ll.a_2<al.n_2> function0, int i) {
        super(2);
        this.text = str;
        this.color = color;
        this.selected = z;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        s0.j_2 composer = (s0.j_2) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the stored flags before they are passed on, as in PaymentButtonLambda.
        PaymentMethodsKt.SelectableButton(this.text, this.color, this.selected, this.onClick, composer, ac.d_2.j0(this.changedFlags | 1));
        return al.n_2.a;
    }
}
