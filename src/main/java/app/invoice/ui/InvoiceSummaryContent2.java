/*
 * Draws the invoice summary top bar through topBarScaffold. The bar has a title from the
 * lbl_invoice_summary string, a Filled ArrowBack icon, and a ResetAndDismissAction built from the
 * captured view model and onDismiss callback.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import app.ui2.TopBarScaffoldKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class InvoiceSummaryContent2 extends Lambda implements Function2 {
    public final InvoiceViewModel $viewModel;
    public final Function0<Unit> $onDismiss;

    public InvoiceSummaryContent2(final InvoiceViewModel viewModel, final Function0<Unit> onDismiss) {
        super(2);
        this.$viewModel = viewModel;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object flags) {
        final Composer composer = (Composer) composerObject;
        // Mask 0xB keeps bits 0, 1 and 3, and the group is skipped only when the result is exactly
        // 2 and the composer is skipping. For example, flags 2 may skip, while flags 3 or 10
        // always redraw.
        if ((((Number) flags).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new ResetAndDismissAction is created on every redraw rather than remembered, so
            // each redraw hands the scaffold a fresh object.
            TopBarScaffoldKt.topBarScaffold(
                    StringResources_androidKt.stringResource(R.string.lbl_invoice_summary, composer, 0),
                    new ResetAndDismissAction(this.$viewModel, this.$onDismiss),
                    ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                    null,
                    null,
                    composer,
                    0,
                    24
            );
        }
        return Unit.INSTANCE;
    }
}
