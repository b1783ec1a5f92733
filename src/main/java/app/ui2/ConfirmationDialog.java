package app.ui2;

import kotlin.Unit;
import app.theme.AppTheme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import o0.y8_2;
import s0.Composer;
import s0.ComposerImpl;
import s0.MutableState;
import s0.RecomposeScopeImpl;
import androidx.activity.compose.BackHandlerKt;

/**
 * Hosts the ConfirmationDialog screen. A remembered boolean decides whether
 * CancelConfirmationDialog is drawn over the screen.
 */
public final class ConfirmationDialog {

    /**
     * Displays a screen with a top bar. When the top bar's icon button or back is pressed, a
     * confirmation dialog is shown if [doesCancelConfirmationDialogNeedToShow] returns true;
     * otherwise [onDismissRequest] is called.
     */
    public static final void ConfirmationDialog(
        final String title,
        final Function0<Unit> onActionButtonClicked,
        final String actionButtonText,
        final String confirmationDialogMessage,
        final String confirmationDialogPositiveButton,
        final String confirmationDialogNegativeButton,
        final Function0<Unit> onDismissRequest,
        final Function0<Boolean> doesCancelConfirmationDialogNeedToShow,
        final Function2<? super Composer, ? super Integer, Unit> content,
        final Composer composer,
        final int changed
    ) {
        // dirty holds one 3-bit slot per parameter, starting at bit 1. A value of 2 in a slot
        // means the argument matched the stored one, and 4 means it differed. Slots the caller
        // already filled in changed are kept as given.
        int dirty = changed;
        // actionButtonText is the only string not checked here. Null is allowed and leaves the top
        // bar without an action button.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onActionButtonClicked, "onActionButtonClicked");
        Intrinsics.checkNotNullParameter(confirmationDialogMessage, "confirmationDialogMessage");
        Intrinsics.checkNotNullParameter(confirmationDialogPositiveButton, "confirmationDialogPositiveButton");
        Intrinsics.checkNotNullParameter(confirmationDialogNegativeButton, "confirmationDialogNegativeButton");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(doesCancelConfirmationDialogNeedToShow, "doesCancelConfirmationDialogNeedToShow");
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl restartComposer = composer.q(-526712846);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.I(title) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.k(onActionButtonClicked) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.I(actionButtonText) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartComposer.I(confirmationDialogMessage) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= restartComposer.I(confirmationDialogPositiveButton) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= restartComposer.I(confirmationDialogNegativeButton) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= restartComposer.k(onDismissRequest) ? 1048576 : 524288;
        }
        if ((29360128 & changed) == 0) {
            dirty |= restartComposer.k(doesCancelConfirmationDialogNeedToShow) ? 8388608 : 4194304;
        }
        // content takes the ninth slot, bits 25-27: 33554432 is 2 << 24 and 67108864 is 4 << 24.
        final int allDirty = (234881024 & changed) == 0
            ? dirty | (restartComposer.k(content) ? 67108864 : 33554432)
            : dirty;
        // The masked value equals 0x2492492 (2 repeated every three bits) only when all nine slots
        // read 2 and bit 0 and each slot's top bit are clear. In any other case, or when t() is
        // false, the body runs.
        if ((allDirty & 0xb6db6db) != 38347922 || !restartComposer.t()) {
            // The visibility flag starts at false and is stored once. Later passes get the same
            // MutableState back, so a shown dialog stays shown.
            restartComposer.e(-492369756);
            Object rememberedValue = restartComposer.f();
            Composer.Companion.a empty = Composer.Companion.a;
            if (rememberedValue == empty) {
                rememberedValue = a0.p.N(Boolean.FALSE);
                restartComposer.C(rememberedValue);
            }
            restartComposer.S(false);
            final MutableState mutableState = (MutableState) rememberedValue;
            restartComposer.e(319285083);
            MutableState dialogState;
            // The dialog is composed only while the flag is true, so hiding it only needs the flag
            // set to false.
            if ((Boolean) mutableState.getValue()) {
                restartComposer.e(511388516);
                boolean changedConfirm = restartComposer.I(mutableState) | restartComposer.I(onDismissRequest);
                Object onConfirmValue = restartComposer.f();
                // Rebuilt only when mutableState or onDismissRequest reports a change or the slot
                // is empty, so a new onDismissRequest is picked up.
                if (changedConfirm || onConfirmValue == empty) {
                    // Hides the dialog and dismisses the screen.
                    final class HideAndDismiss extends Lambda implements Function0 {
                        @Override
                        public final Object invoke() {
                            Boolean hidden = Boolean.FALSE;
                            // The dialog is hidden before dismissing, so the flag is already false
                            // when onDismissRequest runs.
                            mutableState.setValue(hidden);
                            onDismissRequest.invoke();
                            return Unit.INSTANCE;
                        }

                        public HideAndDismiss() {
                            super(0);
                        }
                    }
                    onConfirmValue = new HideAndDismiss();
                    restartComposer.C(onConfirmValue);
                }
                restartComposer.S(false);
                Function0 onConfirm = (Function0) onConfirmValue;
                restartComposer.e(1157296644);
                boolean changedCancel = restartComposer.I(mutableState);
                Object onCancelValue = restartComposer.f();
                if (changedCancel || onCancelValue == empty) {
                    // Hides the dialog only.
                    final class HideDialog extends Lambda implements Function0 {
                        @Override
                        public final Object invoke() {
                            mutableState.setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                        }

                        public HideDialog() {
                            super(0);
                        }
                    }
                    onCancelValue = new HideDialog();
                    restartComposer.C(onCancelValue);
                }
                restartComposer.S(false);
                Function0 onCancel = (Function0) onCancelValue;
                // Shifting by 9 drops the slots for title, onActionButtonClicked and
                // actionButtonText. The message then sits at bits 1-3, the positive label at 0x70
                // and the negative label at 0x380. For example, 2048 >> 9 = 4.
                int dialogFlags = allDirty >> 9;
                dialogState = mutableState;
                CancelConfirmationDialog.show(confirmationDialogMessage, confirmationDialogPositiveButton,
                        confirmationDialogNegativeButton, onConfirm, onCancel, restartComposer,
                        dialogFlags & 0xe | dialogFlags & 0x70 | dialogFlags & 0x380);
            } else {
                dialogState = mutableState;
            }
            restartComposer.S(false);
            restartComposer.e(1618982084);
            boolean changedBack = restartComposer.I(doesCancelConfirmationDialogNeedToShow)
                    | restartComposer.I(dialogState) | restartComposer.I(onDismissRequest);
            Object onBackValue = restartComposer.f();
            // Rebuilt when the predicate, the flag or onDismissRequest reports a change, so a
            // press never uses an old predicate.
            if (changedBack || onBackValue == empty) {
                final MutableState backDialogState = dialogState;
                // Shows the dialog when confirmation is needed, otherwise dismisses right away.
                final class RequestDismiss extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        // The predicate is asked on each press, not when the callback is built, so
                        // it reflects the screen's current state.
                        boolean needsConfirmation = (Boolean) doesCancelConfirmationDialogNeedToShow.invoke();
                        MutableState<Boolean> state = backDialogState;
                        if (needsConfirmation) {
                            state.setValue(Boolean.TRUE);
                        } else {
                            // Clears the flag even if it is already false, then dismisses without
                            // asking.
                            state.setValue(Boolean.FALSE);
                            onDismissRequest.invoke();
                        }
                        return Unit.INSTANCE;
                    }

                    public RequestDismiss() {
                        super(0);
                    }
                }
                onBackValue = new RequestDismiss();
                restartComposer.C(onBackValue);
            }
            restartComposer.S(false);
            // RequestDismiss goes to b.a_2.a with false as the first argument. ConfirmAction in
            // the top bar repeats the same logic.
            BackHandlerKt.BackHandler(false, (Function0) onBackValue, restartComposer, 0, 1);
            final MutableState screenDialogState = dialogState;
            final class ScreenContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer innerComposer = (Composer) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.y();
                    } else {
                        // allDirty is passed whole, so nested lambdas can find each parameter's
                        // slot by shifting.
                        y8_2.b(null,
                                a1.b_2.b(innerComposer, -9934196,
                                        new ScaffoldContent(title, allDirty, doesCancelConfirmationDialogNeedToShow,
                                                screenDialogState, onDismissRequest, actionButtonText,
                                                onActionButtonClicked)),
                                null, null, null, 0, 0L, 0L, null,
                                a1.b_2.b(innerComposer, 1183396577, new ColumnContainer(content, allDirty)),
                                innerComposer, 805306416, 509);
                    }
                    return Unit.INSTANCE;
                }

                public ScreenContent() {
                    super(2);
                }
            }
            AppTheme.ThemedContent(a1.b_2.b(restartComposer, 1734504912, new ScreenContent()), restartComposer, 6);
        }
        else {
            restartComposer.y();
        }
        // When W() returns a scope, RestartDialog lets that scope redraw this screen alone with
        // the same arguments.
        final RecomposeScopeImpl endRestartGroup = restartComposer.W();
        if (endRestartGroup != null) {
            final class RestartDialog extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer innerComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Re-runs with the caller's original changed flags plus bit 0, not with the
                    // computed dirty flags.
                    ConfirmationDialog.ConfirmationDialog(title, onActionButtonClicked, actionButtonText,
                            confirmationDialogMessage, confirmationDialogPositiveButton,
                            confirmationDialogNegativeButton, onDismissRequest,
                            doesCancelConfirmationDialogNeedToShow, content, innerComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public RestartDialog() {
                    super(2);
                }
            }
            endRestartGroup.d = new RestartDialog();
        }
    }
}
