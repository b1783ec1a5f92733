/*
 * Second step of a card refund lookup. Given a fetched transaction record, it runs the suspending
 * capabilities job on the transaction service's dispatcher as an Rx Single. It then flat-maps the
 * capability list through RefundCapabilityResolver. The result emits the record paired with a
 * refund mode, or fails when the record cannot be refunded.
 */
package app.transaction.detail;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.valvonix.transaction.GetTransactionCapabilitiesJobKt;
import app.valvonix.transaction.ValvoNixTransactionService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import mapping.MapFunction;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import kotlinx.coroutines.rx2.RxSingleKt;

public final class RefundRecordProcessor extends Lambda<Object> implements Function1<TransactionRecord, Object> {
    public final TransactionListDetailViewModel viewModel;

    public RefundRecordProcessor(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.viewModel = transactionListDetailViewModel;
    }

    @Override
    public final Object invoke(TransactionRecord transactionRecord) {
        Intrinsics.checkNotNullParameter(transactionRecord, "valvoNixTransactionRecord");
        ValvoNixTransactionService transactionService = this.viewModel.valvoNixTransactionService;
        // getClass() serves only as a null check on the service.
        transactionService.getClass();
        // rxSingle starts the coroutine only on subscription, and each subscription runs the job
        // again.
        Single capabilities = RxSingleKt.rxSingle(transactionService.dispatcher, (scope, continuation) -> GetTransactionCapabilitiesJobKt.getTransactionCapabilitiesJob(transactionService, transactionRecord, continuation));
        // MapFunction wraps the resolver so that SingleFlatMap can call it with the emitted
        // capability list.
        return new SingleFlatMap<>(capabilities, new MapFunction(18, new RefundCapabilityResolver(transactionRecord)));
    }
}
