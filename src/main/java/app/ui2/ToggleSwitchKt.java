/*
 * Themed wrapper around Material3 Switch with an optional modifier, enabled state and colours.
 * showToggleSwitch records each parameter's change state in three-bit slots and skips when all are
 * unchanged. Otherwise it fills omitted values between startDefaults and endDefaults, including a
 * SwitchColors built from palette entries. It then calls Switch with remapped flags and registers
 * a restart lambda that carries the resolved values.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.ColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public final class ToggleSwitchKt {
    /**
     * checked and onCheckedChange are always passed through. Bits 4, 8 and 16 of defaults replace
     * modifier, enabled and switchColors with Modifier.Companion, true and palette-based colours.
     */
    public static final void showToggleSwitch(final boolean checked, final Function1<? super Boolean, Unit> onCheckedChange, androidx.compose.ui.Modifier modifier,
            boolean enabled, SwitchColors switchColors, Composer composer, final int changed, final int defaults) {
        int changedFlags = changed;
        Composer startRestartGroup = composer.startRestartGroup(-2058635863);
        if ((defaults & 1) != 0) {
            changedFlags = changed | 6;
        } else if ((changed & 14) == 0) {
            changedFlags = (startRestartGroup.changed(checked) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            changedFlags |= 48;
        } else if ((changed & 112) == 0) {
            // The callback is compared with changedInstance, that is by reference, so a new lambda
            // instance counts as changed.
            changedFlags |= startRestartGroup.changedInstance(onCheckedChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.Modifier modifier2;
        if (modifierDefault != 0) {
            changedFlags |= 384;
            modifier2 = modifier;
        } else if ((changed & 896) == 0) {
            modifier2 = modifier;
            changedFlags |= startRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            changedFlags |= 3072;
        } else if ((changed & 7168) == 0) {
            changedFlags |= startRestartGroup.changed(enabled) ? 2048 : 1024;
        }
        SwitchColors switchColors2;
        // The colours slot is filled even when colours are omitted; then it is recorded as
        // unchanged (8192), because the default is computed below.
        if ((changed & 57344) == 0) {
            int colorsFlag;
            if ((defaults & 16) == 0) {
                switchColors2 = switchColors;
                if (startRestartGroup.changed(switchColors)) {
                    colorsFlag = 16384;
                } else {
                    colorsFlag = 8192;
                }
            } else {
                switchColors2 = switchColors;
                colorsFlag = 8192;
            }
            changedFlags |= colorsFlag;
        } else {
            switchColors2 = switchColors;
        }
        // Mask 46811 reads bit 0 and the five slots; 9362 means every slot reads as unchanged, so
        // a skipping composer keeps the existing switch.
        if ((46811 & changedFlags) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // Restart with valid defaults: the values resolved earlier are reused, and only the
            // colours slot is cleared if the colours were omitted.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    changedFlags &= ~57344;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                // Default colours come from palette slots 07, 01, 15 and 17, with slot 01 also
                // passed at alpha 0.7. The colours slot is then cleared because it described the
                // ignored argument.
                if ((defaults & 16) != 0) {
                    long paletteSlot01 = ColorPalette.paletteSlot01;
                    long paletteSlot07 = ColorPalette.paletteSlot07;
                    long paletteSlot17 = ColorPalette.paletteSlot17;
                    switchColors2 = Switches.switchColors(paletteSlot07, paletteSlot01, ColorPalette.paletteSlot15, paletteSlot17, paletteSlot07,
                            Switches.withAlpha(paletteSlot01, 0.7f), startRestartGroup, 0);
                    changedFlags &= ~57344;
                }
            }
            startRestartGroup.endDefaults();
            // Checked, onCheckedChange and modifier keep slots 0–2. Enabled and colours shift left
            // by 3 into slots 4 and 5 (masks 57344 and 458752), matching their fifth and sixth
            // argument positions, since the fourth argument (null) occupies slot 3.
            int shiftedFlags = changedFlags << 3;
            SwitchKt.Switch(checked, onCheckedChange, modifier2, null, enabled, switchColors2, null, startRestartGroup,
                    changedFlags & 14 | changedFlags & 112 | changedFlags & 896 | shiftedFlags & 57344 | shiftedFlags & 458752, 72);
        }
        // The restart lambda captures the resolved modifier, enabled state and colours; checked
        // and onCheckedChange are final parameters and are captured directly.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final androidx.compose.ui.Modifier restartModifier = modifier2;
            final boolean restartEnabled = enabled;
            final SwitchColors restartColors = switchColors2;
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
                    // changed | 1 sets the forced bit, so the next run keeps these values unless
                    // the composer reports the defaults as invalid.
                    ToggleSwitchKt.showToggleSwitch(checked, onCheckedChange, restartModifier, restartEnabled, restartColors, composer2,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
