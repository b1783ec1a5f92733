/*
 * Handles a sale paid in cash. A positive amount is applied to the sale request as a tip, then the
 * controller moves to CASH_PROCESSING. Unlike AdjustmentAttacher, it attaches no adjustment.
 */
package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CashSaleHandler extends Lambda implements Function1 {
    public final int $amount;
    public final TransactionController $flow;

    @Override
    public Object invoke(Object obj) {
        invoke((TransactionRequest.SaleRequest) obj);
        return Unit.INSTANCE;
    }

    public CashSaleHandler(int amount, TransactionController transactionController) {
        super(1);
        this.$amount = amount;
        this.$flow = transactionController;
    }

    public final void invoke(TransactionRequest.SaleRequest saleRequest) {
        Intrinsics.checkNotNullParameter(saleRequest, "saleRequest");
        int i = this.$amount;
        // A zero or negative amount skips applyTip, but the state still changes.
        if (i > 0) {
            this.$flow.applyTip(saleRequest, i);
        }
        // The tip is applied before the state change, so the new state sees the updated request.
        this.$flow.moveToState(TransactionState2.CASH_PROCESSING);
    }
}
