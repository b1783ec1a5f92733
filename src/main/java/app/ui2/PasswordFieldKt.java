/*
 * Password entry field: the value is drawn as bullet characters until passwordVisible is true. A
 * trailing icon button shows an eye or a crossed-out eye with a matching description and calls
 * onToggleVisibility when tapped. The caller owns value and passwordVisible and updates them from
 * onValueChange and onToggleVisibility; nothing here stores them. PasswordField builds its changed
 * and defaults flags and skips when nothing changed. Otherwise it resolves omitted arguments,
 * builds the keyboard options, the transformation and the icon lambda, and hands them to
 * OutlinedTextBox. Both icon vectors are built on first use and kept in static fields shared by
 * every field.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import com.valvonix.swipesimple.R;

import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;

public final class PasswordFieldKt {

    /**
     * Outlined text field whose visual transformation and trailing icon follow passwordVisible.
     * The icon button calls onToggleVisibility. Defaults bits 1 and 2 mark modifier and enabled as
     * omitted; they then become Modifier.Companion and true.
     */
    public static final void PasswordField(final Modifier modifier, boolean enabled, final boolean passwordVisible, final String value, final Function0<Unit> onToggleVisibility, final Function1<? super String, Unit> onValueChange, final Function2<? super Composer, ? super Integer, Unit> label, Composer composer, final int changed, final int defaults) {
        // dirty starts as the caller's flags. Each parameter's slot is filled below only when the
        // caller left it 0 and the argument was not omitted.
        int dirty = changed;
        // A null value, onToggleVisibility or onValueChange throws before the restart group opens.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onToggleVisibility, "onToggleVisibility");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        // Restart group for the call, closed by endRestartGroup after either path.
        Composer composerImpl = composer.startRestartGroup(-1676310702);
        int modifierDefault = defaults & 1;
        Modifier modifierOut;
        if (modifierDefault != 0) {
            // An omitted modifier gets 6, which is slot value 3 in bits 1-3 and marks it static.
            dirty = changed | 6;
            modifierOut = modifier;
        } else if ((changed & 14) == 0) {
            modifierOut = modifier;
            // changed(modifier) gives 4 in the modifier's slot when true and 2 when false.
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifierOut = modifier;
        }
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            // An omitted enabled gets 48, the same static value 3 placed in bits 4-6.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(enabled) ? 32 : 16;
        }
        // Defaults bits 4 through 64 also mark the other slots static (384, 3072, 24576, 196608,
        // 1572864), but the body substitutes a value only for modifier and enabled.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(passwordVisible) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            // value is compared with changed; the two callbacks and label are compared with
            // changedInstance, that is, by identity.
            dirty |= composerImpl.changed(value) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.changedInstance(onToggleVisibility) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            // label is not null-checked, unlike value and the two callbacks.
            dirty |= composerImpl.changedInstance(label) ? 1048576 : 524288;
        }
        // 599186 = 2+16+128+1024+8192+65536+524288 is all seven slots at their check-false values
        // with bit 0 clear. Only then, and if getSkipping() holds, is the body skipped.
        if ((dirty & 2995931) == 599186 && composerImpl.getSkipping()) {
            // Skipping keeps the field's last composition in place, so no trailing icon or
            // transformation is rebuilt.
            composerImpl.skipToGroupEnd();
        } else {
            // Omitted arguments are resolved only here, on the composing path; a skipped pass
            // leaves them as they were passed.
            if (modifierDefault != 0) {
                modifierOut = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Keyboard options are rebuilt on each composing pass from the fixed arguments passed
            // here.
            KeyboardOptions keyboardOptions = app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 7, 0, 27);
            // Hidden text is drawn with the bullet character U+2022 for each character, and a
            // visible password uses no transformation. A new transformation object is created on
            // every hidden pass.
            VisualTransformation visualTransformation = passwordVisible ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\u2022');
            // Copies into finals so TrailingIcon can read the flags and the resolved enabled
            // value.
            final int dirtyFlags = dirty;
            final boolean iconEnabled = enabled;
            // Body of the trailing icon; it reads passwordVisible and onToggleVisibility as they
            // were captured for this pass.
            final class TrailingIcon extends Lambda implements Function2 {
                public TrailingIcon() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    Composer iconComposer = (Composer) composerObject;
                    // 11 masks bits 0, 1 and 3. Equality with 2 means bit 1 is set and bits 0 and
                    // 3 are clear; the icon body is skipped only then and if getSkipping() holds.
                    if ((((Number) changedObject).intValue() & 11) == 2 && iconComposer.getSkipping()) {
                        iconComposer.skipToGroupEnd();
                    } else {
                        // For example, passwordVisible true shows Filled.Visibility with
                        // lbl_hide_password, and false shows Filled.VisibilityOff with
                        // lbl_show_password.
                        boolean visible = passwordVisible;
                        ImageVector icon;
                        if (visible) {
                            // Built once and cached for later compositions.
                            icon = app.compose.FilledVisibilityIcon.cached;
                            if (icon == null) {
                                // materialPath draws the path coordinates below into the builder
                                // with the solid fill, and the builder then produces the
                                // ImageVector.
                                app.compose.MaterialIconBuilder builder = new app.compose.MaterialIconBuilder("Filled.Visibility", false);
                                int fillType = 0; // PathFillType.NonZero
                                SolidColor fill = app.compose.SolidColorFactory.SolidColor(ColorKt.Color(0xFF000000L));
                                PathBuilder path = new PathBuilder();
                                path.moveTo(12.0F, 4.5F);
                                path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                                path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                                path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.close();
                                path.moveTo(12.0F, 17.0F);
                                path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                                path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                                path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                                path.close();
                                path.moveTo(12.0F, 9.0F);
                                path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                                path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                                path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                                path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                                path.close();
                                app.compose.MaterialIconBuilder.materialPath(builder, path.getNodes(), fill);
                                icon = builder.build();
                                app.compose.FilledVisibilityIcon.cached = icon;
                            }
                        } else {
                            // Same lazy build-and-cache as the visible icon, kept in its own
                            // static field.
                            icon = app.compose.FilledVisibilityOffIcon.cached;
                            if (icon == null) {
                                app.compose.MaterialIconBuilder builder = new app.compose.MaterialIconBuilder("Filled.VisibilityOff", false);
                                int fillType = 0; // PathFillType.NonZero
                                SolidColor fill = app.compose.SolidColorFactory.SolidColor(ColorKt.Color(0xFF000000L));
                                PathBuilder path = new PathBuilder();
                                path.moveTo(12.0F, 7.0F);
                                path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                                path.curveToRelative(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                                path.lineToRelative(2.92F, 2.92F);
                                path.curveToRelative(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                                path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.curveToRelative(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                                path.lineToRelative(2.16F, 2.16F);
                                path.curveTo(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                                path.close();
                                path.moveTo(2.0F, 4.27F);
                                path.lineToRelative(2.28F, 2.28F);
                                path.lineToRelative(0.46F, 0.46F);
                                path.curveTo(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                                path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.curveToRelative(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                                path.lineToRelative(0.42F, 0.42F);
                                path.lineTo(19.73F, 22.0F);
                                path.lineTo(21.0F, 20.73F);
                                path.lineTo(3.27F, 3.0F);
                                path.lineTo(2.0F, 4.27F);
                                path.close();
                                path.moveTo(7.53F, 9.8F);
                                path.lineToRelative(1.55F, 1.55F);
                                path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                                path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                                path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                                path.lineToRelative(1.55F, 1.55F);
                                path.curveToRelative(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                                path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.curveToRelative(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                                path.close();
                                path.moveTo(11.84F, 9.02F);
                                path.lineToRelative(3.15F, 3.15F);
                                path.lineToRelative(0.02F, -0.16F);
                                path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                                path.lineToRelative(-0.17F, 0.01F);
                                path.close();
                                app.compose.MaterialIconBuilder.materialPath(builder, path.getNodes(), fill);
                                icon = builder.build();
                                app.compose.FilledVisibilityOffIcon.cached = icon;
                            }
                        }
                        int labelRes;
                        if (visible) {
                            // Each state reads its string inside its own group key, so switching
                            // visibility replaces the group instead of reusing it.
                            iconComposer.startReplaceableGroup(-1570794967);
                            labelRes = R.string.lbl_hide_password;
                        } else {
                            iconComposer.startReplaceableGroup(-1570794882);
                            labelRes = R.string.lbl_show_password;
                        }
                        String description = StringResources_androidKt.stringResource(labelRes, iconComposer, 0);
                        // Closes whichever of the two groups was opened above.
                        iconComposer.endReplaceableGroup();
                        iconComposer.startReplaceableGroup(1157296644);
                        Function0<Unit> toggle = onToggleVisibility;
                        boolean toggleChanged = iconComposer.changed(toggle);
                        Object onClickHandler = iconComposer.rememberedValue();
                        // The click handler is rebuilt only when changed(toggle) is true or rememberedValue() returns
                        // the androidx.compose.runtime.Composer.Companion.getEmpty() marker.
                        if (toggleChanged || onClickHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // ActionWrapper holds the toggle callback captured at the time the
                            // wrapper was built.
                            onClickHandler = new ActionWrapper(toggle);
                            iconComposer.updateRememberedValue(onClickHandler);
                        }
                        iconComposer.endReplaceableGroup();
                        // (dirtyFlags << 3) & 896 moves enabled's slot from bits 4-6 to bits 7-9,
                        // the slot of IconButton's third argument, where iconEnabled goes; for
                        // example, 32 becomes 256. 196608 puts 3 in bits 16-18, marking the
                        // content lambda static, and defaults 26 = 2 + 8 + 16 marks the three null
                        // arguments as omitted.
                        app.compose.Material3IconButton.IconButton((Function0) onClickHandler, null, iconEnabled, null, null, (Function2) ComposableLambdaKt.composableLambda(iconComposer, 160750936, true, new IconPainter(icon, description)), iconComposer, ((dirtyFlags << 3) & 896) | 196608, 26);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Wraps TrailingIcon in a remembered composable lambda under key -1698297989, updated
            // with this pass's instance.
            ComposableLambda trailingIcon = ComposableLambdaKt.composableLambda(composerImpl, -1698297989, true, new TrailingIcon());
            // dirty << 6 is computed once and used for two slot moves below.
            int shifted = dirty << 6;
            // Each slot is moved to OutlinedTextBox's argument positions. value goes from bits
            // 10-12 to bits 1-3 through >> 9, and onValueChange goes from bits 16-18 to bits 4-6
            // through >> 12. modifier and enabled move up six bits to bits 7-9 and 10-12, and
            // label stays at bits 19-21 as the seventh argument. 805306368 puts 3 in bits 28-30,
            // the trailing icon's slot, and 1572864 in the second mask marks keyboardOptions, the
            // seventeenth argument, static.
            OutlinedTextBoxKt.OutlinedTextBox(value, onValueChange, modifierOut, enabled, false, null, label, null, null, (Function2) trailingIcon, null, null, null, false, null, visualTransformation, keyboardOptions, null, false, 0, 0, null, null, null, null, composerImpl, ((dirty >> 9) & 14) | 805306368 | ((dirty >> 12) & 112) | (shifted & 896) | (shifted & 7168) | (dirty & 3670016), 1572864, 0, 33455536);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {

            // modifierOut and enabled are taken as resolved in this pass and passed back with the
            // original defaults, so omitted arguments are resolved again on the rerun.
            final Modifier restartModifier = modifierOut;
            final boolean restartEnabled = enabled;
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    Composer restartComposer = (Composer) composerObject;
                    ((Number) changedObject).intValue();
                    // The incoming flags are ignored; changed | 1 sets bit 0, so the rerun
                    // composes instead of skipping.
                    PasswordFieldKt.PasswordField(restartModifier, restartEnabled, passwordVisible, value, onToggleVisibility, onValueChange, label, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }

            // Registers the rerun with the same value, callbacks and label as this pass.
            scope.updateScope(new Restart());
        }
    }
}
