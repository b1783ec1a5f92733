/*
 * Draws a Material 3 button with one line of text and fills in any parameter the caller left out.
 * The defaults are a colour resource for the background, a fully rounded shape, a border in a
 * second colour resource, enabled, 14 sp and 0xFF000000 text. PrimaryButton builds its dirty mask
 * and skips if nothing changed. Otherwise it resolves defaults between startDefaults and
 * endDefaults, remembers a wrapper around onClick, and builds a ButtonLabel lambda that captures
 * the resolved colour, size and mask. That mask is then remapped to the order of
 * androidx.compose.material3.ButtonKt.Button, and a Restart lambda carrying the resolved values is
 * registered.
 */
package app.ui2;

import androidx.compose.foundation.BorderStroke;

import androidx.compose.foundation.shape.RoundedCornerShape;
import app.compose.Material3Text;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class ButtonKt {
    /**
     * Button drawn through androidx.compose.material3.ButtonKt.Button. Each parameter owns a 3-bit slot in changed and dirty: modifier
     * 0xe, onClick 0x70, backgroundColor 0x380, and so on up to textColor 0xe000000. Bit 0 is a
     * separate flag. Bits of defaults mark parameters the caller left out, in the same order, from
     * 1 for modifier to 0x100 for textColor.
     */
    public static final void PrimaryButton(Modifier modifier, Function0<Unit> onClick, long backgroundColor, RoundedCornerShape shape,
            BorderStroke border, boolean enabled, String text, long fontSize, long textColor, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(text, "text");
        Composer startRestartGroup = composer.startRestartGroup(2007652069);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            // A defaulted modifier gets 6 in its slot without any changed() call. onClick,
            // enabled, text, fontSize and textColor are handled the same way below.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // A slot is filled only when the caller left it 0: 4 if changed(modifier) holds, else 2. The
            // skip test looks for 2.
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            // Background, shape and border differ from the others. A defaulted one gets 128, 1024
            // or 8192, which is 2 in its slot, because its value is only worked out later. That
            // slot is cleared to 0 once the default is applied.
            dirty |= (defaults & 4) == 0 && startRestartGroup.changed(backgroundColor) ? 256 : 128;
        }
        RoundedCornerShape currentShape = shape;
        if ((changed & 0x1c00) == 0) {
            dirty |= (defaults & 8) == 0 && startRestartGroup.changed(shape) ? 2048 : 1024;
        }
        BorderStroke currentBorder = border;
        if ((changed & 0xe000) == 0) {
            dirty |= (defaults & 0x10) == 0 && startRestartGroup.changed(border) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= startRestartGroup.changed(enabled) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 1572864;
        } else if ((changed & 0x380000) == 0) {
            dirty |= startRestartGroup.changed(text) ? 1048576 : 524288;
        }
        int fontSizeDefault = defaults & 0x80;
        if (fontSizeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= startRestartGroup.changed(fontSize) ? 8388608 : 4194304;
        }
        int textColorDefault = defaults & 0x100;
        if (textColorDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= startRestartGroup.changed(textColor) ? 67108864 : 33554432;
        }
        Modifier currentModifier;
        // 0xb6db6db tests bit 0 and the lower and upper bit of all nine slots. 38347922 is
        // 0x2492492, the mask with 2 in every slot. A slot holding 6 also passes because its
        // middle bit is not tested, while 4 fails.
        if ((dirty & 0xb6db6db) == 38347922 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            currentModifier = modifier;
        } else {
            startRestartGroup.startDefaults();
            // Bit 0 set with valid defaults means the values passed in were resolved by an earlier
            // run. In that case the defaults group is skipped, and the three resource-based slots
            // are still cleared to 0, just as a full run leaves them.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Cleared slots read as 0, the value this method itself treats as not yet
                    // known. That leaves Button, which receives the shape and border slots, to
                    // check those values itself.
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                currentModifier = modifier;
            } else {
                // Defaults are resolved in full on first composition, and whenever bit 0 is clear
                // or the composer reports defaults as invalid.
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                } else {
                    currentModifier = modifier;
                }
                if ((defaults & 4) != 0) {
                    backgroundColor = ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_white, startRestartGroup, 0);
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    // The Int overload of RoundedCornerShape takes a percentage, so 100 rounds
                    // each end fully.
                    currentShape = RoundedCornerShapeKt.RoundedCornerShape(100);
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    long borderColor = ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, startRestartGroup, 0);
                    // The border has width argument 1 and is drawn as a SolidColor of the second
                    // colour resource.
                    currentBorder = app.compose.BorderStrokeFactory.BorderStroke(1, app.compose.SolidColorFactory.SolidColor(borderColor));
                    dirty &= ~0xe000;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (fontSizeDefault != 0) {
                    fontSize = TextUnitKt.getSp(14);
                }
                if (textColorDefault != 0) {
                    textColor = ColorKt.Color(0xFF000000L);
                }
            }
            // flags is fixed after defaults are applied, so the label and the Button call see 0 in
            // any slot whose default was just computed.
            int flags = dirty;
            startRestartGroup.endDefaults();
            ButtonColors buttonColors = app.compose.Material3ButtonDefaults.buttonColors(backgroundColor, 0L, 0L, startRestartGroup, 14);
            startRestartGroup.startReplaceableGroup(1157296644);
            // A new ClickHandler is stored only when onClick differs or the stored value is still
            // the androidx.compose.runtime.Composer.Companion.getEmpty() marker. Otherwise the earlier instance is reused.
            boolean clickChanged = startRestartGroup.changed(onClick);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (clickChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class ClickHandler extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        onClick.invoke();
                        return Unit.INSTANCE;
                    }

                    public ClickHandler() {
                        super(0);
                    }
                }
                rememberedValue = new ClickHandler();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            Function0 clickAction = (Function0) rememberedValue;
            // These copies are taken after defaults are applied, so ButtonLabel captures the
            // resolved colour and size instead of the raw arguments.
            long labelColor = textColor;
            long labelSize = fontSize;
            final class ButtonLabel extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer innerComposer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    // 0x51 tests bit 0 and the lower and upper bits of the second slot. Only the
                    // value 16, meaning that slot at 2 with bit 0 clear, lets the label skip.
                    if ((intValue & 0x51) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        FontWeight fontWeight = FontWeight.Companion.getW500();
                        long lineHeight = TextUnitKt.getSp(20);
                        // The shift moves the text slot down to Material3Text.Text's slots. 0x380000 >> 18
                        // lands on 0xe, the first slot. textColor 0xe000000 >> 18 lands on 0x380,
                        // the third. fontSize 0x1c00000 >> 12 lands on 0x1c00, the fourth.
                        int shifted = flags >> 18;
                        Material3Text.Text(text, null, labelColor, labelSize, null, fontWeight, null, 0L, null, null, lineHeight, 0,
                                false, 1, 0, null, null, innerComposer,
                                shifted & 0xe | 0x30000 | shifted & 0x380 | flags >> 12 & 0x1c00, 3078, 121810);
                    }
                    return Unit.INSTANCE;
                }

                public ButtonLabel() {
                    super(3);
                }
            }
            Function3 label = (Function3) ComposableLambdaKt.composableLambda(startRestartGroup, 401887957, true, new ButtonLabel());
            // Slots are remapped to androidx.compose.material3.ButtonKt.Button's parameter order. Modifier 0xe << 3 becomes 0x70,
            // enabled 0x70000 >> 9 becomes 0x380, shape stays at 0x1c00, and border 0xe000 << 6
            // becomes 0x380000. 0x30000000 puts 6 in the label slot. onClick's slot is not
            // forwarded because the wrapped handler is passed instead.
            androidx.compose.material3.ButtonKt.Button(clickAction, currentModifier, enabled, currentShape, buttonColors, null, currentBorder, null, null,
                    label, startRestartGroup,
                    flags << 3 & 0x70 | 0x30000000 | flags >> 9 & 0x380 | flags & 0x1c00 | flags << 6 & 0x380000, 416);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart reuses the values left after default resolution, while defaults is
            // passed on unchanged. With bit 0 set and valid defaults the next run keeps these
            // values; otherwise it resolves the defaults again.
            Modifier restartModifier = currentModifier;
            long restartBackground = backgroundColor;
            RoundedCornerShape restartShape = currentShape;
            BorderStroke restartBorder = currentBorder;
            boolean restartEnabled = enabled;
            long restartFontSize = fontSize;
            long restartTextColor = textColor;
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    ButtonKt.PrimaryButton(restartModifier, onClick, restartBackground, restartShape, restartBorder,
                            restartEnabled, text, restartFontSize, restartTextColor, innerComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }
}
