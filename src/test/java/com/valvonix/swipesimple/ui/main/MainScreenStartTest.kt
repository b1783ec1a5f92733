package com.valvonix.swipesimple.ui.main

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.login.flow.SessionLoadAction
import app.navdrawer.DrawerItem
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.login.LoginViewModel
import com.valvonix.swipesimple.ui.settings.SettingsFragment
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Job B and the screens behind it: after log-in the main screen starts as AppNavigator starts it, every drawer
 * item opens its screen, and every settings row opens its screen, each loading from the stand-in server.
 */
@RunWith(AppStart.HostRunner::class)
class MainScreenStartTest {

    private val failures = mutableListOf<String>()
    private val rxErrors = mutableListOf<Throwable>()
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun recordRxErrors() {
        val appHandler = RxJavaPlugins.getErrorHandler()
        RxJavaPlugins.setErrorHandler { e -> synchronized(rxErrors) { rxErrors.add(e) }; appHandler?.accept(e) }
    }

    @After
    fun reportFailures() {
        // The screen closes, so nothing of it is laid out again under the next test's Application.
        main?.pause()?.stop()?.destroy()
        assertTrue(failures.joinToString("\n", "screens that failed:\n"), failures.isEmpty())
    }

    @Test
    fun drawerOpensEveryScreen() {
        val main = startMain()
        val activity = main.get()
        val items = activity.viewModel.drawerItems.value
        assertEquals(items, activity.drawerItemAdapter.items)
        assertTrue(items!!.contains(DrawerItem.SETTINGS))
        // The default screen is the first item's.
        assertEquals(items[0], activity.viewModel.selectedDrawerItem.value)
        expectOpens(items[0].name) { activity.supportFragmentManager.findFragmentByTag(items[0].tag) }
        for (item in items.drop(1) + items[0]) {
            expectOpens(item.name) {
                clickRow(activity, items.indexOf(item))
                activity.supportFragmentManager.findFragmentByTag(item.tag)
            }
        }
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val activity = startMain().get()
        clickRow(activity, activity.drawerItemAdapter.items.indexOf(DrawerItem.SETTINGS))
        settle()
        val settings = activity.supportFragmentManager.findFragmentByTag(DrawerItem.SETTINGS.tag) as SettingsFragment
        val b = settings.binding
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO")
        // The device's radios are on, as device management asks of the user first.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        for ((name, row) in rows) {
            expectOpens(name) { openFromRow(activity, row) }
        }
    }

    /**
     * Logs in, then runs the log-in screen's steps after its signature check (the cached session is loaded and
     * refreshed, the merchant accounts set up) until its AppNavigator starts the main screen.
     */
    private fun startMain(): ActivityController<MainActivity> {
        val component = RunningApp.signedIn()
        // On a device the log-in screen is up and the sticky connectivity broadcast reaches the app's receiver.
        component.networkConnectionServiceProvider.get().networkConnectionBroadcastReceiver
            .onReceive(RuntimeEnvironment.getApplication(), Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val login = RunningApp.viewModel(LoginViewModel::class.java)
        login.addDisposable { SessionLoadAction(login).invoke() as Disposable }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        val end = System.currentTimeMillis() + 10000
        while (intent == null && System.currentTimeMillis() < end) {
            settle()
            intent = app.nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        main = controller
        settle()
        // A demo log-in first shows the demo-mode notice; the user closes it.
        ShadowDialog.getLatestDialog()?.dismiss()
        settle()
        return controller
    }

    /** Clicks the drawer row at [position] as the user does. */
    private fun clickRow(activity: MainActivity, position: Int) {
        val list: RecyclerView = activity.binding.contentNavDrawer.drawerItems
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** Clicks a settings row and gives what it opened: the activity it starts, or the fragment it adds. */
    private fun openFromRow(activity: MainActivity, row: View): Any? {
        val before = activity.supportFragmentManager.fragments.toSet()
        row.performClick()
        settle()
        val started = shadowOf(activity).nextStartedActivity
        if (started != null) {
            return startActivity(started)
        }
        val added = activity.supportFragmentManager.fragments.firstOrNull { it !in before }
        if (added != null) {
            check(added.isResumed) { "not resumed" }
            activity.supportFragmentManager.beginTransaction().remove(added).commitNow()
        }
        return added
    }

    private fun startActivity(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        settle()
        val activity = controller.get()
        check(!activity.isFinishing) { "finished at once" }
        controller.pause().stop().destroy()
        return activity
    }

    /** Runs [open]; records a crash, nothing opened, an error dialog or an error from a background stream. */
    private fun expectOpens(name: String, open: () -> Any?) {
        val dialogBefore = ShadowDialog.getLatestDialog()
        synchronized(rxErrors) { rxErrors.clear() }
        try {
            if (open() == null) {
                failures.add("$name: nothing opened")
            }
        } catch (e: Throwable) {
            failures.add("$name: $e at ${e.stackTrace.take(3).joinToString()}")
            e.printStackTrace()
        }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog != dialogBefore && dialog.isShowing) {
            failures.add("$name: dialog ${shadowOf(dialog).title}")
            dialog.dismiss()
        }
        synchronized(rxErrors) {
            rxErrors.forEach { failures.add("$name: background error $it"); it.printStackTrace() }
        }
    }

    /** Idles the main looper while background work (io scheduler, Room, the stand-in server) finishes. */
    private fun settle() {
        repeat(15) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(40)
        }
        ShadowLooper.idleMainLooper()
    }
}
