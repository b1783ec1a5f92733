/*
 * Serves transaction and authorization lists either from sample data or from the network,
 * depending on whether authProvider reports active. getTransactions and getTransactionById return
 * RxJava Singles whose responses go through validateResponse. fetchTransactions and
 * fetchAuthorizations are suspend calls that unwrap the CF API response into an ApiResult. In
 * those two fetch calls, the sample branch returns an empty list once the cursor matches a sample
 * id, which ends paging after one page.
 */
package app.transaction.query

import io.reactivex.Single
import app.samples.SampleTransactions
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt.validateResponse
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Authorization
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.CFTransactionApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
import app.result.ApiResult
import app.result.unwrap

/**
 * Transactions repository
 */
class TransactionRepository constructor(
    val authProvider: ThresholdCounter,
    val transactionApi: TransactionApi,
    val cfTransactionApi: CFTransactionApi
) {

    fun getTransactions(
        datatype: String,
        limit: Int = 20,
        cursor: String? = null
    ): Single<List<Transaction>> {

        // In sample mode the list is built twice, and an empty list is returned only when some
        // sample has a null id; the cursor and limit are ignored.
        return if (authProvider.isActive()) {
            val mockTransactions = SampleTransactions.buildSampleTransactions()

            val sb =mockTransactions.any {
                it.id == null
            }
            Single.just(
                if (sb) emptyList() else SampleTransactions.buildSampleTransactions()
            )
        } else {
            // The cursor is sent as the start date filter, and no search filter is applied.
            val transactions = transactionApi.getTransactions(
                datatype,
                null,
                limit,
                startDate = cursor,
                search = null
            )
            // flatMap passes each response to validateResponse, whose Single supplies the body,
            // and map keeps only its listItems.
            transactions
                .flatMap { validateResponse(it) }
                .map { it.listItems }
        }
    }

    /**
     * There is no sample branch here, so this always calls the API, even when authProvider is
     * active.
     */
    fun getTransactionById(transactionId: String): Single<Transaction> {
        val transactionById = transactionApi.getTransactionById(
            transactionId = transactionId
        )
        return transactionById.flatMap { validateResponse(it) }
    }

    suspend fun fetchTransactions(
        datatype: String?,
        cursor: String?,
        limit: Int,
        offset: String?,
        type: String?
    ): ApiResult<List<TransactionInterface>, Throwable> {
        if (authProvider.isActive()) {
            val mockTransactions = SampleTransactions.buildSampleTransactions()

            // Example: with a null cursor the samples are returned; when the caller then passes a
            // sample id as the next cursor, the match returns an empty list.
            val sb = mockTransactions.any {
                it.id == cursor
            }
            return ApiResult.Success(
                if (sb) emptyList() else SampleTransactions.buildSampleTransactions()
            )
        }
        // The parameter names do not line up: offset goes out as the start date filter and type
        // goes out as the search filter.
        val response = cfTransactionApi.getCFTransactions(
            merchantAccountId = datatype,
            after = cursor,
            limit = limit,
            startDate = offset,
            search = type
        )
        return response.unwrap()
    }

    suspend fun fetchAuthorizations(
        datatype: String?,
        cursor: String?,
        limit: Int,
        offset: String?,
        type: String?
    ): ApiResult<List<Authorization>, Throwable> {
        if (authProvider.isActive()) {
            // The sample authorizations are cast unchecked, and the same cursor-match rule as in
            // fetchTransactions ends sample paging after one page.
            val mockTransactions = SampleTransactions.SAMPLE_AUTHORIZATIONS as List<Authorization>

            val sb = mockTransactions.any {
                it.id == cursor
            }
            return ApiResult.Success(
                if (sb) emptyList() else mockTransactions
            )
        }
        // As in fetchTransactions, offset is sent as the start date filter and type is sent as the
        // search filter.
        val response = cfTransactionApi.getCFAuthorizations(
            merchantAccountId = datatype,
            after = cursor,
            limit = limit,
            startDate = offset,
            search = type
        )
        return response.unwrap()

    }
}
