package app.customersearch;

public final class SearchTermLauncher extends ml.k_2 implements ll.a_2 {
    public final ll.a_2<al.n_2> onClear;
    public final ll.l_2<m2.f0_2, al.n_2> onValueChange;

    public SearchTermLauncher(ll.l_2 onValueChange, ll.a_2 onClear) {
        super(0);
        this.onClear = onClear;
        this.onValueChange = onValueChange;
    }

    /**
     * onClear is optional and runs first. The field is reset through onValueChange whether or not
     * onClear is set.
     */
    @Override
    public final Object c() {
        ll.a_2<al.n_2> onClear = this.onClear;
        if (onClear != null) {
            onClear.c();
        }
        // Resets the field to an empty value.
        m2.f0_2 emptyValue = new m2.f0_2("", 0L, 6);
        this.onValueChange.i(emptyValue);
        return al.n_2.a;
    }
}
