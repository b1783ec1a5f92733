/*
 * Fetches invoice lists from the invoice API on an injected dispatcher and returns them as an
 * ApiResult. getDefaultInvoices fills in fixed filters and sorting, then delegates to getInvoices,
 * which converts the typed arguments into arrays, makes the call and unwraps the response.
 */
package app.di.features

import app.result.ApiResult
import app.result.unwrap
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InvoiceService(
    val invoiceApi: InvoiceApi,
    val ioDispatcher: CoroutineDispatcher
) {
    suspend fun getDefaultInvoices(
        status: List<InvoiceStatus>,
        tags: List<String>,
        limit: Int?,
        offset: Int?
    ): ApiResult<List<InvoiceDetails>, Throwable> {
        // No date or dtsUuid filter is applied, and results are sorted by created_at, newest
        // first. Only the status, tag and paging values come from the caller.
        return getInvoices(
            status = status,
            tags = tags,
            startDate = null,
            endDate = null,
            dtsUuid = null,
            offset = offset,
            limit = limit,
            sortBy = "created_at",
            sortOrder = "desc"
        )
    }

    suspend fun getInvoices(
        status: List<InvoiceStatus>,
        tags: List<String>,
        startDate: Int?,
        endDate: Int?,
        dtsUuid: Int?,
        sortBy: String?,
        sortOrder: String,
        limit: Int?,
        offset: Int?,
    ): ApiResult<List<InvoiceDetails>, Throwable> {
        // The blocking API call runs on ioDispatcher, so callers can suspend here from any thread.
        val result = withContext(ioDispatcher) {
            // Each status is sent as its enum name in lowercase, so a constant named PAID goes out
            // as "paid".
            val statusString = status.map { it.name.lowercase() }.toTypedArray()
            val tagsString = tags.toTypedArray()
            invoiceApi.getInvoices(
                statusString,
                tagsString,
                startDate,
                endDate,
                dtsUuid,
                sortBy,
                sortOrder,
                limit,
                offset
            )
        }
        // The raw API response is converted into ApiResult by unwrap after leaving the IO context.
        return result.unwrap()

    }
}
