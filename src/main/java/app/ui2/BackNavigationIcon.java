/*
 * Compose content lambda that draws the stored vector as an icon labelled with the localized back
 * string, or draws nothing when the vector is null.
 */
package app.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3Icon;

import androidx.compose.runtime.Composer;



public final class BackNavigationIcon extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final ImageVector modifier;

    public BackNavigationIcon(ImageVector modifier) {
        super(2);
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The call skips only when the masked change bits equal 2 and the composer is skipping.
        // For changed 2, (2 & 11) ^ 2 = 0, so it may skip; for changed 4, (4 & 11) ^ 2 = 2, so it
        // always draws.
        if (((changed & 11) ^ 2) != 0 || !composer.getSkipping()) {
            ImageVector modifier = this.modifier;
            if (modifier == null) {
                // Returns without drawing and without calling skipToGroupEnd.
                return;
            }
            Material3Icon.Icon(modifier, StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.back, composer, 0), null, 0L, composer, 0, 12);
            return;
        }
        composer.skipToGroupEnd();
    }
}
