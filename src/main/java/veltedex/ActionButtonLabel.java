package veltedex;

import kotlin.Unit;

import com.valvonix.swipesimple.R;
import com.google.android.gms.internal.measurement.f5_2;

import l1.t_2;

import l2.g0_2;
import l2.j_2;
import l2.q_2;
import l2.x_2;
import l2.y_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o0.jc_2;

import s0.Composer;
import s0.g1_2;
import s0.k3_2;

import z.s1_2;
import kotlin.collections.ArraysKt;

public final class ActionButtonLabel extends Lambda implements Function3 {
    public final k3_2<Boolean> $isPressed$delegate;
    public final int $$changed;
    public final String $buttonText;

    public ActionButtonLabel(String str, int i, g1_2 pressedState) {
        super(3);
        this.$buttonText = str;
        this.$$changed = i;
        this.$isPressed$delegate = pressedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color;
        s1_2 rowScope = (s1_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        if ((intValue & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            composer.e(1022935928);
            int i = VelteDexFragment.DEFAULT_CODE;
            // Reads the same pressed state that chooses the button background, so text and
            // background change together.
            boolean booleanValue = ((Boolean) this.$isPressed$delegate.getValue()).booleanValue();
            // The pressed text color comes from t_2.d. Otherwise the blue-active text color from
            // resources is used.
            if (booleanValue) {
                color = t_2.d;
            } else {
                color = d2.b_2.a(R.color.primary_button_white_with_blue_active_text, composer);
            }
            long textColor = color;
            composer.G();
            long fontSize = f5_2.q(16);
            j_2[] fonts = {new g0_2(y_2.e, 0, new x_2(), 0)};
            // Flags are shifted down 6 and masked. For example, 32768 >> 6 is 512, 512 & 14 is 0,
            // and with 3072 the result is 3072.
            jc_2.b(this.$buttonText, null, textColor, fontSize, null, null, new q_2(ArraysKt.asList(fonts)), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, this.$$changed >> 6 & 14 | 3072, 0, 130994);
        }
        return Unit.INSTANCE;
    }
}
