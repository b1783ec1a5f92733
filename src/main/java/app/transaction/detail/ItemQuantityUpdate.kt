/*
 * Builds an authorization request from a stored transaction record whose metadata keeps only its
 * first item, repriced to the given amount. It hands that request, with the original record, to
 * the view model's transaction flow protocol. When the metadata cannot be mapped, call returns an
 * error Single as its value instead of throwing.
 */
package app.transaction.detail

import app.util2.MetadataMapper
import app.transaction.TransactionRequest
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.SignaturePolicy
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel
import io.reactivex.rxjava3.core.Single
import java.util.LinkedHashMap
import java.util.concurrent.Callable

/**
 * Rebuilds the record's metadata with a new item price and starts an authorization flow with
 * it.
 */
class ItemQuantityUpdate(
    private val viewModel: TransactionListDetailViewModel,
    private val transactionRecord: TransactionRecord,
    private val amount: Int,
) : Callable<Any> {
    @Throws(Exception::class)
    override fun call(): Any {
        // A record with no metadata is mapped from an empty map rather than skipped.
        val transactionMetadata = MetadataMapper.fromMap((transactionRecord.metadata?.toMutableMap() ?: LinkedHashMap<String, Any?>()) as Map<String, Any?>)
        // Keeps at most one item, with its price replaced. If there is none, items becomes an
        // empty list.
        val metadataItem = transactionMetadata?.items?.let {
            it.firstOrNull()
        }
        val updatedItem = metadataItem?.copy(price = amount)
        val arrayList: List<TransactionMetadata.TransactionItem> =
            if (updatedItem != null) listOf(updatedItem) else emptyList()
        val updatedMetadata = transactionMetadata?.copy(items = arrayList)

        // Both branches return rather than throw: the result is either the error Single, or Unit
        // after the flow protocol has been notified.
        return if (updatedMetadata == null) {
            Single.error<Any>(Throwable("transaction metadata is null"))
        } else {
            val transactionRequest = TransactionRequest.AuthorizationRequest(
                transactionRecord.merchantAccount,
                viewModel.shoppingCart.summary,
                updatedMetadata,
                null,
                SignaturePolicy.NEVER,
                1000,
            )
            viewModel.transactionFlowProtocol.onAuthorizationCompleted(transactionRequest, transactionRecord)
            Unit
        }
    }
}
