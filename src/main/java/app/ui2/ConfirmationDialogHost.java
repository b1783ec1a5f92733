/*
 * Supplies the icon button for the top bar. It remembers a ConfirmAction built from the predicate,
 * the shared dialog state and the dismiss callback, and it passes that action to an IconButton
 * whose icon comes from BackButtonHolder. ConfirmationDialog reads the same state, so a click that
 * needs confirmation makes the dialog appear on the next pass.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ConfirmationDialogHost extends Lambda implements Function2 {
    public final Function0<Boolean> $doesCancelConfirmationDialogNeedToShow;
    public final MutableState<Boolean> $dialogVisible;
    public final Function0<Unit> $onDismiss;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips when the flags masked with 0xB equal 2 and the composer may skip. Example: 2
        // skips, but 3 masks to 3 and draws.
        if ((((Number) p2).intValue() & 0xB) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.startReplaceableGroup(1618982084);
            Function0<Boolean> doesCancelConfirmationDialogNeedToShow = this.$doesCancelConfirmationDialogNeedToShow;
            // The three changed results are joined with |, so all three comparisons run on every
            // pass. A new ConfirmAction is made only if one of the inputs changed or nothing is
            // stored yet. Otherwise the button keeps the same click object.
            final boolean changed = composer.changed(doesCancelConfirmationDialogNeedToShow);
            MutableState<Boolean> dialogVisible = this.$dialogVisible;
            final boolean changed2 = changed | composer.changed(dialogVisible);
            Function0<Unit> onDismiss = this.$onDismiss;
            final boolean b = changed2 | composer.changed(onDismiss);
            Object rememberedValue = composer.rememberedValue();
            if (b || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ConfirmAction(doesCancelConfirmationDialogNeedToShow, dialogVisible, onDismiss);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            // The remembered callback and BackButtonHolder.navigationIcon go to Material3IconButton.IconButton together,
            // so the icon and its click logic stay paired.
            app.compose.Material3IconButton.IconButton((Function0) rememberedValue, null, false, null, null, (Function2) BackButtonHolder.backButtonContent, composer,
                    196608, 30);
        }
        return Unit.INSTANCE;
    }

    /**
     * dirty is accepted but not stored. invoke uses only the three kept references.
     */
    public ConfirmationDialogHost(Function0<Boolean> doesCancelConfirmationDialogNeedToShow,
            MutableState<Boolean> dialogVisible, Function0<Unit> onDismiss, int dirty) {
        super(2);
        this.$doesCancelConfirmationDialogNeedToShow = doesCancelConfirmationDialogNeedToShow;
        this.$dialogVisible = dialogVisible;
        this.$onDismiss = onDismiss;
    }
}
