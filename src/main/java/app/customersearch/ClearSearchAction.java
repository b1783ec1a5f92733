package app.customersearch;

public final class ClearSearchAction extends ml.k_2 implements ll.a_2
{
    public final ll.l_2<String, al.n_2> onTextChanged;
    public final m2.f0_2 searchTerm;

    public ClearSearchAction(m2.f0_2 searchTerm, ll.l_2 onTextChanged) {
        super(0);
        this.onTextChanged = onTextChanged;
        this.searchTerm = searchTerm;
    }

    /**
     * Hands the current search text, read when clicked, to onTextChanged. searchTerm itself is not
     * modified.
     */
    @Override
    public final Object c() {
        String text = this.searchTerm.a_5.a;
        this.onTextChanged.i(text);
        return al.n_2.a;
    }
}
