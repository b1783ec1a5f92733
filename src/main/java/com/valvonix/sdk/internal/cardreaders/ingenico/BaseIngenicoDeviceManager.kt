/*
 * Drives a Bluetooth card reader through a vendor DeviceManager and turns its callback-based
 * commands into suspend functions. Each operation builds a Parameter map or calls the manager
 * directly, then suspends until a response handler resumes it with a typed result. connect
 * initializes the device, applies provisioning, and then reads battery, version and capability
 * data. Transaction calls (start, final application selection, complete, stop) all go through the
 * transaction manager's sendCommand. A firmware update reads version info, repackages the
 * downloaded UNS file, switches the reader into update mode and sends the package, reporting
 * progress to a delegate.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.valvonix.sdk.SessionFactory
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore
import com.valvonix.sdk.core.interfaces.FirmwareUpdate
import com.valvonix.sdk.core.internal.models.Success
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.BatteryInfoResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.BatteryInfoWithChargingStatusResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVCompleteTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVStartTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVTransactionStopResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EnableFirmwareUpdateModeResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.FirmwareUpdateResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.UnSupportedCommandResult
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.DeviceConfigurationHelper
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.IngenicoDeviceManager
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.ProvisioningHandler
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.RoamReaderAPI
import com.valvonix.sdk.internal.cardreaders.ingenico.models.IngenicoBatteryInfo
import com.valvonix.sdk.internal.cardreaders.ingenico.models.IngenicoReaderInfo
import com.valvonix.sdk.internal.ExtensionsKt
import com.valnetia.roamreaderunifiedapi.DeviceManager
import com.valnetia.roamreaderunifiedapi.callback.ReleaseHandler
import com.valnetia.roamreaderunifiedapi.constants.Command
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType
import com.valnetia.roamreaderunifiedapi.constants.DeviceType
import com.valnetia.roamreaderunifiedapi.constants.Parameter
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage
import com.valnetia.roamreaderunifiedapi.data.Device
import com.valnetia.roamreaderunifiedapi.data.ReaderVersionInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The default configuration helper is built from the deviceManager argument itself, so the helper
 * and the commands share one configuration manager. If deviceManager is null, the helper receives
 * a null configuration manager.
 */
internal class BaseIngenicoDeviceManager(
    private val context: Context,
    private var deviceManager: DeviceManager? = DeviceManagerProvider.INSTANCE.getDeviceManager(),
    private val deviceConfigurationHelper: DeviceConfigurationHelper =
        BaseDeviceConfigurationHelper(
            context = context,
            configurationManager = deviceManager?.getConfigurationManager()
        ),
    private val featureFlagStore: FeatureFlagStore? = SessionFactory.getFeatureFlagStore(),
    private val logger: Logger = com.valvonix.sdk.common.Logger,
    private val roamReaderAPI: RoamReaderAPI = BaseRoamReaderAPI.INSTANCE
) : IngenicoDeviceManager {

    private suspend fun enableFirmwareUpdateMode(): Boolean {
        // Suspends until BaseDeviceResponseHandler resumes with an EnableFirmwareUpdateModeResult.
        // Only its isSuccess flag is used, and start throws when it is false.
        val result = suspendCoroutine { continuation ->
            val responseHandler = BaseDeviceResponseHandler(
                continuation, resultType = EnableFirmwareUpdateModeResult::class
            )
            this.deviceManager?.enableFirmwareUpdateMode(responseHandler)
        }
        return result.isSuccess
    }

    private fun getEMVCompleteTransactionParameters(authorizationResponseCode: String?): Map<Parameter, Any> {
        // The authorization code, response code list and online-process result are fixed values
        // that are sent on every completion.
        val parameters: MutableMap<Parameter, Any> = mutableMapOf(
            Parameter.AuthorizationCode to "110203040509",
            Parameter.AuthorizationResponseCodeList to "59315A3159325A3259335A333030303530313034",
            Parameter.ResultofOnlineProcess to "01",
            Parameter.Command to Command.EMVCompleteTransaction
        )
        // The response code key is added only for a non-null argument. A null argument leaves the
        // key out instead of storing a null, which the non-null Any value type would not allow.
        if (authorizationResponseCode != null)
            parameters[Parameter.AuthorizationResponseCode] = authorizationResponseCode
        return parameters
    }

    private fun getEMVFinalApplicationSelectionParameters(aid: CardAID): Map<Parameter, Any> {
        // Sends only the chosen AID string together with the final-selection command. This lets
        // the reader continue with the application the caller picked.
        return mapOf(
            Parameter.ApplicationIdentifier to aid.aid,
            Parameter.Command to Command.EMVFinalApplicationSelection,
        )
    }

    private fun getEMVStopTransactionParameters(): Map<Parameter, Any> {
        // Stopping needs no data beyond the command itself.
        return mapOf(
            Parameter.Command to Command.EMVTransactionStop
        )
    }

    private fun getStartTransactionInputMap(
        amountInCents: Int,
        allowedInputTypes: List<CardInputMethod>
    ): Map<Parameter, Any> {
        // Both formatters use Locale.US and the device's default time zone. They are created on
        // each call, so no SimpleDateFormat instance is shared between calls.
        val timeFormatter = SimpleDateFormat("HHmmss", Locale.US)
        val dateFormatter = SimpleDateFormat("yyMMdd", Locale.US)
        // The amount is encoded twice. For 1250 cents, "%08X" gives "000004E2" as eight hex digits
        // and "%012d" gives "000000001250" as twelve zero-padded decimal digits. The date
        // ("yyMMdd") and time ("HHmmss") are taken at the moment the map is built.
        val parameters: MutableMap<Parameter, Any> = mutableMapOf(
            Parameter.AdditionalTerminalCapabilities to "600000A001",
            Parameter.AmountAuthorizedBinary to String.format("%08X", amountInCents),
            Parameter.AmountAuthorizedNumeric to String.format(Locale.US, "%012d", amountInCents),
            Parameter.AmountOtherBinary to "00000000",
            Parameter.AmountOtherNumeric to "000000000000",
            Parameter.AuthorizationResponseCodeList to "59315A3159325A3259335A333030303530313034",
            Parameter.Command to Command.EMVStartTransaction,
            Parameter.DefaultValueForDDOL to "9F3704",
            Parameter.EnableUSQuickChipMode to "01",
            Parameter.ExtraProgressMessageFlag to "01",
            Parameter.MerchantCategoryCode to "0000",
            Parameter.OverallContactlessTransactionLimit to "0098961B",
            Parameter.POSEntryMode to "00",
            Parameter.TerminalCapabilities to "6028C8",
            Parameter.TerminalCountryCode to "0840",
            Parameter.TerminalIdentification to "3132333435363738",
            Parameter.TerminalType to "22",
            Parameter.TransactionCategoryCode to "52",
            Parameter.TransactionCurrencyCode to "0840",
            Parameter.TransactionCurrencyExponent to "02",
            Parameter.TransactionDate to dateFormatter.format(Date()),
            Parameter.TransactionSequenceCounter to "00110321",
            Parameter.TransactionTime to timeFormatter.format(Date()),
            Parameter.TransactionType to "00",
        )

        // P2Field is set to "03" only when isEmvDisabled returns true. Otherwise the key is absent
        // from the map.
        if (isEmvDisabled(allowedInputTypes)) {
            parameters[Parameter.P2Field] = "03"
        }

        return parameters
    }

    private fun handleFirmwareUpdateProgress(
        firmwareUpdateDelegate: FirmwareUpdateDelegate,
        progressMessage: ProgressMessage,
        progressAdditionalMessage: String?
    ) {
        // Only UpdatingFirmware messages are parsed for a percentage, read from the additional
        // text. A parse that returns null, or any other message type, is logged as an error and
        // the delegate is not notified.
        if (progressMessage == ProgressMessage.UpdatingFirmware) {
            val progressPercentage = ExtensionsKt.getIngenicoProgressPercentage(progressAdditionalMessage)
            if (progressPercentage != null)
                firmwareUpdateDelegate.onFirmwareUpdateProgress(progressPercentage.toInt())
            else
                logger.e("error evaluating firmware update progress" + "AdditionalMessage: $progressAdditionalMessage")
        } else logger.e(
            "error evaluating firmware update progress" + "ProgressMessage: $progressMessage"
        )
    }

    private suspend fun getBatteryLevel(): Int? {
        // Reads the level through getBatteryStatus, typed as BatteryInfoResult. The level may be
        // null, and getBatteryInfo then returns null.
        val batteryInfoWithChargingStatusResult = suspendCoroutine { continuation ->
            val responseHandler = BaseDeviceResponseHandler(
                continuation, resultType = BatteryInfoResult::class
            )
            this.deviceManager?.getBatteryStatus(responseHandler)
        }
        return batteryInfoWithChargingStatusResult.batteryLevel
    }

    private suspend fun getIsDeviceCharging(): Boolean? {
        // Uses a separate command from getBatteryLevel, so getBatteryInfo makes two reader round
        // trips in sequence.
        val batteryInfoWithChargingStatusResult = suspendCoroutine { continuation ->
            val responseHandler = BaseDeviceResponseHandler(
                continuation, resultType = BatteryInfoWithChargingStatusResult::class
            )
            this.deviceManager?.getBatteryLevelWithChargingStatus(responseHandler)
        }
        return batteryInfoWithChargingStatusResult.isDeviceCharging
    }


    /**
     * A helper method that can be used to initialize a device.
     */
    private suspend fun initializeDevice(device: Device) {
        // The device is activated and the command timeout set before initialize is called, so both
        // are in place when initialization starts. BaseIngenicoDeviceStatusHandler resumes the
        // coroutine, and its value is discarded.
        suspendCoroutine { continuation ->
            val deviceCallback = BaseIngenicoDeviceStatusHandler(continuation, logger)
            this.deviceConfigurationHelper.activateDevice(device)
            this.deviceConfigurationHelper.setCommandTimeout(60)
            this.deviceManager?.initialize(this.context, true, deviceCallback)
        }
    }

    private fun isEmvDisabled(inputMethodTypes: List<CardInputMethod>): Boolean {
        // Returns true (EMV off) when the feature flag is not exactly true or the list is empty.
        // Otherwise it returns true only if every entry is SWIPE or KEY. For example, [SWIPE, KEY]
        // gives true, while a list holding SWIPE and any other method gives false.
        return if (this.featureFlagStore?.isB350EmvEnabled() == true && inputMethodTypes.isNotEmpty()) {
            inputMethodTypes.find { it != CardInputMethod.SWIPE && it != CardInputMethod.KEY } == null
        } else {
            true
        }
    }

    /**
     * Reads a UNS (original firmware package format) file and repackages it to a format that the B350 can parse
     */
    private suspend fun repackageUNSFile(
        firmwareUpdate: FirmwareUpdate,
        readerVersionInfo: ReaderVersionInfo
    ): String {
        logger.d("called repackageUNSFile (firmwareUpdate=$firmwareUpdate, readerVersionInfo=$readerVersionInfo)")
        // A missing download path throws GeneralError with code 0 before any reader call.
        val firmwarePackagePath =
            firmwareUpdate.downloadedFirmwarePath ?: throw GeneralError("Error locating firmware update", 0)
        // The output path is the input path with a suffix appended. For example, "/data/fw.uns"
        // becomes "/data/fw.uns-repackaged.uns".
        val repackagedUNSPath = "$firmwarePackagePath-repackaged.uns"
        val destinationFile = File(repackagedUNSPath)
        // Any file already at the output path is deleted before repackaging writes to it.
        if (destinationFile.exists()) destinationFile.delete()
        val result = suspendCoroutine { continuation ->
            val responseHandler = BaseDeviceResponseHandler(
                continuation, resultType = UnSupportedCommandResult::class
            )
            // Repackaging runs through roamReaderAPI, not deviceManager. It needs the
            // readerVersionInfo that start obtained from the connected reader.
            this.roamReaderAPI.repackageUnsFile(
                firmwarePackagePath, repackagedUNSPath, readerVersionInfo, responseHandler
            )
        }
        // Success is judged by the wrapped result being a Success instance, not by an isSuccess
        // flag.
        if (result.result !is Success) {
            throw GeneralError("Error repackaging a uns file", 0)
        }
        return repackagedUNSPath
    }

    /**
     * Performs a firmware update
     * @return [FirmwareUpdateResult]
     */
    private suspend fun updateFirmware(
        firmwarePackagePath: String,
        firmwareUpdateDelegate: FirmwareUpdateDelegate,
    ): FirmwareUpdateResult {
        // The progress lambda forwards each progress event to handleFirmwareUpdateProgress. The
        // coroutine resumes once the handler delivers the final FirmwareUpdateResult.
        return suspendCoroutine { continuation ->
            val responseHandler = BaseDeviceResponseHandler(
                continuation,
                com.valvonix.sdk.common.Logger,
                FirmwareUpdateResult::class,
                { progressMessage, progressAdditionalMessage ->
                    handleFirmwareUpdateProgress(
                        firmwareUpdateDelegate, progressMessage, progressAdditionalMessage
                    )
                })
            this.deviceManager?.updateFirmware(firmwarePackagePath, responseHandler)
        }
    }

    override suspend fun completeTransaction(authorizationResponseCode: String?): EMVCompleteTransactionResult {
        // Builds the completion map, optionally with the host's response code, then suspends until
        // an EMVCompleteTransactionResult arrives.
        var parametersMap: Map<Parameter, Any> =
            getEMVCompleteTransactionParameters(authorizationResponseCode)
        return suspendCoroutine { continuation ->
            val responseHandler =
                BaseDeviceResponseHandler(continuation, resultType = EMVCompleteTransactionResult::class)
            this.deviceManager?.transactionManager?.sendCommand(parametersMap, responseHandler)
        }
    }

    override suspend fun connect(
        device: BluetoothDevice, provisioningHandler: ProvisioningHandler
    ): IngenicoReaderInfo {
        // The Bluetooth device is wrapped as a MOBY5500 reader using its name and address.
        val bluetoothDevice =
            Device(DeviceType.MOBY5500, CommunicationType.Bluetooth, device.name, device.address)
        // Initialization and configuration run before any queries. Battery info may be null if the
        // reader reports no level or charging state.
        initializeDevice(bluetoothDevice)
        deviceConfigurationHelper.configure(provisioningHandler)
        val batteryInfo = getBatteryInfo()
        val readerVersionResult = this.deviceConfigurationHelper.getReaderVersion()
        val firmwareVersion = readerVersionResult.firmwareVersion
        val hardwareVariant = readerVersionResult.hardwareVariant
        val readerCapabilitiesResult = this.deviceConfigurationHelper.getReaderCapabilities()
        val serialNumber = readerCapabilitiesResult.serialNumber
        return IngenicoReaderInfo(batteryInfo, firmwareVersion, hardwareVariant, serialNumber)
    }

    override suspend fun disconnect(): Boolean {
        // Any pending initialization is stopped before release is requested.
        deviceManager?.stopInitialization()

        return suspendCoroutine { continuation ->
            val releaseHandler = object : ReleaseHandler {
                // Resumes with true when the release completes. No path shown here resumes with
                // false.
                override fun done() {
                    logger.d("deviceManager.release(): disconnect complete")
                    continuation.resume(true)
                }
            }
            this.deviceManager?.release(releaseHandler)
        }
    }

    override suspend fun getBatteryInfo(): IngenicoBatteryInfo? {
        val isDeviceCharging = getIsDeviceCharging()
        val batteryLevel = getBatteryLevel()
        // Both values must be present, or the method returns null rather than a partial battery
        // info object.
        if (isDeviceCharging == null || batteryLevel == null) return null
        val batteryInfo = IngenicoBatteryInfo(
            batteryLevel = batteryLevel,
            isDeviceCharging = isDeviceCharging
        )
        return batteryInfo
    }

    override suspend fun selectFinalApplication(aid: CardAID): EMVTransactionResult {
        // Sends the AID selection and suspends for an EMVTransactionResult.
        var parametersMap: Map<Parameter, Any> = getEMVFinalApplicationSelectionParameters(aid)
        return suspendCoroutine { continuation ->
            val responseHandler =
                BaseDeviceResponseHandler(continuation, resultType = EMVTransactionResult::class)
            this.deviceManager?.transactionManager?.sendCommand(parametersMap, responseHandler)
        }
    }

    override fun setDebugLogging(enabled: Boolean) {
        // Reader library logs are routed into this class's logger through the IngenicoLogger
        // wrapper.
        this.roamReaderAPI.enableDebugLogging(enabled, IngenicoLogger(this.logger))
    }

    override suspend fun start(
        update: FirmwareUpdate, delegate: FirmwareUpdateDelegate
    ) {
        // Get the reader version info needed for repackaging
        val readerVersionResult = this.deviceConfigurationHelper.getReaderVersion()
        // A null info object throws GeneralError code 0 before the file is touched.
        val readerVersionInfo = readerVersionResult.info ?: throw GeneralError("Error getting ReadVersionInfo", 0)

        // Repackage the UNS package into a format that the reader can parse
        val repackagedFirmwareUpdatePath = repackageUNSFile(update, readerVersionInfo)

        // Enable firmware update mode on the reader
        if (!enableFirmwareUpdateMode()) {
            throw GeneralError("Error enabling FirmwareUpdateMode", 0)
        }

        // Perform the firmware update
        val firmwareUpdateResult = updateFirmware(
            repackagedFirmwareUpdatePath, delegate
        )

        if (!firmwareUpdateResult.isSuccess) {
            // A failed update throws with code 1510, and the delegate's success callback is
            // skipped.
            throw GeneralError("Error updating firmware.", 1510)
        }
        // Runs only after the reader reports a successful update.
        delegate.onFirmwareUpdateSuccess()
    }

    override suspend fun startTransaction(
        amount: Amount,
        allowedInputTypes: List<CardInputMethod>,
        onProgressEvent: ((progressMessage: ProgressMessage, progressAdditionalMessage: String?) -> Unit)?
    ): EMVStartTransactionResult {
        // The caller's progress callback is passed to the response handler, so progress events
        // reach the caller while the transaction is running.
        logger.d("called startTransaction (amount=$amount onProgressEvent=$onProgressEvent)")
        return suspendCoroutine { continuation ->
            val responseHandler = BaseDeviceResponseHandler(
                continuation, resultType = EMVStartTransactionResult::class, onProgressEvent = onProgressEvent
            )

            // The amount is converted to cents, and the allowed input types decide whether P2Field
            // is added.
            var startTransactionMap =
                getStartTransactionInputMap(amount.asCents(), allowedInputTypes)

            this.deviceManager?.transactionManager?.sendCommand(
                startTransactionMap,
                responseHandler
            )
        }
    }

    override suspend fun stopTransaction(): EMVTransactionStopResult {
        // Sends the stop command and suspends until an EMVTransactionStopResult is delivered.
        var parametersMap: Map<Parameter, Any> = getEMVStopTransactionParameters()
        return suspendCoroutine { continuation ->
            val responseHandler =
                BaseDeviceResponseHandler(continuation, resultType = EMVTransactionStopResult::class)
            this.deviceManager?.transactionManager?.sendCommand(parametersMap, responseHandler)
        }
    }
}
