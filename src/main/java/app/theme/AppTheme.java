/*
 * Builds one light ColorScheme when the class is initialized, mixing ColorPalette slots with
 * Material3ColorLightTokens values. ThemedContent is a composable that wraps caller content in
 * MaterialTheme with that scheme and the typography read from LocalTypography. It follows the
 * Compose restart-group protocol: it opens a group, may skip its body when nothing changed, and
 * registers itself to run again on recomposition.
 */
package app.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.Typography;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.ColorScheme;
import app.compose.Material3ColorScheme;

import app.compose.Material3ColorLightTokens;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppTheme {
    public static final ColorScheme theme;

    static {
        // Reading ColorPalette here runs its static initializer first, so the slots are set before
        // they are used. The argument order is fixed by Material3ColorScheme.lightColorScheme.
        // slot03 fills three positions and slot01 and slot06 fill two each, so moving one slot
        // changes several roles.
        long slot01 = ColorPalette.paletteSlot01;
        long slot02 = ColorPalette.paletteSlot02;
        long slot07 = ColorPalette.paletteSlot07;
        long slot06 = ColorPalette.paletteSlot06;
        long slot03 = ColorPalette.paletteSlot03;
        long slot04 = ColorPalette.paletteSlot04;
        ProvidableCompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
        theme = Material3ColorScheme.lightColorScheme(slot01, slot03, Material3ColorLightTokens.PrimaryContainer, Material3ColorLightTokens.OnPrimaryContainer, Material3ColorLightTokens.InversePrimary, slot02, slot04, Material3ColorLightTokens.SecondaryContainer, Material3ColorLightTokens.OnSecondaryContainer, Material3ColorLightTokens.Tertiary, Material3ColorLightTokens.OnTertiary, Material3ColorLightTokens.TertiaryContainer, Material3ColorLightTokens.OnTertiaryContainer, slot07, slot03, Material3ColorLightTokens.Surface, slot03, Material3ColorLightTokens.SurfaceVariant,
                Material3ColorLightTokens.OnSurfaceVariant, slot01, Material3ColorLightTokens.InverseSurface, Material3ColorLightTokens.InverseOnSurface, slot06, slot06, Material3ColorLightTokens.ErrorContainer, Material3ColorLightTokens.OnErrorContainer, Material3ColorLightTokens.Outline, Material3ColorLightTokens.OutlineVariant, Material3ColorLightTokens.Scrim, -536870912);
    }

    public static final void ThemedContent(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(content, "content");
        // Every call is bracketed by startRestartGroup here and endRestartGroup below; leaving out
        // either one unbalances the composer's groups.
        Composer impl = composer.startRestartGroup(193520313);

        // Record whether the content changed unless the caller already did.
        int dirty;
        if ((changed & 0xe) == 0) {
            // Worked case: changed 0 with the same content as before gives dirty 2; with new
            // content, dirty is 4.
            dirty = (impl.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // The body is skipped only when the content bits equal 2 and getSkipping() is true.
        if ((dirty & 0xb) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // The shift moves the content bits from the first-argument slot into MaterialTheme's
            // fourth-argument slot (mask 0x1c00). The trailing 2 marks the second argument as
            // defaulted, so the null passed there is replaced by its default.
            MaterialThemeKt.MaterialTheme(theme, null, impl.consume(TypographyKt.getLocalTypography()), content, impl, dirty << 9 & 0x1c00 | 6, 2);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Runs this function again when the scope is recomposed.
            final class ThemedContentBlock extends Lambda implements Function2 {

                public ThemedContentBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppTheme.ThemedContent(content, restartComposer, flags);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ThemedContentBlock());
        }
    }

}
