package app.invoice.detail;

import app.net.ApiResult;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

/**
 * Two-argument callback that calls InvoiceErrorContent again with the captured result, email
 * callback and flags. The second argument must be a Number, but its value is never used.
 */
public final class InvoiceDetailsSheetLambda extends ml.k_2 implements ll.p {
    public final ApiResult<InvoiceDetails, ApiErrors> detailsResult;
    public final ll.l_2<String, al.n_2> onEmailEntered;
    public final int changedFlags;

    public InvoiceDetailsSheetLambda(ApiResult<InvoiceDetails, ApiErrors> detailsResult, ll.l_2<? super String, al.n_2> onEmailEntered, int changedFlags) {
        super(2);
        this.detailsResult = detailsResult;
        this.onEmailEntered = (ll.l_2<String, al.n_2>) onEmailEntered;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object p1, Object p2) {
        s0.j_2 composer = (s0.j_2) p1;
        ((Number) p2).intValue();
        // Bit 0 is always set before ac.d_2.j0. For example, changedFlags 4 becomes 5, and 0
        // becomes 1.
        int updatedFlags = ac.d_2.j0(this.changedFlags | 1);
        InvoiceScreenKt.InvoiceErrorContent(this.detailsResult, this.onEmailEntered, composer, updatedFlags);
        return al.n_2.a;
    }
}
