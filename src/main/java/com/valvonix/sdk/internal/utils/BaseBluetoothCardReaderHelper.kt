/*
 * Discovers nearby Bluetooth card readers, sorts them into models by advertised name and transport
 * type, and starts bonding with them. A shared BluetoothReceiver feeds found, bond-change and
 * discovery start and finish events back into this singleton. The singleton keeps three things:
 * every device seen in the current scan, the supported subset, and pairing callbacks per device.
 * startScanBluetoothDevices or pairDevice registers that receiver on demand.
 * stopScanBluetoothDevices or cleanup unregisters it and clears the scanning flag, which also ends
 * the automatic discovery restart loop. Support checks pair a name rule with a classic-or-dual
 * transport check.
 */
package com.valvonix.sdk.internal.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.internal.interfaces.BluetoothCardReaderHelper
import com.valvonix.sdk.internal.interfaces.BluetoothReceiverCallbacks
import java.util.regex.Pattern

/**
 * Handles filtering and discovery of bluetooth card readers.
 */

internal object BaseBluetoothCardReaderHelper : BluetoothReceiverCallbacks,
    BluetoothCardReaderHelper {

    //region fields

    private val logger = Logger
    /**
     * Wait between a discovery finishing and the next startDiscovery call while a scan is active.
     */
    private const val DISCOVERY_RESTART_DELAY: Long = 250 // in ms
    /**
     * Every distinct device reported in the current scan; onDeviceFound uses it to handle each
     * device once, and BluetoothDevice equality compares addresses.
     */
    private val scanFoundList = ArrayList<BluetoothDevice>()
    /**
     * Found devices that passed isSupportedCardReader and were not mid-bonding when first seen.
     */
    private val scanCompatibleList = ArrayList<BluetoothDevice>()
    /**
     * Callbacks from pairDevice keyed by device; entries stay until setup or cleanup, so a
     * callback runs on every later pairing event for that device.
     */
    private val pairingMap = mutableMapOf<BluetoothDevice, (BluetoothDevice) -> Unit>()
    /**
     * Read by the discovery restart logic and changed only through setScanning.
     */
    private var scanning: Boolean = false
    /**
     * Listener from the latest startScanBluetoothDevices call; it gets a one-element list for each
     * newly compatible device.
     */
    private var onNewDevicesDetected: ((List<BluetoothDevice>) -> Unit)? = null

    //endregion

    init {
        // Runs on first access of the object, so receiver events from then on are routed to this
        // helper.
        BluetoothReceiver.INSTANCE.setCallbacks(this)
    }

    //region public functions

    override fun getCardReaderModel(device: BluetoothDevice?): CardReaderModel {
        // A null device gives UNKNOWN instead of null.
        return device?.let {
            getBluetoothDeviceCardReaderModel(it)
        }
            ?: CardReaderModel.UNKNOWN
    }

    override fun getCardReaderName(device: BluetoothDevice?): String? {
        return device?.let {
            getBluetoothDeviceCardReaderName(it)
        }
    }

    override fun getCardReaderHardwareVariant(device: BluetoothDevice?): String? {
        // Example: a classic device named "CHB20F123456789" fits the B250 pattern (CHB2, 0F,
        // 12345, 6789) and contains "CHB20F", so the result is "CHB20F"; "CHB200123456789" is also
        // a B250 but gives null.
        return if (device != null && isB250(device) && device.name?.uppercase()
                ?.contains("CHB20F".uppercase()) == true
        ) {
            "CHB20F"
        } else null
    }

    override fun getPrettyBondState(device: BluetoothDevice?): String? {
        return device?.let {
            getBluetoothDevicePrettyBondState(it)
        }
    }

    override fun getPrettyType(device: BluetoothDevice?): String? {
        return device?.let {
            getBluetoothDevicePrettyType(it)
        }
    }

    override fun isScanning(): Boolean {
        return scanning
    }

    override fun onDevicePaired(device: BluetoothDevice) {
        // Only devices passed to pairDevice have a callback; bond events for any other device are
        // just logged.
        val isValid = pairingMap.containsKey(device)
        logger.d(String.format("paired device=%s isValid=%s", getDeviceInfo(device), isValid))
        if (isValid) {
            pairingMap[device]?.invoke(device)
        }
    }

    override fun onDeviceUnpaired(device: BluetoothDevice) {
        val isValidCardReader = isSupportedCardReader(device) && scanCompatibleList.contains(device)
        logger.d(
            String.format(
                "unpaired device=%s isValid=%s",
                getDeviceInfo(device),
                isValidCardReader
            )
        )
        // Dropping it from the found list lets a later discovery report treat it as new, so it can
        // become compatible again.
        scanFoundList.remove(device)

        if (isValidCardReader) {
            scanCompatibleList.remove(device)
        }
    }

    override fun onDeviceFound(device: BluetoothDevice) {
        logDiscoveredCardReaders(device)
        if (!scanFoundList.contains(device)) {
            scanFoundList.add(device)
            // A device first seen while BONDING is recorded as found but not compatible, and later
            // reports of it stop at the found-list check for the rest of this scan.
            if (isSupportedCardReader(device) && (device.bondState == BluetoothDevice.BOND_NONE || device.bondState == BluetoothDevice.BOND_BONDED)) {
                logger.d("found compatible device=${getDeviceInfo(device)}")
                scanCompatibleList.add(device)
                onNewDevicesDetected?.invoke(listOf(device))
            }
        }
    }

    override fun onDiscoveryStarted() {
        logger.d("discovery started")
    }

    override fun onDiscoveryFinished() {
        if (isScanning()) {
            // The restart is posted on the current thread's Looper, so this callback must run on a
            // thread that has one; the non-null assertion throws otherwise.
            logger.d("discovery finished...restarting")
            // restart discovery as long as scanning has not been stopped
            Handler(Looper.myLooper()!!).postDelayed({
                // Checked again after the 250 ms wait because a stop during that wait clears the
                // flag and must cancel the restart.
                if (isScanning()) {
                    BluetoothAdapter.getDefaultAdapter().startDiscovery()
                }
            }, DISCOVERY_RESTART_DELAY)
        } else {
            logger.d("discovery finished")
        }
    }

    override fun pairDevice(
        context: Context?,
        device: BluetoothDevice,
        onDevicePaired: (BluetoothDevice) -> Unit
    ) {
        // Stored before the support check, so an unsupported device also gets a callback, run if a
        // pairing event for it arrives.
        pairingMap[device] = onDevicePaired
        if (isSupportedCardReader(device)) {
            logger.i(String.format("pairing device=%s", getDeviceInfo(device)))
            context?.let { local ->
                if (!BluetoothReceiver.INSTANCE.isRegistered()) {
                    // Registration is shared with startScanBluetoothDevices, and the registered
                    // flag keeps it to one registration across both entry points.
                    val intentFilter = IntentFilter().apply {
                        addAction(BluetoothDevice.ACTION_FOUND)
                        addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                        addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                        addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                    }
                    local.registerReceiver(BluetoothReceiver.INSTANCE, intentFilter)
                    BluetoothReceiver.INSTANCE.setRegistered(true)
                }
            }
            // Only unbonded classic or dual devices start bonding here; an already-bonded device
            // gets no createBond call, so its callback waits for a later pairing event.
            if (device.bondState == BluetoothDevice.BOND_NONE && (device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.type == BluetoothDevice.DEVICE_TYPE_DUAL)) {
                invokeCreateBond(device)
            }
        }
    }

    /**
     * Resets state without unregistering the receiver or cancelling discovery; cleanup does both
     * as well.
     */
    override fun setup() {
        scanFoundList.clear()
        scanCompatibleList.clear()
        pairingMap.clear()
        setScanning(false)
    }

    override fun startScanBluetoothDevices(
        context: Context?,
        onNewDevicesDetected: (List<BluetoothDevice>) -> Unit
    ) {
        // The found and compatible lists start empty, so every device is reported again to the new
        // listener; pairing callbacks are kept.
        this.onNewDevicesDetected = onNewDevicesDetected
        scanFoundList.clear()
        scanCompatibleList.clear()
        context?.let { local ->
            if (!BluetoothReceiver.INSTANCE.isRegistered()) {
                val intentFilter = IntentFilter().apply {
                    addAction(BluetoothDevice.ACTION_FOUND)
                    addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                }
                local.registerReceiver(BluetoothReceiver.INSTANCE, intentFilter)
                BluetoothReceiver.INSTANCE.setRegistered(true)
            }
        }
        // Set before discovery starts so that onDiscoveryFinished keeps restarting it.
        setScanning(true)
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            logger.e("Can't get default bluetooth adapter, aborting scan")
        } else {
            // Cancelling first replaces any discovery already running with a fresh one.
            bluetoothAdapter.cancelDiscovery()
            val result = bluetoothAdapter.startDiscovery()
            logger.d("BluetoothAdapter.startDiscovery result=$result")
        }
    }

    override fun stopScanBluetoothDevices(context: Context) {
        if (BluetoothReceiver.INSTANCE.isRegistered()) {
            try {
                context.unregisterReceiver(BluetoothReceiver.INSTANCE)
            } catch (_: IllegalArgumentException) {
                // nothing to do here; exception means the receiver was already unregistered
            }
            BluetoothReceiver.INSTANCE.setRegistered(false)
        }
        // The flag is cleared before cancelDiscovery, so the discovery-finished event caused by
        // the cancel does not schedule a restart.
        setScanning(false)
        BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()
    }

    /**
     * Stops the scan and unregisters the receiver, then drops all found devices and pairing
     * callbacks.
     */
    override fun cleanup(context: Context) {
        stopScanBluetoothDevices(context)
        scanFoundList.clear()
        scanCompatibleList.clear()
        pairingMap.clear()
        setScanning(false)
    }

    /**
     * Only B200, B250 and B350 get the model number plus the last four name characters; other
     * devices return their raw name, or an empty string when the name is null.
     */
    fun getBluetoothDeviceCardReaderName(device: BluetoothDevice): String {
        val cardReaderModel = getBluetoothDeviceCardReaderModel(device)

        val identifier = when (cardReaderModel) {
            CardReaderModel.B200, CardReaderModel.B250, CardReaderModel.B350 -> {
                // With a B250 named "CHB200123456789", this gives "<number> 6789". An "-LE" suffix
                // is dropped before taking the last four.
                val deviceNameLastFour = device.name?.removeSuffix("-LE")?.takeLast(4) ?: ""
                "${getBluetoothDeviceCardReaderModel(device).number} $deviceNameLastFour"
            }

            else -> device.name ?: ""
        }

        return identifier
    }

    /**
     * The whole name must fit the B200 pattern (CHB1, then 0 or 6, then ten digits, then an
     * optional "-LE"), so "CHB101234567890-LE" matches; the device must also be classic or dual.
     */
    internal fun isB200(device: BluetoothDevice): Boolean {
        return device.name?.let { name ->
            Pattern.compile(B200_NAME_REGEX).matcher(name)
                .matches() && b200SupportedConnectionMode(device)
        } == true
    }

    /**
     * The B250 pattern takes CHB2, then two digits, 0A, 0F or F plus a digit, then five digits or
     * D plus four digits, then four digits and an optional "-LE".
     */
    internal fun isB250(device: BluetoothDevice): Boolean {
        return device.name?.let { name ->
            Pattern.compile(B250_NAME_REGEX).matcher(name)
                .matches() && isClassicOrDual(device)
        } == true
    }

    /**
     * Unlike the two patterns, these are substring checks, so "MOB55-" or "B350-" anywhere in the
     * name qualifies.
     */
    internal fun isB350(device: BluetoothDevice): Boolean {
        return device.name?.let { name ->
            (name.contains(INGENICO_MOBY_PREFIX_MOB55) || name.contains(INGENICO_MOBY_PREFIX_B350)) && isClassicOrDual(device)
        } == true
    }

    //endregion

    //region private functions

    private fun getBluetoothDeviceCardReaderModel(device: BluetoothDevice): CardReaderModel {
        // The first matching check wins; the B200 and B250 patterns start with CHB1 and CHB2, so
        // no name can fit both.
        return when {
            isB200(device) -> CardReaderModel.B200
            isB250(device) -> CardReaderModel.B250
            isB350(device) -> CardReaderModel.B350
            else -> CardReaderModel.UNKNOWN
        }
    }


    private fun getBluetoothDevicePrettyBondState(device: BluetoothDevice): String {
        // A value outside the three constants keeps its number, e.g. 99 gives "UNKNOWN (99)".
        return when (device.bondState) {
            BluetoothDevice.BOND_NONE -> "NONE"
            BluetoothDevice.BOND_BONDING -> "BONDING"
            BluetoothDevice.BOND_BONDED -> "BONDED"
            else -> "UNKNOWN (${device.bondState})"
        }
    }

    private fun getBluetoothDevicePrettyType(device: BluetoothDevice): String {
        return when (device.type) {
            BluetoothDevice.DEVICE_TYPE_UNKNOWN -> "UNKNOWN"
            BluetoothDevice.DEVICE_TYPE_CLASSIC -> "CLASSIC"
            BluetoothDevice.DEVICE_TYPE_LE -> "LE"
            BluetoothDevice.DEVICE_TYPE_DUAL -> "DUAL"
            else -> "UNKNOWN (${device.type})"
        }
    }

    /**
     * Used only to build log lines.
     */
    private fun getDeviceInfo(device: BluetoothDevice): String {
        val name = device.name
        val address = device.address
        val bondState = getBluetoothDevicePrettyBondState(device)
        val type = getBluetoothDevicePrettyType(device)
        return "[name=$name, address=$address, bondState=$bondState, type=$type]"
    }

    private fun invokeCreateBond(device: BluetoothDevice) {
        logger.d("calling device.createBond()")
        // Bonding runs asynchronously; its outcome comes back through the bond-state events the
        // receiver is registered for.
        device.createBond()
    }

    private fun b200SupportedConnectionMode(device: BluetoothDevice) =
        isClassicOrDual(device)

    private fun isClassicOrDual(device: BluetoothDevice) =
        device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.type == BluetoothDevice.DEVICE_TYPE_DUAL

    /**
     * Both the name and the transport type must fit one of the three models.
     */
    private fun isSupportedCardReader(device: BluetoothDevice): Boolean =
        (isB250(device) || isB200(device) || isB350(device))

    private fun logDiscoveredCardReaders(device: BluetoothDevice) {
        if (deviceIsSupported(device)) {
            logger.d("found bluetooth cardReader=${getDeviceInfo(device)}")
        }
    }

    /**
     * A name-only form of the support checks with no type condition, so LE-only readers are logged
     * here even though isSupportedCardReader rejects them.
     */
    private fun deviceIsSupported(device: BluetoothDevice): Boolean {
        return (device.name?.let { name ->
            Pattern.compile(B200_NAME_REGEX).matcher(name)
                .matches()
        } == true || device.name?.let { name ->
            Pattern.compile(B250_NAME_REGEX).matcher(name)
                .matches()
        } == true ||
                (device.name?.contains(INGENICO_MOBY_PREFIX_MOB55) == true) ||
                (device.name?.contains(INGENICO_MOBY_PREFIX_B350) == true))
    }

    private fun setScanning(isScanning: Boolean) {
        scanning = isScanning
        logger.d("set isScanning=$isScanning")
    }

    //endregion

    const val B200_NAME_REGEX = "^CHB1(0|6)\\d{6}(\\d{4})(-LE)?\$"
    const val B250_NAME_REGEX = "^CHB2(\\d{2}|0A|F\\d|0F)(\\d{5}|D\\d{4})(\\d{4})(-LE)?\$"
    /**
     * Matched as substrings anywhere in the name by isB350 and deviceIsSupported.
     */
    private const val INGENICO_MOBY_PREFIX_MOB55 = "MOB55-"
    private const val INGENICO_MOBY_PREFIX_B350 = "B350-"
}
