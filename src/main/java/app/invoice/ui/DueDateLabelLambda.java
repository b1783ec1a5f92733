/*
 * Stateless composable content that draws the invoice due-date label. Its shared INSTANCE becomes
 * DueDateLabelContent in InvoiceComposables.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import com.valvonix.swipesimple.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.ui.res.StringResources_androidKt;

    public final class DueDateLabelLambda extends Lambda implements Function2 {
        public static final DueDateLabelLambda INSTANCE = new DueDateLabelLambda();

        public DueDateLabelLambda() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // The text is skipped only if (flags & 11) == 2 and the composer is skipping; flags 10
            // give 10 & 11 = 10, so it is drawn.
            if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                Material3Text.Text(StringResources_androidKt.stringResource(R.string.lbl_invoice_due_date, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }
    }
