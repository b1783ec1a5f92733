/*
 * Composable slot for the dialog title. AppAlertDialog passes in its nullable title, and a null
 * title composes nothing.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.compose.Material3Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Draws the dialog title at size 18 with weight FontWeight.W700.
 */
public final class TitleLambda extends Lambda implements Function2 {
    /**
     * Nullable, because AppAlertDialog does not null-check title.
     */
    public final String title;

    public TitleLambda(String title) {
        super(2);
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unlike TextLambda, it passes no change bits from AppAlertDialog; Text gets only fixed
        // flags.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = this.title;
            if (text != null) {
                Material3Text.Text(text, null, 0L, TextUnitKt.getSp(18), null, FontWeight.Companion.getW700(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            }
        }
        return Unit.INSTANCE;
    }
}
