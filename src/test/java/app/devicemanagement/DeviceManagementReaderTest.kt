/*
 * Drives the running app from Settings into Device Management. It grants permissions and enables
 * the shadowed Bluetooth adapter and location, then waits for discovery to start.
 * CardReaderConnectTest().readerInRange() then brings a reader into range. The test taps the
 * listed reader, waits for the connected texts, checks the connection state and switches to the
 * printers tab. The reader session is closed both before and after the run, since it outlives the
 * activity.
 */
package app.devicemanagement

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import app.cardreader.ValvoNixCardReaderService
import app.navdrawer.DrawerItem
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.main.clickRow
import com.valvonix.swipesimple.ui.main.clickText
import com.valvonix.swipesimple.ui.main.composeTexts
import com.valvonix.swipesimple.ui.main.settleUntil
import com.valvonix.swipesimple.ui.main.startMain
import com.valvonix.swipesimple.ui.settings.SettingsFragment
import com.valvonix.swipesimple.ui.transaction.card_input.CardReaderConnectTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Settings, Device Management: the simulated reader found by the scan is listed, tapping it connects it
 * (the screen passes through its progress indicator to "Connected" and names the connected reader), and the
 * screen still answers after.
 */
@RunWith(AppStart.HostRunner::class)
class DeviceManagementReaderTest {

    @Test
    fun tappingAReaderConnectsIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)
        // Discovery is awaited below through isDiscovering, so the adapter and the location
        // service are switched on in the shadows first.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val main = startMain()
        val activity = main.get()
        // The repository is read at the end to confirm the connection state the screen reports.
        val readers = RunningApp.component().readerRepositoryProvider.get()
        // A sale run earlier in this JVM left the reader session open (the SDK and its flag are static).
        readers.readerState.readerUtilities.closeSession(app)
        // Drawer rows are clicked by position, found from the adapter's item list.
        clickRow(activity, activity.drawerItemAdapter.items.indexOf(DrawerItem.SETTINGS))
        (activity.supportFragmentManager.findFragmentByTag(DrawerItem.SETTINGS.tag) as SettingsFragment)
            .binding.settingsDeviceManagementLayout.layout.performClick()
        // The reader is put in range only once discovery is running, so this scan is the one that
        // finds it.
        settleUntil { BluetoothAdapter.getDefaultAdapter().isDiscovering }
        CardReaderConnectTest().readerInRange()
        val screen = activity.window.decorView
        composeTexts(screen) { "B250 6789" in it }
        clickText(screen, "B250 6789")
        // Each composeTexts call is given the text it waits for, and the returned texts go into
        // the failure message so a mismatch shows what was on screen.
        val texts = composeTexts(screen) { "Connected" in it }
        assertTrue(texts.toString(), "Connected" in texts)
        val named = composeTexts(screen) { "Connected Card Reader: B250 6789" in it }
        assertTrue(named.toString(), "Connected Card Reader: B250 6789" in named)
        assertEquals(ValvoNixCardReaderService.ConnectionState.CONNECTED, readers.readerState.connectionState.value)
        clickText(screen, "PRINTERS")
        // The printers tab lists the configured printer model.
        assertTrue("TSP143IIIU" in composeTexts(screen) { "TSP143IIIU" in it })
        // The activity is torn down before the session is closed, so no later test in this JVM
        // starts with a connected reader.
        main.pause().stop().destroy()
        readers.readerState.readerUtilities.closeSession(app)
    }
}
