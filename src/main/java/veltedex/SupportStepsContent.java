package veltedex;

import kotlin.Unit;

import androidx.compose.ui.node.d_2$a;

import com.valvonix.swipesimple.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s0.Composer;
import s0.p2_2;
import s0.r1_2;

import x1.g0_2;
import x1.r_2;

import yg.b_2;

import z.k1_2;
import z.p;

import z1.e$a_2$a;
import kotlin.collections.CollectionsKt;

public final class SupportStepsContent extends Lambda implements Function3 {
    public final VelteDexFragment this$0;

    public SupportStepsContent(VelteDexFragment velteDexFragment) {
        super(3);
        this.this$0 = velteDexFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        k1_2 contentPadding = (k1_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(contentPadding, "it");
        // If bits under mask 14 are clear, 4 or 2 is first added from the padding check. The skip
        // test then needs exactly 18 under mask 91.
        if ((((14 & intValue) == 0 ? intValue | (composer.I(contentPadding) ? 4 : 2) : intValue) & 91) == 18 && composer.t()) {
            composer.y();
        } else {
            f1.h_2.a_2 modifierCompanion = f1.h_2.a_2.b;
            // The fixed 16 padding comes before the scaffold's content padding, so both apply,
            // nested in that order.
            f1.h_2 modifier = androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.e.e(modifierCompanion, 16), contentPadding);
            composer.e(-483455358);
            g0_2 measurePolicy = p.a(z.d_2.c, f1.b_2.a_2.l, composer);
            composer.e(-1323940314);
            int compositeHash = composer.D();
            r1_2 localMap = composer.A();
            z1.e.R0.getClass();
            d_2$a constructor = z1.e.a_2.b_4;
            a1.a_2 content = r_2.b(modifier);
            // If the value is not an s0.d_2, execution ends here. `throw null` raises
            // NullPointerException even if b_2.L() returns.
            if (!(composer.w() instanceof s0.d_2)) {
                b_2.L();
                throw null;
            }
            composer.s();
            if (composer.l()) {
                composer.v(constructor);
            } else {
                composer.B();
            }
            a9.c_2.A(composer, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer, localMap, z1.e.a_2.d_4);
            e$a_2$a hashSetter = z1.e.a_2.f;
            // The hash is written on insertion, or when the stored value differs from the current
            // composite hash. Otherwise the write is skipped.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), compositeHash)) {
                androidx.activity.f_2.d(compositeHash, composer, compositeHash, hashSetter);
            }
            jj.c_2.b(0, content, new p2_2<>(composer), composer, 2058660585);
            VelteDexFragment velteDexFragment = this.this$0;
            String audioTitle = b_2.X(R.string.lbl_audio_jack_connectivity, composer);
            // The array order is the display order: four audio steps, read through the fragment's
            // r() rather than the composer.
            List audioSteps = CollectionsKt.listOf(new String[]{velteDexFragment.r(R.string.lbl_reader_support_audio_step_1), velteDexFragment.r(R.string.lbl_reader_support_audio_step_2), velteDexFragment.r(R.string.lbl_reader_support_audio_step_3), velteDexFragment.r(R.string.lbl_reader_support_audio_step_4)});
            // Locale.ROOT keeps the uppercasing independent of the device language, e.g. "go"
            // becomes "GO" in every locale.
            String upperCase = b_2.X(R.string.lbl_go_to_app_settings, composer).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // 32768 has no bits under mask 14, so renderStepSection's text flags reduce to 199728.
            VelteDexFragment.renderStepSection(velteDexFragment, audioTitle, audioSteps, upperCase, new OpenAppSettingsAction(velteDexFragment), composer, 32768);
            // The 8 spacing separates the audio section from the Bluetooth section.
            a0.p.g(androidx.compose.foundation.layout.f_2.f(modifierCompanion, 8), composer);
            VelteDexFragment velteDexFragment2 = this.this$0;
            String bluetoothTitle = b_2.X(R.string.lbl_bluetooth_connectivity, composer);
            // There are three Bluetooth steps against four audio steps. Each list's size sets how
            // many rows its section renders.
            List bluetoothSteps = CollectionsKt.listOf(new String[]{velteDexFragment2.r(R.string.lbl_reader_support_bluetooth_step_1), velteDexFragment2.r(R.string.lbl_reader_support_bluetooth_step_2), velteDexFragment2.r(R.string.lbl_reader_support_bluetooth_step_3)});
            String upperCase2 = b_2.X(R.string.lbl_go_to_bluetooth_settings, composer).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            VelteDexFragment.renderStepSection(velteDexFragment2, bluetoothTitle, bluetoothSteps, upperCase2, new OpenBluetoothSettingsAction(velteDexFragment2), composer, 32768);
            d3.f_2.e(composer);
        }
        return Unit.INSTANCE;
    }
}
