/*
 * Reports whether Bluetooth or location is turned off, from the device's system services. Each
 * check also logs the enabled flag it found through the remote logger.
 */
package device

import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.Build
import app.di.RemoteLogger

class DeviceStateChecker(private val logger: RemoteLogger) {

    fun isBluetoothOff(context: Context?): Boolean {
        val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A missing adapter counts as disabled, so the method then returns true.
        val isBluetoothEnabled = bluetoothManager.adapter?.isEnabled == true
        logger.info("isBluetoothEnabled=$isBluetoothEnabled")
        return !isBluetoothEnabled
    }

    fun isLocationOff(context: Context?): Boolean {
        val lm = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From API 28 the single isLocationEnabled flag is used. Older versions treat location as
        // on if either the GPS or the network provider is enabled.
        val isLocationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lm.isLocationEnabled
        } else {
            val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            gpsEnabled || networkEnabled
        }
        logger.info("isLocationEnabled=$isLocationEnabled")
        return !isLocationEnabled
    }
}
