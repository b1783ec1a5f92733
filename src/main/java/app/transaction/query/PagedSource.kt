/*
 * Turns a page fetch that returns an ApiResult into Paging's LoadResult, keyed by String cursors.
 * Subclasses supply fetchPage and buildCursor. load hands every request to loadPage, which makes a
 * success into a forward-only page and each error kind into LoadResult.Error.
 */
package app.transaction.query

import app.result.ApiResult
import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Paging source that loads pages through [fetchPage] and takes the next key from [buildCursor]
 */
abstract class PagedSource<T : Any> : PagingSource<String, T>() {

    /**
     * A null refresh key makes every refresh start again from the first page rather than near the
     * last item viewed.
     */
    override fun getRefreshKey(pagingState: PagingState<String, T>): String? {
        return null
    }

    override suspend fun load(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, T> {
        return loadPage(params)
    }

    private suspend fun loadPage(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, T> {

        return when (val result = fetchPage(params)) {
            is ApiResult.Success -> {
                val data = result.data
                val cursor = buildCursor(data)
                // prevKey is always null, so paging only moves forward; a null cursor from
                // buildCursor marks the last page.
                PagingSource.LoadResult.Page(
                    data,
                    null,
                    cursor
                )
            }
            is ApiResult.NetworkError -> {
                PagingSource.LoadResult.Error(result.error)
            }
            is ApiResult.HttpError -> {
                PagingSource.LoadResult.Error(result.error)
            }
            is ApiResult.ServerError -> {
                // The ServerError body is cast to Throwable, so this branch needs a body of that
                // type.
                PagingSource.LoadResult.Error(result.body as Throwable)
            }
            is ApiResult.UnknownError -> {
                PagingSource.LoadResult.Error(result.error)
            }
            else ->{
                // Any other result, such as Idle or Loading, becomes an empty final page.
                PagingSource.LoadResult.Page(
                    emptyList(),
                    null,
                    null
                )
            }
        }
    }

    abstract suspend fun fetchPage(params: PagingSource.LoadParams<String>): ApiResult<List<T>, *>

    abstract fun buildCursor(data: List<T>): String?
}
