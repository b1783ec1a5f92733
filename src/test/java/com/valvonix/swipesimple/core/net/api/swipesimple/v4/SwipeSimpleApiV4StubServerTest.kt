/*
 * Runs the app's v4 Retrofit interfaces end to end against one StubServer started for the whole
 * class. Each test gets a fresh StubServerClient, and with it empty auth preferences, so a test is
 * logged out until it calls logIn(). Tests cover log-in and its failure, category creation, a cash
 * sale with a refused and an accepted refund, discount display strings, and how ApiResult calls
 * separate server errors from success.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4

import android.app.Application
import app.model.DiscountType
import app.model.TenderType
import app.model.TransactionType2
import app.result.ApiResult
import app.result.unwrap
import auth.UnauthorizedException
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashRefund
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.CategoryApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.CompanyApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountCFResponseApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.ItemApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionRequest
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.CFTransactionApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubserver.StubServer
import java.math.BigDecimal
import java.util.UUID

/**
 * The app's v4 Retrofit interfaces against the stand-in server (see StubServerClient).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeSimpleApiV4StubServerTest {

    /**
     * The server lives for the whole class. Port 0 lets it take a free port, and state created by
     * one test, such as a category or a sale, stays for later tests.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
        }
    }

    private lateinit var client: StubServerClient
    private lateinit var retrofit: Retrofit
    private lateinit var resultRetrofit: Retrofit

    @Before
    fun setUp() {
        // A new client per test clears the stored token. The first call in
        // resultCallsTellServerErrorsFromSuccess relies on this to be refused.
        client = StubServerClient(server)
        retrofit = client.retrofit
        resultRetrofit = client.resultRetrofit
    }

    private fun logIn(): Session = client.logIn()

    /**
     * Fetches the session's company and takes its first merchant account. Cash sales and refunds
     * are recorded against that account.
     */
    private fun merchantAccountId(session: Session): String {
        val company = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            retrofit.create(CompanyApi::class.java).getCompany(session.company.id).blockingGet()
        ).blockingGet()
        return company.merchantAccounts.listItems.first().id
    }

    /**
     * A random uuid per call, so every transaction sent carries its own identifier.
     */
    private fun metadata(transactionNumber: String?) = TransactionMetadata(
        transactionNumber = transactionNumber,
        emailAddress = null,
        merchantReference = null,
        uuid = UUID.randomUUID().toString(),
        platform = "android",
        appVersion = "1.0",
        osVersion = "15",
        items = null,
        discounts = null
    )

    @Test
    fun logInThenListItems() {
        val session = logIn()
        assertEquals("demo@merchant.example", session.emailAddress)
        assertEquals(server.gatewayBaseUrl(), session.gatewayBaseUrl)

        val items = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            retrofit.create(ItemApi::class.java).getAllItems(5000).blockingGet()
        ).blockingGet()
        // The page size of 5000 is meant to fetch the whole catalogue, so the reported count must
        // equal the number of items returned.
        assertTrue(items.listItems.isNotEmpty())
        assertEquals(items.count, items.listItems.size)
        assertTrue(items.listItems.all { it.status == Item.ItemStatus.ACTIVE && it.price > 0 })
    }

    @Test
    fun wrongPasswordFailsWithTheServersMessage() {
        val request = SessionRequest(SessionRequest.User("demo@merchant.example", "wrong", emptyList()))
        val response = retrofit.create(SessionApi::class.java).createSession(request).blockingGet()
        // test() subscribes without throwing. errors().single() asserts exactly one error was
        // emitted and returns it.
        val error = SwipeSimpleApiV4ErrorUtilKt.validateResponse(response).test().errors().single()
        assertTrue(error is UnauthorizedException)
        assertEquals("Invalid email or password.", error.message)
    }

    @Test
    fun createdCategoryIsListed() {
        logIn()
        val api = retrofit.create(CategoryApi::class.java)
        val created = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            api.createCategory(Category.CreateFields("Pastries")).blockingGet()
        ).blockingGet()
        assertEquals("Pastries", created.name)

        val listed = SwipeSimpleApiV4ErrorUtilKt.validateResponse(api.getAllCategories(5000).blockingGet()).blockingGet()
        assertTrue(listed.listItems.any { it.id == created.id && it.name == "Pastries" })
    }

    @Test
    fun cashSaleIsRecordedAndRefunded() {
        val session = logIn()
        val accountId = merchantAccountId(session)
        val cashApi = retrofit.create(CashApi::class.java)
        // The amount is sent in cents: 1250 comes back from the transaction lookup as the decimal
        // 12.50.
        val sale = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            cashApi.createCashTransaction(CashTransaction(1250, CashTransaction.MerchantAccount(accountId), metadata(null))).blockingGet()
        ).blockingGet()
        val recorded = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            retrofit.create(TransactionApi::class.java).getTransactionById(sale.id).blockingGet()
        ).blockingGet()
        assertEquals(BigDecimal("12.50"), recorded.amount)
        assertEquals(TenderType.CASH, recorded.paymentType)

        // A refund above what the sale left is refused with the server's reason.
        val tooMuch = CashRefund(-1300, CashRefund.MerchantAccount(accountId), CashRefund.Metadata(recorded.groupId, null))
        // -1300 is more than the 1250 left on the sale. validateResponseSuccessful returns the
        // refusal body with its message instead of failing.
        val refused = cashApi.refundCashTransaction(tooMuch).blockingGet()
        val refusal = SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(refused).blockingGet()
        assertTrue(refusal!!.message!!.startsWith("Refund amount exceeds"))

        val refund = CashRefund(-1250, CashRefund.MerchantAccount(accountId), CashRefund.Metadata(recorded.groupId, null))
        // A refund of the full -1250 is accepted, and validateResponseSuccessful then yields null.
        assertEquals(null, SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(cashApi.refundCashTransaction(refund).blockingGet()).blockingGet())

        // getCFTransactions is a suspend function, so runBlocking waits for it. unwrap passes on
        // the ApiResult, and the cast below asserts it is a Success.
        val listed = runBlocking {
            resultRetrofit.create(CFTransactionApi::class.java).getCFTransactions(merchantAccountId = accountId)
        }.unwrap()
        // The sale and its refund share the sale's groupId. That is why exactly two entries
        // remain: the sale and one refund of -12.50.
        val group = (listed as ApiResult.Success).data.filter { it.groupId == recorded.groupId }
        assertEquals(2, group.size)
        val refunded = group.single { it.transactionType == TransactionType2.REFUND }
        assertEquals(BigDecimal("-12.50"), refunded.amount)
    }

    @Test
    fun discountsComeWithTheirUnits() {
        logIn()
        val discounts = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            retrofit.create(DiscountApi::class.java).getAllDiscounts(5000).blockingGet()
        ).blockingGet().listItems
        // The flag passed to selectionDisplayString decides the format here: true gives the name
        // with the percent value, and false on the coupon gives the amount alone.
        val staff = discounts.single { it.name == "Staff" }
        assertEquals(DiscountType.PERCENT, staff.unit)
        assertEquals("Staff (10%)", staff.selectionDisplayString(true))
        assertEquals("$1.00", discounts.single { it.name == "Coupon" }.selectionDisplayString(false))
    }

    @Test
    fun resultCallsTellServerErrorsFromSuccess() {
        val api = resultRetrofit.create(DiscountCFResponseApi::class.java)
        // Before logIn() the stored token is empty, so the call comes back as a ServerError with
        // code 401 and an UnauthorizedException body instead of throwing.
        val refused = runBlocking { api.getDiscounts(5000) }
        assertTrue(((refused as ApiResult.ServerError).body) is UnauthorizedException)
        assertEquals(401, refused.code)

        logIn()
        val fetched = runBlocking { api.getDiscounts(5000) }.unwrap()
        assertEquals(2, (fetched as ApiResult.Success).data.size)
    }
}
