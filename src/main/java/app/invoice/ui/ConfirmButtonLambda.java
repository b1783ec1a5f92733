/*
 * Stateless text-button content for the OK label. One shared INSTANCE serves every caller, because
 * invoke reads only its arguments and string resources.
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
     * Confirm button content. It shows the OK string after passing it through StringKt.toUpperCase with a
     * value from Locale.Companion.getCurrent.
     */
    public final class ConfirmButtonLambda extends Lambda implements Function3 {
        /**
         * Shared instance that InvoiceComposables wraps as ConfirmButtonContent; no fields, so no
         * state passes between uses.
         */
        public static final ConfirmButtonLambda INSTANCE = new ConfirmButtonLambda();

        public ConfirmButtonLambda() {
            super(3);
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            RowScope TextButton = (RowScope) obj;
            Composer composer = (Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
            // The label is skipped only if (flags & 81) == 16 and the composer is skipping; flags
            // 16 give 16, flags 80 give 80 & 81 = 80, which redraws.
            if ((intValue & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Resource lookup and upper-casing by the current Locale run on each composition,
                // so a language change shows up on the next recomposition.
                Material3Text.Text(androidx.compose.ui.text.StringKt.toUpperCase(StringResources_androidKt.stringResource(R.string.lbl_ok, composer, 0), androidx.compose.ui.text.intl.Locale.Companion.getCurrent()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }
    }
