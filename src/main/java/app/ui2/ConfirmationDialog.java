/*
 * Composes a full screen made of a top app bar, a padded body and an optional confirmation dialog,
 * all driven by one remembered Boolean state that starts false. Three remembered callbacks act on
 * that state: one hides the dialog and dismisses the screen, one only hides the dialog, and one,
 * given to the back handler, either shows the dialog or dismisses, depending on
 * doesCancelConfirmationDialogNeedToShow. The same state object is passed down through
 * ScaffoldContent to the icon button, whose click runs the same check, so the AlertDialog appears
 * on the next pass whenever the flag is TRUE. The changed flags of all nine arguments are packed
 * into allDirty, and the nested lambdas read their own slots from it. When endRestartGroup returns
 * a scope, the whole call can be replayed with the same arguments.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.theme.AppTheme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Scaffold;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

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
        // dirty starts as the caller's flags. For each argument whose three-bit slot is still 0,
        // the composer adds 4 when the value changed and 2 when it did not.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onActionButtonClicked, "onActionButtonClicked");
        Intrinsics.checkNotNullParameter(confirmationDialogMessage, "confirmationDialogMessage");
        Intrinsics.checkNotNullParameter(confirmationDialogPositiveButton, "confirmationDialogPositiveButton");
        Intrinsics.checkNotNullParameter(confirmationDialogNegativeButton, "confirmationDialogNegativeButton");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(doesCancelConfirmationDialogNeedToShow, "doesCancelConfirmationDialogNeedToShow");
        Intrinsics.checkNotNullParameter(content, "content");
        // The restart group key is fixed. Both the draw path and the skip path reach
        // endRestartGroup below, so the group is always closed.
        Composer restartComposer = composer.startRestartGroup(-526712846);
        // The title uses mask 14, which is bits 1 to 3. Each later argument's slot is three bits
        // higher: onActionButtonClicked uses 112 with 32 or 16, actionButtonText uses 896 with 256
        // or 128, and so on, up to content with 234881024 and 67108864 or 33554432.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(title) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInstance(onActionButtonClicked) ? 32 : 16;
        }
        // actionButtonText is the only String here without a null check. It may be null, and
        // TopBarTitle then draws no button for it.
        if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(actionButtonText) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartComposer.changed(confirmationDialogMessage) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= restartComposer.changed(confirmationDialogPositiveButton) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= restartComposer.changed(confirmationDialogNegativeButton) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onDismissRequest) ? 1048576 : 524288;
        }
        if ((29360128 & changed) == 0) {
            dirty |= restartComposer.changedInstance(doesCancelConfirmationDialogNeedToShow) ? 8388608 : 4194304;
        }
        // allDirty adds content's slot to dirty. It is final because the local classes
        // ScreenContent and, through them, ScaffoldContent and ColumnContainer capture it.
        final int allDirty = (234881024 & changed) == 0
            ? dirty | (restartComposer.changedInstance(content) ? 67108864 : 33554432)
            : dirty;
        // The masked value equals 0x2492492 (2 repeated every three bits) only when all nine slots
        // read 2 and bit 0 and each slot's top bit are clear. In any other case, or when getSkipping() is
        // false, the body runs.
        if ((allDirty & 0xb6db6db) != 38347922 || !restartComposer.getSkipping()) {
            // On the first pass rememberedValue returns the Composer.Companion empty marker, so a
            // new mutableStateOf(false) with structural equality is stored. Later passes get that
            // same state object back.
            restartComposer.startReplaceableGroup(-492369756);
            Object rememberedValue = restartComposer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(rememberedValue);
            }
            restartComposer.endReplaceableGroup();
            final MutableState mutableState = (MutableState) rememberedValue;
            restartComposer.startReplaceableGroup(319285083);
            MutableState dialogState;
            // The dialog is composed only while the state holds TRUE. While the state is FALSE,
            // none of the three groups inside this branch is opened.
            if ((Boolean) mutableState.getValue()) {
                restartComposer.startReplaceableGroup(511388516);
                // The single | makes both changed calls run on every pass. HideAndDismiss is
                // rebuilt when either the state or onDismissRequest differs, or when nothing has
                // been stored yet. Otherwise the stored instance is reused.
                boolean changedConfirm = restartComposer.changed(mutableState) | restartComposer.changed(onDismissRequest);
                Object onConfirmValue = restartComposer.rememberedValue();
                if (changedConfirm || onConfirmValue == empty) {
                    // Hides the dialog and dismisses the screen.
                    final class HideAndDismiss extends Lambda implements Function0 {
                        @Override
                        public final Object invoke() {
                            Boolean hidden = Boolean.FALSE;
                            mutableState.setValue(hidden);
                            onDismissRequest.invoke();
                            return Unit.INSTANCE;
                        }

                        public HideAndDismiss() {
                            super(0);
                        }
                    }
                    onConfirmValue = new HideAndDismiss();
                    restartComposer.updateRememberedValue(onConfirmValue);
                }
                restartComposer.endReplaceableGroup();
                // onConfirm sets the state to FALSE before it calls onDismissRequest, so the flag
                // is already cleared by the time the screen is dismissed.
                Function0 onConfirm = (Function0) onConfirmValue;
                restartComposer.startReplaceableGroup(1157296644);
                // HideDialog depends only on the state, so only that value is compared before the
                // stored instance is reused.
                boolean changedCancel = restartComposer.changed(mutableState);
                Object onCancelValue = restartComposer.rememberedValue();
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
                    restartComposer.updateRememberedValue(onCancelValue);
                }
                restartComposer.endReplaceableGroup();
                Function0 onCancel = (Function0) onCancelValue;
                // Shifting right by 9 moves the slots for the message and the two button labels
                // down into the first three slots. Example: when all three changed, the bits 2048,
                // 16384 and 131072 become 4, 32 and 256, and AlertDialog receives 292.
                int dialogFlags = allDirty >> 9;
                dialogState = mutableState;
                AlertDialogKt.AlertDialog(confirmationDialogMessage, confirmationDialogPositiveButton,
                        confirmationDialogNegativeButton, onConfirm, onCancel, restartComposer,
                        dialogFlags & 0xe | dialogFlags & 0x70 | dialogFlags & 0x380);
            } else {
                // Both branches assign the same state object to dialogState. The back handler and
                // the top bar therefore share one object, whether or not the dialog was drawn.
                dialogState = mutableState;
            }
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(1618982084);
            // RequestDismiss captures the predicate, the state and onDismissRequest, so a change
            // in any of the three rebuilds it.
            boolean changedBack = restartComposer.changed(doesCancelConfirmationDialogNeedToShow)
                    | restartComposer.changed(dialogState) | restartComposer.changed(onDismissRequest);
            Object onBackValue = restartComposer.rememberedValue();
            if (changedBack || onBackValue == empty) {
                final MutableState backDialogState = dialogState;
                // Shows the dialog when confirmation is needed, otherwise dismisses right away.
                final class RequestDismiss extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        boolean needsConfirmation = doesCancelConfirmationDialogNeedToShow.invoke();
                        MutableState<Boolean> state = backDialogState;
                        if (needsConfirmation) {
                            state.setValue(Boolean.TRUE);
                        } else {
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
                restartComposer.updateRememberedValue(onBackValue);
            }
            restartComposer.endReplaceableGroup();
            // RequestDismiss goes to BackHandlerKt.BackHandler with false as the first argument. ConfirmAction in
            // the top bar repeats the same logic.
            BackHandlerKt.BackHandler(false, (Function0) onBackValue, restartComposer, 0, 1);
            final MutableState screenDialogState = dialogState;
            // ScreenContent is the root inside the theme. Its skip check passes only when its
            // flags masked with 0xb equal 2 and the composer may skip.
            final class ScreenContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer innerComposer = (Composer) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        // ScaffoldContent receives title, allDirty, the predicate, the shared
                        // state, onDismissRequest, actionButtonText and onActionButtonClicked.
                        // ColumnContainer receives content and allDirty, and it pulls content's
                        // slot out by shifting right 24.
                        Material3Scaffold.Scaffold(null,
                                (Function2) ComposableLambdaKt.composableLambda(innerComposer, -9934196, true, new ScaffoldContent(title, allDirty, doesCancelConfirmationDialogNeedToShow,
                                                screenDialogState, onDismissRequest, actionButtonText,
                                                onActionButtonClicked)),
                                null, null, null, 0, 0L, 0L, null,
                                (Function3) ComposableLambdaKt.composableLambda(innerComposer, 1183396577, true, new ColumnContainer(content, allDirty)),
                                innerComposer, 805306416, 509);
                    }
                    return Unit.INSTANCE;
                }

                public ScreenContent() {
                    super(2);
                }
            }
            // Every part of the screen, including the scaffold, the top bar and the body, is
            // composed inside AppTheme.ThemedContent.
            AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(restartComposer, 1734504912, true, new ScreenContent()), restartComposer, 6);
        }
        else {
            // This path is reached only when all nine slots read 2 and the composer allows
            // skipping. No callbacks are remembered or rebuilt on this path.
            restartComposer.skipToGroupEnd();
        }
        // When endRestartGroup() returns a scope, RestartDialog lets that scope redraw this screen alone with
        // the same arguments.
        final ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartDialog extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer innerComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    // The replay passes the caller's original changed with bit 0 set, run through
                    // updateChangedFlags, not allDirty. The slot checks above therefore start
                    // again from the caller's flags.
                    ConfirmationDialog.ConfirmationDialog(title, onActionButtonClicked, actionButtonText,
                            confirmationDialogMessage, confirmationDialogPositiveButton,
                            confirmationDialogNegativeButton, onDismissRequest,
                            doesCancelConfirmationDialogNeedToShow, content, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public RestartDialog() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartDialog());
        }
    }
}
