/*
 * Drives the transaction history, sub-detail and open authorization screens end to end through the
 * signed-in app component, checking each outcome both in the app's view models or views and
 * directly at the account's v2 gateway. setUp resolves the session, its company's first merchant
 * account, then refreshes and activates that account; the component and account fields it fills
 * are what every helper and test reads. Each test records card transactions with cardTransaction,
 * loads them through a list view model's paged flow with rows, selects one through that list's
 * manager, and waits on the started detail view model's LiveData. Dialog buttons are exercised by
 * calling their click listeners directly on a fragment carrying that view model. waitFor is the
 * only synchronization: it idles the main looper while io-scheduler and network work completes,
 * and @After puts the process lifecycle back below STARTED in case online() raised it.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail

import io.reactivex.Single
import app.merchant.account.MerchantAccountService
import app.merchant.account.AccountApiKeyLookup
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navdrawer.DrawerItem
import app.di3.SwipeSimpleDaggerComponent
import app.login.flow.ChoiceDialogListener
import app.login.flow.SeedLegacySessionAdapter
import app.model.TransactionStatus
import app.transaction.TransactionState2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.internal.utils.EncryptionUtil
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
import com.valvonix.swipesimple.ui.login.LoginViewModel
import com.valvonix.swipesimple.ui.main.MainActivity
import com.valvonix.swipesimple.ui.transaction.TransactionActivity
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment
import com.valvonix.swipesimple.ui.transaction_list.history_list.TransactionHistoryListFragment
import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailViewModel
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transactionhistory.TransactionHistoryViewModel
import ui.transaction_list.open_authorizations.OpenAuthorizationsListViewModel
import ui.transactions.TransactionListAdapter
import ui.transactions.TransactionListClickListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL

/**
 * The transaction history jobs against the stand-in server through the app's component: the
 * history list and its detail (with the void of a card sale), the sub-detail screen, and the open
 * authorizations with capture and void. Card transactions are recorded at the stand-in's gateway.
 */
@RunWith(AppStart.HostRunner::class)
class TransactionDetailStubServerTest {

    /**
     * Set in setUp from RunningApp.signedIn(); the session, company, account, cash API and HTTP
     * client providers used below all come from it.
     */
    private lateinit var component: SwipeSimpleDaggerComponent
    /**
     * The company's first merchant account, refreshed and activated in setUp; its public key
     * encrypts cards and its base URL, API key and id address every gateway request.
     */
    private lateinit var account: MerchantAccount

    @Before
    fun setUp() {
        // Each remote call below is subscribed on Schedulers.io() and then blocked on, so setUp
        // returns only after every step has finished.
        component = RunningApp.signedIn()
        val session = component.sessionRepositoryProvider.get().observeCurrentSession()
            .subscribeOn(Schedulers.io()).blockingGet() as Session
        // validateResponse turns the raw company response into another Single that is blocked on
        // again; first() throws if the company lists no merchant accounts.
        val accountId = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            component.companyApiProvider.get().getCompany(session.company.id).subscribeOn(Schedulers.io()).blockingGet()
        ).blockingGet().merchantAccounts.listItems.first().id
        // The account as the log-in flow makes and fetches it.
        val merchantAccounts = component.batchManagerProvider.get()
        // The lookup's result is cast to Single<MerchantAccount>, a generic cast that cannot be
        // checked at run time.
        @Suppress("UNCHECKED_CAST")
        account = (AccountApiKeyLookup(merchantAccounts, session.apiKey, 2).invoke(accountId) as Single<MerchantAccount>)
            .subscribeOn(Schedulers.io()).blockingGet()
        // Refreshed first, then activated; activating is also what fetches the account's
        // capabilities, which the refund and void checks depend on.
        MerchantAccountService.refreshAccount(merchantAccounts, account).subscribeOn(Schedulers.io()).blockingGet()
        merchantAccounts.activateAccount(account).subscribeOn(Schedulers.io()).blockingAwait()
    }

    @After
    fun background() {
        // The lifecycle is a LifecycleRegistry, so its state can be set directly instead of
        // through an activity.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Only lowered from STARTED or above, so a test that never went online leaves the state
        // untouched.
        if (process.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            process.currentState = Lifecycle.State.CREATED
        }
    }

    /** Records a keyed card sale (APPROVED) or authorization (PRE_APPROVED) at the gateway. */
    private fun cardTransaction(cents: Long, state: String): String {
        // The card JSON is encrypted with the account's public key; the result is then read as
        // key/value pairs.
        val card = EncryptionUtil.INSTANCE.generateEncryptedCardDataV2(account.publicKey,
            """{"number":"4111111111111111","expirationMonth":"12","expirationYear":"2040"}""")
        // amount is in cents: 1234 becomes a sale shown as "12.34", 3340 a sale of $33.40.
        val body = JsonObject().apply {
            addProperty("amount", cents)
            addProperty("state", state)
            add("card", JsonObject().apply {
                addProperty("entryMethod", "KEY_ENTERED")
                // Each encrypted field is copied as a string property next to entryMethod in the
                // card object.
                card.forEach { (k, v) -> addProperty(k, v) }
            })
        }
        // The gateway's answer must carry an id; an error body without one makes get("id") return
        // null and the call throw.
        return gateway("POST", "transactions", body.toString()).get("id").asString
    }

    /**
     * body defaults to null, so a call without one is a plain request with no output stream, as
     * the GET checks use.
     */
    private fun gateway(method: String, path: String, body: String? = null): JsonObject {
        // path is appended to baseV2Url exactly as given, with no separator added, e.g.
        // "transactions/" plus an id.
        val c = URL(account.baseV2Url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("X-Api-Key", account.apiKey)
        c.setRequestProperty("X-Merchant-Account-Id", account.merchantAccountId)
        // doOutput must be set before the output stream is opened; use closes the stream once the
        // body is written.
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Status 400 and above is read from the error stream, because reading the input stream of
        // an HttpURLConnection throws for those codes; either body must be a JSON object or
        // asJsonObject throws.
        return JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText()).asJsonObject
    }

    /** The rows a list screen shows: its paged flow fed to the screen's adapter, as the fragment does. */
    private fun rows(flow: Flow<PagingData<TransactionInterface>>, until: (List<TransactionInterface>) -> Boolean): List<TransactionInterface> {
        // The click listener does nothing: tests select rows through the list managers, not
        // through adapter clicks.
        val adapter = TransactionListAdapter(false, object : TransactionListClickListener {
            override fun onTransactionSelected(transaction: TransactionInterface) {}
        })
        // Dispatchers.Main runs on the main looper, so collection only makes progress while
        // waitFor idles that looper.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { flow.collectLatest { adapter.submitData(it) } }
        // snapshot().items holds only loaded rows, so until sees the list grow page by page until
        // it is satisfied.
        waitFor { until(adapter.snapshot().items) }
        // Collection stops before the final snapshot, so the returned list cannot change while the
        // caller reads it.
        scope.cancel()
        return adapter.snapshot().items
    }

    /** The app in the foreground on a connected network: the system's connectivity broadcast reaches it. */
    private fun online() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // A connectivity broadcast is sent after the lifecycle is raised to STARTED; idling the
        // main looper delivers it before returning.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Created and started before any row is selected in a list manager, so every test below calls
     * it ahead of selectTransaction.
     */
    private fun detail(): TransactionListDetailViewModel =
        RunningApp.viewModel(TransactionListDetailViewModel::class.java).also { it.start() }

    /** The fragment as the dialogs' buttons see it. */
    private fun fragment(viewModel: TransactionListDetailViewModel) = TransactionListDetailFragment().also { it.viewModel = viewModel }

    @Test
    fun historyDetailVoidsACardSale() {
        // 1234 cents, so the history row asserted below reads "12.34".
        val saleId = cardTransaction(1234, "APPROVED")
        val history = RunningApp.viewModel(TransactionHistoryViewModel::class.java)
        // Searching by the new id narrows the history to this sale; single() fails if anything
        // else matches.
        history.searchText.value = saleId
        val sale = rows(history.pagedTransactions) { it.isNotEmpty() }.single()
        assertEquals("12.34", sale.amount.toPlainString())

        val viewModel = detail()
        // Selecting the row in the history's manager is what feeds the detail view model;
        // isVoidable then turns true for an approved sale.
        history.historyListManager.selectTransaction(sale)
        waitFor { viewModel.isVoidable.value == true }
        assertEquals(saleId, viewModel.transactionDetails.value!!.id)

        // The sub-detail view model is started after the selection and still picks up the same
        // sale.
        val subDetail = RunningApp.viewModel(TransactionHistorySubDetailViewModel::class.java).also { it.start() }
        waitFor { subDetail.transaction?.id == saleId }

        // The void dialog's button; the detail then reloads the sale from the v4 API.
        categoryform.DialogClickListener(5, fragment(viewModel)).onClick(null, -1)
        // The detail reloads the sale after the void, so the VOIDED result here comes from a fresh
        // fetch.
        waitFor { viewModel.transactionDetails.value!!.result == TransactionStatus.VOIDED }
        assertEquals("Transaction successfully voided.", viewModel.voidResultMessage.value)
        // The void is also confirmed at the gateway, independently of what the app reports.
        assertEquals("VOIDED", gateway("GET", "transactions/$saleId").get("state").asString)
    }

    /** The log-in flow installs the session whose role (administrator) the refund button asks for. */
    private fun installSession() {
        val login = RunningApp.viewModel(LoginViewModel::class.java)
        // The current session and its validated company are paired and handed to
        // SeedLegacySessionAdapter, as the log-in flow does.
        val session = login.sessionService.observeCurrentSession().subscribeOn(Schedulers.io()).blockingGet() as Session
        SeedLegacySessionAdapter(login).invoke(Pair(session, login.companyService.api.getCompany(session.company.id)
            .flatMap { SwipeSimpleApiV4ErrorUtilKt.validateResponse(it) }.subscribeOn(Schedulers.io()).blockingGet()))
    }

    @Test
    fun cardSaleIsRefundedInPartThenInFull() {
        // Without the installed session the refund button's role check would not pass.
        installSession()
        val saleId = cardTransaction(3340, "APPROVED")
        val history = RunningApp.viewModel(TransactionHistoryViewModel::class.java)
        history.searchText.value = saleId
        val sale = rows(history.pagedTransactions) { it.isNotEmpty() }.single()
        val viewModel = detail()
        // Capabilities are awaited before the sale is selected, the opposite order to the cash
        // sale test at the end.
        waitFor { viewModel.canProcessTransactions }
        history.historyListManager.selectTransaction(sale)
        waitFor { viewModel.isRefundable.value == true }

        // The refund dialog's button with the amount entered: $10.00, then the $23.40 left.
        val app = RuntimeEnvironment.getApplication()
        // $10.00 plus $23.40 is the whole $33.40 sale, so the second refund takes everything left.
        for (entry in listOf("$10.00", "$23.40")) {
            // The amount sits in an EditText with id mInputEditText, wrapped in a FrameLayout
            // handed to the listener in place of the dialog's view.
            val input = FrameLayout(app).apply { addView(EditText(app).apply { id = R.id.mInputEditText; setText(entry) }) }
            // Cleared before each refund so the wait below sees this refund's message and not the
            // previous one's.
            viewModel.refundResultMessage.value = null
            // The listener is given no DialogInterface; only the input view and the fragment are
            // used.
            ChoiceDialogListener(input, 3, fragment(viewModel)).onClick(null, 0)
            waitFor { viewModel.refundResultMessage.value != null }
            assertEquals("Refund successful.", viewModel.refundResultMessage.value)
        }
        val refunds = gateway("GET", "transactions/$saleId").getAsJsonArray("associatedTransactions")
        // Refunds are recorded as negative amounts; sorting makes the check independent of the
        // gateway's order: -2340 then -1000.
        assertEquals(listOf(-2340L, -1000L), refunds.map { it.asJsonObject.get("amount").asLong }.sorted())
    }

    @Test
    fun openAuthorizationIsCapturedForTheAmountEntered() {
        // A 5000-cent authorization, of which only $40.00 is captured below.
        val authId = cardTransaction(5000, "PRE_APPROVED")
        val list = RunningApp.viewModel(OpenAuthorizationsListViewModel::class.java)
        // Waits until the authorization is among the loaded rows, then picks it by id, since other
        // open authorizations may be listed too.
        val auth = rows(list.openAuthorizations) { rows -> rows.any { it.id == authId } }.single { it.id == authId }

        // Raised to the foreground with a connectivity broadcast before the detail starts.
        online()
        val viewModel = detail()
        // The transaction view model is started before the capture so its transaction manager can
        // be polled for CARD_SUMMARY.
        val flow = RunningApp.viewModel(TransactionViewModel::class.java).also { it.start() }
        list.openAuthorizationsListManager.selectTransaction(auth)
        waitFor { viewModel.isAuthorization.value == true && viewModel.isButtonContainerVisible.value == true }

        // The capture dialog's button with $40.00 entered; the transaction screen then captures.
        val app = RuntimeEnvironment.getApplication()
        // $40.00 entered against the $50.00 authorization.
        val input = FrameLayout(app).apply { addView(EditText(app).apply { id = R.id.mInputEditText; setText("$40.00") }) }
        card_input.handlers.DialogClickListener(input, fragment(viewModel), 1).onClick(null, -1)
        waitFor { flow.transactionManager.isInState(TransactionState2.CARD_SUMMARY) }
        assertEquals("APPROVED", gateway("GET", "transactions/$authId").get("state").asString)
        // The captured amount is 4000 cents, the amount entered, not the 5000 authorized.
        assertEquals(4000, gateway("GET", "transactions/$authId").get("amount").asLong)

        // The transaction screen the detail opens shows the summary.
        val screen = Robolectric.buildActivity(TransactionActivity::class.java).setup()
        // Yields null until the summary fragment exists and has a binding, so waitFor keeps
        // polling instead of failing.
        val summary = { screen.get().supportFragmentManager.fragments.filterIsInstance<TransactionSummaryFragment>().singleOrNull()?.binding }
        waitFor { summary()?.statusText?.text?.toString() == "APPROVED" }
        // The activity is driven through pause, stop and destroy so it does not outlive the test.
        screen.pause().stop().destroy()
    }

    @Test
    fun voidingAnAuthorizationReturnsToTheRefreshedList() {
        // A 3000-cent authorization, voided through the same dialog listener used for the sale.
        val authId = cardTransaction(3000, "PRE_APPROVED")
        val list = RunningApp.viewModel(OpenAuthorizationsListViewModel::class.java)
        val auth = rows(list.openAuthorizations) { rows -> rows.any { it.id == authId } }.single { it.id == authId }
        val viewModel = detail()
        list.openAuthorizationsListManager.selectTransaction(auth)
        waitFor { viewModel.isAuthorization.value == true }

        categoryform.DialogClickListener(5, fragment(viewModel)).onClick(null, -1)
        waitFor { viewModel.voidResultMessage.value != null }
        // The message differs from the sale's void, which reads "Transaction successfully
        // voided.".
        assertEquals("Authorization successfully voided.", viewModel.voidResultMessage.value)
        assertEquals(true, viewModel.shouldReturnToHistory.value)
        // The list's dismissEvent is pending once the detail asks to return to history.
        waitFor { list.dismissEvent.pending.get() } // the list clears its selection and reloads
        assertEquals("VOIDED", gateway("GET", "transactions/$authId").get("state").asString)
    }

    @Test
    fun aVoidTheGatewayRefusesIsShownAsAnError() {
        // A declined transaction, which the gateway will not void.
        val declinedId = cardTransaction(4000, "DECLINED")
        val history = RunningApp.viewModel(TransactionHistoryViewModel::class.java)
        history.searchText.value = declinedId
        val declined = rows(history.pagedTransactions) { it.isNotEmpty() }.single()
        val viewModel = detail()
        history.historyListManager.selectTransaction(declined)
        // Only the details are awaited; a declined sale never becomes voidable, so isVoidable
        // cannot be the signal here.
        waitFor { viewModel.transactionDetails.value != null }

        categoryform.DialogClickListener(5, fragment(viewModel)).onClick(null, -1)
        waitFor { viewModel.dialogEvent.value != null }
        // The refusal arrives as a dialog event with this message, while voidResultMessage stays
        // null.
        assertEquals("This transaction cannot be voided.", viewModel.dialogEvent.value!!.errorDisplayMessage)
        assertEquals(null, viewModel.voidResultMessage.value)
        assertEquals("DECLINED", gateway("GET", "transactions/$declinedId").get("state").asString)
    }

    @Test
    fun aSaleTappedWhileTheListStillLoadsOpensItsDetail() {
        // 70 sales of 101 to 170 cents; the last created, newest, is 170 cents, which the detail
        // shows as $1.70.
        val sales = (1..70).map { cardTransaction(100L + it, "APPROVED") }
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), DrawerItem.TRANSACTION_HISTORY)).setup()
        val history = main.get().supportFragmentManager.findFragmentByTag(DrawerItem.TRANSACTION_HISTORY.tag)!!
        val list = history.childFragmentManager.fragments.filterIsInstance<TransactionHistoryListFragment>().single()
        // The history fragment is found by its drawer tag, then its child list fragment and that
        // fragment's RecyclerView.
        val rows = list.requireView().findViewById<RecyclerView>(R.id.transaction_history_list_recycler_view)!!
        // Waits for the first page before the list is given a size.
        waitFor { rows.adapter!!.itemCount > 0 }
        // The list drawn taller: the rows it now shows ask for the next page, and the user taps the newest sale meanwhile.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        // Laying out at 480 by 800 binds view holders; position 0 is the newest sale, the one the
        // detail must show.
        rows.layout(0, 0, 480, 800)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        // The intent the main activity started is the one used to build the detail activity.
        val detail = Robolectric.buildActivity(TransactionListDetailActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val shown = detail.get().supportFragmentManager.fragments.filterIsInstance<TransactionListDetailFragment>().single()
        waitFor { shown.viewModel.transactionDetails.value?.id == sales.last() }
        assertEquals("$1.70", shown.binding!!.amountText.text.toString())
        // The detail is torn down before the main activity that started it.
        detail.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    @Test
    fun theHistoryDoesNotSayItIsEmptyWhileItsFirstPageLoads() {
        // One sale, so the history has a row to show once its requests are allowed through.
        cardTransaction(500L, "APPROVED")
        // The network held: the app's client may run one call, and a call to a server that never answers takes it.
        val client = component.httpClientProvider.get()
        // The original request limit, restored in the finally block.
        val slots = client.dispatcher.maxRequests
        // Port 0 picks a free loopback port; the socket never accepts or answers, so a call to it
        // does not complete.
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // Lowered to one before enqueuing, so the silent call takes the only slot and the
        // history's calls wait behind it.
        client.dispatcher.maxRequests = 1
        client.newCall(Request.Builder().url("http://127.0.0.1:${silent.localPort}/").build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            // A response body is always closed, should one ever arrive.
            override fun onResponse(call: Call, response: Response) = response.close()
        })
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), DrawerItem.TRANSACTION_HISTORY)).setup()
        val history = main.get().supportFragmentManager.findFragmentByTag(DrawerItem.TRANSACTION_HISTORY.tag)!!
        val list = history.childFragmentManager.fragments.filterIsInstance<TransactionHistoryListFragment>().single().requireView()
        try {
            // While the first page is still loading, the list is refreshing and the empty-list
            // error message stays hidden.
            waitFor { list.findViewById<SwipeRefreshLayout>(R.id.transaction_history_list_refresh_layout)!!.isRefreshing }
            assertEquals(View.GONE, list.findViewById<View>(R.id.transactions_error_message)!!.visibility)
        } finally {
            // Restoring maxRequests lets OkHttp start the queued calls even with the silent call
            // still open; closing the socket ends that call.
            client.dispatcher.maxRequests = slots
            silent.close()
        }
        // After the network is released, the history fills.
        waitFor { list.findViewById<RecyclerView>(R.id.transaction_history_list_recycler_view)!!.adapter!!.itemCount > 0 }
        main.pause().stop().destroy()
    }

    @Test
    fun aCashSaleOffersRefundWhenItsDetailHasItBeforeTheCapabilities() {
        installSession()
        // All metadata fields are null; only the amount and merchant account matter here.
        val metadata = TransactionMetadata(emailAddress = null, merchantReference = null, uuid = null, platform = null,
            appVersion = null, osVersion = null, items = null, discounts = null)
        // A 1500-cent cash sale made through the app's cash API; body()!! fails if the response
        // has no body.
        val cashId = component.cashApiProvider.get().createCashTransaction(CashTransaction(1500,
            CashTransaction.MerchantAccount(account.merchantAccountId), metadata)).subscribeOn(Schedulers.io()).blockingGet().body()!!.id
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), DrawerItem.TRANSACTION_HISTORY)).setup()
        val history = main.get().supportFragmentManager.findFragmentByTag(DrawerItem.TRANSACTION_HISTORY.tag)!!
        val list = history.childFragmentManager.fragments.filterIsInstance<TransactionHistoryListFragment>().single()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.transaction_history_list_recycler_view)!!
        // The cash sale's row must be loaded, since its index is looked up at the click below.
        waitFor { (rows.adapter as TransactionListAdapter).snapshot().items.any { it.id == cashId } }
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 480, 800)
        rows.findViewHolderForAdapterPosition((rows.adapter as TransactionListAdapter).snapshot().items.indexOfFirst { it.id == cashId })!!.itemView.performClick()
        waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        // The account's capabilities are not in when the detail opens, so the selected sale reaches it first.
        val accounts = component.batchManagerProvider.get()
        // An empty capability list makes CanProcessCreditFilter false, so the detail first sees
        // the sale without capabilities.
        accounts.capabilitiesSubject.onNext(emptyList())
        val detail = Robolectric.buildActivity(TransactionListDetailActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val shown = detail.get().supportFragmentManager.fragments.filterIsInstance<TransactionListDetailFragment>().single()
        // The detail must hold the cash sale before capabilities arrive, which is the order this
        // test is about.
        waitFor { shown.viewModel.transactionDetails.value?.id == cashId }
        // Then the app fetches them, as activating the account does.
        accounts.activateAccount(account).subscribeOn(Schedulers.io()).blockingAwait()
        // The refund button appears only once the activated account's capabilities reach the
        // detail.
        waitFor { shown.binding!!.refundButton.isShown }
        detail.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        // A 10-second limit on waiting.
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each pass runs the main looper's pending work, then sleeps 10 ms so io-scheduler
            // threads and the network can progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The condition is checked once more, so a timeout fails as an assertion instead of
        // returning quietly.
        assertTrue(condition())
    }
}
