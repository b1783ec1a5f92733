/*
 * Bottom bar callback for the invoice screen that reads the held result and view model on each
 * invoke; VoidOrPayActionsLambda has the same body.
 */
package app.invoice.detail;

import app.result.ApiResult;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

/**
 * Two-argument callback that draws the invoice bottom bar only when result is an ApiResult.Success whose
 * InvoiceDetails report isVoidableOrPayable.
 */
public final class PayActionsLambda extends Lambda implements Function2 {
    public final ApiResult<InvoiceDetails, ApiErrors> result;

    public final InvoiceDetailsViewModel viewModel;

    public PayActionsLambda(ApiResult<InvoiceDetails, ApiErrors> apiResult, InvoiceDetailsViewModel invoiceViewModel) {
        super(2);
        this.result = apiResult;
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // Mask 11 keeps bits 0, 1 and 3; the whole group is skipped only when they equal 2 and the
        // composer is skipping.
        if ((((Number) num).intValue() & 11) != 2 || !composer2.getSkipping()) {
            ApiResult<InvoiceDetails, ApiErrors> apiResult = this.result;
            // A result that is not ApiResult.Success, or a success whose details are not voidable
            // or payable, draws nothing, yet the skip branch is still not taken.
            if ((apiResult instanceof ApiResult.Success) && ((InvoiceDetails) ((ApiResult.Success) apiResult).getData()).isVoidableOrPayable()) {
                // The bottom bar gets the fixed flags value 8.
                InvoiceScreenKt.InvoiceBottomBar(this.viewModel, composer2, 8);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
