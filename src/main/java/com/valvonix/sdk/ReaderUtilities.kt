/*
 * Connects a client's ReaderUtilitiesHandler to the card reader communicator for a utilities
 * session. openSession stores the handler and registers this object with
 * CardReaderCommunicatorImpl under the UTILITIES session type. The communicator then calls back
 * into cardReaderEvent, onSessionStateUpdate and updateCardReadersAvailable, which turn internal
 * events into handler callbacks. Commands such as battery refresh, auto-config, scanning, reader
 * selection and firmware update go straight to CardReaderCommunicatorImpl. closeSession does not
 * clear the handler itself; it leaves a pending runnable that onSessionStateUpdate runs on the
 * next CLOSED state. All fields are state shared by every caller of this object.
 */
package com.valvonix.sdk

import android.content.Context
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.enums.CardReaderCompatibility
import com.valvonix.sdk.core.enums.CardReaderEvent
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.ReaderUtilitiesState
import com.valvonix.sdk.core.interfaces.ReaderUtilitiesHandler
import com.valvonix.sdk.internal.base.BaseCardReaderInfo
import com.valvonix.sdk.internal.cardreaders.CardReaderCommunicatorImpl
import com.valvonix.sdk.internal.cardreaders.CardReaderCommunicatorStateManager
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorSessionType
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorState
import com.valvonix.sdk.internal.enums.InternalCardReaderEvent
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicatorHandler

object ReaderUtilities : com.valvonix.sdk.core.internal.interfaces.ReaderUtilities, CardReaderCommunicatorHandler {

    private var keepReaderConnectionAlive: Boolean = false

    override fun getKeepReaderConnectionAlive(): Boolean = keepReaderConnectionAlive

    override fun setKeepReaderConnectionAlive(keepReaderConnectionAlive: Boolean) {
        this.keepReaderConnectionAlive = keepReaderConnectionAlive
    }

    /**
     * Defaults to the common Logger object, and every trace line in this object goes through it.
     */
    private var logger: com.valvonix.sdk.common.interfaces.Logger = Logger

    private var handler: ReaderUtilitiesHandler? = null
    /**
     * Used to drop repeats in the default branch of cardReaderEvent. The battery branch also
     * writes it, so a battery event followed by the same event through the default branch reports
     * only the first.
     */
    private var lastReportedCardReaderEvent: CardReaderEvent? = null
    /**
     * Set by closeSession. The first onSessionStateUpdate carrying CLOSED runs it and then sets it
     * back to null, so it runs at most once per closeSession call.
     */
    private var onSessionCloseRunnable: Runnable? = null

    override fun cardReaderEvent(
        cardReaderInfo: CardReaderInfo?,
        cardReaderEvent: InternalCardReaderEvent,
        data: Map<String, Any?>?
    ) {
        // This may be null. Only the battery branch and the default branch use it, and both do
        // nothing when it is null.
        val generalCardReaderEvent = cardReaderEvent.externalCardReaderEvent
        logger.v("called cardReaderEvent (cardReaderInfo=$cardReaderInfo cardReaderEvent=$generalCardReaderEvent data=$data)")

        // With no handler, either before openSession or after a close has cleared it, events are
        // only logged. lastReportedCardReaderEvent is then left unchanged.
        handler?.let { handler ->
            when (cardReaderEvent) {
                InternalCardReaderEvent.FIRMWARE_UPDATE_PROGRESS -> {
                    notifyOTAUpdateProgress(data)
                }

                InternalCardReaderEvent.FIRMWARE_UPDATE_SUCCESSFUL -> {
                    logger.d("Successfully updated firmware for cardReader ${cardReaderInfo?.name}")
                    handler.onReceiveFirmwareUpdateResult(
                        cardReaderInfo,
                        true,
                        null
                    )
                }

                InternalCardReaderEvent.FIRMWARE_UPDATE_ERRORED -> {
                    // The safe cast gives null when the key is missing or holds another type. A
                    // failed result is still reported in that case, with a null error.
                    val error = data?.get("card_reader_firmware_update_error") as? GeneralError
                    logger.e("Updating firmware errored: ${error}")
                    handler.onReceiveFirmwareUpdateResult(
                        cardReaderInfo,
                        false,
                        error
                    )
                }

                InternalCardReaderEvent.PROVISIONING -> {
                    // Only an Int value is forwarded. A missing key, or a number of another type
                    // such as Long, skips the progress callback without any notice.
                    val progress = data?.get("provisioningProgressPercent") as? Int
                    progress?.let {
                        handler.onReceiveProvisioningProgress(it)
                    }
                }

                InternalCardReaderEvent.PROVISIONING_SUCCESSFUL -> {
                    logger.d("Provisioning successful for cardReader: ${cardReaderInfo?.name}")
                    handler.onReceiveProvisioningResult(
                        cardReaderInfo,
                        true,
                        null
                    )
                }

                InternalCardReaderEvent.PROVISIONING_ERRORED -> {
                    val error = data?.get("card_reader_provisioning_error") as? GeneralError
                    logger.e("Card reader provisioning errored: ${error}")
                    handler.onReceiveProvisioningResult(
                        cardReaderInfo,
                        false,
                        error
                    )
                }

                InternalCardReaderEvent.BATTERY_STATUS_UPDATED -> {
                    // Unlike the default branch, this forwards every battery event, even one equal
                    // to the last event. It also records the event as the last one reported.
                    generalCardReaderEvent?.let { event ->
                        lastReportedCardReaderEvent = event
                        handler.onReceiveCardReaderEvent(cardReaderInfo, event)
                    }
                }

                InternalCardReaderEvent.READER_COMPATIBILITY_DISCOVERED -> {
                    logger.v("CardReader compatibility discovered for ${cardReaderInfo?.name}")
                    notifyCardReaderCompatibilityUpdate(cardReaderInfo, data)
                }

                else -> {
                    generalCardReaderEvent?.let { event ->
                        if (event != lastReportedCardReaderEvent) {
                            lastReportedCardReaderEvent = event
                            handler.onReceiveCardReaderEvent(cardReaderInfo, event)
                        }
                    }
                }
            }
        }

        logger.v("completed cardReaderEvent (cardReaderInfo=$cardReaderInfo cardReaderEvent=$generalCardReaderEvent data=$data)")
    }

    /**
     * Forwards a compatibility update only when data holds a CardReaderCompatibility under
     * "compatibility". Any other data is dropped without notice.
     */
    private fun notifyCardReaderCompatibilityUpdate(
        cardReaderInfo: CardReaderInfo?,
        data: Map<String, Any?>?
    ) {
        (data?.get("compatibility") as? CardReaderCompatibility)?.let { compatibility ->
            handler?.onUpdateCardReaderCompatibility(cardReaderInfo, compatibility)
        }
    }

    /**
     * The percent is logged even when it is null. The handler is called only when the value is an
     * Int.
     */
    private fun notifyOTAUpdateProgress(data: Map<String, Any?>?) {
        val percent = data?.get("otaProgressPercent") as? Int
        logger.v("received firmware update progress percent=$percent")
        percent?.let {
            handler?.onReceiveFirmwareUpdateProgress(it)
        }
    }

    /**
     * The communicator session is closed first, and the handler is cleared later by
     * onSessionStateUpdate rather than here.
     */
    override fun closeSession(context: Context) {
        logger.v("called closeSession (context=$context)")
        CardReaderCommunicatorImpl.closeSession(context, CardReaderCommunicatorSessionType.UTILITIES)
        onSessionCloseRunnable = Runnable {
            handler = null
        }
        logger.v("completed closeSession (context=$context)")
    }

    /**
     * Derived from the shared communicator state on every read. Only CONNECTED_UTILITIES and
     * LOCKED_UTILITIES map to OPEN, and every other communicator state reads as CLOSED.
     */
    val state: ReaderUtilitiesState
        get() = when (CardReaderCommunicatorStateManager.state) {
            CardReaderCommunicatorState.CONNECTED_UTILITIES,
            CardReaderCommunicatorState.LOCKED_UTILITIES -> {
                ReaderUtilitiesState.OPEN
            }

            else -> {
                ReaderUtilitiesState.CLOSED
            }
        }

    override fun onSessionStateUpdate(state: ReaderUtilitiesState, error: GeneralError?) {
        logger.v("called onSessionStateUpdate (state=$state error=$error)")
        // The handler is notified before the close runnable clears it, so the client still
        // receives the CLOSED update that ends its session.
        handler?.onSessionStateUpdate(state, error)
        onSessionCloseRunnable?.let {
            // Non-CLOSED updates leave a pending close runnable in place, to wait for a later
            // CLOSED.
            if (state == ReaderUtilitiesState.CLOSED) {
                it.run()
                onSessionCloseRunnable = null
            }
        }
        logger.v("completed onSessionStateUpdate (state=$state error=$error)")
    }

    override fun openSession(context: Context, handler: ReaderUtilitiesHandler) {
        logger.i("[openSession]")
        // The handler is set before the communicator opens, so callbacks made while opening can
        // reach it. A second call replaces the earlier handler.
        this.handler = handler
        CardReaderCommunicatorImpl.openSession(
            context,
            this@ReaderUtilities,
            CardReaderCommunicatorSessionType.UTILITIES
        )
    }

    override fun refreshBatteryStatus(context: Context) {
        logger.v("called refreshCardReaderBatteryStatus (context=$context)")
        CardReaderCommunicatorImpl.refreshCardReaderBatteryStatus(context)
    }

    override fun runAutoConfig(
        context: Context,
        cardReaderInfo: CardReaderInfo?,
        cardReaderModel: CardReaderModel?
    ) {
        logger.v("called runAutoConfig (context=$context cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderModel)")
        // The public CardReaderInfo is wrapped in a BaseCardReaderInfo for the communicator, and a
        // null stays null.
        CardReaderCommunicatorImpl.runAutoConfig(
            context,
            cardReaderInfo?.let(::BaseCardReaderInfo),
            cardReaderModel
        )
        logger.v("completed runAutoConfig (context=$context cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderModel)")
    }

    override fun scanBluetoothCardReaders(context: Context) {
        logger.i("[scanBluetoothCardReaders]")
        // This only turns scanning on. Readers the communicator reports come back through
        // updateCardReadersAvailable rather than from this call.
        CardReaderCommunicatorImpl.setIsScanningBluetoothCardReaders(context, true)
    }

    /**
     * Suspends until the communicator's selectCardReader returns. cardReaderVersion is passed
     * through as the reader model.
     */
    override suspend fun selectCardReader(
        context: Context,
        cardReaderInfo: CardReaderInfo?,
        cardReaderVersion: CardReaderModel?,
        merchantAccount: MerchantAccount?
    ) {
        logger.i("[selectCardReader] cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderVersion merchantAccount=$merchantAccount")
        CardReaderCommunicatorImpl.selectCardReader(
            context,
            cardReaderInfo?.let(::BaseCardReaderInfo),
            cardReaderVersion,
            merchantAccount
        )
    }

    override fun updateCardReadersAvailable(cardReaders: List<CardReaderInfo>) {
        logger.v("called updateCardReadersAvailable (cardReaders=$cardReaders)")
        // The list is copied into an array for the handler, and it is dropped when no handler is
        // set.
        handler?.onUpdateCardReaders(cardReaders.toTypedArray())
        logger.v("completed updateCardReadersAvailable (cardReaders=$cardReaders)")
    }

    override fun updateFirmware(context: Context, merchantAccount: MerchantAccount?) {
        logger.v("called updateFirmware (context=$context)")
        // Progress and the outcome are not returned here. They reach the handler through the
        // FIRMWARE_UPDATE_* branches of cardReaderEvent.
        CardReaderCommunicatorImpl.updateFirmware(context, merchantAccount)
    }

}
