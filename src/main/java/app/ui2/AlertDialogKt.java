/*
 * Shows a Compose alert dialog with a message, a confirm button and a cancel button. It does this
 * by passing three composable lambdas and a remembered dismiss callback to
 * app.compose.Material3AlertDialog.AlertDialog. AlertDialog first folds the caller's changed bits
 * into a dirty mask with one 3-bit slot per parameter. It skips its whole body when every slot
 * reads as unchanged and the composer allows skipping. Each click callback is wrapped inside a
 * remember group, so a wrapper is rebuilt only when its callback changes. After the restart group
 * closes, a Restart lambda is registered so the runtime can call AlertDialog again with the same
 * arguments.
 */
package app.ui2;

import androidx.compose.material3.ButtonColors;

import androidx.compose.material3.ButtonDefaults;


import androidx.compose.runtime.Composer;
import app.compose.Material3Text;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class AlertDialogKt {
    /**
     * onConfirmDismissMainDialog is wrapped for the confirm click. onDismissAlertDialog is wrapped
     * both for the dialog's dismiss request and for the cancel click. Slots in changed and dirty
     * are: message 0xe, confirmButton 0x70, cancelButton 0x380, onConfirmDismissMainDialog 0x1c00
     * and onDismissAlertDialog 0xe000.
     */
    public static final void AlertDialog(String message, String confirmButton, String cancelButton,
            Function0<Unit> onConfirmDismissMainDialog, Function0<Unit> onDismissAlertDialog, Composer composer,
            int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(confirmButton, "confirmButton");
        Intrinsics.checkNotNullParameter(cancelButton, "cancelButton");
        Intrinsics.checkNotNullParameter(onConfirmDismissMainDialog, "onConfirmDismissMainDialog");
        Intrinsics.checkNotNullParameter(onDismissAlertDialog, "onDismissAlertDialog");
        Composer startRestartGroup = composer.startRestartGroup(-212669498);
        // A slot is filled only when the caller left it 0. It gets 4 when the composer reports a
        // change and 2 otherwise, and the same pair appears shifted for later slots, for example
        // 32 or 16 for confirmButton.
        if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.changed(message) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.changed(confirmButton) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= startRestartGroup.changed(cancelButton) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            // The two callbacks are compared with changedInstance rather than changed.
            dirty |= startRestartGroup.changedInstance(onConfirmDismissMainDialog) ? 2048 : 1024;
        }
        int flags = (0xe000 & changed) == 0 ? dirty | (startRestartGroup.changedInstance(onDismissAlertDialog) ? 16384 : 8192)
                : dirty;
        // 0xb6db tests bit 0 plus the lower and upper bit of each slot, and 9362 requires every
        // lower bit set and every upper bit and bit 0 clear. With all five slots at 2 the mask is
        // 2 + 16 + 128 + 1024 + 8192 = 9362, so the body is skipped. A slot at 4, such as a
        // changed message, has its lower bit clear and forces a full run.
        if ((0xb6db & flags) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.Shape dialogShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            long backgroundColor = ColorKt.Color(0xFFFFFFFFL);
            // The test tag lets UI tests find the dialog node, which is drawn with a rectangular
            // shape on a 0xFFFFFFFF background.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "ValvoNixAlertDialog");
            // In this remember group the stored DismissHandler is replaced only when
            // onDismissAlertDialog changed or nothing is stored yet. Otherwise the dialog gets the
            // same callback object across recompositions.
            startRestartGroup.startReplaceableGroup(1157296644);
            boolean dismissChanged = startRestartGroup.changed(onDismissAlertDialog);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (dismissChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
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
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            final class ConfirmButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    // This is the same skip rule as the outer method, scaled to one slot: bit 1
                    // set and bits 0 and 3 clear means nothing changed, so the confirm content is
                    // skipped.
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        float zero = 0;
                        // All four values are zero, so the confirm label gets no content padding.
                        PaddingValues contentPadding = app.compose.PaddingModifiers.PaddingValues(zero, zero, zero, zero, 0);
                        androidx.compose.ui.graphics.Shape buttonShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                        PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
                        ButtonColors buttonColors = app.compose.Material3ButtonDefaults.buttonColors(ColorKt.Color(0xFFFFFFFFL), 0L, 0L, innerComposer, 14);
                        innerComposer.startReplaceableGroup(1157296644);
                        Function0<Unit> onConfirm = onConfirmDismissMainDialog;
                        boolean confirmChanged = innerComposer.changed(onConfirm);
                        Object rememberedClick = innerComposer.rememberedValue();
                        // This is the same remember pattern as the dismiss handler: an
                        // ActionInvoker around onConfirmDismissMainDialog is built only when that
                        // callback changes or the slot is empty.
                        if (confirmChanged || rememberedClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedClick = new ActionInvoker(onConfirm);
                            innerComposer.updateRememberedValue(rememberedClick);
                        }
                        innerComposer.endReplaceableGroup();
                        // The label lambda gets the outer dirty mask together with confirmButton.
                        androidx.compose.material3.ButtonKt.Button((Function0) rememberedClick, null, false, buttonShape, buttonColors, null, null,
                                contentPadding, null,
                                (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(innerComposer, 1608306318, true, new PrimaryButtonLabel(confirmButton, flags)),
                                innerComposer, 817892352, 358);
                    }
                    return Unit.INSTANCE;
                }

                public ConfirmButton() {
                    super(2);
                }
            }
            // The cancel content is built like ConfirmButton apart from its padding and its click
            // wrapper. That wrapper is built around onDismissAlertDialog, so cancelling and
            // dismissing hand the same callback on.
            final class CancelButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        PaddingValues contentPadding = app.compose.PaddingModifiers.PaddingValues(0.0F, 0.0F, 24, 0.0F, 11);
                        androidx.compose.ui.graphics.Shape buttonShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                        PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
                        ButtonColors buttonColors = app.compose.Material3ButtonDefaults.buttonColors(ColorKt.Color(0xFFFFFFFFL), 0L, 0L, innerComposer, 14);
                        innerComposer.startReplaceableGroup(1157296644);
                        Function0<Unit> onDismiss = onDismissAlertDialog;
                        boolean dismissClickChanged = innerComposer.changed(onDismiss);
                        Object rememberedClick = innerComposer.rememberedValue();
                        if (dismissClickChanged || rememberedClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedClick = new DismissInvoker(onDismiss);
                            innerComposer.updateRememberedValue(rememberedClick);
                        }
                        innerComposer.endReplaceableGroup();
                        androidx.compose.material3.ButtonKt.Button((Function0) rememberedClick, null, false, buttonShape, buttonColors, null, null,
                                contentPadding, null,
                                (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(innerComposer, -1705706164, true, new ColoredButtonLabel(cancelButton, flags)),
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
                    Composer innerComposer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        // The message is drawn at 14 sp.
                        long fontSize = TextUnitKt.getSp(14);
                        Material3Text.Text(message, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, innerComposer, 0xe & flags | 0xc00, 0, 131062);
                    }
                    return Unit.INSTANCE;
                }

                public MessageText() {
                    super(2);
                }
            }
            // Each composableLambda wraps one content lambda under its own fixed key. The
            // remembered DismissHandler becomes the dialog's dismiss callback.
            app.compose.Material3AlertDialog.AlertDialog((Function0) rememberedValue, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1581224062, true, new ConfirmButton()),
                    modifier, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -1732788420, true, new CancelButton()), null, null,
                    (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1886127449, true, new MessageText()), dialogShape, backgroundColor, 0L, 0L,
                    0L, 0.0F, null, startRestartGroup, 114822576, 0, 15920);
        }
        // endRestartGroup returns null when the runtime has no scope to restart, and then no
        // Restart is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    AlertDialogKt.AlertDialog(message, confirmButton, cancelButton, onConfirmDismissMainDialog,
                            onDismissAlertDialog, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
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
