package app.invoice.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

/**
 * Two-argument callback that draws the invoice bottom bar only when result is an h8.a_2.e whose
 * InvoiceDetails report isVoidableOrPayable.
 */
public final class PayActionsLambda extends Lambda implements Function2 {
    public final h8.a_2<InvoiceDetails, ApiErrors> result;

    public final InvoiceViewModel viewModel;

    public PayActionsLambda(h8.a_2<InvoiceDetails, ApiErrors> apiResult, InvoiceViewModel invoiceViewModel) {
        super(2);
        this.result = apiResult;
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        if ((((Number) num).intValue() & 11) != 2 || !composer2.getSkipping()) {
            h8.a_2<InvoiceDetails, ApiErrors> apiResult = this.result;
            // Any other result, or details that are neither voidable nor payable, leave the bar
            // out entirely.
            if ((apiResult instanceof h8.a_2.e) && ((InvoiceDetails) ((h8.a_2.e) apiResult).a).isVoidableOrPayable()) {
                InvoiceScreenKt.InvoiceBottomBar(this.viewModel, composer2, 8);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
