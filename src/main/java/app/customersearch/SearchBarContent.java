package app.customersearch;

/**
 * Draws SearchTextField from the captured arguments, with its change flags rearranged.
 */
public final class SearchBarContent extends ml.k_2 implements ll.p {
    public final String hint;
    public final m2.f0_2 value;
    public final ll.l_2<m2.f0_2, al.n_2> onValueChange;
    public final ll.a_2<al.n_2> onClear;
    public final int changed;

    public SearchBarContent(String hint, m2.f0_2 value, ll.l_2<? super m2.f0_2, al.n_2> onValueChange, ll.a_2<al.n_2> onClear, int changed) {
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
        if ((((Number) o1).intValue() & 11) != 2 || !composer.t()) {
            String hint = this.hint;
            m2.f0_2 value = this.value;
            ll.l_2<m2.f0_2, al.n_2> onValueChange = this.onValueChange;
            ll.a_2<al.n_2> onClear = this.onClear;
            int changed = this.changed;
            // Bits under 14, 112 and 896 stay in place. Bits under 0xE000 move down into 0x1C00,
            // so changed = 0x2000 gives 0x400.
            SearchBarKt.SearchTextField(hint, value, onValueChange, onClear, composer, (changed & 112) | (changed & 14) | (changed & 896) | ((changed >> 3) & 7168));
            return al.n_2.a;
        }
        composer.y();
        return al.n_2.a;
    }
}
