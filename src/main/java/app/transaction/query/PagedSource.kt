package app.transaction.query

import h8.ApiResult
import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Paging source that loads pages through [fetchPage] and takes the next key from [buildCursor]
 */
abstract class PagedSource<T : Any> : PagingSource<String, T>() {

    /**
     * Always returns null, so no key is ever derived from the paging state.
     */
    override fun b(pagingState: PagingState<String, T>): String? {
        return null
    }

    override suspend fun d(params: PagingSource.a_2<String>): PagingSource.b_2<String, T> {
        return loadPage(params)
    }

    private suspend fun loadPage(params: PagingSource.a_2<String>): PagingSource.b_2<String, T> {

        return when (val result = fetchPage(params)) {
            is ApiResult.Success -> {
                val data = result.data
                // Runs on every successful page, including an empty one, so buildCursor must
                // accept an empty list.
                val cursor = buildCursor(data)
                PagingSource.b_2.b_3(
                    data,
                    null,
                    cursor
                )
            }
            is ApiResult.NetworkError -> {
                PagingSource.b_2.a_2(result.error)
            }
            is ApiResult.HttpError -> {
                PagingSource.b_2.a_2(result.error)
            }
            is ApiResult.ServerError -> {
                // Server error bodies must be Throwable, or this cast throws instead of producing
                // an error page.
                l2_2.b_2.a_2(result.body as Throwable)
            }
            is ApiResult.UnknownError -> {
                PagingSource.b_2.a_2(result.error)
            }
            else ->{
                // Any other result, such as loading or idle, gives an empty page with no next key.
                l2_2.b_2.b_3(
                    emptyList(),
                    null,
                    null
                )
            }
        }
    }

    abstract suspend fun fetchPage(params: PagingSource.a_2<String>): ApiResult<List<T>, *>

    abstract fun buildCursor(data: List<T>): String
}
