package app.invoice.ui;

public final class ItemActionsContent extends ml.k_2 implements ll.q_2 {
    public final ll.a_2<al.n_2> $onDelete;
    public final int $$changed;

    public ItemActionsContent(int i, ll.a_2 onDelete) {
        this.$onDelete = onDelete;
        this.$$changed = i;
        super(3);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        a0.b_2 item = (a0.b_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int changed = ((Number) obj3).intValue();
        ml.j_2.f(item, "$this$item");
        if ((changed & 81) != 16 || !composer.t()) {
            // The shift and mask keep bits 7 to 9 of the saved flags. For example, 448 >> 6 is 7,
            // and 7 & 14 is 6.
            InvoiceItemsScreen.ItemActions(this.$onDelete, composer, (this.$$changed >> 6) & 14);
        } else {
            composer.y();
        }
        return al.n_2.a;
    }
}
