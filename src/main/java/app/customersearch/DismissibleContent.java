/*
 * Content for a button that dismisses the screen: it keeps one DismissAction per onDismiss in the
 * composer's remembered slots and passes it to a Material 3 icon button. When Compose reports that
 * nothing changed, it skips the whole body.
 */
package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

public final class DismissibleContent extends Lambda implements Function2 {
    public final Function0<Unit> onDismiss;

    public DismissibleContent(int changed, Function0 onDismiss) {
        super(2);
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The body runs unless the flags masked with 11 equal 2 and the composer is skipping; in
        // that case skipToGroupEnd below keeps the previous output.
        if ((((Number) o1).intValue() & 11) != 2 || !composer.getSkipping()) {
            composer.startReplaceableGroup(1157296644);
            Function0<Unit> onDismiss = this.onDismiss;
            // The action is rebuilt only when onDismiss changed or the slot is still empty on
            // first composition, so recompositions reuse the same lambda instance.
            boolean dismissChanged = composer.changed(onDismiss);
            Object action = composer.rememberedValue();
            if (dismissChanged || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                action = new DismissAction(onDismiss);
                composer.updateRememberedValue(action);
            }
            // The replaceable group opened above must close before the button is emitted, or the
            // composer's groups would not balance.
            composer.endReplaceableGroup();
            // The icon is CustomerSearchLambdas.backButtonContent, and pressing it runs the
            // stored action.
            app.compose.Material3IconButton.IconButton((Function0) action, null, false, null, null, (Function2) CustomerSearchLambdas.backButtonContent, composer, 196608, 30);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
