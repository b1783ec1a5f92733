package com.valvonix.swipesimple.ui.settings.device_management.firmware_update

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import app.cardreader.ProvisioningState
import app.cardreader.ValvoNixCardReaderService.ConnectionState
import app.cart2.CartItem
import app.cart2.TaxConfig
import app.di4.AppComponentHolder
import app.reader.CardReaderService
import app.transaction.PaymentType
import app.transaction.TipPromptMode
import app.transaction.TransactionController
import app.transaction.TransactionEvent2
import app.transaction.TransactionState2
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.transaction.TransactionActivity
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel
import com.valvonix.swipesimple.ui.transaction.card_input.await
import com.valvonix.swipesimple.ui.transaction.card_input.readerFound
import com.valvonix.swipesimple.ui.transaction.card_input.readyForSales
import com.valvonix.swipesimple.ui.transaction.card_input.startSale
import com.valvonix.swipesimple.ui.transaction.card_input.tipAndSign
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A card sale on a simulated reader to its summary: on a BBPOS reader with an older firmware, picked on the
 * card-input screen, the sale screen's summary offers the update when closed, which runs on the processing screen
 * from the stand-in's firmware server and leaves the reader on the new version; the Landi reader, connected from
 * the reader settings, is provisioned with the app's provisioning file and its sale is approved.
 */
@RunWith(AppStart.HostRunner::class)
class FirmwareUpdateAndProvisioningTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()

    /** The sale, the reader session, the screens and the log-in end, so the next test starts from none of them. */
    @After
    fun closeSaleAndReader() {
        RunningApp.component().transactionManagerProvider.get().finishTransaction()
        RunningApp.component().readerRepositoryProvider.get().readerState.readerUtilities.closeSession(app)
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppComponentHolder.component = null
        System.clearProperty("bbpos.simulator.firmware")
        System.clearProperty("bbpos.simulator.battery")
    }

    @Test
    fun aSaleOnAnOlderFirmwareOffersTheUpdateThatLeavesTheReaderOnTheNewOne() {
        // Fully charged, as the update asks.
        System.setProperty("bbpos.simulator.battery", "100")
        val controller = readyForSales("1.00.02.20")
        startSale(controller)
        await { controller.cardReaderList.value!!.isNotEmpty() }
        controller.activeTransaction!!.selectCardReader(app, controller.cardReaderList.value!!.single(), null)
        tipAndSign(controller, 0)
        // The sale's screen shows its summary; its close button runs the checks, which find the reader again.
        val sale = Robolectric.buildActivity(TransactionActivity::class.java).setup().also { screens.add(it) }.get()
        await { sale.findViewById<Button>(R.id.close_button) != null }
        sale.findViewById<Button>(R.id.close_button)!!.performClick()
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true || inRange("CHB200123456789", "00:11:22:33:44:55") }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Reader Update Needed", shadowOf(dialog).title)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { shadowOf(sale).peekNextStartedActivity() != null }
        val processing = Robolectric.buildActivity(FirmwareUpdateProcessingActivity::class.java, shadowOf(sale).nextStartedActivity)
            .setup().also { screens.add(it) }.get()
        await { processing.viewModel.updateResult.value == true }
        assertEquals(100, processing.viewModel.progress.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals("Update Complete", processing.progressTitle.text.toString())

        // Back on the summary, its close button ends the sale: the day's reader check is done, the batch check runs.
        processing.closeButton.performClick()
        sale.findViewById<Button>(R.id.close_button)!!.performClick()
        await { sale.isFinishing }
        // The reader restarted on the new firmware; connected again, it reports it.
        val reader = connect("CHB200123456789", "00:11:22:33:44:55").readerState.selectedReader.value!!.value!!
        assertEquals("1.00.02.24.97c2dde6", reader.firmwareVersion)
        assertFalse(reader.firmwareNeedsUpdate)
    }

    @Test
    fun aSaleOnTheLandiReaderIsProvisionedAndApproved() {
        readyForSales()
        val readers = connect("MOB55-SIM", "00:11:22:33:44:66")
        assertTrue(readers.readerState.provisioningState.value is ProvisioningState.Complete)
        assertEquals(TransactionResult.APPROVED, saleToSummary().transactionRecordResult.value!!.value!!.result)
    }

    /** As the reader settings do: the reader found in range is selected and connects. */
    private fun connect(name: String, address: String): CardReaderService {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val readers = RunningApp.component().readerRepositoryProvider.get()
        readers.readerState.readerUtilities.closeSession(app)
        var listed: List<CardReaderInfo> = emptyList()
        readers.openSession(app).andThen(readers.observeCardReaders()).subscribeOn(Schedulers.io())
            .subscribe { @Suppress("UNCHECKED_CAST") run { listed = it as List<CardReaderInfo> } }
        await { listed.isNotEmpty() || inRange(name, address) }
        readers.connectReader(app, listed.single()).subscribeOn(Schedulers.io()).subscribe()
        await { readers.readerState.connectionState.value == ConnectionState.CONNECTED }
        return readers
    }

    /** The reader, paired earlier, answers a discovery under way; false (wait on) either way. */
    private fun inRange(name: String, address: String): Boolean {
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering) readerFound(name, address)
        return false
    }

    /** $12.34 paid by card on the connected reader, no tip, to the summary. */
    private fun saleToSummary(): TransactionController {
        RunningApp.component().cartManagerProvider.get()
            .addItem(CartItem("c1", "Coffee", "sku-c1", 1234, 1, false, false, TaxConfig.NONTAXABLE, null, emptyList(), emptyList()))
        RunningApp.viewModel(TransactionCardInputViewModel::class.java).start()
        RunningApp.viewModel(TransactionPaymentMethodViewModel::class.java)
            .selectPayment(TransactionEvent2.PaymentSelected(PaymentType.CREDIT, TipPromptMode.PROMPT))
        val controller = RunningApp.component().transactionManagerProvider.get()
        await { controller.isInState(TransactionState2.CARD_TIP) }
        RunningApp.viewModel(TransactionTipViewModel::class.java).submitTip(0)
        await { controller.isInState(TransactionState2.CARD_SUMMARY) }
        // The user reads the summary; meanwhile the sale lets the reader go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return controller
    }
}
