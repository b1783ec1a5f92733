/*
 * Checks that TransactionRepository, built with a ThresholdCounter whose active flag is set,
 * answers from SampleTransactions instead of its two APIs. Both APIs are proxies that fail the
 * test on any call. Paged fetching returns the samples for a null cursor and an empty list when
 * the cursor is the last sample id. The list call returns as many transactions as there are
 * samples.
 */
package app.transaction.query

import app.result.ApiResult
import app.samples.SampleTransactions
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.CFTransactionApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class TransactionRepositoryTest {

    /** An API that fails the test if the repository reaches the network in demo mode. */
    private inline fun <reified T> unusedApi(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("demo mode must not call ${method.name}")
        } as T

    /**
     * The counter's active flag is set before the repository is built, putting it in the mode
     * these tests call demo mode.
     */
    private fun demoRepository(): TransactionRepository {
        val demo = ThresholdCounter(10)
        demo.active.set(true)
        return TransactionRepository(demo, unusedApi<TransactionApi>(), unusedApi<CFTransactionApi>())
    }

    @Test
    fun demoModeAnswersTheFirstPageWithTheSamplesAndStopsAfterIt() = runBlocking {
        val repository = demoRepository()
        val first = repository.fetchTransactions("account", null, 20, null, null) as ApiResult.Success
        val ids = SampleTransactions.buildSampleTransactions().map { it.id }
        assertEquals(ids, first.data.map { it.id })

        // The pager sends the last id as the next cursor; a sample id ends paging.
        val next = repository.fetchTransactions("account", ids.last(), 20, null, null) as ApiResult.Success
        assertTrue(next.data.isEmpty())
    }

    @Test
    fun demoModeListsTheSampleTransactionsWithoutTheApi() {
        // Only the size is compared with the samples, so the limit of 1000 and the date argument
        // are not checked here.
        val list = demoRepository().getTransactions("account", 1000, "2026-01-01T00:00:00.000+0000").blockingGet()
        assertEquals(SampleTransactions.buildSampleTransactions().size, list.size)
    }
}
