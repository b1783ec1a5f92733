package app.invoice.ui;

import app.invoice.detail.InvoiceDetailsViewModel;

public final class InvoiceTopBarContent extends ml.k_2 implements ll.q_2 {
    public final InvoiceDetailsViewModel $viewModel;
    public final ll.a_2<al.n_2> $onBack;

    public InvoiceTopBarContent(InvoiceDetailsViewModel invoiceDetailsViewModel, ll.a_2<al.n_2> onBack) {
        this.$viewModel = invoiceDetailsViewModel;
        this.$onBack = onBack;
        super(3);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        z.s1_2 topAppBarScope = (z.s1_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int changed = ((Number) obj3).intValue();
        ml.j_2.f(topAppBarScope, "$this$AppTopBar");
        // 81 is 0b1010001. The button is skipped, and y() runs instead, only when those bits of
        // changed equal 16 and t() returns true.
        if ((changed & 81) != 16 || !composer.t()) {
            o0.e6_2.a(new ClearSearchAction(this.$viewModel, this.$onBack), null, false, null, null, SearchIconButtons.searchIconTrailing, composer, 196608, 30);
        } else {
            composer.y();
        }
        return al.n_2.a;
    }
}
