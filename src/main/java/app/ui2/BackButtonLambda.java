/*
 * Composable content that draws the filled Clear icon, using the back string resource as its
 * content description. It is shared through BackButtonHolder.
 */
package app.ui2;

import app.compose.Material3Icon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class BackButtonLambda extends Lambda implements Function2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    public BackButtonLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the caller's flags report no change and the composer is skipping, the earlier icon
        // is kept instead of composing it again.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Material3Icon.Icon(ClearKt.getClear(androidx.compose.material.icons.Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.back, composer, 0), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
