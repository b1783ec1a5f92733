package app.ui2;

import app.theme.ColorPalette;
import kotlin.jvm.internal.Intrinsics;
import o0.jc_2;
import s0.Composer;
import s0.ComposerImpl;
import s0.RecomposeScopeImpl;

/**
 * Draws a full-width label in ColorPalette.labelTextColor.
 */
public final class LabelText {

    public static final void LabelText(final int changed, Composer composer, final String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        ComposerImpl restartComposer = composer.q(1928879306);
        int dirty;
        // The string is compared only if the caller left slot bits 1-3 empty. Unchanged gives 2,
        // changed gives 4.
        if ((changed & 0xE) == 0x0) {
            dirty = (restartComposer.I(string) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        // Skipping needs bit 0 clear and the slot reading 2. For example, changed 0 with an
        // unchanged string gives dirty 2.
        if ((dirty & 0xB) == 0x2 && restartComposer.t()) {
            restartComposer.y();
        }
        else {
            jc_2.b(string, androidx.compose.foundation.layout.f_2.a, ColorPalette.labelTextColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, dirty & 0xE | 0x30, 0, 131064);
        }
        final RecomposeScopeImpl endRestartGroup = restartComposer.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TextLabelContent(string, changed);
        }
    }
}
