package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import o0.jc_2;

public final class ColoredLabel extends Lambda<Unit> implements Function2<s0.j_2, Integer, Unit> {
    public final int $labelResId;

    public ColoredLabel(int labelResId) {
        super(2);
        this.$labelResId = labelResId;
    }

    @Override
    public final Unit invoke(s0.j_2 composer, Integer changed) {
        // Drawing is bypassed only when the bits masked by 11 equal 2 and composer.t() is true.
        if ((changed.intValue() & 11) == 2 && composer.t()) {
            composer.y();
        } else {
            // The label is resolved from $labelResId on each draw. The value 14 passed as fontSize
            // and the valvonix_black color are fixed.
            String label = yg.b_2.X(this.$labelResId, composer);
            long fontSize = com.google.android.gms.internal.measurement.f5_2.q(14);
            jc_2.b(label, null, d2.b_2.a(com.valvonix.sdk.R.color.valvonix_black, composer), fontSize, null, l2.y_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        }
        return Unit.INSTANCE;
    }
}
