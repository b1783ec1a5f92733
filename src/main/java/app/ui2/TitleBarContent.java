/*
 * Compose content lambda that passes its stored Modifier and titleText to Material3Icon.Icon,
 * using the same skip rule as BackNavigationIcon.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3Icon;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class TitleBarContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final String titleText;

    public TitleBarContent(Modifier modifier, String str) {
        super(2);
        this.modifier = modifier;
        this.titleText = str;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // For changed 6, (6 & 11) = 2 and ^ 2 gives 0, so the call may be skipped; changed 0 gives
        // 2 and always draws.
        if (((i10 & 11) ^ 2) != 0 || !composer.getSkipping()) {
            Material3Icon.Icon(this.modifier, this.titleText, null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
