/*
 * Exercises CustomerRepository, CustomerPagingSource and ModifyCustomerViewModel against a
 * StubServer started in setUp, so each test gets its own server and a freshly logged-in client.
 * Every test first creates customers through the raw CustomerApi and then reads them back through
 * the repository, so each assertion checks data the server actually stored. The repository is
 * built from the client's two Retrofit instances and a cleared SharedPreferences file. The view
 * model test pumps the main looper until the asynchronous loads have settled.
 */
package alrilia

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.result.ApiResult
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.StubServerClient
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerCFResponseApi
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Customer list, search and detail (CustomerRepository, ModifyCustomerViewModel) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerRepositoryTest {

    private lateinit var api: CustomerApi
    private lateinit var repository: CustomerRepository

    @Before
    fun setUp() {
        val client = StubServerClient(StubServer.start(0))
        client.logIn()
        api = client.retrofit.create(CustomerApi::class.java)
        // Clearing and committing synchronously before the repository is built means no test sees
        // anything an earlier test wrote to this file.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("customers", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        // The test's own api and the repository's CustomerApi talk to the same server, so a delete
        // made through api is visible to the repository. CustomerCFResponseApi comes from the
        // client's resultRetrofit instead.
        repository = CustomerRepository(api, client.resultRetrofit.create(CustomerCFResponseApi::class.java), prefs)
    }

    /**
     * Blocks twice: once for the HTTP call and once for validateResponse's result. The returned
     * Customer is therefore the record the server stored, id included, and a failed create throws
     * and stops the test.
     */
    private fun create(name: String, email: String?): Customer = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
        api.createCustomer(Customer("", name, email, null, "1 Main St", "Springfield", "IL", "62701", null)).blockingGet()
    ).blockingGet()

    @Test
    fun searchFindsByNameOrEmailAndPagesComeWithCards() {
        val ann = create("Ann Lee", "ann@shop.example")
        create("Bob Stone", "bob@shop.example")

        // A fragment of the name ("ann") and a fragment of the email ("bob@") both match, and an
        // unmatched term gives an empty list rather than an error.
        assertEquals(listOf("Ann Lee"), runBlocking { repository.fetchCustomers("ann") }.map { it.name })
        assertEquals(listOf("Bob Stone"), runBlocking { repository.fetchCustomers("bob@") }.map { it.name })
        assertTrue(runBlocking { repository.fetchCustomers("nobody") }.isEmpty())

        // Page 1 with size 1 holds only the first customer created. It is compared with the
        // created record once cards is replaced by an empty list.
        val page = runBlocking { repository.fetchPage(1, 1) }
        assertEquals(listOf(ann.copy(cards = emptyList())), (page as ApiResult.Success).data)
    }

    /** Paged as the customer list's Pager pages (a first load of three pages, then one page), each customer comes once. */
    @Test
    fun pagesAfterTheFirstLoadRepeatNoCustomer() {
        val names = (1..25).map { "Customer %02d".format(it) }
        names.forEach { create(it, null) }
        // PagingConfig(pageSize 20, prefetchDistance 20, no placeholders) leaves initialLoadSize
        // at its default of three pages, 60 rows, which covers all 25 customers.
        val config = PagingConfig(20, 20, false)
        val source = CustomerPagingSource(repository)
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, config.initialLoadSize, false)) } as PagingSource.LoadResult.Page
        // The Append uses the Refresh page's nextKey, which must be non-null. The assertion fails
        // if this page repeats any customer from the first 60-row load.
        val next = runBlocking { source.load(PagingSource.LoadParams.Append(first.nextKey!!, config.pageSize, false)) } as PagingSource.LoadResult.Page
        assertEquals(names, (first.data + next.data).map { it.name })
    }

    @Test
    fun detailIsServedFromTheOneCachedCustomer() {
        val ann = create("Ann Lee", null)
        val bob = create("Bob Stone", null)
        // This first lookup goes to the server and leaves Ann as the cached customer.
        assertEquals(ann.id, repository.getCustomerById(ann.id).blockingGet().id)

        // Once fetched, the customer comes from the cache even after the server lost it.
        api.deleteCustomer(ann.id).blockingGet()
        assertEquals("Ann Lee", repository.getCustomerById(ann.id).blockingGet().name)

        // Fetching another customer replaces the cached one, so the deleted one is asked for again and fails.
        repository.getCustomerById(bob.id).blockingGet()
        // test().await() lets the Single finish before its error count is read.
        assertTrue(repository.getCustomerById(ann.id).test().await().errorCount() == 1)
    }

    @Test
    fun modifyFormLoadsTheCustomerOrShowsTheError() {
        val ann = create("Ann Lee", "ann@shop.example")
        val viewModel = ModifyCustomerViewModel(RuntimeEnvironment.getApplication(), repository)
        viewModel.customerId = ann.id
        viewModel.start()
        // start() loads asynchronously, so the form fields are read only after the view state
        // reaches Loaded.
        waitFor { viewModel.viewState is ModifyCustomerViewModel.ViewState.Loaded }
        assertEquals("Ann Lee", viewModel.customerName)
        assertEquals("ann@shop.example", viewModel.email)
        assertEquals("Springfield", viewModel.city)
        assertEquals("IL", viewModel.stateLiveData.value)

        val missing = ModifyCustomerViewModel(RuntimeEnvironment.getApplication(), repository)
        missing.customerId = "cus_missing"
        missing.start()
        waitFor { missing.errorMessage.value != null }
        // An unknown id posts an error message and leaves the view state at Empty.
        assertEquals(ModifyCustomerViewModel.ViewState.Empty.INSTANCE, missing.viewState)
    }

    /**
     * Polls for up to five seconds, idling the Robolectric main looper on each round so posted
     * main-thread work runs. The final assertTrue fails the test if the condition still does not
     * hold at the deadline.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}
