package app.ui2;

import com.valvonix.swipesimple.R;

import h0.c1_2;

import o0.e6_2;

import s0.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordFieldKt {

    /**
     * Outlined text field whose visual transformation and trailing icon follow passwordVisible.
     * The icon button calls onToggleVisibility. Defaults bits 1 and 2 mark modifier and enabled as
     * omitted; they then become f1.h_2.a_2.b and true.
     */
    public static final void PasswordField(final f1.h_2 modifier, boolean enabled, final boolean passwordVisible, final String value, final Function0<Unit> onToggleVisibility, final Function1<? super String, Unit> onValueChange, final Function2<? super s0.j_2, ? super Integer, Unit> label, s0.j_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onToggleVisibility, "onToggleVisibility");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        s0.k_2 composerImpl = composer.q(-1676310702);
        // An omitted argument gets its whole slot set (6, 48, 384, …), so no comparison is made
        // for it. Only modifier and enabled receive substitutes below; the other values are used
        // as passed.
        int modifierDefault = defaults & 1;
        f1.h_2 modifierOut;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierOut = modifier;
        } else if ((changed & 14) == 0) {
            modifierOut = modifier;
            dirty = (composerImpl.I(modifier) ? 4 : 2) | changed;
        } else {
            modifierOut = modifier;
        }
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.c(enabled) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.c(passwordVisible) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.I(value) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.k(onToggleVisibility) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composerImpl.k(onValueChange) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composerImpl.k(label) ? 1048576 : 524288;
        }
        // 599186 = 2+16+128+1024+8192+65536+524288 is all seven slots at their check-false values
        // with bit 0 clear. Only then, and if t() holds, is the body skipped.
        if ((dirty & 2995931) == 599186 && composerImpl.t()) {
            composerImpl.y();
        } else {
            if (modifierDefault != 0) {
                modifierOut = f1.h_2.a_2.b;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            c1_2 keyboardOptions = new c1_2(7, 0, 27);
            m2.q0_2 visualTransformation = passwordVisible ? m2.q0_2.a_2.a : new m2.y_2(0);
            // Copied to finals so the icon lambda sees the flags and the enabled value after
            // defaults are applied.
            final int dirtyFlags = dirty;
            final boolean iconEnabled = enabled;
            final class TrailingIcon extends Lambda implements Function2 {
                public TrailingIcon() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    s0.j_2 iconComposer = (s0.j_2) composerObject;
                    // 11 masks bits 0, 1 and 3. Equality with 2 means bit 1 is set and bits 0 and
                    // 3 are clear; the icon body is skipped only then and if t() holds.
                    if ((((Number) changedObject).intValue() & 11) == 2 && iconComposer.t()) {
                        iconComposer.y();
                    } else {
                        boolean visible = passwordVisible;
                        p1.c_2 icon;
                        if (visible) {
                            // Built once and cached for later compositions.
                            icon = l0.k_2.a;
                            if (icon == null) {
                                p1.c_2.a_2 builder = new p1.c_2.a_2("Filled.Visibility", false);
                                int fillType = p1.n_2.a;
                                l1.s0_2 fill = new l1.s0_2(l1.t_2.b);
                                p1.d_2 path = new p1.d_2();
                                path.h(12.0F, 4.5F);
                                path.b(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                                path.c(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.j(9.27F, -3.11F, 11.0F, -7.5F);
                                path.c(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.a();
                                path.h(12.0F, 17.0F);
                                path.c(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.j(2.24F, -5.0F, 5.0F, -5.0F);
                                path.j(5.0F, 2.24F, 5.0F, 5.0F);
                                path.j(-2.24F, 5.0F, -5.0F, 5.0F);
                                path.a();
                                path.h(12.0F, 9.0F);
                                path.c(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                                path.j(1.34F, 3.0F, 3.0F, 3.0F);
                                path.j(3.0F, -1.34F, 3.0F, -3.0F);
                                path.j(-1.34F, -3.0F, -3.0F, -3.0F);
                                path.a();
                                p1.c_2.a_2.a(builder, path.a, fill);
                                icon = builder.b();
                                l0.k_2.a = icon;
                            }
                        } else {
                            // Same lazy static cache, for the hidden-state icon.
                            icon = l0.l_2.a;
                            if (icon == null) {
                                p1.c_2.a_2 builder = new p1.c_2.a_2("Filled.VisibilityOff", false);
                                int fillType = p1.n_2.a;
                                l1.s0_2 fill = new l1.s0_2(l1.t_2.b);
                                p1.d_2 path = new p1.d_2();
                                path.h(12.0F, 7.0F);
                                path.c(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                                path.c(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                                path.g(2.92F, 2.92F);
                                path.c(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                                path.c(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.c(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                                path.g(2.16F, 2.16F);
                                path.b(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                                path.a();
                                path.h(2.0F, 4.27F);
                                path.g(2.28F, 2.28F);
                                path.g(0.46F, 0.46F);
                                path.b(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                                path.c(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.c(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                                path.g(0.42F, 0.42F);
                                path.f(19.73F, 22.0F);
                                path.f(21.0F, 20.73F);
                                path.f(3.27F, 3.0F);
                                path.f(2.0F, 4.27F);
                                path.a();
                                path.h(7.53F, 9.8F);
                                path.g(1.55F, 1.55F);
                                path.c(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                                path.c(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                                path.c(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                                path.g(1.55F, 1.55F);
                                path.c(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                                path.c(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.c(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                                path.a();
                                path.h(11.84F, 9.02F);
                                path.g(3.15F, 3.15F);
                                path.g(0.02F, -0.16F);
                                path.c(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                                path.g(-0.17F, 0.01F);
                                path.a();
                                p1.c_2.a_2.a(builder, path.a, fill);
                                icon = builder.b();
                                l0.l_2.a = icon;
                            }
                        }
                        int labelRes;
                        // The label names the action, not the state: hide while visible, show
                        // while hidden.
                        if (visible) {
                            iconComposer.e(-1570794967);
                            labelRes = R.string.lbl_hide_password;
                        } else {
                            iconComposer.e(-1570794882);
                            labelRes = R.string.lbl_show_password;
                        }
                        String description = yg.b_2.X(labelRes, iconComposer);
                        iconComposer.G();
                        iconComposer.e(1157296644);
                        Function0<Unit> toggle = onToggleVisibility;
                        boolean toggleChanged = iconComposer.I(toggle);
                        Object onClickHandler = iconComposer.f();
                        // The click handler is rebuilt only when I(toggle) is true or f() returns
                        // the s0.j_2.a_2.a marker.
                        if (toggleChanged || onClickHandler == s0.j_2.a_2.a) {
                            onClickHandler = new LandscapeTextValues(toggle);
                            iconComposer.C(onClickHandler);
                        }
                        iconComposer.G();
                        // (dirtyFlags << 3) & 896 moves enabled's slot (mask 112) into the
                        // third-argument slot, where iconEnabled is passed. For example, 48
                        // becomes 384.
                        e6_2.a((Function0) onClickHandler, null, iconEnabled, null, null, a1.b_2.b(iconComposer, 160750936, new IconPainter(icon, description)), iconComposer, ((dirtyFlags << 3) & 896) | 196608, 26);
                    }
                    return Unit.INSTANCE;
                }
            }
            a1.a_2 trailingIcon = a1.b_2.b(composerImpl, -1698297989, new TrailingIcon());
            // Shifts move slots to OutlinedTextBox's parameter order. (dirty >> 9) & 14 moves
            // value from 7168 to the first slot, and (dirty >> 12) & 112 moves onValueChange from
            // 458752 to the second. shifted & 896 and & 7168 move modifier and enabled to the
            // third and fourth, and dirty & 3670016 keeps label in its seventh slot.
            int shifted = dirty << 6;
            OutlinedTextBoxKt.OutlinedTextBox(value, onValueChange, modifierOut, enabled, false, null, label, null, null, trailingIcon, null, null, null, false, null, visualTransformation, keyboardOptions, null, false, 0, 0, null, null, null, null, composerImpl, ((dirty >> 9) & 14) | 805306368 | ((dirty >> 12) & 112) | (shifted & 896) | (shifted & 7168) | (dirty & 3670016), 1572864, 0, 33455536);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {

            // Restart captures modifierOut and enabled as they stand after this run, plus the
            // original changed and defaults.
            final f1.h_2 restartModifier = modifierOut;
            final boolean restartEnabled = enabled;
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    s0.j_2 restartComposer = (s0.j_2) composerObject;
                    ((Number) changedObject).intValue();
                    PasswordFieldKt.PasswordField(restartModifier, restartEnabled, passwordVisible, value, onToggleVisibility, onValueChange, label, restartComposer, ac.d_2.j0(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }

            scope.d = new Restart();
        }
    }
}
