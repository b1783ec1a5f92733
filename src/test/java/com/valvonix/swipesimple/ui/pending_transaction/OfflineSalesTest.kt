package com.valvonix.swipesimple.ui.pending_transaction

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
import com.valvonix.swipesimple.ui.pending_transaction_processing.PendingTransactionProcessingViewModel
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel
import com.valvonix.swipesimple.ui.transaction.cash_processing.await
import com.valvonix.swipesimple.ui.transaction.deferred.TransactionDeferredViewModel
import com.valvonix.swipesimple.ui.transaction.keyed_entry.TransactionKeyedEntryActivity
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Offline sales with the offline mode setting on: the offline limit refuses a larger cart while offline; a
 * pending sale above the signature threshold is processed to its end once online; a pending sale the stand-in
 * refuses (its account's key is no longer accepted) counts its attempts, waits out the back-off, and once it will
 * not be retried is uploaded to client storage and leaves the store.
 */
@RunWith(AppStart.HostRunner::class)
class OfflineSalesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val network by lazy { app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo }
    private val cart get() = RunningApp.component().cartManagerProvider.get()
    private lateinit var account: MerchantAccount

    @Before
    fun setUp() {
        // As in KeyedSaleStubServerTest: WorkManager in the named process, the log-in flow's steps after the
        // session is in, the merchant account activated, and the app in the foreground.
        val config = Configuration.Builder().setDefaultProcessName(app.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        RunningApp.signedIn().readerRepositoryProvider.get().readerState.readerUtilities.closeSession(app)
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
    fun aCartAboveTheOfflineLimitIsRefusedOffline() {
        settings { it.copy(isOfflineModeEnabled = true, offlineModeMaxAmount = 2500) }
        cart.addItem(item(2846))
        online(false)
        val newCharge = RunningApp.viewModel(NewChargeViewModel::class.java).apply { onCreated() }
        await { newCharge.warningMessage.value != null }
        assertEquals("Offline: Offline payments are limited to \$25.00.", newCharge.warningMessage.value)
        assertEquals(false, newCharge.isCheckoutAllowed.value)
        // Within the limit, Checkout opens.
        cart.setItems(listOf(item(2000)))
        cart.notifyListeners()
        await { newCharge.isCheckoutAllowed.value == true }
    }

    @Test
    fun aPendingSaleAboveTheSignatureThresholdIsProcessedToItsEnd() {
        settings { it.copy(isOfflineModeEnabled = true, offlineModeMaxAmount = 5000, signatureMode = Settings.SignatureMode.ABOVE_25) }
        val id = deferOffline(2846)
        val before = sales().keys
        processOnceOnline(RunningApp.viewModel(MainViewModel::class.java).apply { start() })
        assertEquals(listOf("APPROVED 2846"), (sales() - before).values.map { it.get("state").asString + " " + it.get("amount").asInt })
        assertNull(stored(id))
    }

    @Test
    fun aPendingSaleTheStandInRefusesIsRetriedByTheRulesThenUploaded() {
        settings { it.copy(isOfflineModeEnabled = true, offlineModeMaxAmount = 5000) }
        val id = deferOffline(1000)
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

    /** Back online, the main screen opens the pending processing, which runs to its end. */
    private fun processOnceOnline(main: MainViewModel) {
        online(false)
        online(true)
        await { main.showPrintersEvent.pending.getAndSet(false) }
        val processing = RunningApp.viewModel(PendingTransactionProcessingViewModel::class.java).apply { start() }
        await { processing.finishEvent.pending.get() }
    }

    /** Offline, a keyed sale of one item at [cents] (no tip) is deferred; gives its id. */
    private fun deferOffline(cents: Int): String {
        online(false)
        val component = RunningApp.component()
        val newCharge = RunningApp.viewModel(NewChargeViewModel::class.java).apply { onCreated() }
        cart.addItem(item(cents))
        await { newCharge.isCheckoutAllowed.value == true }
        newCharge.newChargeManager.actionSignal.onNext(Unit)
        val controller = component.transactionManagerProvider.get()
        await { controller.isInState(TransactionState2.PENDING_TRANSACTION_TYPE) }
        RunningApp.viewModel(TransactionViewModel::class.java).start()
        RunningApp.viewModel(TransactionPaymentMethodViewModel::class.java)
            .selectPayment(TransactionEvent2.PaymentSelected(PaymentType.CREDIT, TipPromptMode.PROMPT))
        await { controller.isInState(TransactionState2.CARD_INPUT) }
        val cardInput = RunningApp.viewModel(TransactionCardInputViewModel::class.java).apply { start() }
        await { cardInput.isCardReaderConnected.value == true }
        val entry = Robolectric.buildActivity(TransactionKeyedEntryActivity::class.java).setup().get()
        entry.findViewById<EditText>(R.id.cardNumberEditText)!!.setText("4111 1111 1111 1111")
        entry.findViewById<EditText>(R.id.expirationEditText)!!.setText("12/30")
        entry.findViewById<EditText>(R.id.cvvEditText)!!.setText("123")
        ShadowLooper.idleMainLooper()
        entry.findViewById<Button>(R.id.transaction_keyed_entry_charge_button)!!.performClick()
        await { controller.isInState(TransactionState2.CARD_TIP) }
        RunningApp.viewModel(TransactionTipViewModel::class.java).submitTip(0)
        await { controller.isInState(TransactionState2.CARD_DEFERRED) }
        RunningApp.viewModel(TransactionDeferredViewModel::class.java).start()
        val id = controller.deferredTransaction.value!!.value!!.transaction.uuid.toString()
        await { stored(id) != null }
        return id
    }

    private fun item(cents: Int) = CartItem("Lamp", "Lamp", "Lamp", cents, 1, false, false, TaxConfig.NONTAXABLE, null, emptyList(), emptyList())

    private fun settings(change: (Settings) -> Settings) = RunningApp.component().settingsRepositoryProvider.get().let { it.cacheSettings(change(it.loadSettings())) }

    private val dao get() = RunningApp.component().pendingTransactionRepositoryProvider.get().dao

    @Suppress("UNCHECKED_CAST")
    private fun stored(id: String) = (dao.observeAll().blockingFirst() as List<DeferredTransaction>).singleOrNull { it.id == id }

    /** Stores the sale's row as given (Room refuses the main thread, the test's). */
    private fun update(sale: DeferredTransaction) = Completable.fromAction { dao.update(sale) }.subscribeOn(Schedulers.io()).blockingAwait()

    /** The device's network on or off, as the system broadcasts it. */
    private fun online(on: Boolean) {
        val current = network
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(if (on) current else null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
    }

    /** The card transactions at the stand-in's gateway (other tests' too). */
    private fun sales() = (URL(account.baseV2Url + "transactions").openConnection() as HttpURLConnection).run {
        setRequestProperty("X-Api-Key", account.apiKey)
        setRequestProperty("X-Merchant-Account-Id", account.merchantAccountId)
        JsonParser.parseString(inputStream.reader().readText()).asJsonObject.getAsJsonArray("data").map { it.asJsonObject }.associateBy { it.get("id").asString }
    }

    /** The sessions the stand-in's client storage holds (other tests' too). */
    private fun storage() = JsonParser.parseString(URL(System.getProperty("swipesimple.clientStorageBaseUrl") + "sessions").readText())
        .asJsonArray.map { it.asJsonObject }.associateBy { it.get("id").asString }
}
