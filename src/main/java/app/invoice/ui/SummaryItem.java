/*
 * Three-argument composable lambda that builds a SummaryContent lambda over the held
 * InvoiceUiState and passes it to j0.b0_2.b.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SummaryItem extends Lambda implements Function3 {
    public final InvoiceUiState invoiceUiState;

    public SummaryItem(InvoiceUiState invoiceUiState) {
        super(3);
        this.invoiceUiState = invoiceUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Skipped when the change bits show nothing new and the composer allows it, so the lambda
        // is not rebuilt.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            j0.b0_2.b(null, ComposableLambdaKt.composableLambda(composer, -861640440, true, new SummaryContent(this.invoiceUiState)), composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
