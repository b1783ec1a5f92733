/*
 * Runs invoice flows against a StubServer in one test. setUp logs in, reads the id of the first
 * merchant account of the session's company, and builds an InvoiceService on a Retrofit client
 * with the v4 module's base URL and the auth token interceptor. create posts invoices through the
 * service's raw InvoiceApi, and load pages them back through InvoicePagingSource filtered by
 * status. The test then drives InvoiceDetailsViewModel for details and resends. waitFor lets
 * main-looper work run until the view model's state settles, so each assertion on that state must
 * come after it.
 */
package app.invoice

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.paging.PagingSource
import app.di.RemoteLogger
import app.di.features.InvoiceService
import app.di2.EnumSwitchMaps
import app.di6.GsonProvider
import app.featureflag.FeatureFlagRepository
import app.injection.PreferencesHolder
import app.invoice.detail.InvoiceDetailsViewModel
import app.invoice.ui.InvoicePagingSource
import app.network.AuthTokenInterceptor
import app.result.ApiResult
import app.validation.EmailFieldValidator
import app.validation.PhoneFieldValidator
import com.google.gson.Gson
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.StubServerClient
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4Module
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4BaseUrlFactory
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.CompanyApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Customer
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceCreate
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceUpdate
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceWrapper
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/**
 * Invoices against the stand-in server: listing by status (InvoicePagingSource), the details screen
 * and resending. Calls go through the app's own Gson (GsonProvider) for its dates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoiceStubServerTest {

    private lateinit var client: StubServerClient
    private lateinit var retrofit: Retrofit
    private lateinit var service: InvoiceService
    /**
     * Merchant account id that every invoice built in create is filed under, set in setUp from the
     * company's first listed account.
     */
    private lateinit var accountId: String
    /**
     * A getter, so each use reads Robolectric's current application rather than one captured when
     * the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val server = StubServer.start(0)
        client = StubServerClient(server)
        val session = client.logIn()
        // first() throws NoSuchElementException if the company lists no merchant accounts, which
        // fails every test during setup.
        accountId = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            client.retrofit.create(CompanyApi::class.java).getCompany(session.company.id).blockingGet()
        ).blockingGet().merchantAccounts.listItems.first().id
        // The property is set only around the base-URL factory call and cleared right after, so
        // later code in the same JVM does not see this server's URL.
        System.setProperty("swipesimple.v4BaseUrl", server.v4BaseUrl())
        val module = SwipeSimpleApiV4Module()
        val baseUrl = SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4BaseUrlFactory.provideSwipeSimpleApiV4BaseUrl(module)
        System.clearProperty("swipesimple.v4BaseUrl")
        val http = OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor("1.0", PreferencesHolder(client.prefs))).build()
        val gson = GsonProvider(1, EnumSwitchMaps()).get() as Gson
        retrofit = module.provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(baseUrl, http, GsonConverterFactory.create(gson))
        // The service runs its calls on Dispatchers.IO. The test also reaches its invoiceApi
        // directly to create invoices and change their status.
        service = InvoiceService(retrofit.create(InvoiceApi::class.java), Dispatchers.IO)
    }

    /**
     * Builds the connection service on each call from the current application's
     * ConnectivityManager. RemoteLogger gets null for all four arguments.
     */
    private fun network() = NetworkConnectionService(
        app, app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, RemoteLogger(null, null, null, null)
    )

    /**
     * Feature flags come from a private SharedPreferences file named flags, and the first argument
     * is null.
     */
    private fun flags() = FeatureFlagRepository(null, app.getSharedPreferences("flags", Context.MODE_PRIVATE))

    /**
     * Posts one invoice with a single Consulting line item and asserts that the raw API answers
     * Success. Only the reference and the customer name vary between calls, and runBlocking
     * finishes the post before a later load reads the list.
     */
    private fun create(reference: String, name: String): Unit = runBlocking {
        val invoice = InvoiceCreate(
            1200, null, reference, listOf(Invoice.Item("", "Consulting", 600, false, 2)), emptyList(), null, null, false,
            null, "buyer@shop.example", null, Customer("", name, "buyer@shop.example", null), accountId
        )
        assertTrue(service.invoiceApi.createInvoice(InvoiceWrapper(invoice)) is ApiResult.Success<*>)
    }

    /**
     * Calls the paging source once as a Refresh with no key and a load size of 52, so only the
     * first page is checked. The cast throws ClassCastException if the source returns anything but
     * a Page.
     */
    private fun load(statuses: List<InvoiceStatus>): List<InvoiceDetails> = runBlocking {
        val page = InvoicePagingSource(statuses, service).load(PagingSource.LoadParams.Refresh(null, 52, false))
        (page as PagingSource.LoadResult.Page).data
    }

    @Test
    fun listsFilterByStatusAndDetailsResendOnlyOpenInvoices() {
        create("A-1", "Ann Lee")
        create("B-2", "Bob Stone")
        // single fails the test unless exactly one listed invoice has reference B-2.
        val paid = load(emptyList()).single { it.referenceId == "B-2" }
        // Marking B-2 paid leaves A-1 as the only unpaid invoice, which the status filters below
        // rely on.
        runBlocking { service.invoiceApi.setInvoiceStatus(paid.id, InvoiceUpdate("marked_paid")) }

        // An empty status list returns both invoices whatever their status, UNPAID returns only
        // A-1, and PAST_DUE returns none.
        assertEquals(setOf("A-1", "B-2"), load(emptyList()).map { it.referenceId }.toSet())
        assertEquals(listOf("A-1"), load(listOf(InvoiceStatus.UNPAID)).map { it.referenceId })
        assertTrue(load(listOf(InvoiceStatus.PAST_DUE)).isEmpty())

        // single() relies on the UNPAID filter returning exactly A-1, as asserted above.
        val open = load(listOf(InvoiceStatus.UNPAID)).single()
        // The view model gets real phone and email validators, the flag repository and a
        // connection service built on the Robolectric application.
        val viewModel = InvoiceDetailsViewModel(service, PhoneFieldValidator(), EmailFieldValidator(), flags(), network())
        viewModel.fetchInvoiceDetails(open.id)
        // fetchInvoiceDetails completes asynchronously, so the main looper is idled until
        // detailsState becomes Success.
        waitFor { viewModel.detailsState.value is ApiResult.Success<*> }
        val details = (viewModel.detailsState.value as ApiResult.Success<InvoiceDetails>).data
        // The details carry back the same single item that create sent.
        assertEquals(listOf(Invoice.Item("", "Consulting", 600, false, 2)), details.items)

        viewModel.resendInvoice(open.id, null, "other@shop.example")
        // getResendResult reads Loading while the call runs, so waiting for it to leave Loading
        // waits for the outcome.
        waitFor { viewModel.getResendResult() !is ApiResult.Loading }
        assertTrue(viewModel.getResendResult() is ApiResult.Success<*>)
        // A successful resend leaves detailsState holding the same details as before the resend.
        assertEquals(details, (viewModel.detailsState.value as ApiResult.Success<InvoiceDetails>).data)

        // A paid invoice cannot be resent; the refusal replaces the shown details.
        viewModel.resendInvoice(paid.id, null, null)
        waitFor { viewModel.getResendResult() !is ApiResult.Loading }
        // The code, 422, is read from detailsState, not from the resend result. The cast fails the
        // test if detailsState holds anything but a ServerError.
        assertEquals(422, (viewModel.detailsState.value as ApiResult.ServerError<*>).code)
    }

    /**
     * Polls the condition for up to 5000 ms, idling Robolectric's main looper and sleeping 10 ms
     * between checks, so posted main-thread work and IO work both progress. The final assert makes
     * a timeout fail the test instead of returning quietly.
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
