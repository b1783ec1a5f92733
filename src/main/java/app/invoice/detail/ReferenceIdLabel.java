/*
 * Draws the top bar of the invoice details screen. Its title shows the invoice reference id, and
 * its back-arrow action reports whether the last status change succeeded. The title is worked out
 * from the loaded result before topBarScaffold is called, and the back action is built from
 * onClick and the view model only when onClick is present.
 */
package app.invoice.detail;

import androidx.compose.runtime.Composer;

import app.result.ApiResult;
import app.ui2.TopBarScaffoldKt;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ReferenceIdLabel extends Lambda implements Function2 {

    public final boolean showReference;
    public final ApiResult<InvoiceDetails, ApiErrors> result;
    public final Function1<Boolean, Unit> onClick;
    public final InvoiceDetailsViewModel viewModel;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        String str;
        if ((((Number) changedArg).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            // The title lookup calls stringResource only on some branches, so it is wrapped in a
            // replaceable group to keep the composer's slot layout consistent whichever branch
            // runs.
            composer.startReplaceableGroup(-1878495257);
            // The title is empty unless the reference is wanted, the result is a Success and its
            // reference id is non-empty; for example a Loading result, or a Success whose id has
            // length zero, both give an empty title.
            if (this.showReference) {
                ApiResult<InvoiceDetails, ApiErrors> apiResult = this.result;
                if (apiResult instanceof ApiResult.Success) {
                    ApiResult.Success success = (ApiResult.Success) apiResult;
                    if (((InvoiceDetails) success.getData()).getReferenceId().length() > 0) {
                        // Formats the reference id into the lbl_invoice_reference_id resource.
                        str = StringResources_androidKt.stringResource(R.string.lbl_invoice_reference_id, new Object[]{((InvoiceDetails) success.getData()).getReferenceId()}, composer, 0);
                    } else {
                        str = "";
                    }
                } else {
                    str = "";
                }
            } else {
                str = "";
            }
            composer.endReplaceableGroup();
            Function1<Boolean, Unit> function1 = this.onClick;
            // A null onClick leaves the top bar without a back callback; otherwise
            // SuccessStateCallback passes onClick whether statusState holds a Success at the
            // moment of the click.
            TopBarScaffoldKt.topBarScaffold(str, function1 != null ? new SuccessStateCallback(function1, this.viewModel) : null, ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, composer, 0, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ReferenceIdLabel(boolean showReference, ApiResult<InvoiceDetails, ApiErrors> result, Function1<? super Boolean, Unit> onClick, InvoiceDetailsViewModel viewModel) {
        super(2);
        this.showReference = showReference;
        this.result = result;
        this.onClick = (Function1<Boolean, Unit>) onClick;
        this.viewModel = viewModel;
    }
}
