/*
 * Stores an icon and its description, and on each call with a composer and changed flags either
 * skips its group or emits the icon through Material3Icon.Icon.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3Icon;

/**
 * Icon button content: draws icon with description as its content description, in the default
 * size and tint.
 */
public final class IconPainter extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final ImageVector icon;
    public final String description;

    public IconPainter(ImageVector icon, String description) {
        super(2);
        this.icon = icon;
        this.description = description;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The group is skipped only when both hold: the flags masked with 11 equal 2, and the
        // composer reports that it may skip.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Material3Icon.Icon(this.icon, this.description, null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
