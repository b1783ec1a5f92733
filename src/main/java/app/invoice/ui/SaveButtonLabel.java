/*
 * Draws the save button's text inside the button's row scope. It skips work when Compose reports
 * nothing changed, otherwise it reads the save string resource and renders it through
 * Material3Text.
 */
package app.invoice.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import com.valvonix.swipesimple.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Save button content. It shows the save string upper-cased for the current locale.
 */
public final class SaveButtonLabel extends Lambda implements Function3 {
    /**
     * The class captures nothing, so one shared instance serves every use.
     */
    public static final SaveButtonLabel INSTANCE = new SaveButtonLabel();

    /**
     * The lambda takes three arguments: row scope, composer and changed flags.
     */
    public SaveButtonLabel() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope Button = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Mask 81 picks bits 0, 4 and 6. The content is skipped only when bit 4 alone is set among
        // them and the composer allows skipping.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The uppercasing follows the current Compose locale, so the result can differ by
            // device language. The mask 131070 sets bits 1 to 16, so only the text argument is
            // taken as given, and the other nulls and zeros are replaced by defaults.
            Material3Text.Text(androidx.compose.ui.text.StringKt.toUpperCase(StringResources_androidKt.stringResource(R.string.lbl_save, composer, 0), androidx.compose.ui.text.intl.Locale.Companion.getCurrent()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
