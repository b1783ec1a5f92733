package com.valvonix.swipesimple.ui.settings.device_management.firmware_update

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.cardreader.ProvisioningState
import app.cardreader.ValvoNixCardReaderService.ConnectionState
import app.cart2.CartItem
import app.cart2.TaxConfig
import app.di4.AppComponentHolder
import app.login.flow.SessionLoadAction
import app.reader.CardReaderService
import app.transaction.PaymentType
import app.transaction.TipPromptMode
import app.transaction.TransactionController
import app.transaction.TransactionEvent2
import app.transaction.TransactionState2
import app.transaction.summary.CloseButtonChecksSupplier
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.login.LoginViewModel
import com.valvonix.swipesimple.ui.main.MainActivity
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel
import firmwareupdate.FirmwareUpdateDialog
import io.reactivex.disposables.Disposable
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
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog

/**
 * A card sale on a simulated reader, connected from the reader settings, to its summary: on a BBPOS reader with
 * an older firmware the summary's close button offers the update, which runs on the processing screen from the
 * stand-in's firmware server and leaves the reader on the new version; the Landi reader is provisioned with the
 * app's provisioning file on connecting and its sale is approved.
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
        System.setProperty("bbpos.simulator.firmware", "1.00.02.20")
        // Fully charged, as the update asks.
        System.setProperty("bbpos.simulator.battery", "100")
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().also { screens.add(it) }.get()
        val readers = connect("CHB200123456789", "00:11:22:33:44:55")
        saleToSummary()
        // The summary's close button runs its checks; the alert they raise is shown as the summary shows it.
        val summary = RunningApp.viewModel(TransactionSummaryViewModel::class.java).apply { start() }
        summary.firmwareUpdateCoordinator.updateTrigger.observe(main) { FirmwareUpdateDialog().show(main.supportFragmentManager, null) }
        @Suppress("UNCHECKED_CAST")
        summary.addDisposable(CloseButtonChecksSupplier(summary) as () -> Disposable)
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true || inRange("CHB200123456789", "00:11:22:33:44:55") }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Reader Update Needed", shadowOf(dialog).title)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { shadowOf(main).peekNextStartedActivity() != null }
        val processing = Robolectric.buildActivity(FirmwareUpdateProcessingActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().also { screens.add(it) }.get()
        await { processing.viewModel.updateResult.value == true }
        assertEquals(100, processing.viewModel.progress.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals("Update Complete", processing.progressTitle.text.toString())

        // The reader restarts on the new firmware; connected again, it reports it.
        await { readers.readerState.connectionState.value == ConnectionState.DISCONNECTED }
        val reader = connect("CHB200123456789", "00:11:22:33:44:55").readerState.selectedReader.value!!.value!!
        assertEquals("1.00.02.24.97c2dde6", reader.firmwareVersion)
        assertFalse(reader.firmwareNeedsUpdate)
    }

    @Test
    fun aSaleOnTheLandiReaderIsProvisionedAndApproved() {
        signIn()
        val readers = connect("MOB55-SIM", "00:11:22:33:44:66")
        assertTrue(readers.readerState.provisioningState.value is ProvisioningState.Complete)
        assertEquals(TransactionResult.APPROVED, saleToSummary().transactionRecordResult.value!!.value!!.result)
    }

    /** Logs in and runs the log-in screen's set-up after its signature check, with the network up; gives the main screen's intent. */
    private fun signIn(): Intent {
        val component = RunningApp.signedIn()
        component.networkConnectionServiceProvider.get().networkConnectionBroadcastReceiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val login = RunningApp.viewModel(LoginViewModel::class.java)
        login.addDisposable { SessionLoadAction(login).invoke() as Disposable }
        await { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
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
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering) {
            val device = ShadowBluetoothDevice.newInstance(address)
            shadowOf(device).setName(name)
            shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
            shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        }
        return false
    }

    /** $12.34 paid by card on the connected reader, no tip, to the summary. */
    private fun saleToSummary(): TransactionController {
        RunningApp.component().cartManagerProvider.get()
            .addItem(CartItem("c1", "Coffee", "sku-c1", 1234, 1, false, false, TaxConfig.NONTAXABLE, null, emptyList(), emptyList()))
        RunningApp.viewModel(TransactionViewModel::class.java).start()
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

    /** Runs the main looper, its clock included (the readers' delayed answers), until [done]. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 40_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
