/*
 * Stateless placeholder content that shows the select-due-date prompt, padded through
 * PaddingModifiers.padding with 16. InvoiceComposables wraps the shared INSTANCE as
 * SelectDueDatePlaceholderContent.
 */
package app.invoice.ui;

import app.compose.PaddingModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.valvonix.swipesimple.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.ui.res.StringResources_androidKt;

    public final class SelectDueDatePlaceholderLambda extends Lambda implements Function2 {
        public static final SelectDueDatePlaceholderLambda INSTANCE = new SelectDueDatePlaceholderLambda();

        public SelectDueDatePlaceholderLambda() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // The prompt is skipped only when (flags & 11) == 2 and the composer is skipping;
            // flags 7 give 7 & 11 = 3, so it is drawn.
            if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String stringResource = StringResources_androidKt.stringResource(R.string.lbl_select_invoice_due_date, composer, 0);
                Modifier.Companion companion = Modifier.Companion;
                // Unlike the plain label lambdas, this call passes a modifier, and its int
                // arguments are 48 and 131068 where those lambdas pass 0 and 131070.
                Material3Text.Text(stringResource, PaddingModifiers.padding(companion, 16), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
            }
            return Unit.INSTANCE;
        }
    }
