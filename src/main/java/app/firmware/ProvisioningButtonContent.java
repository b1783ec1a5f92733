/*
 * Composable button content for the firmware failure dialog. It draws a TextButton whose label
 * comes from ReaderDialogComposables.okButtonLambda and whose click runs the onClick given at
 * construction. The click handler is remembered and rebuilt only when that action changes, so the
 * button keeps one callback instance across recompositions.
 */
package app.firmware;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProvisioningButtonContent extends Lambda implements Function2 {
    public final Function0<Unit> action;

    public ProvisioningButtonContent(int flags, Function0 onClick) {
        super(2);
        this.action = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With those changed bits and composer.getSkipping() true, only composer.skipToGroupEnd() runs and no button is
        // emitted.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = app.compose.PaddingModifiers.padding(Modifier.Companion, 0);
            composer.startReplaceableGroup(1157296644);
            Function0<Unit> action = this.action;
            // composer.changed compares the action with the one stored at the last composition; a
            // different instance forces a new InvokeCallbackAction.
            boolean changed = composer.changed(action);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new InvokeCallbackAction(action);
                composer.updateRememberedValue(remembered);
            }

            composer.endReplaceableGroup();
            ButtonKt.TextButton((Function0) remembered, modifier, false, null, null, null, null, null, null, (Function3) ReaderDialogComposables.okButtonLambda, composer, 805306416, 508);
        }

        return Unit.INSTANCE;
    }
}
