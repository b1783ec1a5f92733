package app.ui2;

import o0.e1_2;

import z.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Draws the confirm button; the stored changed value is not read here.
 */
public final class ConfirmButtonLambda extends Lambda implements Function2 {
    public final int changed;
    public final Function0<Unit> onConfirmed;
    public final String confirmButtonTitle;

    public ConfirmButtonLambda(Function0<Unit> onConfirmed, String confirmButtonTitle, int changed) {
        super(2);
        this.onConfirmed = onConfirmed;
        this.confirmButtonTitle = confirmButtonTitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.j_2 composer = (s0.j_2) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.t()) {
            composer.y();
        } else {
            // Mask 14 (0b1110) marks the second to fourth values as defaults, so only the leading
            // 24 applies.
            l1_2 padding = androidx.compose.foundation.layout.e.a(24, 0.0F, 0.0F, 0.0F, 14);
            l1.k0_2$a shape = l1.k0_2.a;
            l1_2 contentPadding = o0.a1_2.a;
            o0.z0_2 buttonColors = o0.a1_2.a(l1.t_2.d, 0L, 0L, composer, 14);
            composer.e(1157296644);
            Function0<Unit> action = this.onConfirmed;
            boolean actionChanged = composer.I(action);
            Object rememberedValue = composer.f();
            // The wrapper is rebuilt only when onConfirmed changes or nothing is stored yet, so
            // the button keeps one click instance across passes.
            if (actionChanged || rememberedValue == s0.j_2.a_2.a) {
                rememberedValue = new ActionCallbackWrapper(action);
                composer.C(rememberedValue);
            }
            composer.G();
            e1_2.a((Function0) rememberedValue, null, false, shape, buttonColors, null, null, padding, null,
                    a1.b_2.b(composer, -744460976, new ButtonLabelContent(this.confirmButtonTitle)), composer, 817892352, 358);
        }
        return Unit.INSTANCE;
    }
}
