package app.invoice.detail;

import z.s1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextButtonLabelLambda extends Lambda implements Function3 {
    public final String text;
    public final int changedFlags;

    public TextButtonLabelLambda(String text, int changedFlags) {
        super(3);
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        s1_2 TextButton = (s1_2) p1;
        s0.j_2 composer = (s0.j_2) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // 81 keeps bits 0, 4 and 6. Only a value of exactly 16, with composer.t() true, calls
        // composer.y() instead of drawing the text.
        if ((changed & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            // Only bits 1-3 of changedFlags (mask 14) are forwarded to o0.jc_2.b.
            o0.jc_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, this.changedFlags & 14, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
