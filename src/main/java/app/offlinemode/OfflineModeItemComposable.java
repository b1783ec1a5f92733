package app.offlinemode;

import com.valvonix.swipesimple.R;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.node.d_2$a;

import kotlin.jvm.functions.Function3;

import s0.p2_2;

import app.ui2.PaddedTextKt;
import app.ui2.ToggleSwitchKt;

import x1.g0_2;
import x1.r_2;

import z.r1_2;

import z1.e$a_2$a;

import a0.LazyItemScope;

import s0.Composer;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * List row holding the enable offline mode label and its switch.
 */
public final class OfflineModeItemComposable extends Lambda implements Function3 {
    public final OfflineModeInfoFragment viewModel;

    public OfflineModeItemComposable(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(3);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if ((intValue & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            // Row holding the label and the offline mode toggle
            FillElement fillElement = androidx.compose.foundation.layout.f_2.a;
            f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
            composer.e(693286680);
            g0_2 measurePolicy = r1_2.a(z.d_2.a, verticalAlignment, composer);
            composer.e(-1323940314);
            int compoundKeyHash = composer.D();
            s0.r1_2 localMap = composer.A();
            z1.e.R0.getClass();
            d_2$a nodeFactory = z1.e.a_2.b_4;
            a1.a_2 content = r_2.b(fillElement);
            // The row can only be emitted into a composer whose w() is an s0.d_2. Otherwise
            // yg.b_2.L() runs and the method throws.
            if (!(composer.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            // Only when composer.l() is true is a node made through nodeFactory. Otherwise
            // composer.B() is called instead.
            if (composer.l()) {
                composer.v(nodeFactory);
            } else {
                composer.B();
            }
            a9.c_2.A(composer, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer, localMap, z1.e.a_2.d_4);
            e$a_2$a keyHashSetter = z1.e.a_2.f;
            // The key hash is written again whenever composer.l() is true or the stored value
            // differs from compoundKeyHash.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), compoundKeyHash)) {
                androidx.activity.f_2.d(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
            }
            jj.c_2.b(0, content, new p2_2<>(composer), composer, 2058660585);
            // A weight must be above zero and is capped at Float.MAX_VALUE. With 1.0 the label
            // takes the width the switch leaves free.
            float weight = 1.0F;
            if (!(weight > 0.0)) {
                String s = new StringBuilder("invalid weight ").append(weight).append("; must be greater than zero")
                        .toString();
                throw new IllegalArgumentException(s);
            }
            LayoutWeightElement element = new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            PaddedTextKt.PaddedText(yg.b_2.X(R.string.enable_offline_mode, composer), null, 0L, 0, 0, 0L, 0L, null, element, null, composer, 0, 766);
            // The switch shows offlineModeEnabledState. sessionState is passed as well, the same
            // state that enables the limit field.
            ToggleSwitchKt.showToggleSwitch((Boolean) OfflineModeInfoFragment.getViewModel(this.viewModel).offlineModeEnabledState.getValue(), new OfflineModeToggleListener(this.viewModel), null, (Boolean) ((OfflineModeViewModel) this.viewModel.viewModel.getValue()).sessionState.getValue(), null, composer, 0, 20);
            d3.f_2.e(composer);
        }
        return Unit.INSTANCE;
    }
}
