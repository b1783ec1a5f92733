package com.valvonix.swipesimple.ui.batch_settlement_processing

import app.inject.ConnectionState
import app.merchant.account.AccountApiKeyLookup
import app.merchant.account.MerchantAccountService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.internal.utils.EncryptionUtil
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel
import com.valvonix.swipesimple.ui.current_batch.list.BatchSettlementQueries
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel
import com.valvonix.swipesimple.ui.login.LoginViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * Job "settle the batch" through the app's own wiring against the stand-in server: the current batch
 * list, the settlement screen's view model and the account overview's stats.
 */
@RunWith(AppStart.HostRunner::class)
class BatchSettlementStubServerTest {

    private lateinit var session: Session

    /**
     * Signs in and makes the company's merchant account the active one through MerchantAccountService
     * (the host runner's gateway setting points the SDK's account at the stand-in).
     */
    private fun activeAccount(): MerchantAccount {
        val component = RunningApp.signedIn()
        session = component.sessionRepositoryProvider.get().observeCurrentSession().subscribeOn(Schedulers.io()).blockingGet() as Session
        val company = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            component.companyApiProvider.get().getCompany(session.company.id).subscribeOn(Schedulers.io()).blockingGet()).blockingGet()
        val service = RunningApp.viewModel(LoginViewModel::class.java).merchantAccountService
        @Suppress("UNCHECKED_CAST")
        val account = (AccountApiKeyLookup(service, session.apiKey, 2).invoke(company.merchantAccounts.listItems.first().id) as Single<MerchantAccount>)
            .subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(account, MerchantAccountService.refreshAccount(service, account).subscribeOn(Schedulers.io()).blockingGet())
        // What the connectivity broadcast reports on a device that is online.
        component.networkConnectionServiceProvider.get().connectionState.onNext(ConnectionState.CONNECTED)
        service.activateAccount(account).subscribeOn(Schedulers.io()).blockingAwait()
        return account
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun settlingTheBatchClosesItAndTheNextBatchIsEmpty() {
        val account = activeAccount()
        val sales = listOf(recordSale(account, 1250), recordSale(account, 800))

        val list = RunningApp.viewModel(CurrentBatchListViewModel::class.java)
        list.onFirstLoad()
        // Every sale of the open batch is listed, not only the latest.
        waitFor("the recorded sales") { list.transactions.value?.map { it.transactionRecord.transactionId }?.containsAll(sales) == true }
        assertEquals(true, list.canCloseSettlementGroupsManually.value)
        val client = list.batchSettlementService.client
        val settled = BatchSettlementQueries.settlementGroup(client, account).blockingGet().settlementGroupId

        val settle = RunningApp.viewModel(BatchSettlementProcessingViewModel::class.java)
        settle.onFirstLoad()
        waitFor("the settlement") { settle.resultEvent.value != null }
        assertTrue(settle.primaryErrorEvent.value == null)

        // The batch closed; the open batch now is a new one with nothing in it but open authorizations (other tests'), which carry over.
        val open = BatchSettlementQueries.settlementGroup(client, account).blockingGet()
        assertNotEquals(settled, open.settlementGroupId)
        assertEquals(emptyList<Any>(), BatchSettlementQueries.settlementGroupTransactions(client, account, open.settlementGroupId!!).blockingGet()
            .filter { (it as TransactionRecord).transactionType != TransactionType.AUTHORIZATION })

        val overview = RunningApp.viewModel(AccountOverviewViewModel::class.java)
        overview.onFirstLoad()
        waitFor("the stats") { overview.state is AccountOverviewViewModel.State2.Loaded }
        val stats = (overview.state as AccountOverviewViewModel.State2.Loaded).statData.sales
        assertTrue(stats.count >= 2 && stats.amount >= 2050)
    }
}

/** A keyed card sale recorded on the stand-in's gateway, card data sealed with the account's key (test set-up data). */
fun recordSale(account: MerchantAccount, cents: Int): String {
    val sealed = EncryptionUtil.INSTANCE.generateEncryptedCardDataV2(account.publicKey,
        """{"number":"4111111111111111","expirationMonth":"12","expirationYear":"39"}""")
    val card = JsonObject().apply { addProperty("entryMethod", "KEY_ENTERED"); sealed.forEach { (k, v) -> addProperty(k, v) } }
    val body = JsonObject().apply { addProperty("amount", cents); addProperty("state", "APPROVED"); add("card", card) }
    val answer = gateway(account, "POST", "transactions", body)
    assertEquals("APPROVED", answer.get("state").asString)
    return answer.get("id").asString
}

/** A call to the stand-in's gateway as the account. */
fun gateway(account: MerchantAccount, method: String, path: String, body: JsonObject? = null): JsonObject {
    val http = URL(account.baseV2Url + path).openConnection() as HttpURLConnection
    http.requestMethod = method
    http.setRequestProperty("Content-Type", "application/json")
    http.setRequestProperty("X-Api-Key", account.apiKey)
    http.setRequestProperty("X-Merchant-Account-Id", account.merchantAccountId)
    if (body != null) {
        http.doOutput = true
        http.outputStream.use { it.write(body.toString().toByteArray()) }
    }
    return JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject
}
