package com.valvonix.swipesimple.ui.transaction.keyed_entry

import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cart2.CartItem
import app.cart2.TaxConfig
import app.company.remote.MapCompanyLambda
import app.login.flow.SeedLegacySessionAdapter
import app.merchant.account.AccountApiKeyLookup
import app.merchant.account.MerchantAccountService
import app.transaction.PaymentType
import app.transaction.TipPromptMode
import app.transaction.TransactionEvent2
import app.transaction.TransactionState2
import app.transactions.DeferredTransaction
import com.google.gson.JsonParser
import com.valvonix.sdk.common.internal.serialization.ByteConverters
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt.validateResponse
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings
import com.valvonix.swipesimple.ui.login.LoginViewModel
import com.valvonix.swipesimple.ui.main.MainViewModel
import com.valvonix.swipesimple.ui.new_charge.NewChargeViewModel
import com.valvonix.swipesimple.ui.pending_transaction.PendingTransactionViewModel
import com.valvonix.swipesimple.ui.pending_transaction_processing.PendingTransactionProcessingViewModel
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel
import com.valvonix.swipesimple.ui.transaction.deferred.TransactionDeferredViewModel
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel
import com.valvonix.swipesimple.ui.transaction.cash_processing.await
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/**
 * Keyed card sales from the new charge screen with two items ($5.00 each unless said) against the stand-in: online the
 * sale is approved at the gateway; offline a cart above the offline limit is refused, and a sale is deferred,
 * listed as pending and processed once the network is back (above the signature threshold too); a deferred sale
 * the gateway then refuses is uploaded to client storage and removed, and one it cannot reach (a revoked key) is
 * retried by the rules' attempts and back-off before it is.
 */
@RunWith(AppStart.HostRunner::class)
class KeyedSaleStubServerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val connectivity get() = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    private val network by lazy { app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo }
    private val cart get() = RunningApp.component().cartManagerProvider.get()
    private lateinit var account: MerchantAccount

    @Before
    fun setUp() {
        // As in WorkersStubServerTest: Robolectric leaves the process name empty, so WorkManager needs it named.
        val config = Configuration.Builder().setDefaultProcessName(app.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        // A reader connected earlier in this JVM (the SDK is static) is let go, as when the reader settings are left.
        RunningApp.signedIn().readerRepositoryProvider.get().readerState.readerUtilities.closeSession(app)
        // What the log-in flow does once the session is in: the company's settings, the session the screens
        // read, and the merchant account set up and activated.
        val login = RunningApp.viewModel(LoginViewModel::class.java)
        val session = login.sessionService.observeCurrentSession().subscribeOn(Schedulers.io()).blockingGet() as Session
        val company = login.companyService.api.getCompany(session.company.id).flatMap { validateResponse(it) }
            .flatMap { MapCompanyLambda(login.companyService).invoke(it) as Single<Company> }.subscribeOn(Schedulers.io()).blockingGet()
        SeedLegacySessionAdapter(login).invoke(Pair(session, company))
        @Suppress("UNCHECKED_CAST")
        account = (AccountApiKeyLookup(login.merchantAccountService, session.apiKey, 2)
            .invoke(company.merchantAccounts.listItems[0].id) as Single<MerchantAccount>).subscribeOn(Schedulers.io()).blockingGet()
        MerchantAccountService.refreshAccount(login.merchantAccountService, account).subscribeOn(Schedulers.io()).blockingGet()
        login.merchantAccountService.activateAccount(account).subscribeOn(Schedulers.io()).blockingAwait()
        // The app in the foreground, where its network service follows the system's connectivity broadcasts.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        RunningApp.component().networkConnectionServiceProvider.get()
        online(true)
    }

    @After
    fun tearDown() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aKeyedSaleIsApprovedOnlineAfterAnInvalidNumberIsRefused() {
        val entry = keyedEntry()
        val charge = type(entry, "4111 1111 1111 1111", "12/30")
        await { charge.isEnabled }
        // A mistyped number (its check digit fails) is refused: the charge button is off until it is right.
        type(entry, "4111 1111 1111 1112", "12/30")
        await { !charge.isEnabled }
        type(entry, "4111 1111 1111 1111", "12/30")
        await { charge.isEnabled }
        charge.performClick()
        val controller = RunningApp.component().transactionManagerProvider.get()
        await { controller.isInState(TransactionState2.CARD_TIP) }
        // The first tip level, 15% of $10.00, then Continue.
        RunningApp.viewModel(TransactionTipViewModel::class.java).apply { selectTip(150) }.let { it.submitTip(it.selectedTip.get()) }
        await { controller.isInState(TransactionState2.CARD_SUMMARY) }
        val record = controller.transactionRecordResult.value!!.value!!
        assertEquals(TransactionResult.APPROVED, record.result)
        val sale = gateway("transactions/" + record.transactionId).asJsonObject
        assertEquals("APPROVED", sale.get("state").asString)
        assertEquals(1150, sale.get("amount").asInt)
        assertEquals(listOf("1111", "KEY_ENTERED"), listOf("last4", "entryMethod").map { sale.getAsJsonObject("card").get(it).asString })
    }

    @Test
    fun aCartAboveTheOfflineLimitIsRefusedOffline() {
        settings { it.copy(isOfflineModeEnabled = true, offlineModeMaxAmount = 2500) }
        online(false)
        // The warning is posted once, from the first check: the lamp is in the cart before the screen starts.
        cart.addItem(item("Lamp", 2846))
        val newCharge = RunningApp.viewModel(NewChargeViewModel::class.java).apply { onCreated() }
        await { newCharge.warningMessage.value == "Offline: Offline payments are limited to \$25.00." }
        assertEquals("Offline: Offline payments are limited to \$25.00.", newCharge.warningMessage.value)
        assertEquals(false, newCharge.isCheckoutAllowed.value)
        // Within the limit, Checkout opens.
        cart.setItems(listOf(item("Lamp", 2000)))
        cart.notifyListeners()
        await { newCharge.isCheckoutAllowed.value == true }
    }

    @Test
    fun anOfflineSaleIsDeferredListedAndProcessedOnceOnline() {
        // Two items at $14.23: above the signature threshold, which a resumed sale must get past.
        settings { it.copy(offlineModeMaxAmount = 5000, signatureMode = Settings.SignatureMode.ABOVE_25) }
        val (pending, id) = deferOffline("12/30", 1423)
        val before = sales()
        processOnceOnline(RunningApp.viewModel(MainViewModel::class.java).apply { start() })
        await { pending.transactions.value!!.none { it.id == id } }
        val sale = (sales() - before.keys).values.single()
        assertEquals(listOf("APPROVED", "1111", "2846"), listOf(sale.get("state"), sale.getAsJsonObject("card").get("last4"), sale.get("amount")).map { it.asString })
    }

    @Test
    fun aDeferredSaleTheGatewayRefusesIsUploadedToClientStorageAndRemoved() {
        // The card expired in December 2020: offline nothing can tell.
        val (pending, id) = deferOffline("12/20")
        val (sales, uploads) = Pair(sales(), storage())
        online(true)
        val processing = RunningApp.viewModel(PendingTransactionProcessingViewModel::class.java).apply { start() }
        await { processing.finishEvent.pending.get() }
        assertEquals("Expired card.", (sales() - sales.keys).values.single().get("message").asString)
        await { (storage() - uploads.keys).values.any { it.get("useCase").asString == "erroredDeferredTransaction" && it.get("clientId").asString == "demo@merchant.example" } }
        await { pending.transactions.value!!.none { it.id == id } }
    }

    @Test
    fun aPendingSaleTheStandInRefusesIsRetriedByTheRulesThenUploaded() {
        val id = deferOffline("12/30").second
        // The stored sale carries a key the gateway no longer accepts (revoked since the sale was taken).
        val sale = stored(id)!!
        val data = ByteConverters.INSTANCE.run { asBytes(fromBytes(String(sale.serializedTransaction)).replace(account.apiKey, "sk_revoked")) }
        update(DeferredTransaction(id, sale.createDate, sale.amount, sale.cardLastFour, sale.cardBrand, data.toByteArray(), 0, null))
        val main = RunningApp.viewModel(MainViewModel::class.java).apply { start() }
        processOnceOnline(main)
        assertEquals(1, stored(id)!!.processAttempts)
        // A second failure just now: within the three-hour back-off the processing leaves it alone.
        update(stored(id)!!.apply { processAttempts = 2 })
        RunningApp.viewModel(PendingTransactionProcessingViewModel::class.java).apply { start() }.let { p -> await { p.finishEvent.pending.get() } }
        assertEquals(2, stored(id)!!.processAttempts)
        // Three failures, the last four hours ago: due again, and the fourth failure ends its retries.
        update(stored(id)!!.apply { processAttempts = 3; lastProcessAttemptDate = Date(System.currentTimeMillis() - 4 * 3600_000L) })
        processOnceOnline(main)
        assertEquals(4, stored(id)!!.processAttempts)
        val uploads = storage().keys
        online(false)
        online(true)
        await { (storage() - uploads).values.any { it.get("useCase").asString == "erroredDeferredTransaction" } && stored(id) == null }
    }

    /** Back online, the main screen opens the processing of the pending sales, which runs to its end. */
    private fun processOnceOnline(main: MainViewModel) {
        online(false)
        online(true)
        await { main.showPrintersEvent.pending.getAndSet(false) }
        val processing = RunningApp.viewModel(PendingTransactionProcessingViewModel::class.java).apply { start() }
        await { processing.finishEvent.pending.get() }
    }

    /** Offline with the offline mode setting on, a keyed sale (two items at [cents]) is deferred and shows in the pending list (with its id). */
    private fun deferOffline(expiry: String, cents: Int = 500): Pair<PendingTransactionViewModel, String> {
        settings { it.copy(isOfflineModeEnabled = true) }
        online(false)
        type(keyedEntry(cents), "4111 1111 1111 1111", expiry).performClick()
        val controller = RunningApp.component().transactionManagerProvider.get()
        await { controller.isInState(TransactionState2.CARD_TIP) }
        RunningApp.viewModel(TransactionTipViewModel::class.java).submitTip(0)
        await { controller.isInState(TransactionState2.CARD_DEFERRED) }
        RunningApp.viewModel(TransactionDeferredViewModel::class.java).start()
        val pending = RunningApp.viewModel(PendingTransactionViewModel::class.java).apply { start() }
        val id = controller.deferredTransaction.value!!.value!!.transaction.uuid.toString()
        await { pending.transactions.value?.any { it.id == id && it.cardLastFour == "1111" } == true }
        return Pair(pending, id)
    }

    /** The new charge screen with two items ([cents] each), Checkout, Card, the keyed entry button: the keyed entry screen. */
    private fun keyedEntry(cents: Int = 500): TransactionKeyedEntryActivity {
        val component = RunningApp.component()
        val newCharge = RunningApp.viewModel(NewChargeViewModel::class.java).apply { onCreated() }
        for (name in listOf("Coffee", "Tea")) cart.addItem(item(name, cents))
        await { newCharge.isCheckoutAllowed.value == true }
        newCharge.newChargeManager.actionSignal.onNext(Unit)
        val controller = component.transactionManagerProvider.get()
        await { controller.isInState(TransactionState2.PENDING_TRANSACTION_TYPE) }
        RunningApp.viewModel(TransactionViewModel::class.java).start()
        RunningApp.viewModel(TransactionPaymentMethodViewModel::class.java)
            .selectPayment(TransactionEvent2.PaymentSelected(PaymentType.CREDIT, TipPromptMode.PROMPT))
        await { controller.isInState(TransactionState2.CARD_INPUT) }
        // The keyed entry button shows while the sale offers keyed entry.
        val cardInput = RunningApp.viewModel(TransactionCardInputViewModel::class.java).apply { start() }
        await { cardInput.isCardReaderConnected.value == true }
        return Robolectric.buildActivity(TransactionKeyedEntryActivity::class.java).setup().get()
    }

    /** Types the card into the keyed entry screen (CVV 123); gives the charge button. */
    private fun type(entry: TransactionKeyedEntryActivity, number: String, expiry: String): Button {
        entry.findViewById<EditText>(R.id.cardNumberEditText)!!.setText(number)
        entry.findViewById<EditText>(R.id.expirationEditText)!!.setText(expiry)
        entry.findViewById<EditText>(R.id.cvvEditText)!!.setText("123")
        ShadowLooper.idleMainLooper()
        return entry.findViewById(R.id.transaction_keyed_entry_charge_button)!!
    }

    private fun item(name: String, cents: Int) = CartItem(name, name, name, cents, 1, false, false, TaxConfig.NONTAXABLE, null, emptyList(), emptyList())

    private fun settings(change: (Settings) -> Settings) = RunningApp.component().settingsRepositoryProvider.get().let { it.cacheSettings(change(it.loadSettings())) }

    private val dao get() = RunningApp.component().pendingTransactionRepositoryProvider.get().dao

    @Suppress("UNCHECKED_CAST")
    private fun stored(id: String) = (dao.observeAll().blockingFirst() as List<DeferredTransaction>).singleOrNull { it.id == id }

    /** Stores the sale's row as given (Room refuses the main thread, the test's). */
    private fun update(sale: DeferredTransaction) = Completable.fromAction { dao.update(sale) }.subscribeOn(Schedulers.io()).blockingAwait()

    /** The device's network on or off, as the system broadcasts it. */
    private fun online(on: Boolean) {
        val current = network
        connectivity.setActiveNetworkInfo(if (on) current else null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
    }

    private fun gateway(path: String) = read(URL(account.baseV2Url + path).openConnection() as HttpURLConnection)

    /** The card transactions at the stand-in's gateway (other tests' too). */
    private fun sales() = gateway("transactions").asJsonObject.getAsJsonArray("data").map { it.asJsonObject }.associateBy { it.get("id").asString }

    /** The sessions the stand-in's client storage holds (other tests' too). */
    private fun storage() = JsonParser.parseString(URL(System.getProperty("swipesimple.clientStorageBaseUrl") + "sessions").readText())
        .asJsonArray.map { it.asJsonObject }.associateBy { it.get("id").asString }

    private fun read(c: HttpURLConnection) = c.run {
        setRequestProperty("X-Api-Key", account.apiKey)
        setRequestProperty("X-Merchant-Account-Id", account.merchantAccountId)
        JsonParser.parseString(inputStream.reader().readText())
    }
}
