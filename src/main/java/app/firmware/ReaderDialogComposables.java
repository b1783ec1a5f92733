package app.firmware;

import a1.a_2;

import kotlin.Unit;

import app.theme.ColorPalette;

import com.valvonix.swipesimple.R;
import com.google.android.gms.internal.measurement.f5_2;

import java.util.Locale;

import l1.t_2;

import l2.y_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o0.jc_2;

import s0.Composer;

import yg.b_2;

import z.RowScope;

/**
 * Holds two shared lambda instances, built once when the class loads, so every use reuses the same
 * objects.
 */
public final class ReaderDialogComposables {
    public static final a_2 configuringErrorLambda = new a_2(-241827529, ConfiguringErrorComposable.INSTANCE, false);
    public static final a_2 okButtonLambda = new a_2(-1695929169, OkButtonComposable.INSTANCE, false);

    /**
     * Two-argument lambda taking the composer and an int flags value; it emits the "configuring
     * reader error" label text.
     */
    public static final class ConfiguringErrorComposable extends Lambda implements Function2 {
        public static final ConfiguringErrorComposable INSTANCE = new ConfiguringErrorComposable();

        public ConfiguringErrorComposable() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            // Skip recomposition when nothing changed
            if ((i & 11) != 2 || !composer.t()) {
                // The label text is looked up through the composer on each composition, so it
                // follows the current resource configuration.
                jc_2.b(b_2.X(R.string.lbl_configuring_reader_error, composer), null, t_2.b, f5_2.q(14), null, y_2.b, null, 0L, null, null, f5_2.q(20), 0, false, 0, 0, null, null, composer, 200064, 6, 130002);
                return Unit.INSTANCE;
            }
            composer.y();
            return Unit.INSTANCE;
        }
    }

    public static final class OkButtonComposable extends Lambda implements Function3 {
        public static final OkButtonComposable INSTANCE = new OkButtonComposable();

        public OkButtonComposable() {
            super(3);
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            RowScope rowScope = (RowScope) obj;
            Composer composer = (Composer) obj2;
            int i = ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
            // Same kind of skip test as the error label, with this lambda's own mask; when it
            // holds, nothing is emitted.
            if ((i & 81) != 16 || !composer.t()) {
                long j = ColorPalette.paletteSlot01;
                long q = f5_2.q(14);
                y_2 fontWeight = y_2.b;
                // Locale.ROOT keeps the upper-casing independent of the device locale, so a
                // Turkish locale does not turn "i" into dotted "İ".
                String upperCase = b_2.X(R.string.lbl_ok, composer).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                jc_2.b(upperCase, null, j, q, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                return Unit.INSTANCE;
            }
            composer.y();
            return Unit.INSTANCE;
        }
    }
}
