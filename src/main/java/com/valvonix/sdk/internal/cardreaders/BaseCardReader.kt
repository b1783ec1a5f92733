/*
 * Defines the base for card reader drivers, which works in two directions. Subclasses implement
 * the abstract commands (connect, card events, AID selection, finishing, firmware update) that the
 * SDK sends to hardware. When the hardware reports something, they call the concrete callbacks.
 * Each callback packs its arguments into a string-keyed attribute map and hands it, with the
 * current context and the reader itself, to the one EventHandler given at construction. Nothing is
 * queued or stored in between, so events reach the handler in the order, and on the thread, in
 * which the subclass raises them.
 */
package com.valvonix.sdk.internal.cardreaders

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.BatteryStatus
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.CardReaderType
import com.valvonix.sdk.core.enums.PinEntryEvent
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.interfaces.FirmwareUpdate
import com.valvonix.sdk.internal.base.BaseCardReaderInfo
import com.valvonix.sdk.internal.enums.InternalCardReaderEvent

/**
 * context is a public var, so replacing it changes the context sent with every later event; the
 * handler cannot be replaced.
 */
internal abstract class BaseCardReader(
        var context: Context,
        private val eventHandler: BaseCardReader.EventHandler) {

    init {
        Logger.d("created card reader manager: $this")
    }

    /**
     * Used only by toString here; it may be null.
     */
    abstract val name: String?

    abstract fun connect(bluetoothDevice: BluetoothDevice? = null, merchantAccount: MerchantAccount? = null)
    /**
     * The same flag is carried into the DISCONNECTED event when a subclass calls
     * readerDisconnected.
     */
    abstract fun disconnect(isAlreadyDisconnected: Boolean)

    abstract fun enableCardEvents(cardInputMethods: List<CardInputMethod>, amount: Amount)
    abstract fun disableCardEvents()

    /**
     * Takes a single CardAID, the same type that requestCardAidSelection lists in its event.
     */
    abstract fun selectCardAid(cardAid: CardAID)
    abstract fun finishProcessing(cardInputMethod: CardInputMethod, transactionResult: TransactionResult, message: String?)
    abstract fun finishTransaction(cardInputMethod: CardInputMethod)

    abstract fun unsupportedInputMethod(cardInputMethod: CardInputMethod)

    abstract fun runAutoConfig()

    abstract fun displayMessage(message: String)

    abstract fun refreshBatteryStatus()

    /**
     * The base class reports firmware update progress only when the subclass calls
     * firmwareUpdateProgress, firmwareUpdateErrored or firmwareUpdateSuccessful.
     */
    abstract fun startFirmwareUpdate(firmwareVersion: String, readerInfo: BaseCardReaderInfo, merchantAccount: MerchantAccount?)

    fun batteryStatusUpdated(
            batteryStatus: BatteryStatus,
            metadata: Map<String, Any?>?) {
        // metadata may be null, and the map then carries a null value under its key instead of
        // dropping the key.
        val attributes = mapOf(
                "card_reader_battery_status_updated" to batteryStatus,
                "card_reader_metadata" to metadata)

        eventHandler.reportEvent(context, InternalCardReaderEvent.BATTERY_STATUS_UPDATED, attributes, this)
    }

    fun cardDataReceived(
            tlv: String) {
        // The key "card_reader_card_data" is also used by requestConfirm, requestReverse and
        // requestDecline, so the handler must tell them apart by the event, not by the key.
        val attributes = mapOf(
                "card_reader_card_data" to tlv)

        eventHandler.reportEvent(context, InternalCardReaderEvent.RECEIVED_TRANSACTION_DATA, attributes, this)
    }

    fun cardDipErrored(
            forceSwipe: Boolean) {
        val attributes = mapOf(
                "card_reader_force_swipe" to forceSwipe)

        eventHandler.reportEvent(context, InternalCardReaderEvent.CARD_DIP_ERRORED, attributes, this)
    }

    fun cardDipped() {
        // Events without a payload pass null rather than an empty map, so the handler must accept
        // a null attributes map.
        eventHandler.reportEvent(context, InternalCardReaderEvent.CARD_DIPPED, null, this)
    }

    fun cardRemoved() {
        eventHandler.reportEvent(context, InternalCardReaderEvent.CARD_REMOVED, null, this)
    }

    fun cardSwipeErrored(
            errorMessage: String) {
        // The key "card_reader_error" is shared by several events with different value types: a
        // String here and for tap and connection errors, but a GeneralError for
        // READER_FATAL_ERROR.
        val attributes = mapOf(
                "card_reader_error" to errorMessage)

        eventHandler.reportEvent(context, InternalCardReaderEvent.CARD_SWIPE_ERRORED, attributes, this)
    }

    fun cardSwiped(
            maskedPan: String?,
            expiryDate: String?,
            cardholderName: String?,
            trackData: String?,
            ksn: String?,
            serviceCode: String?) {
        // All six values may be null; mapOf keeps null entries, so every key is always present.
        val attributes = mapOf(
                "card_reader_masked_pan" to maskedPan,
                "card_reader_expiry_date" to expiryDate,
                "card_reader_cardholder_name" to cardholderName,
                "card_reader_track_data" to trackData,
                "card_reader_ksn" to ksn,
                "card_reader_service_code" to serviceCode)

        eventHandler.reportEvent(context, InternalCardReaderEvent.CARD_SWIPED, attributes, this)
    }

    fun cardTapped() {
        eventHandler.reportEvent(context, InternalCardReaderEvent.CARD_TAPPED, null, this)
    }

    fun cardTapErrored(
            errorMessage: String) {
        val attributes = mapOf(
                "card_reader_error" to errorMessage)

        eventHandler.reportEvent(context, InternalCardReaderEvent.CARD_TAP_ERRORED, attributes, this)
    }

    fun firmwareUpdateErrored(error: GeneralError) {
        val attributes = mapOf(
                "card_reader_firmware_update_error" to error)

        eventHandler.reportEvent(context, InternalCardReaderEvent.FIRMWARE_UPDATE_ERRORED, attributes, this)
    }

    fun firmwareUpdateProgress(percent: Int) {
        Logger.d("onReturnOTAProgress (percent=${percent})")
        // percent is forwarded without clamping, so the handler sees whatever range the subclass
        // reports.
        val attributes = mapOf(
                "otaProgressPercent" to percent)

        eventHandler.reportEvent(context, InternalCardReaderEvent.FIRMWARE_UPDATE_PROGRESS, attributes, this)
    }

    fun firmwareUpdateSuccessful() {
        eventHandler.reportEvent(context, InternalCardReaderEvent.FIRMWARE_UPDATE_SUCCESSFUL, null, this)
    }

    fun missingCardData(
            message: String?) {
        // Kotlin's toString on a null String? yields the text "null", so this value is never null;
        // for example, missingCardData(null) reports "null".
        val attributes = mapOf(
                "card_reader_error" to message.toString())

        eventHandler.reportEvent(context, InternalCardReaderEvent.MISSING_CARD_DATA, attributes, this)
    }

    fun provisioningErrored(error: GeneralError) {
        val attributes = mapOf(
                "card_reader_provisioning_error" to error)

        eventHandler.reportEvent(context, InternalCardReaderEvent.PROVISIONING_ERRORED, attributes, this)
    }

    fun provisioningProgress(percent: Int) {
        Logger.d("provisioningProgress (percent=${percent})")
        val attributes = mapOf(
                "provisioningProgressPercent" to percent)

        // Progress is reported under the PROVISIONING event, not under a separate progress event,
        // unlike firmware update progress.
        eventHandler.reportEvent(context, InternalCardReaderEvent.PROVISIONING, attributes, this)
    }

    fun provisioningStarted() {
        eventHandler.reportEvent(context, InternalCardReaderEvent.PROVISIONING_STARTED, null, this)
    }

    fun provisioningSuccessful() {
        eventHandler.reportEvent(context, InternalCardReaderEvent.PROVISIONING_SUCCESSFUL, null, this)
    }

    fun readerConnected(
            cardReaderType: CardReaderType,
            cardReaderModel: CardReaderModel,
            metadata: Map<String, Any?>,
            cardReaderBatteryStatus: BatteryStatus,
            firmwareVersion: String? = null,
            firmwareUpdate: FirmwareUpdate? = null,
            hardwareVariant: String? = null,
            serialNumber: String? = null) {
        // The four optional arguments default to null and stay in the map as null values.
        val attributes = mapOf(
                "card_reader_type" to cardReaderType,
                "card_reader_model" to cardReaderModel,
                "card_reader_metadata" to metadata,
                "card_reader_battery_status" to cardReaderBatteryStatus,
                "card_reader_firmware_version" to firmwareVersion,
                "card_reader_firmware_update" to firmwareUpdate,
                "card_reader_hardware_variant" to hardwareVariant,
                "card_reader_serial_number" to serialNumber)

        eventHandler.reportEvent(context, InternalCardReaderEvent.CONNECTED, attributes, this)
    }

    fun readerConnecting() {
        eventHandler.reportEvent(context, InternalCardReaderEvent.CONNECTING, null, this)
    }

    fun readerConnectionErrored(errorMessage: String) {
        val attributes = mapOf(
                "card_reader_error" to errorMessage)

        eventHandler.reportEvent(context, InternalCardReaderEvent.CONNECTION_ERRORED, attributes, this)
    }

    /**
     * Open so subclasses can extend it; an override that does not call super sends no DISCONNECTED
     * event.
     */
    open fun readerDisconnected(isAlreadyDisconnected: Boolean) {
        val attributes = mapOf(
                "card_reader_is_already_disconnected" to isAlreadyDisconnected)

        eventHandler.reportEvent(context, InternalCardReaderEvent.DISCONNECTED, attributes, this)
    }

    fun readerFatalError(error: GeneralError) {
        val attributes = mapOf(
                "card_reader_error" to error)

        eventHandler.reportEvent(context, InternalCardReaderEvent.READER_FATAL_ERROR, attributes, this)
    }

    fun requestCardAidSelection(cardAidList: List<CardAID>) {
        val attributes = mapOf(
                "card_reader_card_aid_array" to cardAidList)

        eventHandler.reportEvent(context, InternalCardReaderEvent.REQUEST_CARD_AID_SELECTION, attributes, this)
    }

    fun requestConfirm(tlv: String) {
        val attributes = mapOf(
                "card_reader_card_data" to tlv)

        eventHandler.reportEvent(context, InternalCardReaderEvent.REQUEST_CONFIRM, attributes, this)
    }

    fun requestDecline(errorMessage: String?, cardData: String?) {
        // Unlike the other callbacks, keys are added only for non-null arguments; with both null,
        // the handler receives an empty map, not null.
        val attributes = mutableMapOf<String, Any?>()

        cardData?.let {
            attributes["card_reader_card_data"] = cardData
        }

        errorMessage?.let {
            attributes["message"] = errorMessage
        }

        eventHandler.reportEvent(context, InternalCardReaderEvent.REQUEST_DECLINE, attributes, this)
    }

    fun requestDisplayMessage(message: String) {
        val attributes = mapOf(
                "card_reader_message" to message)

        // Primary and secondary messages share the READER_MESSAGE event and differ only in their
        // key.
        eventHandler.reportEvent(context, InternalCardReaderEvent.READER_MESSAGE, attributes, this)
    }

    fun requestDisplaySecondaryMessage(message: String) {
        val attributes = mapOf(
                "card_reader_message_secondary" to message)

        eventHandler.reportEvent(context, InternalCardReaderEvent.READER_MESSAGE, attributes, this)
    }

    fun requestPinEntry(pinEntryEvent: PinEntryEvent?) {
        // The map is always sent, even when pinEntryEvent is null, in which case the value is
        // null.
        eventHandler.reportEvent(context, InternalCardReaderEvent.PIN_ENTRY, mapOf("pin_entry_event" to pinEntryEvent), this)
    }

    fun requestFinish(transactionResult: TransactionResult, errorMessage: String?) {
        val attributes = mapOf(
                "card_reader_result" to transactionResult,
                "card_reader_error_message" to errorMessage)

        eventHandler.reportEvent(context, InternalCardReaderEvent.REQUEST_FINISH, attributes, this)
    }

    fun requestReverse(tlv: String) {
        val attributes = mapOf(
                "card_reader_card_data" to tlv)

        eventHandler.reportEvent(context, InternalCardReaderEvent.REQUEST_REVERSE, attributes, this)
    }

    fun requestUpdateCardInputMethods(cardInputMethods: List<CardInputMethod>) {
        val attributes = mapOf(
                "card_reader_update_card_input_methods" to cardInputMethods)

        eventHandler.reportEvent(context, InternalCardReaderEvent.UPDATE_CARD_INPUT_METHODS, attributes, this)
    }

    open fun sensorTimedOut() {
        // Open so subclasses can add handling; an override that skips super sends no
        // SENSOR_TIMED_OUT event.
        eventHandler.reportEvent(context, InternalCardReaderEvent.SENSOR_TIMED_OUT, null, this)
    }

    override fun toString(): String {
        // Yields text such as {name=X, obj=1b6d3586}, with the hash in hex so that separate
        // instances can be told apart in logs.
        return mapOf(
            "name" to name,
            "obj" to Integer.toHexString(hashCode())
        ).toString()
    }

    internal interface EventHandler {
        /**
         * sender lets one handler serve several readers and tell which one raised each event.
         */
        fun reportEvent(context: Context, event: InternalCardReaderEvent, attributes: Map<String, Any?>?, sender: BaseCardReader)
    }
}
