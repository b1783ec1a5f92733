package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Records $tenderAmount in tipCents before changing state. A sale that requires a tip moves to
 * PENDING_CASH_TIP_AMOUNT; any other sale moves to CASH_PROCESSING.
 */
public final class SaleRequestHandler extends Lambda implements Function1 {
    public final TransactionController $flow;
    public final int $tenderAmount;

    @Override
    public Object invoke(Object obj) {
        invoke((TransactionRequest.SaleRequest) obj);
        return Unit.INSTANCE;
    }

    public SaleRequestHandler(int tenderAmount, TransactionController transactionController) {
        super(1);
        this.$flow = transactionController;
        this.$tenderAmount = tenderAmount;
    }

    public final void invoke(TransactionRequest.SaleRequest saleRequest) {
        Intrinsics.checkNotNullParameter(saleRequest, "saleRequest");
        this.$flow.tipAmount.onNext(this.$tenderAmount);
        this.$flow.moveToState(saleRequest.isTipRequired ? TransactionState2.PENDING_CASH_TIP_AMOUNT : TransactionState2.CASH_PROCESSING);
    }
}
