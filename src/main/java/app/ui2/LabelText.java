/*
 * Composes one Text inside its own restart group and skips it when the string compares unchanged.
 * After the group ends, a TextLabelContent holding the string and the caller's flags is registered
 * as the restart scope, so a recomposition replays only this call.
 */
package app.ui2;

import app.theme.ColorPalette;
import kotlin.jvm.internal.Intrinsics;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Draws a full-width label in ColorPalette.paletteSlot04.
 */
public final class LabelText {

    /**
     * changed comes first and string comes last. TextLabelContent calls the method with arguments
     * in that order.
     */
    public static final void LabelText(final int changed, Composer composer, final String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        Composer restartComposer = composer.startRestartGroup(1928879306);
        int dirty;
        // When changed leaves the string's slot at 0, the composer adds 4 for a new string or 2
        // for the same one. Example: changed 0 with the same string gives 2, and 2 & 0xB is 2, so
        // the Text is skipped while getSkipping() is true.
        if ((changed & 0xE) == 0x0) {
            dirty = (restartComposer.changed(string) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((dirty & 0xB) == 0x2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        }
        else {
            // Only dirty's own slot, dirty & 0xE, is forwarded to Text, with 0x30 added.
            Material3Text.Text(string, SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), ColorPalette.paletteSlot04, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, dirty & 0xE | 0x30, 0, 131064);
        }
        final ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextLabelContent(string, changed));
        }
    }
}
