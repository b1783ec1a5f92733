package app.ui2;

import o0.e1_2;

import z.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Draws the dismiss button with the resolved label and the dialog's color argument as its label
 * color.
 */
public final class DismissButtonLambda extends Lambda implements Function2 {
    public final long containerColor;
    public final String dismissTitle;
    public final int changed;
    public final Function0<Unit> onCancel;

    public DismissButtonLambda(Function0<Unit> onCancel, String dismissTitle, int changed, long containerColor) {
        super(2);
        this.onCancel = onCancel;
        this.dismissTitle = dismissTitle;
        this.changed = changed;
        this.containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.j_2 composer = (s0.j_2) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.t()) {
            composer.y();
        } else {
            Function0<Unit> cancel = this.onCancel;
            // The dismiss button is only shown when a cancel callback is given
            if (cancel != null) {
                // Mask 11 (0b1011) defaults the first, second and fourth values, so only the third
                // value, 0, is taken from here.
                l1_2 padding = androidx.compose.foundation.layout.e.a(0.0F, 0.0F, 0, 0.0F, 11);
                l1.k0_2$a shape = l1.k0_2.a;
                l1_2 contentPadding = o0.a1_2.a;
                o0.z0_2 buttonColors = o0.a1_2.a(l1.t_2.d, 0L, 0L, composer, 14);
                composer.e(1157296644);
                boolean cancelChanged = composer.I(cancel);
                Object rememberedValue = composer.f();
                // Rebuilt only when cancel changes or nothing is stored yet; otherwise the earlier
                // wrapper is reused.
                if (cancelChanged || rememberedValue == s0.j_2.a_2.a) {
                    rememberedValue = new DismissCallbackWrapper(cancel);
                    composer.C(rememberedValue);
                }
                composer.G();
                Function0 onClick = (Function0) rememberedValue;
                e1_2.a(onClick, null, false, shape, buttonColors, null, null, padding, null,
                        a1.b_2.b(composer, 763075077, new StyledButtonLabelContent(this.dismissTitle, this.changed, this.containerColor)), composer, 817892352, 358);
            }
        }
        return Unit.INSTANCE;
    }
}
