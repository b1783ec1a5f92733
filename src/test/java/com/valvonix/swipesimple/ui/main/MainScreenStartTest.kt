/*
 * Starts MainActivity the way the app does after log-in and drives it against a signed-in server
 * session: every drawer item, every settings row, and the current batch's close, tip and search
 * flows. Each drawer item and settings row is opened through expectOpens. It records a thrown
 * error, nothing opened, a newly shown dialog or an RxJava error as a line in failures instead of
 * stopping the test, so one run reports every screen that broke. reportFailures then closes the
 * main screen and fails with the whole list. RxJava errors reach rxErrors through the handler
 * installed before each test.
 */
package com.valvonix.swipesimple.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.batch.tip.BatchState
import app.batch.tip.BatchTransaction
import app.batch.tip.CurrentBatchAdapter
import app.batch.tip.CurrentBatchTransactionType
import app.merchant.account.MerchantAccountService
import com.google.gson.JsonObject
import com.valvonix.sdk.core.MerchantAccount
import app.navdrawer.DrawerItem
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.batch_settlement_processing.BatchSettlementProcessingActivity
import com.valvonix.swipesimple.ui.batch_settlement_processing.gateway
import com.valvonix.swipesimple.ui.batch_settlement_processing.recordSale
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailActivity
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListFragment
import com.valvonix.swipesimple.ui.current_batch.search.CurrentBatchSearchActivity
import com.valvonix.swipesimple.ui.settings.SettingsFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Job B and the screens behind it: after log-in the main screen starts as AppNavigator starts it, every drawer
 * item opens its screen, and every settings row opens its screen, each loading from the stand-in server.
 */
@RunWith(AppStart.HostRunner::class)
class MainScreenStartTest {

    /**
     * Filled by expectOpens during a test and checked only in reportFailures, so a broken screen
     * does not hide the ones after it.
     */
    private val failures = mutableListOf<String>()
    /**
     * Filled from RxJava's global error handler, which may run on background threads, so every
     * read and write holds its lock.
     */
    private val rxErrors = mutableListOf<Throwable>()
    /**
     * Held so reportFailures can close the screen; it stays null when a test fails before
     * startMain returns, and the ?. chain then skips the teardown.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun recordRxErrors() {
        // The handler installed before this one, possibly null; the new handler still passes each
        // error on to it, so the app's own handling is kept.
        val appHandler = RxJavaPlugins.getErrorHandler()
        RxJavaPlugins.setErrorHandler { e -> synchronized(rxErrors) { rxErrors.add(e) }; appHandler?.accept(e) }
    }

    @After
    fun reportFailures() {
        // The screen closes, so nothing of it is laid out again under the next test's Application.
        main?.pause()?.stop()?.destroy()
        // The message lists one failure per line under its heading and is shown only when the list
        // is not empty.
        assertTrue(failures.joinToString("\n", "screens that failed:\n"), failures.isEmpty())
    }

    @Test
    fun drawerOpensEveryScreen() {
        // Stored in the field first, so reportFailures can tear the screen down even if a later
        // assertion throws.
        val main = startMain().also { this.main = it }
        val activity = main.get()
        val items = activity.viewModel.drawerItems.value
        // The adapter holds the same list as the view model, so an item's index in that list is
        // also its row position for clickRow.
        assertEquals(items, activity.drawerItemAdapter.items)
        assertTrue(items!!.contains(DrawerItem.SETTINGS))
        // The default screen is the first item's.
        assertEquals(items[0], activity.viewModel.selectedDrawerItem.value)
        // The first screen is already showing at start, so it is only looked up by its tag, not
        // clicked.
        expectOpens(items[0].name) { activity.supportFragmentManager.findFragmentByTag(items[0].tag) }
        // Visits every other item in order, then the first again, so the default screen is also
        // reached by a click from another screen; each block returns the fragment under the item's
        // tag, and null counts as nothing opened.
        for (item in items.drop(1) + items[0]) {
            expectOpens(item.name) {
                clickRow(activity, items.indexOf(item))
                activity.supportFragmentManager.findFragmentByTag(item.tag)
            }
        }
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val activity = startMain().also { main = it }.get()
        // The settings screen is reached the way a user reaches it, through its drawer row.
        clickRow(activity, activity.drawerItemAdapter.items.indexOf(DrawerItem.SETTINGS))
        settle()
        // The cast throws if the tag holds something else; this call is not inside expectOpens, so
        // such a failure ends the test at once.
        val settings = activity.supportFragmentManager.findFragmentByTag(DrawerItem.SETTINGS.tag) as SettingsFragment
        val b = settings.binding
        // Maps each failure message's name to the clickable layout of its row; mapOf keeps
        // insertion order, so rows are opened top to bottom.
        val rows = mapOf(
            "merchant account" to b.settingsActiveMerchantAccountLayout.layout,
            "device management" to b.settingsDeviceManagementLayout.layout,
            "receipt printing" to b.settingsReceiptPrintingLayout.layout,
            "signature" to b.settingsSignatureLayout.layout,
            "save card" to b.settingsSaveCardLayout.layout,
            "automatic adjustment" to b.settingsAutomaticAdjustmentLayout.layout,
            "sales tax" to b.settingsSalesTaxLayout.layout,
            "tip" to b.settingsTipLayout.layout,
            "offline mode" to b.settingsOfflineModeLayout.layout,
            "support info" to b.settingsCompanyLayout.layout,
            "support center" to b.settingsSupportCenterLayout.layout,
            "reader support" to b.settingsReaderLayout.layout,
            "reset password" to b.settingsResetPasswordLayout.layout,
            "privacy policy" to b.settingsPrivacyPolicyLayout.layout,
            "terms of service" to b.settingsTermsOfServiceLayout.layout)
        // Granted before any row is clicked, so screens that check these runtime permissions on
        // start find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO")
        // The device's radios are on, as device management asks of the user first.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Location services are switched on as well as Bluetooth.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // Each row is clicked while the settings fragment is showing; openFromRow closes whatever
        // it opened before the next row is clicked.
        for ((name, row) in rows) {
            expectOpens(name) { openFromRow(activity, row) }
        }
    }

    @Test
    fun currentBatchListsItsSalesAndClosingItSettlesThem() {
        val activity = startMain().also { main = it }.get()
        // The account the log-in activated; the sales below are recorded against it on the server
        // directly.
        val account = RunningApp.component().batchManagerProvider.get().currentAccountSubject.value!!
        // Two sales of 1250 and 800 cents, each giving its transaction id.
        val sales = listOf(recordSale(account, 1250), recordSale(account, 800))
        val list = openCurrentBatch(activity, sales)
        assertTrue(list.requireView().findViewById<TextView>(R.id.item_current_batch_header_sales_label)!!.text.endsWith(" SALES"))

        // The menu's Close batch, then the confirmation's button; the settlement screen settles the batch.
        assertTrue(menuItem(activity, R.id.action_close_batch).isVisible)
        // Opens the confirmation dialog; settle lets it show before the latest dialog is read.
        shadowOf(activity).clickMenuItem(R.id.action_close_batch)
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Robolectric records a started intent without running it, so the settlement screen is
        // built here from that intent.
        val settling = Robolectric.buildActivity(BatchSettlementProcessingActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // The settlement screen finishes itself when it is done, which is the signal to read the
        // server.
        waitFor(20_000) { settling.get().isFinishing }
        // Reads each sale's state from the server; both must have moved to SETTLED.
        assertEquals(listOf("SETTLED", "SETTLED"), sales.map { gateway(account, "GET", "transactions/$it").get("state").asString })
        settling.pause().stop().destroy()
    }

    @Test
    fun batchSaleOpensItsDetailItsTipGoesToTheSdkAndTheSearchFindsIt() {
        val activity = startMain().also { main = it }.get()
        // The same service is used for the account refresh and the activation below.
        val service = RunningApp.component().batchManagerProvider.get()
        val account = service.currentAccountSubject.value!!
        val tipsAfter = JsonObject().apply { addProperty("tippingMode", "TIPS_AFTER_TRANSACTION") }
        // The finally block puts the merchant back to tipping during the transaction, so the other
        // tests find the server as they expect even when this one fails.
        try {
            // A merchant who tips after the transaction (set on the stand-in; the app refreshes its account).
            gateway(account, "PUT", "merchantAccounts/${account.merchantAccountId}", tipsAfter)
            // Both calls block on the io scheduler, so the app holds the tips-after mode before
            // the sale is recorded and the list is opened.
            service.activateAccount(MerchantAccountService.refreshAccount(service, account).subscribeOn(Schedulers.io()).blockingGet() as MerchantAccount)
                .subscribeOn(Schedulers.io()).blockingAwait()
            // 1717 cents, the amount the later search looks for.
            val sale = recordSale(account, 1717)
            val list = openCurrentBatch(activity, listOf(sale))

            // Tapping the sale opens its detail, where a total below the sale's amount is refused with its reason,
            // and a total of $20.00 asks for a tip of $2.83.
            val rows = list.requireView().findViewById<RecyclerView>(R.id.current_batch_list_recycler_view)!!
            // A RecyclerView binds its rows only once it is measured and laid out; without this,
            // findViewHolderForAdapterPosition finds no holder.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 480, 4000)
            // Finds the recorded sale's position among the adapter's items by its transaction id.
            val index = (rows.adapter as CurrentBatchAdapter).items.indexOfFirst { (it as BatchTransaction).transactionRecord.transactionId == sale }
            rows.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.current_batch_cell_parent)!!.performClick()
            settle()
            val detail = Robolectric.buildActivity(CurrentBatchDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            // Types a total into the detail's input and taps Save.
            fun save(total: String) = detail.get().run {
                findViewById<EditText>(R.id.current_batch_detail_total_input)!!.setText(total)
                findViewById<View>(R.id.current_batch_detail_save_button)!!.performClick()
            }
            // Below the sale's 17.17, so the total must be refused.
            save("$10.00")
            settle()
            // A refused total keeps the detail open.
            assertFalse(detail.get().isFinishing)
            assertEquals("The total cannot be less than the original amount.",
                detail.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
            save("$20.00")
            // An accepted total finishes the detail at once, without a settle.
            assertTrue(detail.get().isFinishing)
            detail.pause().stop().destroy()
            // The list hands the adjustment to the SDK, whose transaction engine does not support
            // adjustments: the sale is marked as a tip that failed, and the gateway keeps its amount.
            waitFor(20_000) { list.viewModel.transactions.value.orEmpty().single { it.transactionRecord.transactionId == sale }.transactionType == CurrentBatchTransactionType.SALE_WITH_TIP_ERRORED }
            assertEquals(1717, gateway(account, "GET", "transactions/$sale").get("amount").asInt)
            // The "Processing tip 1 of 1" dialog closes once the adjustment has ended.
            waitFor(20_000) { list.viewModel.pendingDialog.value is BatchState.Idle }

            // The menu's Search tips: the search finds the sale by its amount.
            assertTrue(menuItem(activity, R.id.action_search_tips).isVisible)
            // Opens the search screen, which is built below from the intent it started.
            shadowOf(activity).clickMenuItem(R.id.action_search_tips)
            val search = Robolectric.buildActivity(CurrentBatchSearchActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            // What the search field hands on as the cashier types.
            search.get().viewModel.searchQuery.onNext("1717")
            // A match appears only once the query has been run against the batch.
            waitFor(20_000) { search.get().viewModel.transactions.value.orEmpty().any { it.transactionRecord.transactionId == sale } }
            search.pause().stop().destroy()
        } finally {
            // Runs even when an assertion above fails.
            gateway(account, "PUT", "merchantAccounts/${account.merchantAccountId}",
                JsonObject().apply { addProperty("tippingMode", "TIPS_DURING_TRANSACTION") })
        }
    }

    /** Opens the drawer's current batch and waits until it lists [sales]. */
    private fun openCurrentBatch(activity: MainActivity, sales: List<String>): CurrentBatchListFragment {
        // The adapter's items are the drawer rows in order, so an item's index is its row.
        val items = activity.drawerItemAdapter.items
        assertTrue(items.contains(DrawerItem.CURRENT_BATCH))
        clickRow(activity, items.indexOf(DrawerItem.CURRENT_BATCH))
        val batch = activity.supportFragmentManager.findFragmentByTag(DrawerItem.CURRENT_BATCH.tag)!!
        // single() fails unless the batch screen holds exactly one child fragment, the list.
        val list = batch.childFragmentManager.fragments.single() as CurrentBatchListFragment
        // Waits for all of sales to be listed, since the list may also hold other transactions of
        // the batch.
        waitFor(20_000) { list.viewModel.transactions.value.orEmpty().map { it.transactionRecord.transactionId }.containsAll(sales) }
        // Lets the list's view take in the loaded rows before the caller reads them.
        settle()
        return list
    }

    /**
     * findItem gives null for an unknown id, and returning that as the non-null MenuItem throws.
     */
    private fun menuItem(activity: Activity, id: Int): MenuItem = shadowOf(activity).optionsMenu.findItem(id)

    /** Clicks a settings row and gives what it opened: the activity it starts, or the fragment it adds. */
    private fun openFromRow(activity: MainActivity, row: View): Any? {
        // The fragments shown before the click, so that a fragment the row adds can be told apart.
        val before = activity.supportFragmentManager.fragments.toSet()
        row.performClick()
        settle()
        // A started activity takes precedence over a fragment; Robolectric only records it, so
        // startActivity launches it here.
        val started = shadowOf(activity).nextStartedActivity
        if (started != null) {
            return startActivity(started)
        }
        // The first fragment that was not there before; null when the row added none, which
        // expectOpens reports as nothing opened.
        val added = activity.supportFragmentManager.fragments.firstOrNull { it !in before }
        if (added != null) {
            // The added fragment must have reached resumed; check throws IllegalStateException
            // with this message, which expectOpens records.
            check(added.isResumed) { "not resumed" }
            // Removed synchronously, so the settings fragment is on top again for the next row.
            activity.supportFragmentManager.beginTransaction().remove(added).commitNow()
        }
        return added
    }

    private fun startActivity(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives the activity through create, start and resume.
        val controller = Robolectric.buildActivity(type, intent).setup()
        settle()
        val activity = controller.get()
        // A screen that finishes itself during start-up counts as a failure.
        check(!activity.isFinishing) { "finished at once" }
        controller.pause().stop().destroy()
        // The returned instance is already destroyed; it serves only as a non-null result showing
        // that something opened.
        return activity
    }

    /** Runs [open]; records a crash, nothing opened, an error dialog or an error from a background stream. */
    private fun expectOpens(name: String, open: () -> Any?) {
        // The latest dialog before opening, so only a dialog that appears during open is reported.
        val dialogBefore = ShadowDialog.getLatestDialog()
        // Errors from earlier screens are dropped, so each error is charged to the screen that
        // raised it.
        synchronized(rxErrors) { rxErrors.clear() }
        try {
            if (open() == null) {
                failures.add("$name: nothing opened")
            }
        } catch (e: Throwable) {
            // Only the top three stack frames go into the message; the full trace is printed.
            failures.add("$name: $e at ${e.stackTrace.take(3).joinToString()}")
            e.printStackTrace()
        }
        val dialog = ShadowDialog.getLatestDialog()
        // A dialog is reported only if it is new and still showing; it is then dismissed so it
        // does not stay over the next screen.
        if (dialog != null && dialog != dialogBefore && dialog.isShowing) {
            failures.add("$name: dialog ${shadowOf(dialog).title}")
            dialog.dismiss()
        }
        synchronized(rxErrors) {
            rxErrors.forEach { failures.add("$name: background error $it"); it.printStackTrace() }
        }
    }
}
