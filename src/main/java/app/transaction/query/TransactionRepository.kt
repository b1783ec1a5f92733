package app.transaction.query

import io.reactivex.Single
import app.samples.SampleTransactions
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Authorization
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.CFTransactionApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
import app.merchant.account.FunctionAdapter
import h8.ApiResult
import h8.toResult
import app.taxrate2.ApiSideEffectDispatcher
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap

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
    ): Single<*> {

        // While authProvider is active, sample data is returned and the API is never called.
        return if (authProvider.isActive()) {
            val mockTransactions = SampleTransactions.buildSampleTransactions()

            // If any sample has a null id, an empty list is returned in place of the samples.
            val sb =mockTransactions.any {
                it.id == null
            }
            Single.g(
                if (sb) emptyList() else SampleTransactions.buildSampleTransactions()
            )
        } else {
            // The cursor is sent in the cloudType parameter, and no name filter is applied.
            val transactions = transactionApi.getTransactions(
                datatype,
                null,
                limit,
                cloudType = cursor,
                name = null
            )
            SingleMap(
                SingleFlatMap(transactions, ApiSideEffectDispatcher(2, CartEvent)),
                FunctionAdapter(10, TransactionListHandler)
            )
        }
    }

    fun getTransactionById(transactionId: String): SingleFlatMap<*, *> {
        val transactionById = transactionApi.getTransactionById(
            transactionId = transactionId
        )
        return SingleFlatMap(transactionById, FunctionAdapter(9, FlowState))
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

            // A null cursor returns the samples. A cursor equal to a sample id returns an empty
            // list, so paging over samples stops after one page.
            val sb = mockTransactions.any {
                it.id == cursor
            }
            // The samples are built a second time here, so the returned list is not the one just
            // checked.
            return ApiResult.Success(
                if (sb) emptyList() else SampleTransactions.buildSampleTransactions()
            )
        }
        // The parameter names do not line up: offset goes out as cloudType and type goes out as
        // name.
        val response = cfTransactionApi.getCFTransactions(
            datatype = datatype,
            cursor = cursor,
            limit = limit,
            cloudType = offset,
            name = type
        )
        return response.toResult()
    }

    suspend fun fetchAuthorizations(
        datatype: String?,
        cursor: String?,
        limit: Int,
        offset: String?,
        type: String?
    ): ApiResult<List<Authorization>, Throwable> {
        if (authProvider.isActive()) {
            val mockTransactions = SampleTransactions.SAMPLE_AUTHORIZATIONS

            // This follows the same cursor rule as fetchTransactions, using the fixed
            // authorization samples.
            val sb = mockTransactions.any {
                it.id == cursor
            }
            return ApiResult.Success(
                if (sb) emptyList() else SampleTransactions.SAMPLE_AUTHORIZATIONS
            )
        }
        val response = cfTransactionApi.getCFAuthorizations(
            datatype = datatype,
            cursor = cursor,
            limit = limit,
            cloudType = offset,
            name = type
        )
        return response.toResult()

    }
}
