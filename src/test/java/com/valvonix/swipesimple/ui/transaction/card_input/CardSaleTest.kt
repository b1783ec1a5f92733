package com.valvonix.swipesimple.ui.transaction.card_input

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import app.cart2.CartItem
import app.cart2.TaxConfig
import app.login.flow.SessionLoadAction
import app.model.EntryMethod2
import app.receipt.PrintReceiptCallable
import app.transaction.PaymentType
import app.transaction.TipPromptMode
import app.transaction.TransactionController
import app.transaction.TransactionEvent2
import app.transaction.TransactionState2
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.login.LoginViewModel
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel
import com.valvonix.swipesimple.ui.transaction.pin_entry.TransactionPinEntryViewModel
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import star.usb.SimulatedPrinter

/**
 * Card sales through the running app on the simulated BBPOS reader (firmware up to date), from a cart of two
 * items: the card-input screen's reader sheet lists the reader found while the sale waits, picking it connects
 * it, and the card read by insert, swipe and tap is approved on the stand-in gateway with a tip and, above the
 * signature threshold, a signature; the summary shows it and its receipt prints. The later sales of the same
 * run reconnect the saved reader. A card that asks for a PIN goes through the PIN screen instead of the signature.
 */
@RunWith(AppStart.HostRunner::class)
class CardSaleTest {
    @After
    fun closeSaleAndSimulatorDefaults() {
        closeSale()
        System.clearProperty("bbpos.simulator.entry")
        System.clearProperty("bbpos.simulator.firmware")
        System.clearProperty("bbpos.simulator.pin")
    }

    @Test
    fun insertSwipeAndTapSalesAreApprovedWithTipSignatureAndReceipt() {
        val controller = readyForSales()
        // Background errors the app only logs, such as a reader session opened twice.
        val rxErrors = mutableListOf<Throwable>()
        val appHandler = RxJavaPlugins.getErrorHandler()
        RxJavaPlugins.setErrorHandler { synchronized(rxErrors) { rxErrors.add(it) }; appHandler?.accept(it) }
        val expected = mapOf("insert" to EntryMethod2.QC_DIPPED, "swipe" to EntryMethod2.SWIPED, "tap" to EntryMethod2.TAPPED)
        for ((entry, method) in expected) {
            System.setProperty("bbpos.simulator.entry", entry)
            startSale(controller)
            if (entry == "insert") {
                // The reader sheet (CardReaderSheets) lists what the sale found; the user picks it.
                await { controller.cardReaderList.value!!.isNotEmpty() }
                assertEquals("B250 6789", controller.cardReaderList.value!!.single().name)
                controller.activeTransaction!!.selectCardReader(app, controller.cardReaderList.value!!.single(), null)
            }
            tipAndSign(controller, 450)

            val summary = RunningApp.viewModel(TransactionSummaryViewModel::class.java).apply { start() }
            await { summary.summaryState.value != null }
            assertEquals(TransactionResult.APPROVED, (summary.summaryState.value as TransactionSummaryViewModel.ViewState.ResultState).result)
            val sale = RunningApp.component().transactionRepositoryProvider.get().getTransactionById(summary.transactionId.get())
                .subscribeOn(Schedulers.io()).blockingGet()
            assertEquals(listOf(BigDecimal("34.50"), BigDecimal("4.50"), method), listOf(sale.amount, sale.tip.amount, sale.entryMethod))
            assertNotNull(sale.signatureUrl)
            // The card is recorded and shown as read: its last four on the summary, its expiry (12/28) on the sale.
            await { summary.cardInfo.value != null }
            assertEquals(listOf("1111", "1111", "12", "28"), listOf(summary.cardInfo.value!!.lastFour, sale.card!!.lastFour, sale.card!!.expirationMonth, sale.card!!.expirationYear))
            // The summary's receipt button opens the receipt dialog on this sale; its receipt prints.
            SimulatedPrinter.clear()
            val receipt = RunningApp.viewModel(ReceiptDialogViewModel::class.java).apply { transactionId = sale.id }
            receipt.addDisposable { PrintReceiptCallable(receipt).invoke() as Disposable }
            await { SimulatedPrinter.printedBytes().isNotEmpty() && receipt.isSending.value == false }
            closeSale()
        }
        assertEquals(emptyList<Throwable>(), synchronized(rxErrors) { rxErrors.toList() })
    }

    @Test
    fun aCardThatAsksForAPinGoesThroughThePinScreen() {
        val controller = readyForSales()
        System.setProperty("bbpos.simulator.pin", "1234")
        val states = mutableListOf<TransactionState2>()
        controller.flowState.subscribe { synchronized(states) { states.add(it) } }
        startSale(controller)
        val pin = RunningApp.viewModel(TransactionPinEntryViewModel::class.java).apply { start() }
        await { controller.cardReaderList.value!!.isNotEmpty() }
        controller.activeTransaction!!.selectCardReader(app, controller.cardReaderList.value!!.single(), null)
        await { controller.isInState(TransactionState2.CARD_PIN_ENTRY) }
        // The PIN screen shows a bullet per key the cardholder presses on the reader.
        await { pin.pinCharCountLiveData.value == 4 }
        await { controller.isInState(TransactionState2.CARD_TIP) }
        RunningApp.viewModel(TransactionTipViewModel::class.java).submitTip(450)
        await { controller.isInState(TransactionState2.CARD_SUMMARY) }
        assertEquals(TransactionResult.APPROVED, controller.transactionRecordResult.value!!.value!!.result)
        // The PIN screen comes once, and the PIN verified the cardholder: no signature, though the sale is above the threshold.
        val screens = synchronized(states) { states.filter { it != TransactionState2.UNKNOWN } }.fold(listOf<TransactionState2>()) { shown, s -> if (shown.lastOrNull() == s) shown else shown + s }
        assertEquals(listOf(TransactionState2.PENDING_CARD_SALE_CREATION, TransactionState2.CARD_INPUT, TransactionState2.CARD_PIN_ENTRY,
            TransactionState2.CARD_TIP, TransactionState2.CARD_PROCESSING, TransactionState2.CARD_SUMMARY), screens)
    }
}

private val app get() = RuntimeEnvironment.getApplication()

/**
 * Logs in and runs the log-in screen's set-up after its signature check; the radio is on, the network up and
 * the sale screen open. A reader session left by an earlier test in this JVM is closed, as the reader settings
 * leave it.
 */
internal fun readyForSales(firmware: String = "1.00.02.24.97c2dde6"): TransactionController {
    val component = RunningApp.signedIn()
    System.setProperty("bbpos.simulator.firmware", firmware)
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    component.networkConnectionServiceProvider.get().networkConnectionBroadcastReceiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    component.readerRepositoryProvider.get().readerState.readerUtilities.closeSession(app)
    val login = RunningApp.viewModel(LoginViewModel::class.java)
    login.addDisposable { SessionLoadAction(login).invoke() as Disposable }
    await { shadowOf(app).nextStartedActivity != null }
    RunningApp.viewModel(TransactionViewModel::class.java).start()
    return component.transactionManagerProvider.get()
}

/** Two items of $15.00 in the cart, Card on the payment screen; the card-input screen opens with the reader in range. */
internal fun startSale(controller: TransactionController) {
    val cart = RunningApp.component().cartManagerProvider.get()
    repeat(2) { cart.addItem(CartItem("i$it", "Item $it", "sku-$it", 1500, 1, false, false, TaxConfig.NONTAXABLE, null, emptyList(), emptyList())) }
    RunningApp.viewModel(TransactionPaymentMethodViewModel::class.java)
        .selectPayment(TransactionEvent2.PaymentSelected(PaymentType.CREDIT, TipPromptMode.PROMPT))
    await { controller.isInState(TransactionState2.CARD_INPUT) }
    RunningApp.viewModel(TransactionCardInputViewModel::class.java).start()
    await { BluetoothAdapter.getDefaultAdapter().isDiscovering }
    readerFound("CHB200123456789", "00:11:22:33:44:55")
}

/** The reader, paired earlier, answers the discovery under way. */
internal fun readerFound(name: String, address: String) {
    val device = ShadowBluetoothDevice.newInstance(address)
    shadowOf(device).setName(name)
    shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
    shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
    app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
}

/** The card read, the tip given on the tip screen and the signature taken: the sale ends on its summary. */
internal fun tipAndSign(controller: TransactionController, tip: Int) {
    await { controller.isInState(TransactionState2.CARD_TIP) }
    RunningApp.viewModel(TransactionTipViewModel::class.java).submitTip(tip)
    await { controller.isInState(TransactionState2.CARD_SIGNATURE) }
    // What the signature screen's submit hands on.
    controller.activeTransaction!!.attachSignature(app, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888))
    await { controller.isInState(TransactionState2.CARD_SUMMARY) }
}

/** The user closes the summary after reading it; the next sale (or test) finds the reader idle. */
internal fun closeSale() {
    RunningApp.component().transactionManagerProvider.get().finishTransaction()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

/** Runs the main looper, its clock included (the reader's delayed answers), until [done]. */
internal fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
