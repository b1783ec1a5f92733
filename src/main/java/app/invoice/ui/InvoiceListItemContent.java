package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvoiceListItemContent extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;
    public final Function0<Unit> $onClick;

    public InvoiceListItemContent(InvoiceViewModel invoiceViewModel, Function0<Unit> onClick) {
        this.$viewModel = invoiceViewModel;
        this.$onClick = onClick;
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a0.b_2 item = (a0.b_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((changed & 81) != 16 || !composer.t()) {
            float padding = 16;
            // One 16-unit corner size is shared by all four corners. The same 16 is passed as the
            // fourth padding value below.
            g0.c_2 cornerSize = new g0.c_2(padding);
            g0.e defaultShape = g0.f_2.a;
            g0.e shape = new g0.e(cornerSize, cornerSize, cornerSize, cornerSize);
            z.l1_2 cardDefaults = o0.a1_2.a;
            o0.z0_2 colors = o0.a1_2.a(o8.a_2.q, o8.a_2.a, 0L, composer, 12);
            // Only the fourth padding slot gets a value. The other three are zero.
            f1.h_2 modifier = androidx.compose.foundation.layout.e.i(f1.h_2.a_2.b, 0.0F, 0.0F, 0.0F, padding, 7);
            o0.e1_2.a(new InvoiceItemRow(this.$viewModel, this.$onClick), modifier, false, shape, colors, null, null, null, null, InvoiceCardSingletons.itemCardContent, composer, 805306416, 484);
        } else {
            composer.y();
        }
        return Unit.INSTANCE;
    }
}
