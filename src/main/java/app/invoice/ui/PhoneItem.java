package app.invoice.ui;

import com.valvonix.swipesimple.R;

import app.ui2.CardTextKt;
import app.ui2.PaddedTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Read-only phone row: a label, plus the contact's phone text passed through
 * PhoneNumberTransformation for display.
 */
public final class PhoneItem extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;

    public PhoneItem(InvoiceViewModel invoiceViewModel) {
        this.$viewModel = invoiceViewModel;
        super(3);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        a0.b_2 $this$item = (a0.b_2) o;
        s0.j_2 $composer = (s0.j_2) o1;
        int $changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ((($changed & 81) != 16) || !$composer.t()) {
            CardTextKt.drawText$default(yg.b_2.X(R.string.lbl_phone, $composer), null, false, null, 0L, null, 0, $composer, 0, 126);
            // Only the shown text is formatted. Nothing is written back to the contact's phone.
            PaddedTextKt.PaddedText(new PhoneNumberTransformation().a(new g2.b_2(this.$viewModel.contact.getPhone().getText(), null, 6)).a.a, null, 0L, 0, 0, 0L, 0L, null, null, null, $composer, 0, 1022);
            return Unit.INSTANCE;
        }
        $composer.y();
        return Unit.INSTANCE;
    }
}
