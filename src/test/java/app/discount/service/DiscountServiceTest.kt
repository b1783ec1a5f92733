/*
 * Tests DiscountService against a Room in-memory CacheTablesDatabase, DiscountDaoImpl and a
 * StubServer shared by the whole class. Each test builds a freshly logged-in client, a new
 * database and a ThresholdCounter. The service fetches discounts from the server and writes them
 * to the table, and observeCachedDiscounts reads the table back. While the counter is active,
 * nothing is fetched and the table is emptied. Rows inserted straight through the DAO seed the
 * table so that replacement is visible.
 */
package app.discount.service

import android.app.Application
import androidx.room.Room
import app.discount.db.DiscountDaoImpl
import app.discount.db.DiscountEntity
import app.model.DiscountType
import app.result.ApiResult
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.StubServerClient
import com.valvonix.swipesimple.db.CacheTablesDatabase
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountCFResponseApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * DiscountService between the stand-in server and the discount table (DiscountDaoImpl's own SQL on
 * Robolectric's SQLite).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountServiceTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves the whole class, so its state persists across tests while each
            // test logs in a new client.
            server = StubServer.start(0)
        }
    }

    private lateinit var database: CacheTablesDatabase
    private lateinit var dao: DiscountDaoImpl
    private lateinit var counter: ThresholdCounter
    private lateinit var service: DiscountService

    @Before
    fun setUp() {
        val client = StubServerClient(server)
        client.logIn()
        // allowMainThreadQueries lets the test call the DAO and blockingGet on its own thread. The
        // database is closed in tearDown.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheTablesDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        dao = DiscountDaoImpl(database)
        // One test sets the counter's active flag to show the service skipping the fetch.
        counter = ThresholdCounter(3)
        service = DiscountService(
            counter,
            client.retrofit.create(DiscountApi::class.java),
            client.resultRetrofit.create(DiscountCFResponseApi::class.java),
            dao,
            Dispatchers.IO
        )
    }

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun fetchedDiscountsReplaceTheCachedOnes() {
        dao.insert(DiscountEntity("old", "Gone", DiscountType.CENTS, 5))

        // The seeded "old" row is gone afterwards: the cache holds exactly the fetched discounts.
        val fetched = service.observeDiscounts().blockingGet()

        assertEquals(setOf("Staff", "Coupon"), fetched.map { it.name }.toSet())
        val cached = service.observeCachedDiscounts().blockingFirst()
        // Both lists are sorted by id because neither one's order is asserted.
        assertEquals(fetched.sortedBy { it.id }, cached.sortedBy { it.id })
    }

    @Test
    fun whileTheCounterIsActiveNothingIsFetchedAndTheCacheEmpties() {
        dao.insert(DiscountEntity("old", "Gone", DiscountType.CENTS, 5))
        // With the counter active, the fetch returns an empty list and the table is cleared, the
        // seeded row included.
        counter.active.set(true)

        assertTrue(service.observeDiscounts().blockingGet().isEmpty())
        assertTrue(service.observeCachedDiscounts().blockingFirst().isEmpty())
    }

    @Test
    fun findByIdsReturnsOnlyTheListedRows() {
        dao.insert(
            DiscountEntity("a", "A", DiscountType.CENTS, 100),
            DiscountEntity("b", "B", DiscountType.PERCENT, 10),
            DiscountEntity("c", "C", DiscountType.PERCENT, 20)
        )

        // The null id matches no row. The cast is needed because the returned list is untyped.
        @Suppress("UNCHECKED_CAST")
        val found = dao.findByIds(arrayListOf("a", "c", null)).blockingGet() as List<DiscountEntity>

        assertEquals(listOf("a", "c"), found.map { it.discountId }.sorted())
        // The unit column round-trips PERCENT.
        assertEquals(DiscountType.PERCENT, found.single { it.discountId == "c" }.discountUnit)
    }

    @Test
    fun fetchDiscountsUnwrapsTheList() {
        val result = runBlocking { service.fetchDiscounts() }

        val discounts: List<Discount> = (result as ApiResult.Success).data
        // The id is taken from the result itself. The rest, name "Coupon", CENTS and 100, must
        // match exactly.
        assertEquals(Discount(discounts.first { it.name == "Coupon" }.id, "Coupon", DiscountType.CENTS, 100),
            discounts.first { it.name == "Coupon" })
    }
}
