package app.batch.tip

import app.util2.MetadataMapper
import com.valvonix.sdk.common.base.BaseAmount
import com.valvonix.sdk.core.base.BaseAdjustment
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class NextTipAdjustmentReference(private val repository: CurrentBatchRepository) {
    operator fun invoke(n: PendingTipAdjustment) =
        repository.run {
            val transactionRecord = n.transaction.transactionRecord
            // The adjustment amount and the tip metadata both carry pendingTipAmount; other
            // existing metadata is kept. If existing metadata maps to null, toMetadataMap receives
            // null instead of a tip entry. Both handlers receive the same n.
            k_2(
                SingleDoOnError(
                    SingleDoOnSuccess(
                        service.adjustTransaction(
                            BaseAdjustment(
                                amount = BaseAmount(n.pendingTipAmount),
                                metadata = MetadataMapper.toTransactionMetadata(transactionRecord.metadata)?.copy(
                                        tipAdjustment = TransactionMetadata.TipMetadata(tipAmount = n.pendingTipAmount)
                                    )
                                    .let(MetadataMapper::toMetadataMap)
                            ),
                            transactionRecord = n.transaction.transactionRecord,
                        ),
                        SaleTipUpdatedHandler(this, n),
                    ),
                    SaleTipErrorHandler(this, n),
                )
            )
                .m().j(progress)
        }
}
