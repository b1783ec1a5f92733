package app.ui2;

import androidx.compose.ui.platform.c3_2;

import com.google.android.gms.internal.measurement.f5_2;

import l1.k0_2$a;

import o0.e1_2;
import o0.jc_2;

import s0.y1_2;

import z.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertDialogKt {
    /**
     * Slots are message 0xe, confirmButton 0x70, cancelButton 0x380, onConfirmDismissMainDialog
     * 0x1c00 and onDismissAlertDialog 0xe000. There is no defaults word, so every parameter is
     * required.
     */
    public static final void AlertDialog(String message, String confirmButton, String cancelButton,
            Function0<Unit> onConfirmDismissMainDialog, Function0<Unit> onDismissAlertDialog, s0.j_2 composer,
            int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(confirmButton, "confirmButton");
        Intrinsics.checkNotNullParameter(cancelButton, "cancelButton");
        Intrinsics.checkNotNullParameter(onConfirmDismissMainDialog, "onConfirmDismissMainDialog");
        Intrinsics.checkNotNullParameter(onDismissAlertDialog, "onDismissAlertDialog");
        s0.k_2 startRestartGroup = composer.q(-212669498);
        if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.I(message) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.I(confirmButton) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= startRestartGroup.I(cancelButton) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= startRestartGroup.k(onConfirmDismissMainDialog) ? 2048 : 1024;
        }
        int flags = (0xe000 & changed) == 0 ? dirty | (startRestartGroup.k(onDismissAlertDialog) ? 16384 : 8192)
                : dirty;
        // 9362 = 2+16+128+1024+8192: all five slots read unchanged and bit 0 is clear. The mask
        // 0xb6db keeps bits 1 and 3 of each slot plus bit 0.
        if ((0xb6db & flags) == 9362 && startRestartGroup.t()) {
            startRestartGroup.y();
        } else {
            k0_2$a dialogShape = l1.k0_2.a;
            long backgroundColor = l1.t_2.d;
            f1.h_2 modifier = c3_2.a(f1.h_2.a_2.b, "ValvoNixAlertDialog");
            startRestartGroup.e(1157296644);
            boolean dismissChanged = startRestartGroup.I(onDismissAlertDialog);
            // The dialog's dismiss handler is rebuilt only when onDismissAlertDialog differs or
            // the stored value is still the marker.
            Object rememberedValue = startRestartGroup.f();
            if (dismissChanged || rememberedValue == s0.j_2.a_2.a) {
                final class DismissHandler extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        onDismissAlertDialog.invoke();
                        return Unit.INSTANCE;
                    }

                    public DismissHandler() {
                        super(0);
                    }
                }
                rememberedValue = new DismissHandler();
                startRestartGroup.C(rememberedValue);
            }
            startRestartGroup.S(false);
            final class ConfirmButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.y();
                    } else {
                        // Confirm gets zero padding on every side, unlike the cancel button's
                        // padding below.
                        float zero = 0;
                        l1_2 contentPadding = new l1_2(zero, zero, zero, zero);
                        k0_2$a buttonShape = l1.k0_2.a;
                        l1_2 defaultPadding = o0.a1_2.a;
                        o0.z0_2 buttonColors = o0.a1_2.a(l1.t_2.d, 0L, 0L, innerComposer, 14);
                        innerComposer.e(1157296644);
                        Function0<Unit> onConfirm = onConfirmDismissMainDialog;
                        boolean confirmChanged = innerComposer.I(onConfirm);
                        Object rememberedClick = innerComposer.f();
                        // The click wrapper is built only on change, as for the dismiss handler.
                        // The button therefore gets the same object across runs while onConfirm
                        // stays equal.
                        if (confirmChanged || rememberedClick == s0.j_2.a_2.a) {
                            rememberedClick = new ConfirmButtonClick(onConfirm);
                            innerComposer.C(rememberedClick);
                        }
                        innerComposer.G();
                        // 817892352 = 0x30C00000: value 6 in slot 8 (contentPadding, 0xc00000) and
                        // in slot 10 (label, 0x30000000).
                        e1_2.a((Function0) rememberedClick, null, false, buttonShape, buttonColors, null, null,
                                contentPadding, null,
                                a1.b_2.b(innerComposer, 1608306318, new ConfirmButtonLabel(confirmButton, flags)),
                                innerComposer, 817892352, 358);
                    }
                    return Unit.INSTANCE;
                }

                public ConfirmButton() {
                    super(2);
                }
            }
            final class CancelButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.y();
                    } else {
                        l1_2 contentPadding = androidx.compose.foundation.layout.e.a(0.0F, 0.0F, 24, 0.0F, 11);
                        k0_2$a buttonShape = l1.k0_2.a;
                        l1_2 defaultPadding = o0.a1_2.a;
                        o0.z0_2 buttonColors = o0.a1_2.a(l1.t_2.d, 0L, 0L, innerComposer, 14);
                        innerComposer.e(1157296644);
                        Function0<Unit> onDismiss = onDismissAlertDialog;
                        boolean dismissClickChanged = innerComposer.I(onDismiss);
                        Object rememberedClick = innerComposer.f();
                        if (dismissClickChanged || rememberedClick == s0.j_2.a_2.a) {
                            rememberedClick = new CancelButtonClick(onDismiss);
                            innerComposer.C(rememberedClick);
                        }
                        innerComposer.G();
                        e1_2.a((Function0) rememberedClick, null, false, buttonShape, buttonColors, null, null,
                                contentPadding, null,
                                a1.b_2.b(innerComposer, -1705706164, new CancelButtonLabel(cancelButton, flags)),
                                innerComposer, 817892352, 358);
                    }
                    return Unit.INSTANCE;
                }

                public CancelButton() {
                    super(2);
                }
            }
            final class MessageText extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.y();
                    } else {
                        long fontSize = f5_2.q(14);
                        jc_2.b(message, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, innerComposer, 0xe & flags | 0xc00, 0, 131062);
                    }
                    return Unit.INSTANCE;
                }

                public MessageText() {
                    super(2);
                }
            }
            o0.c0_2.a((Function0) rememberedValue, a1.b_2.b(startRestartGroup, 1581224062, new ConfirmButton()),
                    modifier, a1.b_2.b(startRestartGroup, -1732788420, new CancelButton()), null, null,
                    a1.b_2.b(startRestartGroup, 1886127449, new MessageText()), dialogShape, backgroundColor, 0L, 0L,
                    0L, 0.0F, null, startRestartGroup, 114822576, 0, 15920);
        }
        y1_2 endRestartGroup = startRestartGroup.W();
        if (endRestartGroup != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    // The rerun passes changed | 1 with the same five arguments; there are no
                    // defaults to carry.
                    AlertDialogKt.AlertDialog(message, confirmButton, cancelButton, onConfirmDismissMainDialog,
                            onDismissAlertDialog, innerComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestartGroup.d = new Restart();
        }
    }
}
