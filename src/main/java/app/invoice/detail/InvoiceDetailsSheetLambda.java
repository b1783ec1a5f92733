/*
 * Re-runs InvoiceScreenKt.InvoiceErrorContent for recomposition, using the captured details result
 * and email callback. It passes the captured changed flags after
 * RecomposeScopeImplKt.updateChangedFlags. The integer argument it receives is unboxed and
 * discarded.
 */
package app.invoice.detail;

import app.result.ApiResult;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InvoiceDetailsSheetLambda extends Lambda implements Function2 {
    /**
     * Passed on as it is; this lambda never looks inside the result.
     */
    public final ApiResult<InvoiceDetails, ApiErrors> detailsResult;
    public final Function1<String, Unit> onEmailEntered;
    public final int changedFlags;

    public InvoiceDetailsSheetLambda(ApiResult<InvoiceDetails, ApiErrors> detailsResult, Function1<? super String, Unit> onEmailEntered, int changedFlags) {
        super(2);
        this.detailsResult = detailsResult;
        // A function that accepts any supertype of String also accepts every String, so the
        // narrower field type is enough for passing the callback on.
        this.onEmailEntered = (Function1<String, Unit>) onEmailEntered;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is always set before RecomposeScopeImplKt.updateChangedFlags. For example, changedFlags 4 becomes 5, and 0
        // becomes 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        InvoiceScreenKt.InvoiceErrorContent(this.detailsResult, this.onEmailEntered, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
