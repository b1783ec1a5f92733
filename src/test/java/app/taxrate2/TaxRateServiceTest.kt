/*
 * Tests TaxRateService wired to a fresh StubServer and an in-memory CacheTablesDatabase. Fetches
 * go to the server and are written into the tax rate table through TaxRateDao_Impl, while the
 * observe methods read from that table. Each test starts with a logged-in client and an empty
 * database, which is closed after the test. The tests cover replacing stored rates on fetch,
 * reading by ids, deleting locally only after the server deletes, and unwrapping the coroutine
 * fetch.
 */
package app.taxrate2

import android.app.Application
import androidx.room.Room
import app.result.ApiResult
import app.taxrate.TaxRateDao_Impl
import app.taxrate.TaxRateEntity
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.StubServerClient
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateCFResponseAPI
import com.valvonix.swipesimple.db.CacheTablesDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.Date

/**
 * TaxRateService between the stand-in server and the tax rate table (TaxRateDao_Impl's own SQL on
 * Robolectric's SQLite).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaxRateServiceTest {

    private lateinit var database: CacheTablesDatabase
    private lateinit var dao: TaxRateDao_Impl
    private lateinit var service: TaxRateService

    @Before
    fun setUp() {
        // A server per test: the delete test changes the server's rates.
        val client = StubServerClient(StubServer.start(0))
        client.logIn()
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheTablesDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // The same DAO instance goes to the service, so rows the test inserts are the rows the
        // service observes.
        dao = TaxRateDao_Impl(database)
        service = TaxRateService(
            client.retrofit.create(TaxRateApi::class.java),
            client.resultRetrofit.create(TaxRateCFResponseAPI::class.java),
            dao,
            Dispatchers.IO
        )
    }

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun fetchedRatesReplaceTheStoredOnesFieldForField() {
        // This row is not on the server, so it must be gone after the fetch, which the equality
        // check below confirms.
        dao.insert(TaxRateEntity("old", "Gone", 0.05f, 9, Date(0)))

        val fetched = service.fetchAllTaxRates().blockingGet()

        assertEquals(listOf("State Tax", "City Tax"), fetched.sortedBy { it.sortOrder }.map { it.name })
        val stored = service.observeTaxRates().blockingFirst()
        // Sorting both lists by id makes the comparison independent of row order while still
        // comparing whole entities.
        assertEquals(fetched.sortedBy { it.id }, stored.sortedBy { it.id })
    }

    @Test
    fun observeTaxRatesByIdsReadsOnlyTheListedRows() {
        dao.insert(
            TaxRateEntity("a", "A", 0.01f, 1, Date(1000)),
            TaxRateEntity("b", "B", 0.02f, 2, Date(2000)),
            TaxRateEntity("c", "C", 0.03f, 3, Date(3000))
        )

        // The ids are passed out of order, so the results are sorted before comparing. Row b is
        // not listed and must not come back.
        val found = service.observeTaxRatesByIds(listOf("c", "a")).blockingFirst()

        assertEquals(listOf("a", "c"), found.map { it.id }.sorted())
        assertEquals(3, found.single { it.id == "c" }.sortOrder)
        assertEquals(Date(3000), found.single { it.id == "c" }.updatedAt)
    }

    @Test
    fun aRateIsRemovedLocallyOnlyAfterTheServerDeletedIt() {
        val rates = service.fetchAllTaxRates().blockingGet()
        val first = rates.first()

        service.deleteTaxRate(first).blockingAwait()
        assertEquals(rates.size - 1, service.observeTaxRates().blockingFirst().size)

        // Deleting it again fails on the server, and nothing more is removed.
        val error = service.deleteTaxRate(rates.last()).andThen(service.deleteTaxRate(rates.last())).blockingGet()
        assertTrue(error != null)
        // Two successful deletes leave the size minus 2, which needs the server to hold at least
        // two rates so that first and last differ.
        assertEquals(rates.size - 2, service.observeTaxRates().blockingFirst().size)
    }

    @Test
    fun fetchTaxRatesUnwrapsTheList() {
        // fetchTaxRates suspends, so it runs under runBlocking. The cast fails the test on any
        // result other than Success.
        val result = runBlocking { service.fetchTaxRates() }

        assertEquals(setOf("State Tax", "City Tax"), (result as ApiResult.Success).data.map { it.name }.toSet())
    }
}
