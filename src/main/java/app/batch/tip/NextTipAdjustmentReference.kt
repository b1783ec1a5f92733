/*
 * Sends one pending tip change to the service as a transaction adjustment and passes the result to
 * a tip-updated handler or a tip-error handler. It returns a Completable that completes even when
 * the call fails, and it resets progress when the work ends.
 */
package app.batch.tip

import app.util2.MetadataMapper
import app.viewmodel.ViewModelResetRunnable
import com.valvonix.sdk.common.base.BaseAmount
import com.valvonix.sdk.core.base.BaseAdjustment
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class NextTipAdjustmentReference(private val repository: CurrentBatchRepository) {
    /**
     * Runs in the repository's scope, so service and progress are the repository's members, and
     * each handler gets the repository as this.
     */
    operator fun invoke(n: PendingTipAdjustment) =
        repository.run {
            // The tip inside the existing metadata is replaced by the pending amount, and that
            // same amount is sent as the adjustment's BaseAmount.
            val transactionRecord = n.transaction.transactionRecord
            // Handlers run first. onErrorComplete then turns a failure into completion, so callers
            // never see the error, and doFinally runs ViewModelResetRunnable on progress after
            // success, error or disposal.
            CompletableFromSingle(
                SingleDoOnError(
                    SingleDoOnSuccess(
                        service.adjustTransaction(
                            BaseAdjustment(
                                transactionRecord.metadata?.let(MetadataMapper::fromMap)?.copy(
                                        tip = TransactionMetadata.TipMetadata(amount = n.pendingTipAmount)
                                    )
                                    .let(MetadataMapper::toMap),
                                BaseAmount(n.pendingTipAmount)
                            ),
                            transactionRecord = n.transaction.transactionRecord,
                        ),
                        { SaleTipUpdatedHandler(this, n).invoke(it) },
                    ),
                    { SaleTipErrorHandler(this, n).invoke(it) },
                )
            )
                .onErrorComplete().doFinally(ViewModelResetRunnable(1, progress))
        }
}
