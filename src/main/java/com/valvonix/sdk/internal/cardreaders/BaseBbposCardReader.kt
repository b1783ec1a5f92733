/*
 * Bridges a BBPOS device controller to the SDK's card reader base class. Every controller callback
 * arrives here; vendor enums and hashtables are translated into SDK types and passed on through
 * BaseCardReader's event methods. A connection runs from a plug-in or connect callback to
 * getDeviceInfo and then onReturnDeviceInfo, which either retries audio auto-configuration while
 * attempts remain or reports the reader type, model, KSNs, battery and any firmware offer. Card
 * reading starts in enableCardEvents, which stores the check-card parameters and the EMV start
 * hash; onReturnCheckCardResult then dispatches on each result, comparing it with
 * lastCheckCardResult to suppress repeats. Firmware updates go through the OTA controller, whose
 * three lambdas report progress, success and errors.
 */
package com.valvonix.sdk.internal.cardreaders

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import com.bbpos.bbdevice.BBDeviceController
import com.bbpos.bbdevice.BBDeviceController.AccountSelectionResult
import com.bbpos.bbdevice.BBDeviceController.AmountInputResult
import com.bbpos.bbdevice.BBDeviceController.AmountInputType
import com.bbpos.bbdevice.BBDeviceController.AudioAutoConfigError
import com.bbpos.bbdevice.BBDeviceController.BBDeviceControllerListener
import com.bbpos.bbdevice.BBDeviceController.CheckCardMode
import com.bbpos.bbdevice.BBDeviceController.CheckCardResult
import com.bbpos.bbdevice.BBDeviceController.ConnectionMode
import com.bbpos.bbdevice.BBDeviceController.ContactlessStatus
import com.bbpos.bbdevice.BBDeviceController.ContactlessStatusTone
import com.bbpos.bbdevice.BBDeviceController.CurrencyCharacter
import com.bbpos.bbdevice.BBDeviceController.DeviceResetReason
import com.bbpos.bbdevice.BBDeviceController.DisplayPromptResult
import com.bbpos.bbdevice.BBDeviceController.DisplayText
import com.bbpos.bbdevice.BBDeviceController.EmvOption
import com.bbpos.bbdevice.BBDeviceController.Error
import com.bbpos.bbdevice.BBDeviceController.FunctionKey
import com.bbpos.bbdevice.BBDeviceController.ManualPanEntryType
import com.bbpos.bbdevice.BBDeviceController.NfcDetectCardResult
import com.bbpos.bbdevice.BBDeviceController.PhoneEntryResult
import com.bbpos.bbdevice.BBDeviceController.PinEntryResult
import com.bbpos.bbdevice.BBDeviceController.PinEntrySource
import com.bbpos.bbdevice.BBDeviceController.PowerSource
import com.bbpos.bbdevice.BBDeviceController.PrintResult
import com.bbpos.bbdevice.BBDeviceController.SessionError
import com.bbpos.bbdevice.BBDeviceController.TerminalSettingStatus
import com.bbpos.bbdevice.BBDeviceController.TransactionResult
import com.bbpos.bbdevice.BBDeviceController.TransactionType
import com.bbpos.bbdevice.BBDeviceController.VASResult
import com.bbpos.bbdevice.CAPK
import com.bbpos.bbdevice.ota.BBDeviceOTAController
import com.bbpos.bbdevice.ota.BBDeviceOTAController.OTAResult
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.base.BaseFirmwareUpdate
import com.valvonix.sdk.core.capitalizeAndSplit
import com.valvonix.sdk.core.enums.BatteryStatus
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.CardReaderType
import com.valvonix.sdk.core.enums.PinEntryEvent
import com.valvonix.sdk.core.enums.TransactionResult as SDKTransactionResult
import com.valvonix.sdk.core.interfaces.FirmwareUpdate
import com.valvonix.sdk.core.internal.base.BaseCardAID
import com.valvonix.sdk.core.utils.CardInputMethodHelper
import com.valvonix.sdk.internal.utils.EncryptionUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale

/**
 * Base class for BBPOS card readers, listening to the [BBDeviceController] callbacks.
 */
internal abstract class BaseBbposCardReader(
    context: Context,
    eventHandler: BaseCardReader.EventHandler,
    private val logger: Logger = com.valvonix.sdk.common.Logger
) :
    BaseCardReader(context, eventHandler),
    BBDeviceControllerListener {
    /**
     * True while this class treats a checkCard request as outstanding. It is set by
     * enableCardEvents and finishTransaction, and cleared by every check-card result, a cancel
     * result, disableCardEvents and a disconnect. enableQuickCardActions re-arms the reader only
     * while this is false.
     */
    private var isCardEventsEnabled: Boolean = false
    /**
     * Parameters from the last enableCardEvents call. They are compared there to skip a duplicate
     * request and reused by enableQuickCardActions with a shorter timeout. The value is null until
     * the first call, and toHashtable turns null into an empty table.
     */
    private var currentCheckCardData: Map<String, Any>? = null
    /**
     * Holds the previous check-card result while the handlers run, because onReturnCheckCardResult
     * assigns it only after dispatching. This lets a repeated INSERTED_CARD, NOT_ICC or
     * TAP_CARD_DETECTED be recognised and not reported twice.
     */
    private var lastCheckCardResult: CheckCardResult? = null
    /**
     * EMV start parameters built by buildStartEmvHash. The value is null in swipe-only mode, which
     * makes onReturnInsertedCard treat a dip as an error instead of starting EMV.
     */
    var startEmvData: Map<String, Any>? = null
    /**
     * Budget for audio auto-configuration retries. startAudioAutoConfig decrements it, a completed
     * auto-config resets it to 0, and canAttemptAutoConfig reads it without changing it. At 0 no
     * auto-config is attempted.
     */
    var autoConfigAttemptsRemaining: Int = 0
    /**
     * Assigned in init with this object as listener, so every BBDeviceControllerListener override
     * below receives its events.
     */
    lateinit var controller: BBDeviceController
    /**
     * Assigned in init and bound to the same controller instance, so OTA commands act on the
     * connected reader.
     */
    lateinit var otaController: BBDeviceOTAController

    /*

    Private

     */

    private val onReturnTargetVersionResult = { result: OTAResult?, responseMessage: String? ->
        when (result) {
            // Once the target version is accepted, the update itself is started from here, so
            // startRemoteFirmwareUpdate runs only after this success callback.
            OTAResult.SUCCESS -> {
                com.valvonix.sdk.common.Logger.d("Successfully set remote target version. Starting update...")
                startRemoteFirmwareUpdate()
            }
            // A message from the OTA server is preferred over the default text; both carry code
            // 1509, the same code the update-result lambda uses for low battery.
            OTAResult.BATTERY_LOW_ERROR -> {
                com.valvonix.sdk.common.Logger.e("Battery low error. $responseMessage")
                val error =
                    GeneralError(
                        responseMessage
                            ?: "Error updating firmware. Card reader should be charged at least up to 50% battery before updating firmware.",
                        1509
                    )
                firmwareUpdateErrored(error)
            }
            else -> {
                com.valvonix.sdk.common.Logger.e("Failed to set target version (result=${result} message=${responseMessage})")
                val error =
                    GeneralError(
                        responseMessage
                            ?: "Error setting firmware target version.",
                        1508
                    )
                firmwareUpdateErrored(error)
            }
        }
    }

    /**
     * Progress is forwarded unchanged, with no scaling or clamping.
     */
    private val onReturnOTAProgress = { progress: Int ->
        firmwareUpdateProgress(progress)
    }

    /**
     * Reports the final outcome of the OTA update started in startRemoteFirmwareUpdate. Low
     * battery keeps code 1509, and every other result, including null, becomes code 1510, which is
     * also what an exception thrown while starting the update produces.
     */
    private val onReturnRemoteFirmwareUpdateResult = { result: OTAResult?, responseMessage: String? ->
        com.valvonix.sdk.common.Logger.d("onReturnRemoteFirmwareUpdateResult (result=${result} responseMessage=${responseMessage})")

        when (result) {
            OTAResult.SUCCESS -> {
                com.valvonix.sdk.common.Logger.d("Successfully updated remote firmware version.")
                firmwareUpdateSuccessful()
            }
            OTAResult.BATTERY_LOW_ERROR -> {
                com.valvonix.sdk.common.Logger.d("battery low error. $responseMessage")
                val error =
                    GeneralError(
                        responseMessage
                            ?: "Error updating firmware. Card reader should be charged at least up to 50% battery before updating firmware.",
                        1509
                    )
                firmwareUpdateErrored(error)
            }
            else -> {
                com.valvonix.sdk.common.Logger.e("Failed to update firmware version (result=${result} message=${responseMessage})")
                val error =
                    GeneralError(
                        responseMessage ?: "Error updating firmware.",
                        1510
                    )
                firmwareUpdateErrored(error)
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so the three OTA lambdas
     * declared above are already set when they are handed to OTAControllerListener here. Moving
     * this block above them would pass uninitialized values. The controller must also exist before
     * setBBDeviceController is called.
     */
    init {
        controller = BBDeviceController.getInstance(context, this)
        BBDeviceController.setDebugLogEnabled(true)
        otaController = BBDeviceOTAController.getInstance(
            context, OTAControllerListener(
                onReturnOTAProgress,
                onReturnRemoteFirmwareUpdateResult,
                onReturnTargetVersionResult
            )
        )
        // Shares the card controller with the OTA controller, so updates go through the existing
        // connection instead of a second one.
        otaController.setBBDeviceController(controller)
        // The swipesimple.otaServerUrl system property, when set, replaces the vendor's OTA server.
        otaController.setOTAServerURL(System.getProperty("swipesimple.otaServerUrl") ?: "https://api.emms.bbpos.com/")
        BBDeviceOTAController.setDebugLogEnabled(true)
    }

    /**
     * Builds the request for a forced main-processor update from the vendor, app and secret values
     * in the table. Any exception thrown while starting is turned into a firmwareUpdateErrored
     * call with code 1510, so callers always receive an error event rather than an exception.
     */
    private fun startRemoteFirmwareUpdate() {
        val data = Hashtable<String, Any>()
        data["vendorID"] = "YOUR_VENDOR_ID"
        data["appID"] = "YOUR_APP_ID"
        data["vendorSecret"] = "YOUR_VENDOR_SECRET"
        data["appSecret"] = "YOUR_APP_SECRET"
        data["forceUpdate"] = true
        data["firmwareType"] = BBDeviceOTAController.FirmwareType.MAIN_PROCESSOR
        com.valvonix.sdk.common.Logger.d("Updating Firmware version......")
        try {
            otaController.startRemoteFirmwareUpdate(data)
        } catch (e: Exception) {
            com.valvonix.sdk.common.Logger.e("Exception thrown while updating remote firmware: ${e.localizedMessage}")
            val error = GeneralError(e.localizedMessage ?: "Error updating firmware.", 1510)
            firmwareUpdateErrored(error)
        }
    }

    /**
     * Returns null when the key is missing or not a plain integer; for example "85" gives 85,
     * while "85%" or an empty string gives null.
     */
    private fun getBatteryPercentage(deviceInfo: Hashtable<String, String>?): Int? {
        val batteryPercentageString = deviceInfo?.get("batteryPercentage")
        return batteryPercentageString?.toIntOrNull()
    }

    /**
     * An absent version becomes an empty string, so readerConnected always receives a non-null
     * value.
     */
    private fun getFirmwareVersion(deviceInfo: Hashtable<String, String>?): String {
        return deviceInfo?.get("firmwareVersion") ?: ""
    }

    /**
     * Only the "CHB20F" variant receives an update offer; every other variant, including null,
     * returns null, meaning no update is offered. The message is a styled SpannableStringBuilder,
     * not plain text.
     */
    private fun getLatestFirmwareUpdate(hardwareVariant: String?): FirmwareUpdate? {
        return when (hardwareVariant) {
            "CHB20F" -> {
                val requiresInternetDescriptionTitle = SpannableStringBuilder()
                    .append("This card reader needs to be updated. For the update, keep your reader plugged into a power source. Tap Update Reader to begin.\n\n")

                // Each bullet and bold span starts at the builder length before an append and ends
                // at the length after it. With SPAN_INCLUSIVE_EXCLUSIVE, each span therefore
                // covers exactly that one sentence and its trailing blank lines, and the closing
                // sentence stays unstyled.
                var bulletStartIndex = requiresInternetDescriptionTitle.length
                val bullet1 = BulletSpan(10)
                var boldStartIndex = requiresInternetDescriptionTitle.length
                val bold1 = StyleSpan(Typeface.BOLD)
                requiresInternetDescriptionTitle.append("Allow 10 minutes to complete the update.\n\n")
                requiresInternetDescriptionTitle.setSpan(bold1, boldStartIndex, requiresInternetDescriptionTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                requiresInternetDescriptionTitle.setSpan(bullet1, bulletStartIndex, requiresInternetDescriptionTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                bulletStartIndex = requiresInternetDescriptionTitle.length
                val bullet2 = BulletSpan(10)
                boldStartIndex = requiresInternetDescriptionTitle.length
                val bold2 = StyleSpan(Typeface.BOLD)
                requiresInternetDescriptionTitle.append("While the update is in progress, do not exit SwipeSimple or turn off the reader.\n\n")
                requiresInternetDescriptionTitle.setSpan(bold2, boldStartIndex, requiresInternetDescriptionTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                requiresInternetDescriptionTitle.setSpan(bullet2, bulletStartIndex, requiresInternetDescriptionTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                requiresInternetDescriptionTitle.append("To update at a later time, navigate to Settings > Device Management in the sidebar, select the reader and tap on Update Reader.")

                // The Date(year, month, day) constructor takes years counted from 1900 and a
                // zero-based month, which is why both offsets are subtracted.
                return BaseFirmwareUpdate(
                    fileUrl = null,
                    message = requiresInternetDescriptionTitle,
                    releaseDate = Date(2023 - 1900, 8 - 1, 29),
                    title = "Update Your Card Reader Now",
                    version = "2.00.00.06"
                )
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Swipe-only mode stores null, because a swipe never starts EMV. Every other mode builds the
     * EMV start table: terminal time as yyMMddHHmmss in local time, a goods transaction, zero
     * cashback and quick chip disabled. The amount comes from BigDecimal.toString, so a value of
     * 12.50 at scale 2 is sent as "12.50", with any dollar sign or comma removed. Code 840 is the
     * ISO 4217 numeric code for the US dollar, matching the DOLLAR character. Subclasses may
     * override this.
     */
    open fun buildStartEmvHash(checkCardMode: CheckCardMode, amount: Amount) {
        startEmvData = when (checkCardMode) {
            CheckCardMode.SWIPE -> null
            else -> {
                val format = SimpleDateFormat("yyMMddHHmmss", Locale.US)
                val terminalTime = format.format(Calendar.getInstance().time)
                val amountBigDecimal = amount.asBigDecimal()
                var amountString = amountBigDecimal.toString()
                amountString = amountString.replace("\$", "")
                amountString = amountString.replace(",", "")
                mapOf(
                    "checkCardMode" to checkCardMode,
                    "emvOption" to EmvOption.START,
                    "terminalTime" to terminalTime,
                    "transactionType" to TransactionType.GOODS,
                    "amount" to amountString,
                    "cashbackAmount" to "0.00",
                    "currencyCode" to "840",
                    "currencyCharacters" to arrayOf(CurrencyCharacter.DOLLAR),
                    "disableQuickChip" to true
                )
            }
        }
    }

    /**
     * Checks the counter without changing it; startAudioAutoConfig does the decrement. A value of
     * 2 gives 1 and returns true, while 1, 0 or a negative value gives 0 and returns false, so
     * this is true only when at least two attempts remain.
     */
    private fun canAttemptAutoConfig(): Boolean {
        val attemptsPassedByOne = autoConfigAttemptsRemaining - 1
        val attemptsRemaining = when {
            attemptsPassedByOne > 0 -> attemptsPassedByOne
            else -> 0
        }
        logger.d("attemptsRemaining=${attemptsRemaining}")
        return attemptsRemaining > 0
    }

    /**
     * Re-arms checkCard with the last mode but a one-second timeout, so the reader quickly reports
     * NO_CARD or the card's state. After a dip, onReturnNoCard then reports either a removal or a
     * timeout. Nothing happens while a check is already outstanding. A NullPointerException from
     * the controller becomes a fatal reader error with code 1503. The flag is not set here;
     * finishTransaction sets it after calling this.
     */
    private fun enableQuickCardActions() {
        logger.d()
        if (!isCardEventsEnabled) {
            val hashtable = currentCheckCardData.toHashtable()
            hashtable["checkCardTimeout"] = "1"
            try {
                controller.checkCard(hashtable)
            } catch (e: NullPointerException) {
                logger.e(e.message)
                val error = GeneralError("Reader fatal error.", 1503)
                readerFatalError(error)
            }
        }
    }

    /**
     * Map equality on these two entries is what enableCardEvents uses to detect a repeated
     * request. The timeout is 120 seconds, passed as a string.
     */
    private fun checkCardData(checkCardMode: CheckCardMode): Map<String, Any> {
        return mapOf(
            "checkCardMode" to checkCardMode,
            "checkCardTimeout" to "120"
        )
    }

    /**
     * Maps the controller's current connection mode. Any mode other than Bluetooth or audio, such
     * as USB or serial, becomes UNKNOWN.
     */
    private fun getCardReaderType(): CardReaderType {
        logger.d("connectionMode=${controller.connectionMode.name}")
        return when (controller.connectionMode) {
            ConnectionMode.BLUETOOTH -> CardReaderType.BLUETOOTH
            ConnectionMode.AUDIO -> CardReaderType.AUDIO_JACK
            else -> CardReaderType.UNKNOWN
        }
    }

    /**
     * Tells the B250 hardware variants apart by their serial number.
     */
    private fun getHardwareVariant(cardReaderModel: CardReaderModel, serialNumber: String): String? {
        // The match is a case-insensitive substring search, so a serial number containing "chb20f"
        // anywhere yields "CHB20F". Other B250 serials, and every other model, yield null.
        return if (cardReaderModel == CardReaderModel.B250) {
            val hardwarePinAndGoVariantTarget = "CHB20F"
            when {
                serialNumber.uppercase(Locale.ROOT).contains(hardwarePinAndGoVariantTarget.uppercase(Locale.ROOT)) -> hardwarePinAndGoVariantTarget
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Keeps each entry whose key starts with "ksn" in any letter case, such as "ksn" or "emvKsn"
     * (no, only a "ksn" prefix counts), and preserves the original key spelling. A null table
     * gives an empty map. These entries are later merged into the connection params.
     */
    private fun getKsns(deviceInfo: Hashtable<String, String>?): Map<String, String?> {
        return if (deviceInfo == null) {
            emptyMap()
        } else {
            val ksns = mutableMapOf<String, String?>()
            for ((key, value) in deviceInfo) {
                val lowerCaseKey = key.lowercase(Locale.ROOT)
                if (lowerCaseKey.startsWith("ksn")) {
                    ksns[key] = value
                }
            }
            ksns
        }
    }

    /**
     * Charging takes priority over the percentage. toBoolean accepts "true" in any case, and
     * anything else, including a missing key, counts as not charging. A missing or non-numeric
     * percentage is passed on as null.
     */
    private fun getBatteryStatus(deviceInfo: Hashtable<String, String>?): BatteryStatus {
        val isCharging = deviceInfo?.get("isCharging")?.toBoolean() ?: false
        return if (isCharging) {
            BatteryStatus.PLUGGED_IN
        } else {
            val batteryPercentage: Int? = deviceInfo?.get("batteryPercentage")?.toIntOrNull()
            BatteryStatus.Companion.getBatteryStatusFromPercentage(batteryPercentage)
        }
    }

    /**
     * Audio-jack readers are always reported as A200. Bluetooth readers are reported as B250 when
     * the device says it supports NFC, and as B200 otherwise. This choice also gates
     * getHardwareVariant, which checks only B250 serials.
     */
    private fun getCardReaderModel(cardReaderType: CardReaderType, deviceInfo: Hashtable<String, String>?): CardReaderModel {
        return when (cardReaderType) {
            CardReaderType.AUDIO_JACK -> CardReaderModel.A200
            CardReaderType.BLUETOOTH -> {
                val isSupportedNfc = deviceInfo?.get("isSupportedNfc")?.toBoolean() ?: false
                if (isSupportedNfc) {
                    CardReaderModel.B250
                } else {
                    CardReaderModel.B200
                }
            }
            else -> CardReaderModel.UNKNOWN
        }
    }

    /**
     * Translates the mode the reader says it is waiting on back into SDK input methods. This is
     * the inverse of getCheckCardMode, and unlisted modes give an empty list.
     */
    private fun getCardInputMethods(checkCardMode: CheckCardMode): List<CardInputMethod> {
        return when (checkCardMode) {
            CheckCardMode.SWIPE -> listOf(CardInputMethod.SWIPE)
            CheckCardMode.INSERT -> listOf(CardInputMethod.DIP)
            CheckCardMode.TAP -> listOf(CardInputMethod.TAP)
            CheckCardMode.SWIPE_OR_INSERT -> listOf(CardInputMethod.SWIPE, CardInputMethod.DIP)
            CheckCardMode.SWIPE_OR_TAP -> listOf(CardInputMethod.SWIPE, CardInputMethod.TAP)
            CheckCardMode.INSERT_OR_TAP -> listOf(CardInputMethod.DIP, CardInputMethod.TAP)
            CheckCardMode.SWIPE_OR_INSERT_OR_TAP -> listOf(
                CardInputMethod.SWIPE,
                CardInputMethod.DIP,
                CardInputMethod.TAP
            )
            else -> emptyList()
        }
    }

    /**
     * Turns the requested input methods into one reader mode through the helper's score. Any score
     * not listed, such as 0 or 1, falls back to SWIPE.
     */
    private fun getCheckCardMode(cardInputMethods: List<CardInputMethod>): CheckCardMode {
        return when (CardInputMethodHelper.INSTANCE.getCardInputMethodScore(cardInputMethods)) {
            2 -> CheckCardMode.INSERT
            3 -> CheckCardMode.SWIPE_OR_INSERT
            4 -> CheckCardMode.TAP
            5 -> CheckCardMode.SWIPE_OR_TAP
            6 -> CheckCardMode.INSERT_OR_TAP
            7 -> CheckCardMode.SWIPE_OR_INSERT_OR_TAP
            else -> CheckCardMode.SWIPE
        }
    }

    private fun getDeviceSettingsVersion(deviceInfo: Hashtable<String, String>?): String? {
        return deviceInfo?.get("deviceSettingVersion")
    }

    /**
     * Falls back to the full PAN entry only when the masked one is missing or blank.
     */
    private fun getMaskedPan(dataHash: Hashtable<String, String>): String? {
        val maskedPan = dataHash["maskedPAN"]
        return if (maskedPan.isNullOrBlank()) {
            dataHash["PAN"]
        } else {
            maskedPan
        }
    }

    /**
     * A missing serial number falls back to the uid entry; null is returned only when both are
     * absent.
     */
    private fun getSerialNumber(deviceInfo: Hashtable<String, String>?): String? {
        return deviceInfo?.get("serialNumber") ?: deviceInfo?.get("uid")
    }

    /**
     * The swipe error is reported first, then sensorTimedOut, so the SDK sees the failure before
     * the sensor-ended event.
     */
    private fun onReturnBadSwipe() {
        cardSwipeErrored("Swipe Error: Bad Swipe")
        sensorTimedOut()
    }

    /**
     * The local copy allows a smart cast of the mutable property. EMV starts only when a start
     * hash exists and the previous result was not INSERTED_CARD, so the repeated INSERTED_CARD
     * produced by the one-second re-arm polls does not restart EMV on the same card.
     */
    private fun onReturnInsertedCard() {
        val startEmvData = startEmvData
        if (startEmvData != null && (lastCheckCardResult == null || lastCheckCardResult != CheckCardResult.INSERTED_CARD)) {
            cardDipped()
            controller.startEmv(startEmvData.toHashtable())
        } else {
            // && binds tighter than ||, so the dip error is reported when there was no previous
            // result or when the previous result was neither INSERTED_CARD nor NOT_ICC. In
            // swipe-only mode (startEmvData null), a first insert therefore reports a dip error
            // and then re-arms.
            if (lastCheckCardResult == null || lastCheckCardResult != CheckCardResult.INSERTED_CARD && lastCheckCardResult != CheckCardResult.NOT_ICC) {
                cardDipErrored(forceSwipe = false)
            }
            enableQuickCardActions()
        }
    }

    /**
     * A null table is ignored entirely and does not even trigger sensorTimedOut. A swipe is
     * reported only with a non-blank KSN and at least one non-blank encrypted track; otherwise
     * missing card data is reported. sensorTimedOut follows in both cases.
     */
    private fun onReturnMsr(dataHash: Hashtable<String, String>?) {
        if (dataHash != null) {
            val maskedPan = getMaskedPan(dataHash)
            val expiryDate = dataHash["expiryDate"]
            val cardHolderName = dataHash["cardholderName"]
            val encTrack1 = dataHash["encTrack1"]
            val encTrack2 = dataHash["encTrack2"]
            val encryptedTrackData = EncryptionUtil.INSTANCE.getEncryptedTrackData(encTrack1, encTrack2)
            val ksn = dataHash["ksn"]
            val serviceCode = dataHash["serviceCode"]
            val hasKsn = !ksn.isNullOrBlank()
            val hasTrackData = !encTrack1.isNullOrBlank() || !encTrack2.isNullOrBlank()
            if (hasKsn && hasTrackData) {
                cardSwiped(
                    maskedPan = maskedPan,
                    expiryDate = expiryDate,
                    cardholderName = cardHolderName,
                    trackData = encryptedTrackData,
                    ksn = ksn,
                    serviceCode = serviceCode
                )
            } else {
                logger.d("Card reader missing ksn or trackData for swipe card input.")
                missingCardData("Card reader missing ksn or trackData for swipe card input.")
            }
            sensorTimedOut()
        }
    }

    /**
     * After a dip or a non-chip insert, NO_CARD means the card was pulled out; in any other case,
     * such as an idle 120-second check, it is a timeout.
     */
    private fun onReturnNoCard() {
        if (lastCheckCardResult != null && (lastCheckCardResult == CheckCardResult.INSERTED_CARD || lastCheckCardResult == CheckCardResult.NOT_ICC)) {
            cardRemoved()
        } else {
            sensorTimedOut()
        }
    }

    /**
     * A card without a chip is reported as a dip error only once per insertion, then the reader is
     * re-armed to detect removal.
     */
    private fun onReturnNotIcc() {
        if (lastCheckCardResult == null || lastCheckCardResult != CheckCardResult.NOT_ICC && lastCheckCardResult != CheckCardResult.INSERTED_CARD) {
            cardDipErrored(forceSwipe = false)
        }
        enableQuickCardActions()
    }

    /**
     * Only the first of consecutive tap results starts EMV. If startEmvData is null, toHashtable
     * passes an empty table.
     */
    private fun onReturnTapCardDetected() {
        if (lastCheckCardResult == null || lastCheckCardResult != CheckCardResult.TAP_CARD_DETECTED) {
            cardTapped()
            controller.startEmv(startEmvData.toHashtable())
        }
    }

    /**
     * This has side effects as well as mapping the result: a removed or non-chip card also reports
     * cardRemoved. NO_EMV_APPS reports a dip error that forces a swipe and returns null, which
     * makes onReturnTransactionResult skip requestFinish.
     */
    private fun parseTransactionResult(transactionResult: TransactionResult): SDKTransactionResult? {
        return when (transactionResult) {
            TransactionResult.APPROVED -> SDKTransactionResult.APPROVED
            TransactionResult.DECLINED -> SDKTransactionResult.DECLINED
            TransactionResult.NOT_ICC, TransactionResult.ICC_CARD_REMOVED -> {
                cardRemoved()
                SDKTransactionResult.ERRORED
            }
            TransactionResult.NO_EMV_APPS -> {
                cardDipErrored(true)
                null
            }
            else -> SDKTransactionResult.ERRORED
        }
    }

    /**
     * Gives the text shown with an ERRORED result. Unlisted results derive their text from the
     * enum name through capitalizeAndSplit.
     */
    private fun parseErroredTransactionResultMessage(transactionResult: TransactionResult): String {
        return when (transactionResult) {
            TransactionResult.DECLINED, TransactionResult.TERMINATED -> "Declined"
            TransactionResult.NOT_ICC, TransactionResult.ICC_CARD_REMOVED -> "Card Removed"
            TransactionResult.APPLICATION_BLOCKED -> "Application Blocked"
            TransactionResult.CARD_BLOCKED -> "Card Blocked"
            else -> transactionResult.name.capitalizeAndSplit()
        }
    }

    /**
     * Retries auto-configuration when canAttemptAutoConfig allows it, and otherwise reports a
     * connection error.
     */
    private fun readerCouldNotConnect() {
        if (canAttemptAutoConfig()) startAudioAutoConfig()
        else readerConnectionErrored("Cannot attempt auto config.")
    }

    /**
     * The counter is decremented before the call, so an attempt counts even when the controller
     * throws. A NullPointerException is reported as a connection error.
     */
    private fun startAudioAutoConfig() {
        autoConfigAttemptsRemaining = autoConfigAttemptsRemaining.dec()
        try {
            controller.startAudioAutoConfig()
        } catch (e: NullPointerException) {
            logger.e(e.message)
            val message = "Start Audio Auto Config failed."
            readerConnectionErrored(message)
        }
    }

    /**
     * Copies into a new Hashtable, with null becoming an empty table. Hashtable rejects null keys
     * and values, so the maps passed here must not contain any.
     */
    private fun <K, V> Map<K, V>?.toHashtable(): Hashtable<K, V> {
        return Hashtable(this ?: emptyMap())
    }

    /*

    BaseCardReader functions

     */

    override fun enableCardEvents(cardInputMethods: List<CardInputMethod>, amount: Amount) {
        // Returns early when a check is already outstanding with the same mode and timeout. In
        // that case buildStartEmvHash is not run again, so the amount given on that call does not
        // reach startEmvData.
        val checkCardMode = getCheckCardMode(cardInputMethods)
        if (isCardEventsEnabled && currentCheckCardData == checkCardData(checkCardMode)) { return }
        logger.d("enableCardEvents (cardInputMethods=${cardInputMethods} amount=${amount}) isCardEventsEnabled=${isCardEventsEnabled}")
        isCardEventsEnabled = true
        logger.d("checkCardMode=${checkCardMode}")
        currentCheckCardData = checkCardData(checkCardMode)
        buildStartEmvHash(checkCardMode, amount)
        // The result of this request arrives in onReturnCheckCardResult.
        controller.checkCard(currentCheckCardData.toHashtable())
    }

    /**
     * The controller is cancelled only when a check is outstanding; onReturnCancelCheckCardResult
     * clears the flag as well.
     */
    override fun disableCardEvents() {
        logger.d()
        if (isCardEventsEnabled) {
            isCardEventsEnabled = false
            controller.cancelCheckCard()
        }
    }

    /**
     * Only logs the message; nothing is shown on the reader.
     */
    override fun displayMessage(message: String) {
        logger.d("message=${message}")
    }

    /**
     * Only the response TLV goes to the reader; the SDK transaction result is logged but not sent.
     */
    override fun finishProcessing(cardInputMethod: CardInputMethod, transactionResult: SDKTransactionResult, responseData: String?) {
        logger.d("cardInputMethod=${cardInputMethod} transactionResult=${transactionResult} tlv=${responseData}")
        controller.sendOnlineProcessResult(responseData)
    }

    /**
     * For chip transactions, the reader is re-armed with a short check so card removal is
     * detected. enableQuickCardActions has to run before the flag is set, because it does nothing
     * while the flag is true.
     */
    override fun finishTransaction(cardInputMethod: CardInputMethod) {
        logger.d("cardInputMethod=${cardInputMethod}")
        if (cardInputMethod == CardInputMethod.DIP  || cardInputMethod == CardInputMethod.QUICK_CHIP) {
            enableQuickCardActions()
            isCardEventsEnabled = true
        }
    }

    /**
     * The flag is cleared first so a later enableCardEvents is not skipped as a duplicate.
     */
    override fun readerDisconnected(isBluetooth: Boolean) {
        isCardEventsEnabled = false
        super.readerDisconnected(isBluetooth)
    }

    /**
     * The answer arrives in onReturnDeviceInfo, which also calls readerConnected again along with
     * batteryStatusUpdated.
     */
    override fun refreshBatteryStatus() {
        logger.d("called refreshBatteryStatus")
        controller.getDeviceInfo()
    }

    /**
     * The position is the index given to each AID in onRequestSelectApplication, so it matches the
     * order of the reader's list.
     */
    override fun selectCardAid(cardAid: CardAID) {
        logger.d("cardAid=${cardAid}")
        controller.selectApplication(cardAid.position)
    }

    /**
     * After an unsupported dip, the reader is re-armed so removal of the card is still detected.
     */
    override fun unsupportedInputMethod(cardInputMethod: CardInputMethod) {
        logger.d("cardInputMethod=${cardInputMethod}")
        if (cardInputMethod == CardInputMethod.DIP) {
            enableQuickCardActions()
        }
    }

    /*

    BBPOS callback implementations

     */

    override fun onAudioAutoConfigCompleted(isDefaultSettings: Boolean, autoConfigSettings: String?) {
        // Resetting the counter to 0 makes the getDeviceInfo call below finish the connection
        // instead of starting another auto-config. The run's date, result and settings are stored
        // in the SDK's private preferences, and apply writes them asynchronously. Settings are
        // applied to the controller only when non-empty.
        logger.d("isDefaultSettings=${isDefaultSettings} autoConfigSettings=${autoConfigSettings}")
        autoConfigAttemptsRemaining = 0
        val editor = context.getSharedPreferences("com.valvonix.sdk", Context.MODE_PRIVATE).edit()
        editor.putString("bbpos_auto_config_last_run_date", Date().toString())
        editor.putString("bbpos_auto_config_last_run_result", "success: isDefaultSettings=${isDefaultSettings}")
        editor.putString("bbpos_auto_config_settings", autoConfigSettings)
        editor.apply()
        if (!autoConfigSettings.isNullOrEmpty()) {
            controller.setAudioAutoConfig(autoConfigSettings)
        }
        controller.getDeviceInfo()
    }

    /**
     * The decision to retry is taken before logging and storing the error. startAudioAutoConfig
     * then decrements the counter, so repeated errors eventually end in a connection error.
     */
    override fun onAudioAutoConfigError(audioAutoConfigError: AudioAutoConfigError) {
        val canAutoConfig = canAttemptAutoConfig()
        logger.d("audioAutoConfigError=${audioAutoConfigError} canAttemptAutoConfig=${canAutoConfig}")
        val editor = context.getSharedPreferences("com.valvonix.sdk", Context.MODE_PRIVATE).edit()
        editor.putString("bbpos_auto_config_last_run_date", Date().toString())
        editor.putString("bbpos_auto_config_last_run_result", "error: audioAutoConfigError=${audioAutoConfigError}")
        editor.apply()
        if (canAutoConfig) startAudioAutoConfig()
        else readerConnectionErrored("Cannot attempt auto config.")
    }

    /**
     * Connection for audio readers continues in onReturnDeviceInfo.
     */
    override fun onAudioDevicePlugged() {
        logger.d()
        controller.getDeviceInfo()
    }

    /**
     * The disconnect is reported before the controller is released.
     */
    override fun onBTDisconnected() {
        logger.d()
        readerDisconnected(true)
        controller.releaseBBDeviceController()
    }

    override fun onBTReturnScanResults(list: List<BluetoothDevice>) {
        logger.d("list=${list}")
    }

    override fun onBTRequestPairing() {
        logger.d("onBTRequestPairing")
    }

    /**
     * Debug log entries from the controller are written at debug level.
     */
    override fun onReturnDebugLog(dataHash: Hashtable<String, Any>?) {
        logger.d("$dataHash")
    }

    override fun onReturnEmvCardNumber(p0: Boolean, maskedPan: String) {
        logger.d("b=${p0} maskedPan=${maskedPan}")
    }

    override fun onReturnFunctionKey(result: FunctionKey?) {
        logger.d("onReturnFunctionKey (p0=${result})")
    }

    override fun onReturnUpdateDisplaySettingsProgress(p0: Double) {
        logger.d("onReturnUpdateDisplaySettingsProgress (p0: $p0)")
    }

    override fun onReturnSetPinPadOrientationResult(isSuccess: Boolean) {
        logger.d("onReturnSetPinPadOrientationResult (p0: $isSuccess)")
    }

    override fun onReturnUpdateDisplaySettingsResult(p0: Boolean, p1: String?) {
        logger.d("onReturnUpdateDisplaySettingsResult (p0: $p0, p1: $p1)")
    }

    override fun onReturnUpdateDisplayStringResult(p0: Boolean, p1: String?) {
        logger.d("onReturnUpdateDisplayStringResult (p0: $p0, p1: $p1)")
    }

    override fun onReturnSetPinPadButtonsResult(isSuccess: Boolean) {
        logger.d("onReturnSetPinPadButtonsResult (p0: $isSuccess)")
    }

    override fun onReturnUpdateTerminalSettingsResult(p0: Hashtable<String, TerminalSettingStatus>?) {
        logger.d("onReturnUpdateTerminalSettingsResult: p0=$p0")
    }

    override fun onReturnUpdateTerminalSettingResult(terminalSettingStatus: TerminalSettingStatus) {
        logger.d("terminalSettingStatus=${terminalSettingStatus}")
    }

    override fun onDeviceReset(p0: Boolean, p1: DeviceResetReason?) {
        logger.d("onDeviceReset: p0=$p0 p1=${p1?.name}")
    }

    /**
     * Serves two roles. While auto-config attempts remain, it starts another auto-config run and
     * reports nothing. Otherwise it gathers the device details and reports the connection and
     * battery status; the same path runs on refreshBatteryStatus.
     */
    override fun onReturnDeviceInfo(deviceInfo: Hashtable<String, String>?) {
        val canAutoConfig = canAttemptAutoConfig()
        logger.d("hashtable=${deviceInfo} canAttemptAutoConfig=${canAutoConfig}")
        if (canAutoConfig) startAudioAutoConfig()
        else {
            // Type & model
            val cardReaderType = getCardReaderType()
            // The model depends on the connection type, and the hardware variant and firmware
            // offer below depend on the model, so these lookups must stay in this order.
            val cardReaderModel = getCardReaderModel(cardReaderType, deviceInfo)
            // KSNs
            val ksns = getKsns(deviceInfo)
            // Battery status
            val batteryStatus = getBatteryStatus(deviceInfo)
            // Firmware version
            val firmwareVersion = getFirmwareVersion(deviceInfo)
            // Serial number
            val serialNumber = getSerialNumber(deviceInfo)
            // Hardware variant
            val hardwareVariant = getHardwareVariant(cardReaderModel, serialNumber ?: "")
            // Firmware update
            val latestFirmwareUpdate = getLatestFirmwareUpdate(hardwareVariant)
            // Device settings version
            val deviceSettingVersion = getDeviceSettingsVersion(deviceInfo)
            // Battery percentage
            val batteryPercentage = getBatteryPercentage(deviceInfo)
            // Param hash
            val params = mutableMapOf<String, Any?>()
            // KSN entries go in first and the fixed keys after. KSN keys all start with "ksn", so
            // they cannot overwrite the fixed keys. Null values are kept in the map.
            params.putAll(ksns)
            params["serialNumber"] = serialNumber
            params["deviceSettingVersion"] = deviceSettingVersion
            params["batteryPercentage"] = batteryPercentage //Adding battery percentage value in the params hash

            // This read-only copy is what both readerConnected and batteryStatusUpdated receive.
            val paramsHash = params.toMap()

            // Report to SDK
            readerConnected(
                cardReaderType,
                cardReaderModel,
                paramsHash,
                batteryStatus,
                firmwareVersion,
                latestFirmwareUpdate,
                hardwareVariant,
                serialNumber
            )
            // Reports the battery separately after the connection, using the same params.
            batteryStatusUpdated(batteryStatus, paramsHash)
        }
    }

    override fun onReturnNfcDetectCardResult(nfcDetectCardResult: NfcDetectCardResult, p1: Hashtable<String, Any>?) {
        logger.d("nfcDetectCardResult=${nfcDetectCardResult} hashtable=${p1}")
    }

    override fun onReturnEnableAccountSelectionResult(p0: Boolean) {
        logger.d("b=${p0}")
    }

    override fun onReturnDisableAccountSelectionResult(p0: Boolean) {
        logger.d("b=${p0}")
    }

    /**
     * Each result ends the outstanding check, so the flag is cleared before dispatching; a handler
     * such as enableQuickCardActions can then re-arm. Results not listed are only recorded.
     * lastCheckCardResult is assigned last so the handlers compare against the previous result.
     */
    override fun onReturnCheckCardResult(checkCardResult: CheckCardResult, hashtable: Hashtable<String, String>?) {
        logger.d("checkCardResult=${checkCardResult} previousCheckCardResult=${lastCheckCardResult} hashtable=${hashtable}")
        isCardEventsEnabled = false
        when {
            checkCardResult == CheckCardResult.NO_CARD -> onReturnNoCard()
            checkCardResult == CheckCardResult.INSERTED_CARD -> onReturnInsertedCard()
            checkCardResult == CheckCardResult.NOT_ICC -> onReturnNotIcc()
            checkCardResult == CheckCardResult.BAD_SWIPE -> onReturnBadSwipe()
            checkCardResult == CheckCardResult.MSR -> onReturnMsr(hashtable)
            checkCardResult == CheckCardResult.TAP_CARD_DETECTED -> onReturnTapCardDetected()
        }
        lastCheckCardResult = checkCardResult
    }

    override fun onReturnEnableInputAmountResult(p0: Boolean) { logger.d("b=${p0}") }

    /**
     * Tells the SDK which input methods the reader is actually waiting for; an unlisted mode sends
     * an empty list.
     */
    override fun onWaitingForCard(checkCardMode: CheckCardMode) {
        logger.d("checkCardMode=${checkCardMode}")
        val cardInputMethods = getCardInputMethods(checkCardMode)
        requestUpdateCardInputMethods(cardInputMethods)
    }

    override fun onRequestClearDisplay() { logger.d() }

    /**
     * Left empty because EMV is started from the check-card handlers, not on request.
     */
    override fun onRequestStartEmv() { }

    override fun onReturnAccountSelectionResult(accountSelectionResult: AccountSelectionResult, p1: Int) {
        logger.d("accountSelectionResult=${accountSelectionResult} i=${p1}")
    }

    override fun onReturnUpdateAIDResult(p0: Hashtable<String, TerminalSettingStatus>?) {
        logger.d("hashtable=${p0}")
    }

    override fun onReturnReadTerminalSettingResult(p0: Hashtable<String, Any>?) {
        logger.d("hashtable=${p0}")
    }

    override fun onReturnAmountConfirmResult(p0: Boolean) {
        logger.d("b=${p0}")
    }

    /**
     * Each application name becomes a CardAID whose position is its list index; selectCardAid
     * sends that index back to the reader.
     */
    override fun onRequestSelectApplication(arrayList: ArrayList<String>) {
        logger.d("arrayList=${arrayList}")
        val cardapps = ArrayList<CardAID>(arrayList.size)
        arrayList.forEachIndexed { index, s -> cardapps.add(BaseCardAID(s, index, "")) }
        requestCardAidSelection(cardapps)
    }

    override fun onReturnReadAIDResult(p0: Hashtable<String, Any>?) {
        logger.d("hashtable=${p0}")
    }

    override fun onUsbConnected() { logger.d() }

    /**
     * LOW and CRITICALLY_LOW both map to LOW, any other value to NOMINAL. No params are sent with
     * this update.
     */
    override fun onBatteryLow(batteryStatus: BBDeviceController.BatteryStatus) {
        logger.d("batteryStatus=${batteryStatus}")
        val sdkBatteryStatus = when (batteryStatus) {
            BBDeviceController.BatteryStatus.LOW, BBDeviceController.BatteryStatus.CRITICALLY_LOW -> BatteryStatus.LOW
            else -> BatteryStatus.NOMINAL
        }
        batteryStatusUpdated(sdkBatteryStatus, null)
    }

    override fun onReturnDisplayPromptResult(p0: DisplayPromptResult?) {
        logger.d("result=${p0}")
    }

    override fun onReturnPowerOnIccResult(p0: Boolean, s: String, s1: String, p3: Int) {
        logger.d("b=${p0} s=${s} s1=${s1} i=${p3}")
    }

    override fun onReturnRemoveCAPKResult(p0: Boolean) {
        logger.d("b=${p0}")
    }

    override fun onReturnUpdateCAPKResult(p0: Boolean) {
        logger.d("b=${p0}")
    }

    override fun onReturnCAPKDetail(capk: CAPK) {
        logger.d("capk=${capk}")
    }

    override fun onReturnCAPKLocation(s: String) {
        logger.d("s=${s}")
    }

    override fun onReturnUpdateGprsSettingsResult(
        p0: Boolean,
        p1: Hashtable<String, TerminalSettingStatus>?
    ) {
        logger.d("b=${p0} hashtable=${p1}")
    }

    override fun onRequestDisplayLEDIndicator(contactlessStatus: ContactlessStatus) {
        logger.d("contactlessStatus=${contactlessStatus}")
    }

    override fun onReturnEncryptPinResult(p0: Boolean, p1: Hashtable<String, String>?) {
        logger.d("b=${p0} hashtable=${p1}")
    }

    override fun onReturnInjectSessionKeyResult(p0: Boolean, p1: Hashtable<String, String>?) {
        logger.d("b=${p0} hashtable=${p1}")
    }

    override fun onReturnNfcDataExchangeResult(p0: Boolean, p1: Hashtable<String, String>?) {
        logger.d("b=${p0} hashtable=${p1}")
    }

    /**
     * Hardware test results are ignored.
     */
    override fun onHardwareFunctionalTestResult(testId: Int, testResult: Int, testMessage: String?) {
    }

    override fun onWaitingReprintOrPrintNext() {
        logger.d()
    }

    override fun onReturnEmvReportList(p0: Hashtable<String, String>?) {
        logger.d("hashtable=${p0}")
    }

    override fun onReturnAmount(p0: AmountInputResult?, p1: Hashtable<String, String>?) {
        logger.d("hashtable=${p1}")
    }

    override fun onRequestSetAmount() {
        logger.d()
    }

    override fun onReturnReadWiFiSettingsResult(p0: Boolean, p1: Hashtable<String, Any>?) {
        logger.d("b=${p0} hashtable=${p1}")
    }

    /**
     * A DECLINED result calls requestDecline and then requestFinish as well. A null mapping
     * (NO_EMV_APPS) skips both, since parseTransactionResult has already reported the dip error.
     */
    override fun onReturnTransactionResult(transactionResult: TransactionResult) {
        logger.d("transactionResult=${transactionResult}")
        val sdkResult = parseTransactionResult(transactionResult)
        // A message is produced only for ERRORED results; APPROVED and DECLINED pass null.
        val capitalizedErrorResult = if (sdkResult == SDKTransactionResult.ERRORED) parseErroredTransactionResultMessage(transactionResult) else null
        if (sdkResult != null) {
            when (sdkResult ) {
                SDKTransactionResult.DECLINED -> requestDecline(null, null)
                else -> { }
            }
            requestFinish(sdkResult, capitalizedErrorResult)
        }
    }

    /**
     * The reversal TLV is forwarded unchanged.
     */
    override fun onReturnReversalData(tlv: String) {
        requestReverse(tlv)
    }

    /**
     * Batch TLV data is forwarded unchanged as a confirm request.
     */
    override fun onReturnBatchData(tlv: String) {
        requestConfirm(tlv)
    }

    override fun onReturnPinEntryResult(pinEntryResult: PinEntryResult, p1: Hashtable<String, String>?) {
        logger.d("pinEntryResult=${pinEntryResult} hashtable=${p1}")
    }

    override fun onReturnPhoneNumber(phoneEntryResult: PhoneEntryResult, s: String) {
        logger.d("phoneEntryResult=${phoneEntryResult} s=${s}")
    }

    override fun onReturnReadGprsSettingsResult(p0: Boolean, p1: Hashtable<String, Any>?) {
        logger.d("b=${p0} hashtable=${p1}")
    }

    /**
     * A blank TLV is reported as missing card data; otherwise the TLV goes to the SDK, whose
     * answer comes back through finishProcessing.
     */
    override fun onRequestOnlineProcess(tlv: String) {
        logger.v("onRequestOnlineProcess (tlv=${tlv})")
        if (tlv.isBlank()) {
            logger.d("Card reader returned empty tlv.")
            missingCardData("Card reader returned empty tlv.")
        } else {
            cardDataReceived(tlv)
        }
    }

    /**
     * Final confirmation is always answered with true, without asking the SDK.
     */
    override fun onRequestFinalConfirm() {
        logger.d()
        controller.sendFinalConfirmResult(true)
    }

    override fun onReturnEmvCardDataResult(p0: Boolean, tlv: String) {
        logger.d("isSuccess=${p0} tlv=${tlv}")
    }

    override fun onPrintDataEnd() { logger.d()  }

    override fun onUsbDisconnected() { logger.d() }

    override fun onBTConnected(bluetoothDevice: BluetoothDevice) {
        logger.d("bluetoothDevice=${bluetoothDevice}")
        controller.getDeviceInfo()
    }

    override fun onEnterStandbyMode() {  }

    /**
     * Uses the same yyMMddHHmmss local-time format as buildStartEmvHash.
     */
    override fun onRequestTerminalTime() {
        logger.d()
        val format = SimpleDateFormat("yyMMddHHmmss", Locale.US)
        val terminalTime = format.format(Calendar.getInstance().time)
        controller.sendTerminalTime(terminalTime)
    }

    override fun onBarcodeReaderDisconnected() {  }

    override fun onBarcodeReaderConnected() {  }

    override fun onNoAudioDeviceDetected() {  }

    override fun onPowerButtonPressed() {  }

    override fun onPowerDisconnected(p0: PowerSource?) {  }

    override fun onPowerConnected(p0: PowerSource?, p1: BBDeviceController.BatteryStatus?) {  }

    override fun onSessionError(sessionError: SessionError, s: String) { logger.d("sessionError=${sessionError} s=${s}") }

    override fun onRequestVirtuCryptPEDIResponse(p0: Boolean, p1: Hashtable<String, String>?) {  }

    override fun onReturnEncryptDataResult(p0: Boolean, p1: Hashtable<String, String>?) { logger.d("b=${p0} hashtable=${p1}") }

    override fun onReturnVirtuCryptPEDKCommandResult(p0: Boolean, p1: Hashtable<String, String>?) {  }

    override fun onRequestSelectAccountType() { logger.d() }

    override fun onReturnBarcode(s: String) { logger.d("s=${s}") }

    override fun onReturnPowerOffIccResult(p0: Boolean) { logger.d("b=${p0}") }

    override fun onRequestKeypadResponse() {  }

    override fun onReturnEmvReport(s: String) { logger.d("s=${s}") }

    override fun onReturnDisableInputAmountResult(p0: Boolean) { logger.d("b=${p0}") }

    override fun onRequestManualPanEntry(p0: ManualPanEntryType?) {  }

    override fun onReturnControlLEDResult(p0: Boolean, s: String) { logger.d("b=${p0} s=${s}") }

    override fun onReturnCAPKList(list: List<CAPK>) { logger.d("list=${list}") }

    /**
     * A null event signals the start of PIN entry; key presses arrive in onRequestDisplayAsterisk.
     */
    override fun onRequestPinEntry(pinEntrySource: PinEntrySource) {
        logger.d("pinEntrySource=${pinEntrySource}")
        requestPinEntry(null)
    }

    override fun onReturnReadDisplaySettingsResult(p0: Boolean, p1: Hashtable<String, Any>?) {  }

    override fun onReturnVasResult(vasResult: VASResult, p1: Hashtable<String, Any>?) {
        logger.d("vasResult=${vasResult} hashtable=${p1}")
    }

    override fun onReturnReadDisplayStringResult(p0: Boolean, p1: Hashtable<String, String>?) {  }

    override fun onDeviceDisplayingPrompt() {  }

    override fun onRequestProduceAudioTone(contactlessStatusTone: ContactlessStatusTone) {
        logger.d("contactlessStatusTone=${contactlessStatusTone}")
    }

    override fun onReturnApduResult(p0: Boolean, p1: Hashtable<String, Any>?) { logger.d("b=${p0} hashtable=${p1}") }

    override fun onDeviceHere(p0: Boolean) { logger.d("b=${p0}") }

    /**
     * Link failures (an uninitialized link, a communication error or a failure to start Bluetooth)
     * go to the auto-config retry path and return early, so readerFatalError is not reached for
     * them. A busy device gives code 1503, UNKNOWN gives 1517, and every other error gives 1513.
     */
    override fun onError(error: Error, s: String) {
        logger.e("error=${error} s=${s}")
        val generalError = when (error) {
            Error.COMM_LINK_UNINITIALIZED -> {
                readerCouldNotConnect()
                return
            }
            Error.DEVICE_BUSY -> GeneralError("Reader fatal error.", 1503)
            Error.UNKNOWN -> GeneralError("Reader is not working as expected. Please try again. If the problem persists, please contact the place of purchase to initiate a replacement or for further assistance.", 1517)
            Error.COMM_ERROR -> {
                readerCouldNotConnect()
                return
            }
            Error.FAIL_TO_START_BT -> {
                readerCouldNotConnect()
                return
            }
            else -> {
                logger.e("Unexpected card reader error=${error.name}")
                GeneralError("Reader Error", 1513)
            }
        }
        readerFatalError(generalError)
    }

    override fun onPowerDown() {  }

    override fun onSerialDisconnected() { logger.d() }

    override fun onReturnVirtuCryptPEDICommandResult(p0: Boolean, p1: Hashtable<String, String>?) {  }

    override fun onReturnUpdateWiFiSettingsResult(
        p0: Boolean,
        p1: Hashtable<String, TerminalSettingStatus>?
    ) {
        logger.d("b=${p0} hashtable=${p1}")
    }

    override fun onReturnPrintResult(printResult: PrintResult) {
        logger.d("printResult=${printResult}")
    }

    /**
     * The flag is cleared whatever the success value is.
     */
    override fun onReturnCancelCheckCardResult(p0: Boolean) {
        logger.d("b=${p0}")
        isCardEventsEnabled = false
    }

    /**
     * false marks this as an audio-jack disconnect, unlike the Bluetooth path in onBTDisconnected.
     * The controller is not released here.
     */
    override fun onAudioDeviceUnplugged() {
        logger.d()
        readerDisconnected(false)
    }

    override fun onBTScanStopped() {
        logger.d()
    }

    override fun onBTScanTimeout() {
        logger.d()
    }

    /**
     * Only these four prompts are passed to the SDK, with text derived from the enum name; every
     * other prompt, including null, is only logged.
     */
    override fun onRequestDisplayText(p0: DisplayText?, p1: String?) {
        val displayMessageText: DisplayText? = when (p0) {
            DisplayText.MULTIPLE_CARDS_DETECTED -> p0
            DisplayText.PRESENT_CARD_AGAIN -> p0
            DisplayText.INSERT_SWIPE_OR_TRY_ANOTHER_CARD -> p0
            DisplayText.REFER_TO_YOUR_PAYMENT_DEVICE -> p0
            else -> null
        }
        logger.d("displayText=${p0} shouldShow=${displayMessageText != null}")
        if (displayMessageText != null) requestDisplayMessage(displayMessageText.name.capitalizeAndSplit())
    }

    override fun onRequestOtherAmount(type: AmountInputType?) {
    }

    override fun onSessionInitialized() { logger.d() }

    override fun onAudioAutoConfigProgressUpdate(p0: Double) { logger.d("progress=${p0}") }

    override fun onRequestPrintData(p0: Int, p1: Boolean) { logger.d("i=${p0} b=${p1}") }

    /**
     * Amount confirmation requests are ignored.
     */
    override fun onRequestAmountConfirm(p0: Hashtable<String, String>?) {

    }

    // The PIN pad shows one asterisk per key; none left means the PIN was cleared.
    override fun onRequestDisplayAsterisk(p0: String?, p1: Int) { logger.d("i=${p1}"); requestPinEntry(if (p1 == 0) PinEntryEvent.PIN_CLEARED else PinEntryEvent.PIN_CHARACTER_ADDED) }

    override fun onPrintDataCancelled() { logger.d() }

    override fun onRequestVirtuCryptPEDKResponse(p0: Boolean, p1: Hashtable<String, String>?) {  }

    override fun onSerialConnected() { logger.d() }

    override fun onDeviceResetAlert(p0: Int) {  }
}
