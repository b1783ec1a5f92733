package app.transaction.detail

import app.util2.CurrencyFormatter
import app.util2.MetadataMapper
import com.valvonix.sdk.common.base.BaseAmount
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.TransactionCapability
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel
import io.reactivex.Completable
import session.SessionRepository
import kotlin.jvm.internal.Lambda
import java.util.LinkedHashMap

class RefundFlow(
    private val amountCents: Int,
    private val transaction: TransactionInterface,
    private val viewModel: TransactionListDetailViewModel,
) : Lambda<Any>(1), (Pair<*, *>) -> Any {
    /**
     * Expects a pair of TransactionRecord and TransactionCapability; other element types throw
     * ClassCastException at the casts below.
     */
    override fun invoke(transactionCapabilityPair: Pair<*, *>): Any {
        val (transactionRecord, transactionCapability) = transactionCapabilityPair
        val transactionRecord2 = transactionRecord as TransactionRecord
        val transactionCapability2 = transactionCapability as TransactionCapability
        // A record without metadata is mapped from an empty map; a null mapping result becomes an
        // error Completable rather than a throw.
        val transactionMetadata = MetadataMapper.fromMap((transactionRecord2.metadata?.toMutableMap() ?: LinkedHashMap<String, Any?>()) as Map<String, Any?>)
        return if (transactionMetadata == null) {
            Completable.error(Throwable("transaction metadata is null"))
        } else {
            // Only the group id and the session value are replaced; the rest keeps its current values
            val transactionMetadata2 = transactionMetadata.copy(
                transaction.groupId,
                SessionRepository.currentSessionIdentifier(),
            )
            // The amount is converted once and shared by both refund branches.
            val decimal = CurrencyFormatter.toDecimal(amountCents)
            // Only the two refund capabilities proceed. Any other capability yields an error
            // Completable carrying the localized unknown-error text.
            when (transactionCapability2) {
                TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITHOUT_CARD_INPUT -> {
                    viewModel.valvoNixTransactionService.createCredit(BaseAmount(decimal), transactionRecord2, MetadataMapper.toMap(transactionMetadata2))
                        .doOnComplete(TransactionResultRunnable(viewModel, 1))
                }
                TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITH_CARD_INPUT -> {
                    Completable.fromCallable(RefundTransactionTask(transactionRecord2, transactionMetadata2, decimal, viewModel))
                        .doOnComplete(TransactionActionRunnable(viewModel, 2))
                }
                else -> {
                    Completable.error(Throwable(viewModel.getApp().getString(R.string.error_unknown)))
                }
            }
        }
    }
}
