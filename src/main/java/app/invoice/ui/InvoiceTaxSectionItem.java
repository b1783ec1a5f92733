/*
 * Shows the invoice adjustment with its tax as a lazy-list item. On each call that is not skipped,
 * it reads the adjustment, applied tax rate and taxable values from the view model and passes them
 * to AdjustmentRows.showAdjustmentWithTax.
 */
package app.invoice.ui;

import kotlin.Unit;
import app.invoice.ui2.AdjustmentRows;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class InvoiceTaxSectionItem extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final InvoiceViewModel viewModel;

    public InvoiceTaxSectionItem(InvoiceViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(LazyItemScope invoke, Composer composer, Integer changed) {
        // Masked bits equal to 16 plus composer.getSkipping() means only composer.skipToGroupEnd() runs.
        if ((changed & 0b1010001) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The values are read on every run rather than captured at construction. Only the view
            // model is held as a field.
            AdjustmentRows.showAdjustmentWithTax(
                viewModel.getAdjustment(),
                viewModel.appliedTaxRate.getValue(),
                viewModel.taxable.getValue(),
                composer,
                Invoice.Adjustment.$stable | (AppliedTaxRate.$stable << 3),
                0
            );
        }
        return Unit.INSTANCE;
    }
}
