/*
 * Applies a sale's amount as a tip and attaches it as an adjustment. A positive amount is first
 * applied as a tip to the given sale request through the controller. The same amount is then
 * wrapped, with the active sale's metadata, in a BaseAdjustment and attached to the controller's
 * active transaction. Nothing is attached when there is no active sale or no active transaction.
 */
package app.transaction;

import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.base.BaseAdjustment;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdjustmentAttacher extends Lambda implements Function1 {
    public final int $amount;
    public final TransactionController $flow;

    @Override
    public Object invoke(Object obj) {
        invoke((TransactionRequest.SaleRequest) obj);
        return Unit.INSTANCE;
    }

    public AdjustmentAttacher(int amount, TransactionController transactionController) {
        super(1);
        this.$amount = amount;
        this.$flow = transactionController;
    }

    public final void invoke(TransactionRequest.SaleRequest saleRequest) {
        Intrinsics.checkNotNullParameter(saleRequest, "saleRequest");
        int i = this.$amount;
        // A zero or negative amount skips applyTip but still reaches the adjustment step below, so
        // an amount of 0 attaches a zero adjustment when a transaction is active.
        if (i > 0) {
            this.$flow.applyTip(saleRequest, i);
        }
        // The active sale is read after applyTip, and its metadata, not the passed request's, goes
        // into the adjustment.
        TransactionRequest.SaleRequest activeSale = this.$flow.getActiveSale();
        if (activeSale != null) {
            int amountCents = this.$amount;
            TransactionController transactionController = this.$flow;
            BaseAmount baseAmount = TransactionController.toBaseAmount(amountCents);
            Map metadataMap = TransactionController.getMetadataMap(activeSale.metadata);
            BaseAdjustment baseAdjustment = new BaseAdjustment(metadataMap, baseAmount);
            Transaction transaction = transactionController.activeTransaction;
            if (transaction != null) {
                transaction.attachAdjustment(baseAdjustment);
            }
        }
    }
}
