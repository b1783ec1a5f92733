package app.customersearch;

/**
 * Re-runs SearchTextField with the captured arguments, so the field can be redrawn on its own.
 */
public final class SearchBarWrapper extends ml.k_2 implements ll.p {
    public final String hint;
    public final m2.f0_2 value;
    public final ll.l_2<m2.f0_2, al.n_2> onValueChange;
    public final ll.a_2<al.n_2> onClear;
    public final int changed;

    public SearchBarWrapper(String hint, m2.f0_2 value, ll.l_2<? super m2.f0_2, al.n_2> onValueChange, ll.a_2<al.n_2> onClear, int changed) {
        super(2);
        this.hint = hint;
        this.value = value;
        this.onValueChange = (ll.l_2<m2.f0_2, al.n_2>) onValueChange;
        this.onClear = onClear;
        this.changed = changed;
    }

    @Override
    public final Object r(Object o, Object o1) {
        s0.j_2 composer = (s0.j_2) o;
        ((Number) o1).intValue();
        // The lowest changed bit is forced on and the rest is kept.
        SearchBarKt.SearchTextField(this.hint, this.value, this.onValueChange, this.onClear, composer, ac.d_2.j0(this.changed | 1));
        return al.n_2.a;
    }
}
