/*
 * Draws a line of card text through Material3Text, with optional modifier, wrapping, style,
 * colour, weight and overflow. drawText follows the Compose restart-group pattern. First it
 * records each parameter's change state in changedFlags. If nothing changed it skips the body;
 * otherwise it resolves omitted arguments between startDefaults and endDefaults and passes a
 * remapped flag set to Text. The modifier is always wrapped with SizeModifiers.height(…, 16). At
 * the end it registers a lambda that calls drawText again with the resolved values, so this call
 * can be recomposed on its own.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.unit.TextUnitKt;

import app.theme.ColorPalette;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class CardTextKt {
    /**
     * Style used when bit 8 of defaults is set. It is built once in the static initializer from
     * text units of 12 sp and 16 sp and a font weight of 500; the trailing int is passed to
     * TextStyles as given.
     */
    public static final TextStyle defaultTextStyle;

    static {
        long sp = TextUnitKt.getSp(12);
        long sp2 = TextUnitKt.getSp(16);
        FontWeight fontWeight = new FontWeight(500);
        defaultTextStyle = TextStyles.TextStyle(0L, sp, fontWeight, 0L, 0, sp2, null, 16646137);
    }

    /**
     * text must be non-null. In defaults, bits 2, 4, 8, 16, 32 and 64 mean the caller omitted
     * modifier, softWrap, textStyle, color, fontWeight and overflow, and the passed value is
     * replaced. Bit 1 only marks the text slot as static.
     */
    public static final void drawText(final String text, androidx.compose.ui.Modifier modifier, boolean softWrap, TextStyle textStyle, long color,
            FontWeight fontWeight, int overflow, Composer composer, final int changed, final int defaults) {
        int changedFlags = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer startRestartGroup = composer.startRestartGroup(45612890);
        // Each parameter owns a three-bit slot in changedFlags: text uses mask 14, modifier 112,
        // softWrap 896, and so on, three bits higher each time. An omitted argument is marked
        // static (6 in the text slot). Otherwise, unless the caller already filled the slot,
        // composer.changed fills it: 4 means changed, 2 means same.
        if ((defaults & 1) != 0) {
            changedFlags = changed | 6;
        } else if ((changed & 14) == 0) {
            changedFlags = (startRestartGroup.changed(text) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            changedFlags |= 48;
        } else if ((changed & 112) == 0) {
            changedFlags |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        int softWrapDefault = defaults & 4;
        if (softWrapDefault != 0) {
            changedFlags |= 384;
        } else if ((changed & 896) == 0) {
            changedFlags |= startRestartGroup.changed(softWrap) ? 256 : 128;
        }
        int styleDefault = defaults & 8;
        TextStyle textStyle2;
        if (styleDefault != 0) {
            changedFlags |= 3072;
            textStyle2 = textStyle;
        } else if ((changed & 7168) == 0) {
            textStyle2 = textStyle;
            changedFlags |= startRestartGroup.changed(textStyle) ? 2048 : 1024;
        } else {
            textStyle2 = textStyle;
        }
        // The colour slot is filled even when colour is omitted. With bit 16 of defaults set it is
        // recorded as unchanged (8192) without a comparison, because the real colour is chosen
        // further down.
        if ((57344 & changed) == 0) {
            int colorFlag;
            if ((defaults & 16) == 0 && startRestartGroup.changed(color)) {
                colorFlag = 16384;
            } else {
                colorFlag = 8192;
            }
            changedFlags |= colorFlag;
        }
        int fontWeightDefault = defaults & 32;
        FontWeight fontWeight2;
        if (fontWeightDefault != 0) {
            changedFlags |= 196608;
            fontWeight2 = fontWeight;
        } else if ((changed & 458752) == 0) {
            fontWeight2 = fontWeight;
            changedFlags |= startRestartGroup.changed(fontWeight) ? 131072 : 65536;
        } else {
            fontWeight2 = fontWeight;
        }
        int overflowDefault = defaults & 64;
        if (overflowDefault != 0) {
            changedFlags |= 1572864;
        } else if ((changed & 3670016) == 0) {
            changedFlags |= startRestartGroup.changed(overflow) ? 1048576 : 524288;
        }
        androidx.compose.ui.Modifier modifier2;
        // Mask 2995931 reads bit 0 and the seven slots. The result equals 599186 only when every
        // slot reads as unchanged and no forced bit is set. Then a skipping composer keeps the
        // previous output, and the incoming values are what the restart lambda captures.
        if ((changedFlags & 2995931) == 599186 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            startRestartGroup.startDefaults();
            // Bit 0 of changed is set by the restart lambda. If the defaults are still valid, the
            // captured values are already resolved, so only the colour slot is cleared when colour
            // was omitted.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    changedFlags &= ~57344;
                }
                modifier2 = modifier;
            } else {
                // First composition or invalid defaults: declared defaults replace the omitted
                // arguments. For example, defaults = 2 | 16 yields Modifier.Companion and
                // ColorPalette.paletteSlot08, and it clears the colour slot because that slot
                // described the ignored argument.
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                } else {
                    modifier2 = modifier;
                }
                if (softWrapDefault != 0) {
                    softWrap = false;
                }
                if (styleDefault != 0) {
                    textStyle2 = defaultTextStyle;
                }
                if ((defaults & 16) != 0) {
                    color = ColorPalette.paletteSlot08;
                    changedFlags &= ~57344;
                }
                if (fontWeightDefault != 0) {
                    fontWeight2 = null;
                }
                if (overflowDefault != 0) {
                    overflow = 1;
                }
            }
            startRestartGroup.endDefaults();
            // Flags are remapped to this call's argument positions. Text stays in slot 0. Colour
            // moves from bits 13–15 down by 6 into slot 2 (mask 896), and fontWeight keeps bits
            // 16–18 as the sixth argument. In the second word, overflow drops by 15 into slot 1,
            // softWrap keeps slot 2, and textStyle moves up by 9 into slot 6 (mask 3670016). The
            // modifier slot is not forwarded because the modifier is wrapped.
            Material3Text.Text(text, app.compose.SizeModifiers.height(modifier2, 16), color, 0L, null, fontWeight2, null, 0L, null, null, 0L, overflow,
                    softWrap, 0, 0, null, textStyle2, startRestartGroup, changedFlags & 14 | changedFlags >> 6 & 896 | changedFlags & 458752,
                    changedFlags >> 15 & 112 | changedFlags & 896 | changedFlags << 9 & 3670016, 59352);
        }
        // A non-null scope means this call can be restarted alone. The lambda captures the values
        // after defaults were applied, but it still passes the original defaults bits.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final androidx.compose.ui.Modifier restartModifier = modifier2;
            final boolean restartSoftWrap = softWrap;
            final TextStyle restartStyle = textStyle2;
            final long restartColor = color;
            final FontWeight restartFontWeight = fontWeight2;
            final int restartOverflow = overflow;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // changed | 1 sets the forced bit, so the next run enters the restart branch
                    // at the startDefaults check.
                    CardTextKt.drawText(text, restartModifier, restartSoftWrap, restartStyle, restartColor, restartFontWeight, restartOverflow, composer2,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
