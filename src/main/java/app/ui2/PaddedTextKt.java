/*
 * Shows one text element with ten optional styling parameters, fills in the omitted ones with
 * fixed defaults, and passes the result to Material3Text.Text under a modifier given a height of
 * 24. PaddedText first records, for each parameter, whether it changed, and skips the whole body
 * when none did. Otherwise it resolves defaults between startDefaults and endDefaults before
 * drawing. The restart lambda captures the resolved values rather than the raw arguments, so a
 * restarted call reuses what the previous run used.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;



import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.style.TextAlign;
import app.compose.Material3Text;

public final class PaddedTextKt
{
    public static final void PaddedText(String text, TextAlign textAlign, long color, int maxLines, int overflow, long fontSize, long lineHeight, FontWeight fontWeight, androidx.compose.ui.Modifier modifier, TextStyle textStyle, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        TextAlign textAlign2;
        FontWeight fontWeight2;
        androidx.compose.ui.Modifier modifier2;
        TextStyle textStyle2;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer startRestartGroup = composer.startRestartGroup(-1073158421);
        // Bit n of defaultFlags marks parameter n as omitted; an omitted parameter's slot is
        // filled outright instead of being compared, with 6 shifted left three bits per position,
        // e.g. 48 for textAlign and 384 for color.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            dirty = changedFlags | (startRestartGroup.changed(text) ? 4 : 2);
        }

        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= (startRestartGroup.changed(textAlign) ? 32 : 16);
        }

        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 896) == 0) {
            dirty |= (startRestartGroup.changed(color) ? 256 : 128);
        }

        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            dirty |= (startRestartGroup.changed(maxLines) ? 2048 : 1024);
        }

        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changedFlags) == 0) {
            dirty |= (startRestartGroup.changed(overflow) ? 16384 : 8192);
        }

        if ((defaultFlags & 32) != 0) {
            dirty |= 196608;
        } else if ((changedFlags & 458752) == 0) {
            dirty |= (startRestartGroup.changed(fontSize) ? 131072 : 65536);
        }

        if ((defaultFlags & 64) != 0) {
            dirty |= 1572864;
        } else if ((changedFlags & 3670016) == 0) {
            dirty |= (startRestartGroup.changed(lineHeight) ? 1048576 : 524288);
        }

        if ((defaultFlags & 128) != 0) {
            dirty |= 12582912;
        } else if ((changedFlags & 29360128) == 0) {
            dirty |= startRestartGroup.changed(fontWeight) ? 8388608 : 4194304;
        }

        if ((defaultFlags & 256) != 0) {
            dirty |= 100663296;
        } else if ((changedFlags & 234881024) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 67108864 : 33554432;
        }

        // textStyle is compared only when it was supplied; when omitted it gets 2 in its slot, the
        // same value as unchanged, because its default is built further down.
        if ((changedFlags & 1879048192) == 0) {
            dirty |= (defaultFlags & 512) == 0 && startRestartGroup.changed(textStyle) ? 536870912 : 268435456;
        }

        // The target puts 2 in all ten slots with bit 0 clear, so one changed parameter or a
        // forced run sends control to the else branch.
        if ((dirty & 1533916891) == 306783378 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            textStyle2 = textStyle;
            textAlign2 = textAlign;
            fontWeight2 = fontWeight;
        }
        else {
            startRestartGroup.startDefaults();
            // On a forced restart with defaults still valid, the defaults block is skipped and the
            // arguments, which the restart lambda filled with earlier resolved values, are used as
            // they are.
            if ((changedFlags & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaultFlags & 512) != 0) {
                    // -1879048193 clears bits 28 to 30, the textStyle slot, so Text gets no
                    // changed-or-unchanged claim about a style this call built itself.
                    dirty &= -1879048193;
                }
                textAlign2 = textAlign;
                fontWeight2 = fontWeight;
                modifier2 = modifier;
                textStyle2 = textStyle;
            }
            else {
                textAlign2 = (defaultFlags & 2) != 0 ? null : textAlign;
                // 0x10L is Color.Unspecified, so the text takes its color from the style or content color.
                color = (defaultFlags & 4) != 0 ? 0x10L : color;

                maxLines = (defaultFlags & 8) != 0 ? 1 : maxLines;

                overflow = (defaultFlags & 16) != 0 ? 2 :
                        overflow;

                if ((defaultFlags & 32) != 0) {
                    fontSize = TextUnitKt.getSp(16);
                }

                if ((defaultFlags & 64) != 0) {
                    lineHeight = TextUnitKt.getSp(24);
                }
                if ((defaultFlags & 128) != 0) {
                    fontWeight2 = FontWeight.Companion.getW400();
                }
                else {
                    fontWeight2 = fontWeight;
                }

                modifier2 = (defaultFlags & 256) != 0 ? Modifier.Companion : modifier;
                if ((defaultFlags & 512) != 0) {
                    // The default style is built after the fontSize and lineHeight defaults are
                    // applied. For example, a caller who passes only fontSize gets that size
                    // inside the default style, with a line height of 24 sp.
                    textStyle2 = TextStyles.TextStyle(0L, fontSize, null, 0L, 0, lineHeight, TextStyles.LineHeightStyle(0.0f, 0), 15597565);
                    dirty &= -1879048193;
                }
                else {
                    textStyle2 = textStyle;
                }
            }
            startRestartGroup.endDefaults();
            // The height of 24 is added to the resolved modifier on every draw, whatever
            // lineHeight is.
            androidx.compose.ui.Modifier sizedModifier = app.compose.SizeModifiers.height(modifier2, 24);
            // Slots are moved to Text's parameter positions. textAlign at bits 4 to 6, shifted
            // left 24, lands in bits 28 to 30. fontWeight, shifted right 6, lands in bits 17 to
            // 19. In the second flags word, overflow's bits 13 to 15, shifted right 9, become bits
            // 4 to 6.
            int shiftedDirty = dirty >> 9;
            Material3Text.Text(text, sizedModifier, color, 0L, null, fontWeight2, null, 0L, null, textAlign2, 0L, overflow, false, maxLines, 0, null, textStyle2, startRestartGroup, dirty & 14 | dirty & 896 | dirty >> 6 & 458752 | dirty << 24 & 1879048192, dirty & 7168 | shiftedDirty & 112 | shiftedDirty & 3670016, 54744);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // These copies are effectively final, so the lambda can capture the values this run
        // resolved, including defaults.
        TextAlign textAlign3 = textAlign2;
        long color3 = color;
        int maxLines2 = maxLines;
        int overflow2 = overflow;
        long fontSize2 = fontSize;
        long lineHeight2 = lineHeight;
        FontWeight fontWeight3 = fontWeight2;
        androidx.compose.ui.Modifier modifier3 = modifier2;
        TextStyle textStyle3 = textStyle2;
        endRestartGroup.updateScope((obj, o2) -> {
            PaddedText(text, textAlign3, color3, maxLines2, overflow2, fontSize2, lineHeight2, fontWeight3, modifier3, textStyle3, obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
            return Unit.INSTANCE;
        });
    }
}
