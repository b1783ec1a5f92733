package app.transaction;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;

public final class SaleWithTaxLambda extends ml.k_2 implements ll.l_2 {
    public final TransactionController transactions;
    public final TaxRate taxRate;

    public SaleWithTaxLambda(TransactionController transactionController, TaxRate taxRate) {
        super(1);
        this.transactions = transactionController;
        this.taxRate = taxRate;
    }

    /**
     * Applies the rate captured at construction to whichever SaleRequest arrives. Any other
     * argument type throws ClassCastException.
     */
    @Override
    public final Object i(Object obj) {
        TransactionRequest.SaleRequest saleRequest = (TransactionRequest.SaleRequest) obj;
        ml.j_2.f(saleRequest, "saleRequest");
        transactions.applyTaxRate(saleRequest, taxRate);
        return al.n_2.a;
    }
}
