/*
 * Draws the invoice-details label inside a row: Material3Text.Text with the lbl_invoice_details
 * string resource, unless the group is skipped. InvoiceComposables2 wraps INSTANCE as
 * invoiceDetailsButton.
 */
package app.invoice.ui;

import kotlin.Unit;
import com.valvonix.swipesimple.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.StringResources_androidKt;

public final class InvoiceDetailsButton extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * Holds no fields, so one shared instance serves every row.
     */
    public static final InvoiceDetailsButton INSTANCE = new InvoiceDetailsButton();

    public InvoiceDetailsButton() {
        super(3);
    }

    @Override
    public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
        // For three-argument blocks, only composer.skipToGroupEnd() runs when changed masked with 0b1010001
        // equals 16 and composer.getSkipping() is true.
        if ((changed & 0b1010001) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rowScope goes unused, as in AddItemButton. Both row labels pass colour 0L and 131070
            // last.
            Material3Text.Text(
                StringResources_androidKt.stringResource(R.string.lbl_invoice_details, composer, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            );
        }
        return Unit.INSTANCE;
    }
}
