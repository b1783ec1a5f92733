/*
 * Callback that captures a TransactionController and a TaxRate and, for each SaleRequest it
 * receives, asks the controller to apply that same rate to the request.
 */
package app.transaction;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaleWithTaxLambda extends Lambda implements Function1 {
    public final TransactionController transactions;
    public final TaxRate taxRate;

    public SaleWithTaxLambda(TransactionController transactionController, TaxRate taxRate) {
        super(1);
        this.transactions = transactionController;
        this.taxRate = taxRate;
    }

    @Override
    public final Object invoke(Object obj) {
        TransactionRequest.SaleRequest saleRequest = (TransactionRequest.SaleRequest) obj;
        // A null request is rejected with an exception before the controller is touched; a request
        // of another type already fails at the cast above.
        Intrinsics.checkNotNullParameter(saleRequest, "saleRequest");
        transactions.applyTaxRate(saleRequest, taxRate);
        return Unit.INSTANCE;
    }
}
