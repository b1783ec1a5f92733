/*
 * Callable that builds a refund request from a chosen transaction record, its updated metadata and
 * a decimal refund amount. It hands the request to the view model's transaction flow to start the
 * refund. All inputs are fixed at construction, and call checks them, builds the request and
 * returns Unit.
 */
package app.transaction.detail;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.transaction.TransactionRequest;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.Callable;

public final class RefundTransactionTask implements Callable<Unit> {
    public final BigDecimal $refundDecimal;
    public final TransactionMetadata $updatedTransactionMetadata;
    public final TransactionRecord $transactionRecord;
    public final TransactionListDetailViewModel viewModel;

    public RefundTransactionTask(TransactionRecord transactionRecord, TransactionMetadata transactionMetadata, BigDecimal bigDecimal, TransactionListDetailViewModel transactionListDetailViewModel) {
        this.$transactionRecord = transactionRecord;
        this.$updatedTransactionMetadata = transactionMetadata;
        this.$refundDecimal = bigDecimal;
        this.viewModel = transactionListDetailViewModel;
    }

    @Override
    public final Unit call() {
        Intrinsics.checkNotNullParameter(this.$transactionRecord, "$transactionRecord");
        Intrinsics.checkNotNullParameter(this.$updatedTransactionMetadata, "$updatedTransactionMetadata");
        Intrinsics.checkNotNullParameter(this.$refundDecimal, "$refundDecimal");
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        // The refund amount is passed on in cents.
        TransactionRequest.RefundRequest refundRequest = new TransactionRequest.RefundRequest(this.$transactionRecord.getMerchantAccount(), this.$transactionRecord, this.$updatedTransactionMetadata, this.$refundDecimal.multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_EVEN).toBigInteger().intValue());
        this.viewModel.transactionFlowProtocol.onRefundStarted(refundRequest);
        return Unit.INSTANCE;
    }
}
