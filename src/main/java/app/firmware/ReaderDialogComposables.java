/*
 * Supplies two Compose content blocks for a card-reader dialog. One draws the configuring-reader
 * error message in opaque black 14sp text with a 20sp line height. The other draws the OK label,
 * upper-cased and in a palette colour, inside a TextButton row. Each block is a stateless
 * singleton wrapped once in a static ComposableLambdaImpl with a fixed key, so every caller reuses
 * the same instance. Both blocks read the changed bit mask and call skipToGroupEnd instead of
 * drawing when the composer is skipping and the mask reports no change.
 */
package app.firmware;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;

import app.theme.ColorPalette;

import com.valvonix.swipesimple.R;
import androidx.compose.ui.graphics.ColorKt;

import java.util.Locale;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.RowScope;

public final class ReaderDialogComposables {
    public static final ComposableLambdaImpl configuringErrorLambda = new ComposableLambdaImpl(-241827529, false, ConfiguringErrorComposable.INSTANCE);
    public static final ComposableLambdaImpl okButtonLambda = new ComposableLambdaImpl(-1695929169, false, OkButtonComposable.INSTANCE);

    /**
     * Takes two arguments, the composer and the changed bit mask, so the arity passed to super
     * must stay 2 to match invoke.
     */
    public static final class ConfiguringErrorComposable extends Lambda implements Function2 {
        public static final ConfiguringErrorComposable INSTANCE = new ConfiguringErrorComposable();

        public ConfiguringErrorComposable() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // Bit mask of parameter changes supplied by the runtime; only its low bits are tested
            // below.
            int i = ((Number) obj2).intValue();
            // Skip recomposition when nothing changed
            if ((i & 11) != 2 || !composer.getSkipping()) {
                // The ARGB colour 0xFF000000 has full alpha and zero RGB, so the message is opaque
                // black whatever the theme.
                Material3Text.Text(StringResources_androidKt.stringResource(R.string.lbl_configuring_reader_error, composer, 0), null, ColorKt.Color(0xFF000000L), TextUnitKt.getSp(14), null, FontWeight.Companion.getW100(), null, 0L, null, null, TextUnitKt.getSp(20), 0, false, 0, 0, null, null, composer, 200064, 6, 130002);
                return Unit.INSTANCE;
            }
            // Leaves the output from the last composition in place when nothing changed.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }

    /**
     * Takes three arguments, the RowScope receiver of the TextButton content, the composer and the
     * changed mask, so super gets arity 3.
     */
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
            // Uses the same skip test as the error block, but the mask also covers the extra
            // RowScope parameter.
            if ((i & 81) != 16 || !composer.getSkipping()) {
                long j = ColorPalette.paletteSlot01;
                long q = TextUnitKt.getSp(14);
                FontWeight fontWeight = FontWeight.Companion.getW100();
                // Locale.ROOT makes the upper-casing the same on every device; a locale such as
                // Turkish would otherwise change how an i is upper-cased.
                String upperCase = StringResources_androidKt.stringResource(R.string.lbl_ok, composer, 0).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                Material3Text.Text(upperCase, null, j, q, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
