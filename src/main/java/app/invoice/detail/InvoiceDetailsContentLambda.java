/*
 * Content callback for the details screen body: given padding, a Composer and flags, it draws the
 * invoice content, then the error content, then the resend dialogs, which are drawn only for a
 * successful result. Unlike ActionButtonLambda, it does not pass a stored action straight through.
 * It wraps the Boolean callback and the view model in a PaymentStateCallbackLambda that reports
 * whether the status state is a success.
 */
package app.invoice.detail;

import app.result.ApiResult;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

public final class InvoiceDetailsContentLambda extends Lambda implements Function3 {
    public final InvoiceDetailsViewModel viewModel;

    public final String text;

    public final int changed;

    public final Function1<String, Unit> onErrorAction;

    public final ApiResult<InvoiceDetails, ApiErrors> result;

    public final Function1<Boolean, Unit> callback;

    public InvoiceDetailsContentLambda(InvoiceDetailsViewModel invoiceViewModel, String str, int changedFlags, Function1<? super String, Unit> onError, ApiResult<InvoiceDetails, ApiErrors> apiResult, Function1<? super Boolean, Unit> onResult) {
        super(3);
        this.viewModel = invoiceViewModel;
        this.text = str;
        this.changed = changedFlags;
        this.onErrorAction = (Function1<String, Unit>) onError;
        this.result = apiResult;
        this.callback = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object num) {
        PaddingValues paddingValues = (PaddingValues) padding;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When bits 1-3 are all clear, bit 2 or bit 1 is set from composer2.changed(paddingValues), so
        // the check below always sees one of them.
        if ((intValue & 14) == 0) {
            intValue |= composer2.changed(paddingValues) ? 4 : 2;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6; only when they equal 18 and the composer is
        // skipping does the else branch skip to the group end.
        if ((intValue & 91) != 18 || !composer2.getSkipping()) {
            InvoiceDetailsViewModel invoiceViewModel = this.viewModel;
            // A new PaymentStateCallbackLambda is built on every draw, holding the current
            // callback and view model.
            PaymentStateCallbackLambda paymentStateCallbackLambda = new PaymentStateCallbackLambda(this.callback, invoiceViewModel);
            String str = this.text;
            int outerFlags = this.changed;
            // Only changed bits 10-12 are forwarded unshifted (mask 7168), and intValue bits 1-3
            // move to bits 4-6; for example, intValue 2 with changed 0 gives 16 | 8 = 24.
            InvoiceScreenKt.InvoiceContent(invoiceViewModel, paddingValues, paymentStateCallbackLambda, str, composer2, (intValue << 3) & 112 | 8 | (outerFlags & 7168));
            // Shifting right by 9 and masking with 112 moves changed bits 13-15 into bits 4-6 for
            // the error content.
            InvoiceScreenKt.InvoiceErrorContent(this.viewModel.getStatusState(), this.onErrorAction, composer2, (outerFlags >> 9) & 112);
            ApiResult<InvoiceDetails, ApiErrors> apiResult = this.result;
            // Resend dialogs are composed only for an ApiResult.Success result, since they need its
            // InvoiceDetails.
            if (apiResult instanceof ApiResult.Success) {
                ResendDialogsKt.ResendMethodDialogs(invoiceViewModel, (InvoiceDetails) ((ApiResult.Success) apiResult).getData(), composer2, InvoiceDetails.$stable << 3 | 8);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
