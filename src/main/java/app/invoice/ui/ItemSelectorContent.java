package app.invoice.ui;

import java.util.List;

public final class ItemSelectorContent extends ml.k_2 implements ll.p {
    public final String $label;
    public final int $selectedIndex;
    public final List<String> $options;
    public final ll.l_2<Integer, al.n_2> $onSelect;
    public final int $$changed;

    public ItemSelectorContent(String str, int i, List<String> list, ll.l_2<? super Integer, al.n_2> onSelect, int i2) {
        this.$label = str;
        this.$selectedIndex = i;
        this.$options = list;
        this.$onSelect = (ll.l_2<Integer, al.n_2>) onSelect;
        this.$$changed = i2;
        super(2);
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Calls ItemSelector again with the same label, index, options and callback. The saved
        // flags get bit 0 set before j0, so 0 becomes 1.
        ItemSelectorKt.ItemSelector(this.$label, this.$selectedIndex, this.$options, this.$onSelect, (s0.j_2) obj, ac.d_2.j0(this.$$changed | 1));
        return al.n_2.a;
    }
}
