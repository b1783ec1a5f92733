/*
 * Tests PagedSource.load through a subclass whose fetchPage returns a fixed ApiResult. A success
 * becomes a Page with no previous key, and its next key is the cursor built from its data. Network
 * and server errors become Error results carrying the same throwable. A result that is still
 * loading becomes an empty Page with no next key.
 */
package app.transaction.query

import androidx.paging.PagingSource
import app.result.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

class PagedSourceTest {

    /** Answers every page with the given result; the next key is the last id of a page. */
    private class FixedSource(private val result: ApiResult<List<String>, *>) : PagedSource<String>() {
        override suspend fun fetchPage(params: PagingSource.LoadParams<String>) = result

        /**
         * An empty list would give "end" here, but the Loading test expects a null next key, so
         * load does not take its key from buildCursor in that case.
         */
        override fun buildCursor(data: List<String>) = data.lastOrNull() ?: "end"
    }

    private fun load(result: ApiResult<List<String>, *>) = runBlocking {
        // A Refresh with a null key, load size 20 and placeholders off, as for a first page.
        FixedSource(result).load(PagingSource.LoadParams.Refresh(null, 20, false))
    }

    @Test
    fun aPageTakesItsNextKeyFromTheCursor() {
        val page = load(ApiResult.Success(listOf("t1", "t2"))) as PagingSource.LoadResult.Page
        assertEquals(listOf("t1", "t2"), page.data)
        assertEquals(null, page.prevKey)
        assertEquals("t2", page.nextKey)
    }

    @Test
    fun failuresBecomeErrorPagesCarryingTheirCause() {
        val offline = IOException("offline")
        assertSame(offline, (load(ApiResult.NetworkError(offline)) as PagingSource.LoadResult.Error).throwable)
        val refused = Throwable("Invalid or expired authentication token.")
        assertSame(refused, (load(ApiResult.ServerError(refused, 401)) as PagingSource.LoadResult.Error).throwable)
    }

    @Test
    fun aResultStillLoadingGivesAnEmptyLastPage() {
        val page = load(ApiResult.Loading) as PagingSource.LoadResult.Page
        assertEquals(emptyList<String>(), page.data)
        assertEquals(null, page.nextKey)
    }
}
