package app.ui2;

import com.google.android.gms.internal.measurement.f5_2;

import o0.jc_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Draws the dialog title at size 18 with weight l2.y_2.h.
 */
public final class TitleLambda extends Lambda implements Function2 {
    public final String title;

    public TitleLambda(String title) {
        super(2);
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.j_2 composer = (s0.j_2) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.t()) {
            composer.y();
        } else {
            String text = this.title;
            // A null title draws no text at all.
            if (text != null) {
                jc_2.b(text, null, 0L, f5_2.q(18), null, l2.y_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            }
        }
        return Unit.INSTANCE;
    }
}
