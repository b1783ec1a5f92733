package app.customersearch;

public final class SearchTermUpdateAction extends ml.k_2 implements ll.l_2
{
    public final ll.l_2<m2.f0_2, al.n_2> onUpdate;

    public SearchTermUpdateAction(ll.l_2<? super m2.f0_2, al.n_2> onUpdate) {
        super(1);
        this.onUpdate = (ll.l_2<m2.f0_2, al.n_2>) onUpdate;
    }

    @Override
    public final Object i(Object o) {
        // Forwards each new field value as is. A null value fails the check before the callback
        // runs.
        final m2.f0_2 value = (m2.f0_2) o;
        ml.j_2.f(value, "it");
        this.onUpdate.i(value);
        return al.n_2.a;
    }
}
