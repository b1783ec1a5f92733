/*
 * Adapts a Bluetooth card reader, driven through IngenicoDeviceManager, to the BaseCardReader
 * contract. Each public request launches a coroutine that suspends on the device manager and
 * reports the outcome through the base class's event methods. A transaction runs enableCardEvents,
 * then startTransaction, then handleEmvStartTransactionResult. That handler dispatches by result
 * type to swipe, EMV or AID-list handling, and an AID pick re-enters through selectCardAid.
 * finishProcessing or any error path stops the reader and calls requestFinish. The isActive flag
 * is shared by these paths, and lastProgressMessage is shared by successive progress callbacks.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.BatteryStatus
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.CardReaderType
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.internal.base.BaseCardAID
import com.valvonix.sdk.internal.base.BaseCardReaderInfo
import com.valvonix.sdk.internal.cardreaders.BaseCardReader
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.DipTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVContactlessOfflineTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVContactlessOnlineTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVQuickChipTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVStartTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.ListOfApplicationIdentifiersResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.SwipeTransactionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.IngenicoDeviceManager
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.ProvisioningHandler
import com.valvonix.sdk.internal.cardreaders.ingenico.models.ProvisioningError
import com.valvonix.sdk.internal.ExtensionsKt
import com.valvonix.sdk.internal.interfaces.ReaderNetworkManager
import com.valvonix.sdk.internal.network.BaseReaderNetworkManager
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.bluetooth.BluetoothDevice
import android.content.Context

/**
 * Dependencies are constructor parameters with defaults so they can be replaced. The default scope
 * uses Dispatchers.Main, so launched work and the callbacks it fires run on the Android main
 * thread unless another scope is injected.
 */
internal class BaseIngenicoCardReader(
    context: Context,
    eventHandler: BaseCardReader.EventHandler,
    private val ingenicoDeviceManager: IngenicoDeviceManager = BaseIngenicoDeviceManager(context),
    private val logger: Logger = com.valvonix.sdk.common.Logger,
    private val readerNetworkManager: ReaderNetworkManager = BaseReaderNetworkManager(),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
): BaseCardReader(context, eventHandler), FirmwareUpdateDelegate, ProvisioningHandler {

    /**
     * Always reports the B350 model name, whatever hardware is actually connected.
     */
    override val name: String
        get() = CardReaderModel.B350.cardReaderModelName

    /**
     * True while a startTransaction call is in flight. It blocks a second enableCardEvents and is
     * cleared by that call's finally block, by stopEmvTransaction and by disconnect.
     */
    private var isActive: Boolean = false
    /**
     * Holds the previous progress message, so that handleProgress can react to a fallback that
     * follows a contactless read failure.
     */
    private var lastProgressMessage: ProgressMessage? = null

    override fun connect(device: BluetoothDevice?, account: MerchantAccount?) {
        logger.d("called connect (name=${device?.name} address=${device?.address})")
        // A null device fails at once, without launching a coroutine or emitting readerConnecting.
        if (device == null) return readerConnectionErrored("Bluetooth device is null.")
        coroutineScope.launch {
            // Emitted before the suspending connect, so listeners see the connecting state for the
            // whole handshake.
            readerConnecting()
            try {
                // This reader is passed in as the callback target; the exceptions caught below
                // decide which failure event is raised.
                val readerInfo = ingenicoDeviceManager.connect(device, this@BaseIngenicoCardReader)
                val batteryStatus = readerInfo.batteryInfo?.batteryStatus ?: BatteryStatus.UNKNOWN
                // Without battery info the metadata is empty. Here the level is stored as is,
                // whereas refreshBatteryStatus stores it as a string.
                val metaData = readerInfo.batteryInfo?.let {
                    mapOf("batteryPercentage" to it.batteryLevel)
                } ?: emptyMap()
                // The device-based info is filled with reader details first, so the network
                // refresh below sees the firmware version and serial number.
                val cardReaderInfo = ExtensionsKt.getCardReaderInfo(device)
                cardReaderInfo.batteryStatus = batteryStatus
                cardReaderInfo.firmwareVersion = readerInfo.firmwareVersion
                cardReaderInfo.hardwareVariant = readerInfo.hardwareVariant
                cardReaderInfo.metadata = metaData
                cardReaderInfo.serialNumber = readerInfo.serialNumber

                // The refresh runs only when a merchant account is given. It is the step that can
                // fill cardReaderInfo.firmwareUpdate, which is passed on to readerConnected.
                account?.let {
                    readerNetworkManager.refreshReaderInfo(cardReaderInfo, it)
                }
                // Reached only if both connect and the optional refresh complete without throwing.
                readerConnected(
                    CardReaderType.BLUETOOTH, CardReaderModel.B350, metaData,
                    batteryStatus, readerInfo.firmwareVersion, cardReaderInfo.firmwareUpdate,
                    readerInfo.hardwareVariant, readerInfo.serialNumber
                )
            } catch (e: ProvisioningError) {
                logger.e("Reader provisioning error: ${e.message}")
                // A provisioning failure is reported as its own event and then the connection is
                // torn down. GeneralError failures below report only a connection error and do not
                // disconnect.
                provisioningErrored(e)
                disconnect(true)

            } catch (e: GeneralError) {
                logger.e("Reader connection error: ${e.message}")
                // A null error message becomes an empty string.
                readerConnectionErrored(e.message.orEmpty())
            }
        }
    }

    /**
     * isQuiet is only logged; readerDisconnected is called with false in every case.
     */
    override fun disconnect(isQuiet: Boolean) {
        logger.d("called disconnect (isQuiet=$isQuiet)")
        // The device disconnect runs asynchronously. The readerDisconnected event and the isActive
        // reset below happen immediately, before it finishes, and its errors are only logged.
        coroutineScope.launch {
            try {
                ingenicoDeviceManager.disconnect()
            } catch (e: GeneralError) {
                logger.e("error disconnecting card reader, error:${e.message}")
            }
        }
        readerDisconnected(false)
        this.isActive = false
    }

    override fun enableCardEvents(cardInputMethods: List<CardInputMethod>, amount: Amount) {
        coroutineScope.launch {
            logger.d("called enableCardEvents")
            // No suspension point lies between the check and the set. On the default
            // single-threaded main dispatcher, two launches therefore cannot both pass this guard,
            // and a repeat call during an active start is silently ignored.
            if (this@BaseIngenicoCardReader.isActive) return@launch
            this@BaseIngenicoCardReader.isActive = true
            try {
                // Suspends until the reader returns a final start result. Progress messages arrive
                // in between through the lambda, which drops its second argument.
                val result = ingenicoDeviceManager.startTransaction(
                    amount, cardInputMethods, { message, _ -> handleProgress(message) }
                )
                handleEmvStartTransactionResult(result)
            } catch (e: GeneralError) {
                logger.e("error enabling card events, error: ${e.message}")
                onTransactionErrored(e)
            } finally {
                // Runs after the result handler returns, so a new enableCardEvents is accepted
                // again even if that handler launched further work.
                this@BaseIngenicoCardReader.isActive = false
            }
        }
    }

    override fun disableCardEvents() {
        logger.d("called disableCardEvents")
        // Any stop failure is only logged; no event reports it.
        coroutineScope.launch { stopEmvTransaction() }
    }

    override fun finishProcessing(cardInputMethod: CardInputMethod, transactionResult: TransactionResult, tlvResponse: String?) {
        logger.d("called finishProcessing (cardInputMethod=$cardInputMethod transactionResult=$transactionResult tlv=$tlvResponse)")
        coroutineScope.launch {
            // Only a tap transaction sends the host's TLV response back to the reader before the
            // stop. Every method then stops the reader and finishes with the given result and a
            // null message.
            if (cardInputMethod == CardInputMethod.TAP) completeEmvTransaction(tlvResponse)
            stopEmvTransaction()
            requestFinish(transactionResult, null)
        }
    }

    override fun finishTransaction(cardInputMethod: CardInputMethod) {

    }

    override fun runAutoConfig() {}

    override fun refreshBatteryStatus() {
        logger.d("called refreshBatteryStatus()")
        coroutineScope.launch {
            try {
                val info = ingenicoDeviceManager.getBatteryInfo()
                // A null info gives UNKNOWN with empty metadata. Errors are only logged, so
                // listeners get no update on failure.
                batteryStatusUpdated(info?.batteryStatus ?: BatteryStatus.UNKNOWN, info?.let { mapOf("batteryPercentage" to it.batteryLevel.toString()) } ?: emptyMap())
            } catch (e: GeneralError) {
                logger.e("error refreshing battery status, error:${e.message}")
            }
        }
    }

    override fun selectCardAid(cardAid: CardAID) {
        logger.d("called selectCardAid (cardAid=$cardAid)")
        coroutineScope.launch {
            try {
                // The chosen AID's result takes the same path as a QuickChip or online contactless
                // start: an offline-decline check, then TLV forwarding.
                val result = ingenicoDeviceManager.selectFinalApplication(cardAid)
                logger.d("selectFinalApplication result=${result.result}")
                onEMVResponse(result)
            } catch (e: GeneralError) {
                logger.e("error selecting application identifier, error: ${e.message}")
                onTransactionErrored(e)
            }
        }
    }

    override fun startFirmwareUpdate(targetVersion: String, cardReaderInfo: BaseCardReaderInfo, merchantAccount: MerchantAccount?) {
        coroutineScope.launch {
            logger.d("startFirmwareUpdate(targetVersion=$targetVersion, cardReaderInfo=$cardReaderInfo, merchantAccount=$merchantAccount)")
            try {
                // Each prerequisite that is missing ends with firmwareUpdateErrored and code 0.
                // With an account, the refresh must yield a firmwareUpdate with a fileUrl and the
                // download must return a path before the reader is told to start. For example, a
                // missing fileUrl gives "Firmware Update not available".
                if (merchantAccount != null) {
                    readerNetworkManager.refreshReaderInfo(cardReaderInfo, merchantAccount)

                    val firmwareUpdate = cardReaderInfo.firmwareUpdate
                    val fileURL = firmwareUpdate?.fileUrl
                    if (firmwareUpdate != null && fileURL != null) {
                        val filePath = readerNetworkManager.downloadFirmwareFile(
                            context, fileURL, firmwareUpdate.version
                        )
                        // Stored on the update object before start, so the device manager can take
                        // the local file from it. It is null when the download failed.
                        firmwareUpdate.downloadedFirmwarePath = filePath?.path
                        if (filePath != null)
                            // Later progress and success come back through the overrides below,
                            // which forward them to the base reader's events.
                            ingenicoDeviceManager.start(firmwareUpdate, this@BaseIngenicoCardReader)
                        else {
                            logger.d("could not download firmware file, skipping firmware update")
                            firmwareUpdateErrored(GeneralError("Error downloading the firmware file", 0))
                        }
                    } else {
                        logger.d("no firmware update available, skipping firmware update")
                        firmwareUpdateErrored(GeneralError("Firmware Update not available", 0))
                    }
                } else {
                    logger.e("insufficient information to do an update, skipping firmware update")
                    firmwareUpdateErrored(GeneralError("insufficient information to do an update, skipping firmware update", 0))
                }
            } catch (e: GeneralError) {
                logger.e("firmware update errored, error:${e.message}")
                firmwareUpdateErrored(e)
            }
        }
    }

    override fun unsupportedInputMethod(cardInputMethod: CardInputMethod) {
        logger.d("called unsupportedInputMethod(cardInputMethod=$cardInputMethod)")
    }

    override fun displayMessage(message: String) {
        logger.d("called displayMessage(message=$message)")
    }

    /**
     * These overrides only relay device-manager callbacks to the matching BaseCardReader events.
     */
    override fun onFirmwareUpdateProgress(progress: Int) {
        firmwareUpdateProgress(progress)
    }

    override fun onFirmwareUpdateSuccess() {
        firmwareUpdateSuccessful()
    }

    override fun onProvisioningProgress(progress: Int) {
        provisioningProgress(progress)
    }

    override fun onProvisioningStarted() {
        provisioningStarted()
    }

    override fun onProvisioningSuccess() {
        provisioningSuccessful()
    }

    // region Private Methods
    private suspend fun completeEmvTransaction(tlvResponse: String?) {
        logger.d("called completeEmvTransaction")
        try {
            // Failure here is logged and swallowed, so finishProcessing still goes on to stop the
            // transaction and finish.
            val result = ingenicoDeviceManager.completeTransaction(tlvResponse)
            logger.d("emvCompleteTransactionResult=${result.result}")
        } catch (e: GeneralError) {
            logger.e("error completing transaction, error: ${e.message}")
        }
    }

    private suspend fun stopEmvTransaction() {
        try {
            logger.d("called stopEmvTransaction")
            val result = ingenicoDeviceManager.stopTransaction()
            logger.d("emvTransactionStopResult=${result.result}")
        } catch (e: GeneralError) {
            logger.e("error stopping transaction, error: ${e.message}")
        } finally {
            // Clears the guard even when the stop call throws, so a later enableCardEvents is
            // never locked out by a failed stop.
            this.isActive = false
        }
    }

    private fun handleEmvStartTransactionResult(result: EMVStartTransactionResult) {
        logger.d("responseType from result=${result.responseType}")
        // QuickChip and online contactless results share one branch, which needs an explicit cast
        // to EMVTransactionResult. Full dip EMV is refused with code 1515, and any type not listed
        // ends with code 1512.
        when (result) {
            is SwipeTransactionResult -> onSwipeResponse(result)
            is EMVQuickChipTransactionResult, is EMVContactlessOnlineTransactionResult -> onEMVResponse(result as EMVTransactionResult)
            is EMVContactlessOfflineTransactionResult -> onOfflineEMVResponse(result)
            is DipTransactionResult ->  {
                logger.e("Unsupported response type, responseType=${result.responseType}.")
                onTransactionErrored(GeneralError("Card does not support QuickChip. Typical EMV is not supported by the application.", 1515))
            }
            is ListOfApplicationIdentifiersResult -> onListOfAidsResponse(result)
            else -> {
                logger.e("Unsupported response type, responseType=${result.responseType}.")
                onTransactionErrored(GeneralError("Unexpected response from reader.", 1512))
            }
        }
    }

    private fun handleProgress(message: ProgressMessage?) {
        // Maps reader prompts to the input methods currently offered and to secondary messages.
        // Messages not listed change nothing on screen but are still recorded below.
        when (message) {
            ProgressMessage.CardInserted -> cardDipped()
            ProgressMessage.CardRemoved -> cardRemoved()
            ProgressMessage.MultipleContactlessCardsDetected -> requestDisplaySecondaryMessage("Multiple Cards Detected")
            ProgressMessage.PresentCardAgain -> requestDisplaySecondaryMessage("Present Card Again")
            ProgressMessage.UnknownAID -> requestDisplaySecondaryMessage("Please Try Another Card")
            ProgressMessage.WaitChipSwipeAndTap -> requestUpdateCardInputMethods(listOf(CardInputMethod.SWIPE, CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP))
            ProgressMessage.WaitSwipeChipAndTapOther -> {
                requestUpdateCardInputMethods(listOf(CardInputMethod.SWIPE, CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP))
                requestDisplaySecondaryMessage("Please Try Another Card")
            }
            ProgressMessage.WaitChipCard -> requestUpdateCardInputMethods(listOf(CardInputMethod.DIP, CardInputMethod.QUICK_CHIP))
            ProgressMessage.WaitChipAndSwipe, ProgressMessage.WaitChipAndSwipeOther -> {
                requestUpdateCardInputMethods(listOf(CardInputMethod.SWIPE, CardInputMethod.DIP, CardInputMethod.QUICK_CHIP))
                // For example, ErrorReadingContactlessCard followed by WaitChipAndSwipe offers
                // swipe, dip and QuickChip and also shows the contactless error. After any other
                // previous message, only the input methods are updated.
                if (lastProgressMessage in listOf(ProgressMessage.ErrorReadingContactlessCard, ProgressMessage.ContactlessInterfaceFailedTryContact))
                    requestDisplaySecondaryMessage("Error reading Contactless, please try other methods")
            }
            ProgressMessage.WaitSwipeAndTap -> requestUpdateCardInputMethods(listOf(CardInputMethod.SWIPE, CardInputMethod.TAP))
            ProgressMessage.WaitChipAndTapOther -> {
                requestUpdateCardInputMethods(listOf(CardInputMethod.DIP, CardInputMethod.QUICK_CHIP, CardInputMethod.TAP))
                requestDisplaySecondaryMessage("Please Try Another Card")
            }
            ProgressMessage.WaitFallbackSwipe, ProgressMessage.WaitSwipeCard -> requestUpdateCardInputMethods(listOf(CardInputMethod.SWIPE))
            ProgressMessage.WaitReinsertChip, ProgressMessage.WaitReinsertAll ->  cardDipErrored(false)
            ProgressMessage.WaitTapCard -> requestUpdateCardInputMethods(listOf(CardInputMethod.TAP))
            ProgressMessage.WaitTapOther -> {
                requestUpdateCardInputMethods(listOf(CardInputMethod.TAP))
                requestDisplaySecondaryMessage("Please Try Another Card")
            }
            ProgressMessage.SwipeErrorReswipeMagStripe, ProgressMessage.WaitSwipeError -> cardSwipeErrored("Swipe Error: Reswipe MagStripe")
            ProgressMessage.TapDetected -> cardTapped()
            ProgressMessage.WaitChipAndTap,ProgressMessage.WaitFallbackChip -> requestUpdateCardInputMethods(listOf(CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP))
            ProgressMessage.WaitTapAgain -> cardTapErrored("Tap Error: Wait Tap Again.")
            ProgressMessage.WaitPleaseSeePhone -> requestDisplaySecondaryMessage("Please See Phone")
            else -> {}
        }
        // Recorded after handling, so the check above compares against the message before this
        // one. A null message is recorded too.
        lastProgressMessage = message
    }

    private fun onEMVResponse(result: EMVTransactionResult) {
        logger.d("called onEMVResponse")
        // An offline decline ends the transaction locally. Otherwise the TLV goes on for host
        // processing, or fails with 1514 if it is absent.
        if (result.isOfflineDeclined)
            onTransactionOfflineDeclined(result.tlvData)
        else
            processTlvResponse(result.tlvData)
    }

    private fun onListOfAidsResponse(result: ListOfApplicationIdentifiersResult) {
        logger.d("called onListOfAidsResponse")
        // Each AID's index is its zero-based position in the reader's list, so the second entry
        // gets index 1. A null list ends with error 1516; an empty list is still passed on for
        // selection.
        val aids = result.applicationIdentifiersList?.mapIndexed { i, applicationIdentifier ->
            BaseCardAID(applicationIdentifier.applicationLabel, i, applicationIdentifier.aid)
        }

        aids?.let { requestCardAidSelection(it) } ?:kotlin.run {
            onTransactionErrored(GeneralError("List of AID data not found in reader response.", 1516))
        }
    }

    private fun onOfflineEMVResponse(result: EMVContactlessOfflineTransactionResult) {
        logger.d("called onOfflineEMVResponse")
        // Only the offline-declined case is handled. An offline approval ends as an error with
        // code 1518.
        if (result.isOfflineDeclined)
            onTransactionOfflineDeclined(result.tlvData)
        else
            onTransactionErrored(GeneralError("Contactless offline transaction is not supported by the application.", 1518))
    }

    private fun onSwipeResponse(result: SwipeTransactionResult) {
        logger.d("called onSwipeResponse")
        val msrData = result.msrData
        // A null msrData still reports a swipe, with every card field null.
        cardSwiped(msrData?.maskedPan, msrData?.expiryDate, msrData?.cardholderName, msrData?.trackData, msrData?.ksn, msrData?.serviceCode)
    }

    private fun onTransactionOfflineDeclined(tlvResult: String?) {
        logger.d("called onTransactionOfflineDeclined tlv=$tlvResult")
        // The reader is stopped before the decline is requested. requestFinish with DECLINED is
        // also called, but only when there is no TLV to pass along.
        coroutineScope.launch {
            stopEmvTransaction()
            requestDecline("Declined - Offline", tlvResult)
            tlvResult ?: kotlin.run {
                requestFinish(TransactionResult.DECLINED, "Declined - Offline")
            }
        }
    }

    private fun processTlvResponse(tlvData: String?) {
        logger.d("tlv from result=$tlvData")
        tlvData?.let { cardDataReceived(tlvData) } ?: kotlin.run {
            onTransactionErrored(GeneralError("TLV data not found in reader response.", 1514))
        }
    }

    private fun onTransactionErrored(error: GeneralError) {
        logger.d("called onTransactionErrored (error=$error)")
        // The reader is stopped before finishing, so the ERRORED result is reported with the
        // reader idle. The error's message may be null.
        coroutineScope.launch {
            stopEmvTransaction()
            requestFinish(TransactionResult.ERRORED, error.message)
        }
    }
    // endregion
}
