/*
 * Composable error dialog content: a CardSection titled with the "error" string resource. Its body
 * shows the given error text and a TextButton whose click runs a remembered DismissAction labelled
 * by DialogLambdas. A restart group lets Compose re-run just this function with the same arguments
 * through the update lambda set at the end. Rendering is skipped when neither argument changed.
 */
package app.ui.dialog;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.PaddingModifiers;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material3.ButtonKt;
import app.compose.Material3Text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui2.CardSectionKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ErrorDialogContent {

    public static final void ErrorDialog(final String error, final Function0<Unit> onDismiss, Composer composer, final int changed) {
        // Every path must reach endRestartGroup below, or the composer's group stack becomes
        // unbalanced.
        Composer restartComposer = composer.startRestartGroup(-1172129783);
        // Change flags: bits for error and onDismiss are filled in when the caller left them unset.
        int dirty;
        if ((changed & 14) == 0) {
            // Bits in mask 14 track error: 4 means it changed since the last composition, 2 means
            // it did not.
            dirty = (restartComposer.changed(error) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            // Bits in mask 112 track onDismiss the same way: 32 means it changed, 16 means it did
            // not.
            dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        // Example: with both arguments unchanged, dirty is 2|16 = 18, and 18&91 = 18, so the body
        // is skipped. If error changed, dirty is 4|16 = 20, and 20&91 = 16, so the body is drawn
        // again.
        if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // A final copy of dirty so the local content class can read the flags.
            final int flags = dirty;
            final class ContentLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object p0, Object p1) {
                    Composer contentComposer = (Composer) p0;
                    // Same skip check for the card body, here with mask 11 and expected value 2.
                    if ((((Number) p1).intValue() & 11) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        Modifier modifier = PaddingModifiers.padding(Modifier.Companion, 8, 0.0f, 0.0f, 0.0f, 14);
                        // Passes error's own change bits on to Text so it can skip when the text
                        // is unchanged. The modifier slot gets the fixed bits 48.
                        int textFlags = flags & 14 | 48;
                        Material3Text.Text(error, modifier, 0L, 0L,
                                null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, contentComposer, textFlags, 0, 131068);
                        contentComposer.startReplaceableGroup(1157296644);
                        boolean dismissChanged = contentComposer.changed(onDismiss);
                        Object remembered = contentComposer.rememberedValue();
                        // A new DismissAction is created only on first composition (the Empty
                        // sentinel) or when onDismiss changed. Otherwise the stored one is reused.
                        if (dismissChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = new DismissAction(onDismiss);
                            contentComposer.updateRememberedValue(remembered);
                        }
                        // The replaceable group keeps this remembered slot in the same position on
                        // every recomposition.
                        contentComposer.endReplaceableGroup();
                        ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null,
                                null, null, (Function3) DialogLambdas.dismissButtonContent, contentComposer,
                                805306368, 510);
                    }
                    return Unit.INSTANCE;
                }

                ContentLambda() {
                    super(2);
                }
            }
            // The composableLambda key and its tracking flag let Compose restart the card body on
            // its own when error or onDismiss change.
            CardSectionKt.CardSection(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.error, restartComposer, 0),
                    null, (Function2) ComposableLambdaKt.composableLambda(restartComposer, -836878190, true, new ContentLambda()), restartComposer, 384, 2);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A null scope means there is nothing to register for restart, so no update lambda is set.
        if (scope != null) {
            final class UpdateLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object p0, Object p1) {
                    Composer updatedComposer = (Composer) p0;
                    // Re-enters ErrorDialog with the original arguments and flags adjusted by
                    // updateChangedFlags. This is how Compose recomposes only this function.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ErrorDialogContent.ErrorDialog(error, onDismiss, updatedComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                UpdateLambda() {
                    super(2);
                }
            }
            scope.updateScope(new UpdateLambda());
        }
    }

}
