/*
 * Draws a filled back-arrow icon labelled with the R.string.back resource, as a two-argument
 * composable body that holds no state; CustomerSearchLambdas wraps its single INSTANCE in a
 * ComposableLambdaImpl.
 */
package app.customersearch;

import app.compose.Material3Icon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class BackButtonContent extends Lambda implements Function2 {
    /**
     * One shared instance is enough because invoke reads nothing but its two arguments.
     */
    public static final BackButtonContent INSTANCE = new BackButtonContent();

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composerImpl = (Composer) composer;
        // When num & 11 equals 2 (e.g. num 6 gives 2) and getSkipping() holds, skipToGroupEnd() runs instead of drawing
        // the back icon.
        if ((((Number) num).intValue() & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The label is resolved through the composer from the current resources on each
            // drawing pass and is not cached in a field.
            String stringResource = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.back, composerImpl, 0);
            Material3Icon.Icon(ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.Filled.INSTANCE), stringResource, null, 0L, composerImpl, 0, 12);
        }
        return Unit.INSTANCE;
    }

    public BackButtonContent() {
        super(2);
    }
}
