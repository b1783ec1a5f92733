/*
 * Coordinates card readers for SDK sessions as one process-wide object. Public calls are checked
 * by a gatekeeper or reported to a state manager, whose onCompleted callback then opens or closes
 * the session and handles connects, disconnects and connection errors. Reader managers feed events
 * into reportEvent, which records them in a shared history, drops many back-to-back repeats, turns
 * card events into card info, prompts and input-method updates, and forwards connection events to
 * the state manager. Offered input methods are recomputed from the active reader, amount, merchant
 * account, dip-failure counter, reachability and a reader whitelist. Switching readers and closing
 * wait on one pending post-disconnect action that the disconnect handling posts to the main
 * looper.
 */
package com.valvonix.sdk.internal.cardreaders

import com.valvonix.sdk.core.interfaces.CardReaderStore
import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.valvonix.sdk.ReaderUtilities
import com.valvonix.sdk.SessionFactory
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.base.BaseAmount
import com.valvonix.sdk.common.utils.CrashlyticsEngine
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.Message
import com.valvonix.sdk.core.enums.BatteryStatus
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderCompatibility
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.CardReaderType
import com.valvonix.sdk.core.enums.CardReaderType.AUDIO_JACK
import com.valvonix.sdk.core.enums.CardReaderType.BLUETOOTH
import com.valvonix.sdk.core.enums.Reachability
import com.valvonix.sdk.core.enums.ReaderUtilitiesState
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.core.exceptions.PreferredReaderNotSetException
import com.valvonix.sdk.internal.base.BaseCardReaderInfo
import com.valvonix.sdk.internal.base.BaseCardReaderStore
import com.valvonix.sdk.internal.cardreaders.ingenico.BaseIngenicoCardReader
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorGatekeeperEvent
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorSessionType
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorState
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorStateEvent
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorStateEvent.*
import com.valvonix.sdk.internal.enums.InternalCardReaderEvent
import com.valvonix.sdk.internal.enums.InternalCardReaderEvent.*
import com.valvonix.sdk.internal.ExtensionsKt
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicator
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicatorHandler
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicatorStateManagerActionHandler
import com.valvonix.sdk.internal.interfaces.PostDisconnectRunnable
import com.valvonix.sdk.internal.interfaces.TransactionCardReaderCommunicatorHandler
import com.valvonix.sdk.internal.utils.BluetoothCardReaderHelperFactory
import com.valvonix.sdk.internal.utils.BluetoothPermissionHelper
import com.valvonix.sdk.internal.utils.CardInfoGenerator
import com.valvonix.sdk.internal.utils.CardReaderList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A Kotlin object, so every field below exists once per process and is shared by all sessions; the
 * nested classes read and write these fields directly rather than through parameters. It acts as
 * the SDK-facing communicator, the sink for reader-manager events, the listener passed to
 * availableCardReaders.setup and the action handler of the state manager.
 */
internal object CardReaderCommunicatorImpl :
    CardReaderCommunicator,
    BaseCardReader.EventHandler,
    CardReaderList.CardReaderListListener,
    CardReaderCommunicatorStateManagerActionHandler
{


    // // //
    // Constants
    // // //

    private const val POST_DISCONNECT_ACTION_DELAY = 500L
    private const val POST_PAIRING_ACTION_DELAY = 1000L


    // // //
    // Properties
    // // //

    internal var merchantAccount: MerchantAccount? = null
    // Sale amount of the current transaction; null means no transaction is waiting for a card. Its
    // presence gates the offered input methods, re-arming of card events and much of the
    // card-event handling, and only performOpenSession and performCloseSession reset it to null.
    private var amount: Amount? = null

    // Single slot for the step to run once the reader is seen as disconnected: a
    // ConnectionRunnable when switching readers or a CloseSessionRunnable when closing. Setting it
    // replaces any earlier action; onCardReaderDisconnected and onCardReaderConnectionErrored
    // clear it before posting it to the main looper.
    private var postDisconnectAction: PostDisconnectRunnable? = null
    // Listener for the open session, taken from the "handler" entry that openSession passes
    // through the state manager. Transaction-only callbacks reach it through
    // getTransactionHandler, which skips them when it is not a
    // TransactionCardReaderCommunicatorHandler.
    private var handler: CardReaderCommunicatorHandler? = null
    // Card details extracted for the current transaction by onCardSwiped,
    // onReceivedTransactionData or onRequestDecline. While it is non-null, card events are not
    // re-armed after removal, timeouts or reachability changes, and finishProcessing uses its
    // input method to choose how to finish.
    private var cardInfo: CardInfo? = null
    // Counts failed dips toward swipe fallback: onCardDipErrored steps ZERO to ONE to TWO to
    // ENABLED, so the third counted error switches the offer to SWIPE_FALLBACK; DISABLED is set
    // when the error data is missing or forces a swipe. It is reset to ZERO whenever a session
    // opens or closes.
    private var fallbackDipCount: FallbackCount = FallbackCount.ZERO
    // True while a utilities auto-config selection is running. The next connect or connection
    // error reports READER_COMPATIBILITY_DISCOVERED as COMPATIBLE or INCOMPATIBLE and clears it,
    // and an audio jack reader runs runAutoConfig instead of connect while it is set.
    private var attemptAutoConfig: Boolean = false
    // The JVM getter is renamed because the default getCardReaderStore() would clash with the
    // override below, which has the same name and no parameters but returns the CardReaderStore
    // interface type.
    @get:JvmName("getBaseCardReaderStore")
    var cardReaderStore: BaseCardReaderStore? = null

    // Exposes the store created by openSession through the interface type; it stays null until the
    // first openSession.
    override fun getCardReaderStore(): CardReaderStore? = cardReaderStore

    // Follows the headset-plug broadcast through setAudioJackPluggedIn. It steers
    // connectToPreferredReader to the audio jack reader and decides, on disconnects and connection
    // errors, whether an audio jack reader is still attached.
    private var isAudioJackPluggedIn: Boolean = false
    // Set by the public selectCardReader when the chosen reader's name matches the stored
    // preferred reader; it is only reported in analytics parameters and is cleared on every
    // disconnect.
    private var isCardReaderDefault: Boolean = false
    // True when the connection was started through connectToPreferredReader; reported as
    // readerConnectionIsAuto and cleared on every disconnect.
    private var isCardReaderAutoConnection: Boolean = false
    // Per-transaction choice from begin: availableCardInputMethods keeps QUICK_CHIP and drops DIP
    // when true, and drops QUICK_CHIP when false.
    private var isQuickChipEnabled: Boolean = false
    // Epoch milliseconds when the current connection attempt started, set by ConnectionRunnable
    // and on entering a connecting state; extraParamsReaderConnection turns it into a duration in
    // whole seconds.
    private var cardReaderConnectionInitiatedTime: Long = 0
    // Merchant account id remembered by the public selectCardReader; defaultParamsReaderEvent
    // falls back to it when merchantAccount is null.
    private var merchantAccountId: String? = null
    // Read once when the object is first initialized and false without a feature flag store, so a
    // later change of the flag is not seen by isEmvSupported for B350 readers in this process.
    private val isB350EmvEnabled =
        SessionFactory.getFeatureFlagStore()?.isB350EmvEnabled() ?: false

    // Written with fully qualified names because the logger interface and its implementation share
    // the simple name Logger.
    internal val logger: com.valvonix.sdk.common.interfaces.Logger =
        com.valvonix.sdk.common.Logger

    // State machine that validates session and reader events and calls onCompleted with the
    // outcome; init registers this object as the handler of the instance present at
    // initialization.
    internal var cardReaderCommunicatorStateManager: CardReaderCommunicatorStateManager =
        CardReaderCommunicatorStateManager

    // Answers whether a request is allowed in the current communicator state. Calls it refuses do
    // nothing beyond logging, except the firmware check in canUpdateFirmware, which reports an
    // error.
    internal var cardReaderCommunicatorGatekeeper: CardReaderCommunicatorGatekeeper =
        CardReaderCommunicatorGatekeeper

    // Stored by begin; only sale or auth transactions get the merchant-specific chip and tap
    // methods in availableCardInputMethods.
    private var transactionType: TransactionType = TransactionType.UNKNOWN

    // Enums
    private var reachability: Reachability = Reachability.FULL

    // Available Card Readers
    internal val availableCardReaders: CardReaderList = CardReaderList()

    // Every event passed to reportEvent, in arrival order, appended before it is handled. It backs
    // duplicate suppression, the input method of the latest card event, whether a card removal is
    // reported and the previous event checked on disconnect; it is cleared when a new session
    // starts and when a session closes.
    private val cardReaderEvents: MutableList<InternalCardReaderEvent> = mutableListOf()
    // Restriction sent by the reader through UPDATE_CARD_INPUT_METHODS; an empty list means no
    // restriction. It is cleared on disconnect and whenever a session opens or closes.
    private val cardInputMethodWhitelist: MutableList<CardInputMethod> = mutableListOf()
    // A single receiver instance, registered when a fresh session opens and unregistered in
    // performCloseSession.
    private val audioJackBroadcastReceiver = AudioJackBroadcastReceiver()

    init
    {
        // Makes this object the receiver of the state manager's onCompleted callbacks, which
        // perform the session and connection steps below.
        cardReaderCommunicatorStateManager.handler = this
    }

    // States of the dip-failure counter. Only ENABLED makes isFallback true, while both ENABLED
    // and DISABLED make isSwipeAllowed true, so DISABLED allows a plain SWIPE without offering any
    // chip or tap method.
    enum class FallbackCount {
        ZERO,
        ONE,
        TWO,
        ENABLED,
        DISABLED
    }


    // // //
    // Methods
    // // //

    // Public Methods
    // ============= //


    // From CardReaderCommunicator
    // -------------------------- //

    override fun begin(
        amount: Amount,
        merchantAccount: MerchantAccount,
        isQuickChipEnabled: Boolean,
        transactionType: TransactionType,
    )
    {
        logger.v("called begin (amount=$amount merchantAccount=$merchantAccount isQuickChipEnabled=$isQuickChipEnabled transactionType=$transactionType)")

        // Refused when the gatekeeper does not allow a transaction to begin in the current state;
        // nothing is stored and nothing is announced then.
        if(cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_BEGIN))
        {
            this.merchantAccount = merchantAccount

            // The amount is kept only when none is held, so a second begin before the session
            // reopens or closes keeps the first amount (logged as skipped) while the merchant
            // account, quick chip flag and transaction type are still replaced. The stored value
            // is a BaseAmount built from the BigDecimal.
            if(this.amount == null) {
                logger.d("amount(set)=$amount isQuickChipEnabled=$isQuickChipEnabled transactionType=$transactionType")
                this.amount = BaseAmount(amount.asBigDecimal())
            }  else {
                logger.d("amount(skipped)=$amount isQuickChipEnabled=$isQuickChipEnabled transactionType=$transactionType")
            }

            // Designed so that this will default to false if it's not set to true prior to transaction begin
            this.isQuickChipEnabled = isQuickChipEnabled
            this.transactionType = transactionType

            // Announces the methods first, then arms the reader with the same list;
            // enableCardEvents does nothing unless the reader is CONNECTED, and
            // onCardReaderConnected arms it later when the reader connects while the sale waits.
            this.amount?.let { amount ->
                var unrestrictedCardInputMethods = availableCardInputMethods
                notifyCardInputMethodsAvailable(unrestrictedCardInputMethods)
                enableCardEvents(unrestrictedCardInputMethods, amount)
            }
        }

        logger.v("completed begin (amount=$amount merchantAccount=$merchantAccount isQuickChipEnabled=$isQuickChipEnabled transactionType=$transactionType)")
    }

    override fun cancelTransaction()
    {
        logger.v("called cancelTransaction")

        if(cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_CANCEL_TRANSACTION))
        {
            // With card info from a dip or tap and a reader manager, the reader finishes as
            // CANCELED; without card info or a manager the handler gets CANCELED directly.
            this.finishProcessingAndNotifyCanceled(cardInfo)
        }

        logger.v("completed cancelTransaction")
    }

    // sessionType = "utilities" or "transaction"
    override fun openSession(
        context: Context,
        handler: CardReaderCommunicatorHandler,
        sessionType: CardReaderCommunicatorSessionType,
    )
    {
        logger.v("called openSession (context=$context handler=$handler sessionType=$sessionType)")

        // Maps the session type onto a state-manager request; the handler travels in the event
        // data and is installed by performOpenSession once onCompleted accepts the request.
        val cardReaderCommunicatorStateEvent = when(sessionType)
        {
            CardReaderCommunicatorSessionType.UTILITIES -> UTILITIES_REQUEST_OPEN_SESSION
            CardReaderCommunicatorSessionType.TRANSACTION -> TRANSACTION_REQUEST_OPEN_SESSION
        }

        this.cardReaderCommunicatorStateManager.reportEvent(
            context,
            mapOf("handler" to handler),
            cardReaderCommunicatorStateEvent
        )

        // A fresh store is built on every open, after the request has been reported;
        // connectToPreferredReader below reads the preferred reader from it.
        this.cardReaderStore = BaseCardReaderStore(context = context)


        // Connect to preferred reader
        if(sessionType == CardReaderCommunicatorSessionType.TRANSACTION)
        {
            // Only transaction sessions connect automatically; utilities sessions wait for an
            // explicit selection or auto-config.
            connectToPreferredReader(context)
        }


        logger.v("completed openSession (context=$context handler=$handler sessionType=$sessionType)")
    }

    override fun requestDisplayMessage(
        message: Message
    )
    {
        logger.v("called requestDisplayMessage (message=$message)")

        if(cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_DISPLAY_MESSAGE))
        {
            // Joins the lines that are present with a newline and trims the ends, e.g. primary
            // "Total" and secondary "Insert card" give "Total\nInsert card", while a null
            // secondary gives just "Total".
            val messageString = listOfNotNull(message.primary, message.secondary).joinToString("\n").trim()

            // Nothing is shown when there is no active reader or it has no manager.
            this.activeCardReader?.cardReaderManager?.let { cardReaderManager ->

                cardReaderManager.displayMessage(messageString)
            }
        }

        logger.v("completed requestDisplayMessage (message=$message)")
    }

    override fun setIsScanningBluetoothCardReaders(
        context: Context,
        isScanning: Boolean,
    )
    {
        logger.v("called setIsScanningBluetoothCardReaders (context=$context isScanning=$isScanning)")


        // Don't attempt these actions if we don't know what kind of session type we're in
        val cardReaderCommunicatorGatekeeperEvent = when
        {
            // Transaction mode is checked first; when the state is in neither mode the event is
            // null and the request is dropped without asking the gatekeeper.
            cardReaderCommunicatorStateManager.state.isInTransactionMode() ->

                CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_SCAN_BLUETOOTH_CARD_READERS


            cardReaderCommunicatorStateManager.state.isInUtilitiesMode() ->

                CardReaderCommunicatorGatekeeperEvent.UTILITIES_REQUEST_SCAN_BLUETOOTH_CARD_READERS


            else -> null
        }

        logger.d("setIsScanningBluetoothCardReaders (context=$context isScanning=$isScanning): event=$cardReaderCommunicatorGatekeeperEvent")

        // The let yields null for a null event, so comparing with true treats both a missing event
        // and a refusal as not allowed.
        if
        (
            cardReaderCommunicatorGatekeeperEvent?.let { cardReaderCommunicatorGatekeeperEvent ->

                cardReaderCommunicatorGatekeeper.canPerformAction(cardReaderCommunicatorGatekeeperEvent)

            } == true
        )
        {

            logger.i("[setIsScanningBluetoothCardReaders] isScanning=$isScanning")

            // A null helper means neither starting nor stopping a scan happens.
            val bluetoothCardReaderHelper = bluetoothCardReaderHelperFactory.getBluetoothCardReaderHelper(context)

            when
            {
                isScanning ->
                {
                    when
                    {
                        // When the Bluetooth or Bluetooth Admin permission is not granted when user
                        // calls SDK function, return the error code with the message to notify
                        // the user.
                        !hasNecessaryBluetoothPermissions(context) ->
                        { logger.d("skipping scan for bluetooth cardReaders") }

                        // A scan starts only when permissions are granted and the helper reports
                        // it is not already scanning; a null helper falls to the skip branch. The
                        // permission check itself reports the denied permission to the handler.
                        // Results go to ScanResultsHandler.
                        bluetoothCardReaderHelper?.isScanning == false ->
                            {
                            scanBluetoothDevices(context, ScanResultsHandler)}
                        else ->
                        { logger.d("skipping scan for bluetooth cardReaders") }
                    }

                }

                else ->
                {
                    // Stopping returns here, so the completion log below is written only for scan
                    // requests and refused calls.
                    bluetoothCardReaderHelper?.stopScanBluetoothDevices(context)
                    return
                }
            }
        }

        logger.v("completed setIsScanningBluetoothCardReaders (context=$context isScanning=$isScanning)")
    }


    // Internal Methods
    // ================ //

    internal fun attemptConnectToAudioJackReader(context: Context)
    {
        logger.d("isAudioJackPluggedIn=$isAudioJackPluggedIn")

        // Silently drops any current manager link first; the new A200 manager below then replaces
        // the active reader's manager.
        this.disconnectFromCardReader(true)

        // Unplugged: a disconnect is reported to the state manager, which leads to
        // onCardReaderDisconnected, and the active reader gets no manager.
        if(!isAudioJackPluggedIn)
        {
            this.cardReaderCommunicatorStateManager.reportEvent(
                context,
                null,
                READER_REPORT_DISCONNECTED
            )
        }
        else
        {
            val activeCardReader = this.activeCardReader

            // The manager is attached to whatever reader is active, which ConnectionRunnable sets
            // before calling here; with no active reader the calls below do nothing.
            activeCardReader?.cardReaderManager = A200CardReader(context, this)

            // Auto-config asks the manager to detect the reader instead of connecting with the
            // merchant account; the outcome comes back as COMPATIBLE or INCOMPATIBLE on connect or
            // connection error.
            if(attemptAutoConfig)
            {
                activeCardReader
                    ?.cardReaderManager
                    ?.runAutoConfig()
            }
            else
            {
                activeCardReader
                    ?.cardReaderManager
                    ?.connect(merchantAccount = merchantAccount)
            }

        }
    }

    // Runs the checks in order and reports only the first failing one through
    // onUpdateFirmwareErrored, with codes 1504 to 1507. For example, a B350 in an allowed state
    // whose firmwareNeedsUpdate is false fails the third check and reports 1506, even when its
    // battery is LOW.
    private fun canUpdateFirmware(
        cardReaderInfo: BaseCardReaderInfo,
        context: Context,
    ): Boolean
    {
        // Destructures the Triple into validity, message and code; the success case's message and
        // code are never read.
        val (
            isValidState,
            errorReason,
            errorCode
        ) = when
        {
            /**
             * Validate the request is allowed in the current [CardReaderCommunicatorState]
             */
            !cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.UTILITIES_REQUEST_FIRMWARE_UPDATE) ->
            {
                Triple(
                    false,
                    "Invalid request in current state.",
                    1504
                )
            }

            /**
             * Only B200, B250 and B350 readers support firmware updates
             */
            !listOf(
                CardReaderModel.B200,
                CardReaderModel.B250,
                CardReaderModel.B350
            ).contains(cardReaderInfo.cardReaderModel) ->
            {
                Triple(
                    false,
                    "Firmware update is not supported on this card reader model.",
                    1505,
                )
            }

            /**
             * Cancel update when the card reader firmware has been found to be up to date
             */
            !cardReaderInfo.firmwareNeedsUpdate ->
            {
                Triple(
                    false,
                    "Firmware is already up to date.",
                    1506,
                )
            }

            /**
             * Cancel update when the batteryStatus shows there is not sufficient charge available
             * for the update to be started.
             */
            !isBatterySufficientForFirmwareUpdate(cardReaderInfo) ->
            {
                Triple(
                    false,
                    "Insufficient battery charge for firmware update. " +
                            "Please connect the reader to a power source and restart the update " +
                            "process.",
                    1507
                )
            }

            /**
             * All conditions must be met
             */
            else -> Triple(true, "", 0)
        }

        // A failure goes out under the "card_reader_firmware_update_error" key, which also reports
        // READER_REPORT_FIRMWARE_UPDATE_ERRORED to the state manager and logs a failed firmware
        // analytics event.
        if (!isValidState)
        {
            onUpdateFirmwareErrored(
                context = context,
                data = mapOf(
                    "card_reader_firmware_update_error" to GeneralError(
                        errorReason,
                        errorCode,
                    )
                )
            )
        }

        return isValidState
    }

    // Common analytics fields for every reader event. The merchant id comes from the current
    // account, else the id kept by selectCardReader, else "Unknown"; reader fields use toString,
    // so with no active reader each of them reads "null".
    private fun defaultParamsReaderEvent(): MutableMap<String, String>
    {
        val merchantAccountId = merchantAccount?.merchantAccountId ?: this.merchantAccountId ?: "Unknown"

        val tempDate = Date()
        val date = getDateDisplayString(tempDate)

        return mutableMapOf(
            "merchantAccountId" to merchantAccountId,
            "timestamp" to date,
            "readerName" to activeCardReader?.name.toString(),
            "readerModel" to activeCardReader?.cardReaderModel.toString(),
            "readerBatteryStatus" to activeCardReader?.batteryStatus.toString(),
            "readerHardwareVariant" to activeCardReader?.hardwareVariant.toString(),
            "readerSerial" to activeCardReader?.serialNumber.toString(),
            "readerFirmwareVersion" to activeCardReader?.firmwareVersion.toString(),
            "readerIsDefault" to isCardReaderDefault.toString()
        )
    }


    internal fun disconnectFromCardReader(shouldSilence: Boolean = false)
    {
        val activeCardReaderState = this.activeCardReaderState
        val activeCardReaderName = activeCardReader?.let { "\"${it.name}\"" }
        val baseCardReaderManagerName = this.activeCardReader?.cardReaderManager?.let { "\"$it\"" }

        logger.d("activeCardReaderState=$activeCardReaderState activeCardReader=$activeCardReaderName cardReaderManager=$baseCardReaderManagerName")

        this.activeCardReader?.let { cardReaderInfo ->

            cardReaderInfo.cardReaderManager?.disconnect(shouldSilence)
        }
    }

    // The duration is truncated to whole seconds: an attempt started 2,700 ms earlier reports "2".
    // errorInfo is added only for a non-empty error map.
    private fun extraParamsReaderConnection(
        isSales: Boolean,
        errorMap: Map<String, Any?>?,
    ): MutableMap<String, String>
    {
        val time = getDifferenceInSeconds(startTime = cardReaderConnectionInitiatedTime)
        val returnMap = mutableMapOf(
            "readerConnectionDuration" to time.toString(),
            "readerConnectionIsAuto" to isCardReaderAutoConnection.toString(),
            "readerConnectionIsSalesFlow" to isSales.toString()
        )
        if (errorMap != null && errorMap.isNotEmpty())
        {
            returnMap["errorInfo"] = errorMap.toString()
        }
        return returnMap
    }

    // Adds the input method of the latest card event, so it reflects the event that reportEvent
    // has just appended.
    private fun extraParamsReaderReceivedData(errorMap: Map<String, Any?>?): MutableMap<String, String>
    {
        val cardInputMethod = this.cardInputMethod
        val returnMap = mutableMapOf("cardInputMethod" to cardInputMethod.toString())
        if (errorMap != null && errorMap.isNotEmpty())
        {
            returnMap["errorInfo"] = errorMap.toString()
        }
        return returnMap
    }

    // Derived from the most recent card outcome in cardReaderEvents, ignoring connection and other
    // events. A swipe counts as SWIPE_FALLBACK only while fallback is ENABLED, a successful dip
    // counts as QUICK_CHIP when QUICK_CHIP is currently offered, and errors map to their base
    // method. No card event yet gives UNKNOWN.
    private val cardInputMethod: CardInputMethod
        get()
        {
            // We need to figure out what the actual CardInputMethod is
            logger.v("called get cardInputMethod")

            val result = when (cardReaderEvents.lastOrNull {
                it == CARD_SWIPED ||
                        it == CARD_DIPPED ||
                        it == CARD_TAPPED ||
                        it == CARD_SWIPE_ERRORED ||
                        it == CARD_DIP_ERRORED ||
                        it == CARD_TAP_ERRORED
            }) {
                CARD_SWIPED -> {
                    if (isFallback) CardInputMethod.SWIPE_FALLBACK else CardInputMethod.SWIPE
                }

                CARD_SWIPE_ERRORED -> {
                    CardInputMethod.SWIPE
                }

                // Evaluated when read, so the result follows the methods offered now, not those
                // offered when the card was dipped.
                CARD_DIPPED -> {
                    if (availableCardInputMethods.contains(CardInputMethod.QUICK_CHIP)) CardInputMethod.QUICK_CHIP else CardInputMethod.DIP
                }

                CARD_DIP_ERRORED -> {
                    CardInputMethod.DIP
                }

                CARD_TAPPED, CARD_TAP_ERRORED -> {
                    CardInputMethod.TAP
                }

                else -> {
                    CardInputMethod.UNKNOWN
                }
            }

            logger.v("completed get cardInputMethod: value=$result")

            return result
        }

    private val isFallback: Boolean
        get()
        {
            val result: Boolean = fallbackDipCount == FallbackCount.ENABLED
            logger.v("called get isFallback: value=$result")
            return result
        }

    private val isSwipeAllowed: Boolean
        get()
        {
            val result: Boolean = fallbackDipCount == FallbackCount.DISABLED || fallbackDipCount == FallbackCount.ENABLED
            logger.v("called get isSwipeAllowed: value=$result")
            return result
        }

    // Builds one analytics event: the success flag, then the common reader fields, then the
    // connection fields, merged in that order.
    private fun logFirebaseEventConnection(
        isSuccessful: Boolean,
        isSales: Boolean,
        errorMap: Map<String, Any?>?,
    )
    {
        val params = mutableMapOf("eventIsSuccessful" to isSuccessful.toString())
        params.putAll(defaultParamsReaderEvent())
        params.putAll(extraParamsReaderConnection(isSales, errorMap))

        logger.i("logFirebaseEventConnection: params=$params")
        CrashlyticsEngine.INSTANCE.logAnalyticsEvent("reader_connection", params)
    }

    // Same pattern for firmware updates, attaching the raw error map as errorInfo only when it is
    // non-empty.
    private fun logFirebaseEventFirmwareUpdate(
        isSuccessful: Boolean,
        errorMap: Map<String, Any?>?,
    )
    {
        val params = mutableMapOf("eventIsSuccessful" to isSuccessful.toString())
        params.putAll(defaultParamsReaderEvent())
        if (errorMap != null && errorMap.isNotEmpty())
        {
            params["errorInfo"] = errorMap.toString()
        }

        logger.i("logFirebaseEventFirmwareUpdate: params=$params")
        CrashlyticsEngine.INSTANCE.logAnalyticsEvent("reader_firmware_update", params)
    }

    // Always reports failure; the error map is attached through extraParamsReaderReceivedData
    // together with the current input method.
    private fun logFirebaseEventMissingData(errorMap: Map<String, Any?>?)
    {
        val params = mutableMapOf("eventIsSuccessful" to false.toString())
        params.putAll(defaultParamsReaderEvent())
        params.putAll(extraParamsReaderReceivedData(errorMap))

        logger.i("logFirebaseEventMissingData: params=$params")
        CrashlyticsEngine.INSTANCE.logAnalyticsEvent("reader_missing_card_data", params)
    }

    private fun logFirebaseEventReceivedData(
        isSuccessful: Boolean,
        errorMap: Map<String, Any?>?,
    )
    {
        val params = mutableMapOf("eventIsSuccessful" to isSuccessful.toString())
        params.putAll(defaultParamsReaderEvent())
        params.putAll(extraParamsReaderReceivedData(errorMap))

        logger.i("logFirebaseEventReceivedData: params=$params")
        CrashlyticsEngine.INSTANCE.logAnalyticsEvent("reader_received_data", params)
    }

    // Needs both an active reader and a merchant account. When isEmvSupported is false, the
    // transaction handler is told the reader model and whether a B200/B250 firmware update would
    // be required; an A200, for example, reports false for the update flag.
    private fun notifyEmvNotAvailableIfNeeded()
    {
        activeCardReader?.let { activeCardReader ->
            merchantAccount?.let { merchantAccount ->
                if (!isEmvSupported(
                        baseCardReaderInfo = activeCardReader,
                        merchantAccount = merchantAccount
                    )
                ) {
                    val errorDataMap = mapOf(
                        "message_card_reader_model" to activeCardReader.cardReaderModel,
                        "message_card_needs_firmware_update" to isB2xxFirmwareUpdateRequired(
                            cardReaderInfo = activeCardReader
                        )
                    )

                    notifyEmvNotAvailable(data = errorDataMap)
                }
            }
        }
    }

    // Advances the fallback counter only while a transaction amount exists and dip or quick chip
    // is currently offered; the handler is told CARD_DIP_ERRORED either way.
    private fun onCardDipErrored(data: Map<String, Any?>?)
    {
        logFirebaseEventReceivedData(false, data)

        val isDipExpected = availableCardInputMethodsContainsDip
        if(amount != null && isDipExpected)
        {
            // Missing data or a true "card_reader_force_swipe" flag jumps straight to DISABLED,
            // which allows plain swipes. Otherwise each error steps the counter, so three counted
            // errors from ZERO reach ENABLED. Because reportEvent drops a CARD_DIP_ERRORED that
            // directly follows another, each counted error needs some other event, such as
            // CARD_REMOVED, in between.
            setFallbackDipCount(if(data == null || data["card_reader_force_swipe"] == true)
            {
                FallbackCount.DISABLED
            }
            else
            {
                when(fallbackDipCount)
                {
                    FallbackCount.ZERO ->       FallbackCount.ONE
                    FallbackCount.ONE ->        FallbackCount.TWO
                    FallbackCount.TWO,
                    FallbackCount.ENABLED ->    FallbackCount.ENABLED
                    FallbackCount.DISABLED ->   FallbackCount.DISABLED
                }
            })

        }

        notifyCardReaderEvent(CARD_DIP_ERRORED, data)
    }

    // Runs when the state manager accepts READER_REPORT_CONNECTED or a session transfer. It marks
    // the active reader CONNECTED, saves it as the preferred reader, refreshes the audio jack
    // entry for audio jack readers, and tells the handler CONNECTED before sending the input
    // methods.
    private fun onCardReaderConnected(data: Map<String, Any?>?)
    {
        val cardReaderInfo = activeCardReader

        if(cardReaderInfo != null)
        {
            BaseCardReaderInfo.fromActiveCardReader(
                availableCardReaders.activeCardReader,
                data
            )

            // Ending auto-config here means a later connection error of this reader is not
            // reported as INCOMPATIBLE.
            if(attemptAutoConfig)
            {
                setAttemptAutoConfig(false)
                notifyCardReaderEvent(
                    event = READER_COMPATIBILITY_DISCOVERED,
                    data = mapOf("compatibility" to CardReaderCompatibility.COMPATIBLE)
                )
            }

            // Must be set before the input methods below are computed, since
            // availableCardInputMethods offers nothing unless the state is CONNECTED.
            activeCardReaderState = CardReaderList.CardReaderState.CONNECTED

            // Writing the store on every connect makes the most recently connected reader the one
            // connectToPreferredReader and ConnectPreferredReaderAction look for.
            cardReaderStore?.setPreferredReader(cardReaderInfo)

            if(cardReaderInfo.cardReaderType == CardReaderType.AUDIO_JACK)
            {
                availableCardReaders.updateAudioJackCardReader(cardReaderInfo)
            }

            notifyCardReaderEvent(
                event = CONNECTED,
                data = null
            )

            notifyCardInputMethodsAvailable(availableCardInputMethods)
            // A reader that connects while a sale waits is asked for the card, as begin asks one already connected.
            amount?.let { if (cardInfo == null) enableCardEvents(availableCardInputMethods, it) }

            logger.d("Card Reader Connected: $cardReaderInfo")
        }
        else
        {
            logger.e("Card Reader Connected: null")
        }
    }

    // Three cases: an already connected reader turns the error into a fatal reader error; an
    // unconnected active reader with a pending post-disconnect action retries that action after
    // 500 ms instead of reporting; otherwise the error is reported. With no active reader nothing
    // happens.
    private fun onCardReaderConnectionErrored(data: Map<String, Any?>?)
    {
        val activeCardReader = activeCardReader
        val activeCardReaderName = activeCardReader?.name
        val activeCardReaderState = activeCardReaderState
        val postDisconnectAction = this.postDisconnectAction
        val postDisconnectActionName = postDisconnectAction?.let {
            "\"$it\""
        }
        logger.d("activeCardReader=\"$activeCardReaderName\" activeCardReaderState=$activeCardReaderState postDisconnectAction=$postDisconnectActionName")

        when
        {
            activeCardReaderState == CardReaderList.CardReaderState.CONNECTED ->
            {
                this.onReaderFatalError(data)
            }

            activeCardReader != null ->
            {
                // The action is cleared before posting, so this path retries it only once.
                postDisconnectAction?.let { postDisconnectAction ->

                    setPostDisconnectAction(null)

                    // Try this action again
                    Handler(Looper.getMainLooper()).postDelayed(postDisconnectAction, POST_DISCONNECT_ACTION_DELAY)
                } ?:
                {
                    // This block is a lambda invoked immediately after the elvis operator, so it
                    // runs only when no post-disconnect action was pending.
                    if(attemptAutoConfig)
                    {
                        setAttemptAutoConfig(false)
                        notifyCardReaderEvent(
                            event = READER_COMPATIBILITY_DISCOVERED,
                            data = mapOf("compatibility" to CardReaderCompatibility.INCOMPATIBLE)
                        )
                    }

                    // Skips the extra disconnect when the data says the link is already gone, e.g.
                    // {"card_reader_is_already_disconnected": true}; any other value, or no data,
                    // disconnects silently.
                    if(data?.get("card_reader_is_already_disconnected") != true)
                    {
                        this.disconnectFromCardReader(true)
                    }

                    this.activeCardReaderState = CardReaderList.CardReaderState.CONNECTION_ERRORED

                    this.notifyCardReaderEvent(
                        event = CONNECTION_ERRORED,
                        data = data
                    )

                    this.notifyCardInputMethodsAvailable(
                        cardInputMethods = availableCardInputMethods
                    )
                }()
            }
        }
    }

    // Decides whether a disconnect report is the tail of a failed connect. With a context and no
    // pending action, a disconnect right after CONNECTING (Bluetooth, or audio jack still plugged
    // in) is handled as a connection error, and one right after CONNECTION_ERRORED is absorbed.
    // Otherwise the active reader and whitelist are cleared, the handler hears DISCONNECTED and
    // any pending action is posted.
    private fun onCardReaderDisconnected(
        context: Context?,
        data: Map<String, Any?>?,
    )
    {
        var isFinished = false

        isCardReaderAutoConnection = false
        isCardReaderDefault = false

        logger.d("onCardReaderDisconnected (context=$context, data=$data)")

        // Looks back past DISCONNECTED entries: with history [CONNECTING, DISCONNECTED] the
        // previous event is CONNECTING, while with one entry or none it is null and the full
        // disconnect path runs.
        val previousEvent = if(cardReaderEvents.size > 1) { cardReaderEvents.lastOrNull { it != DISCONNECTED } } else null

        logger.d("previousEvent=$previousEvent")

        if(context != null)
        {
            logger.d("postDisconnectAction=${postDisconnectAction?.let { "\"$it\"" }}")

            if(postDisconnectAction == null) {

                when (previousEvent)
                {
                    CONNECTING -> {
                        if
                                (
                                (activeCardReader?.cardReaderType == AUDIO_JACK && isAudioJackPluggedIn) ||
                                activeCardReader?.cardReaderType == BLUETOOTH
                        )
                        {
                            isFinished = true
                            onCardReaderConnectionErrored(data)
                        }
                    }

                    CONNECTION_ERRORED -> {
                        // An audio jack reader that has been unplugged is not absorbed, so it
                        // still goes through the full clean-up below.
                        if (isAudioJackPluggedIn || activeCardReader?.cardReaderType != AUDIO_JACK) {
                            isFinished = true
                        }
                    }

                    else -> {}
                }
            }
        }

        logger.d("isFinished=$isFinished")

        if(!isFinished)
        {
            // With the active reader cleared and the whitelist emptied, availableCardInputMethods
            // below yields an empty list for the handler.
            this.setActiveCardReader(null)
            this.cardInputMethodWhitelist.clear()

            this.notifyCardReaderEvent(
                event = DISCONNECTED,
                data = null
            )

            this.notifyCardInputMethodsAvailable(
                cardInputMethods = availableCardInputMethods
            )

            postDisconnectAction?.let { postDisconnectAction ->

                setPostDisconnectAction(null)
                // Close actions wait 500 ms because their shouldDelay is true; connection actions
                // run on the next main-loop pass with 0 ms.
                Handler(Looper.getMainLooper()).postDelayed(postDisconnectAction, if(postDisconnectAction.shouldDelay) POST_DISCONNECT_ACTION_DELAY else 0L)

            }
        }
    }

    // Tears down the session after the state manager accepts a close: requests a disconnect, drops
    // transaction and session state, cleans up the reader list and Bluetooth helper, clears
    // history and whitelist, unregisters the audio jack receiver and finally tells the old handler
    // CLOSED. The handler is copied first because the field is cleared before that notice.
    private fun performCloseSession(context: Context)
    {
        logger.d("perform close session")

        // Disconnect active reader
        this.disconnectFromCardReader()

        val tempHandler = this.handler

        this.merchantAccount = null
        this.amount = null
        this.handler = null
        this.availableCardReaders.cleanup()
        this.cardInfo = null
        this.setAttemptAutoConfig(false)

        bluetoothCardReaderHelperFactory
            .getBluetoothCardReaderHelper(context)
            ?.cleanup(context)

        this.cardReaderEvents.clear()
        this.reachability = Reachability.FULL
        this.setFallbackDipCount(FallbackCount.ZERO)
        this.cardInputMethodWhitelist.clear()


        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is ignored so the remaining close steps still run.
            context.unregisterReceiver(audioJackBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            // UNSAFE: Let's just skip this action when the receiver was not registered
        }

        tempHandler?.onSessionStateUpdate(ReaderUtilitiesState.CLOSED, null)
    }

    // Resets transaction state and installs the handler from the event data. A null previous
    // handler means a fresh session: the reader list, Bluetooth helper, event history and audio
    // jack receiver are set up. Otherwise the old handler is told CLOSED and the new one gets the
    // current reader list. Either way the new handler then hears OPEN and, with an active reader,
    // its current state and input methods.
    private fun performOpenSession(
        context: Context,
        data: Map<String, Any?>?,
    )
    {
        this.merchantAccount = null
        this.amount = null
        this.cardInfo = null
        this.setAttemptAutoConfig(false)
        this.reachability = Reachability.FULL
        this.setFallbackDipCount(FallbackCount.ZERO)
        this.cardInputMethodWhitelist.clear()

        val previousHandler = this.handler
        // A missing or wrongly typed "handler" entry leaves the handler null, and the OPEN notice
        // below then reaches no one.
        this.handler = data?.get("handler") as? CardReaderCommunicatorHandler

        // If new open session, set up the card reader list and the BluetoothCardReaderHelper
        if(previousHandler == null) {

            logger.d("session was open")

            // Add disconnection call
            this.disconnectFromCardReader(
                shouldSilence = true
            )

            this.availableCardReaders.setup(this)

            bluetoothCardReaderHelperFactory.getBluetoothCardReaderHelper(context)?.setup()

            this.cardReaderEvents.clear()


            // The receiver's callback connects the stored preferred reader whenever a plug
            // broadcast reports plugged in.
            this.audioJackBroadcastReceiver.pluggedInCallback = ConnectPreferredReaderAction(context)

            // Listen to specific audioJack plugged in event
            try {
                // Listens for the platform's headset plug broadcast, whose "state" extra
                // AudioJackBroadcastReceiver reads.
                context.registerReceiver(
                    this.audioJackBroadcastReceiver,
                    IntentFilter("android.intent.action.HEADSET_PLUG")
                )
            } catch (e: IllegalArgumentException) {
                // UNSAFE: Let's just skip this action when the receiver was already registered
            }

        } else {
            logger.d("session was not open")
            previousHandler.onSessionStateUpdate(ReaderUtilitiesState.CLOSED, null)
            this.notifyCardReadersAvailable(this.availableCardReaders.toList())
        }

        this.handler?.onSessionStateUpdate(ReaderUtilitiesState.OPEN, null)

        // Report card reader event immediately
        activeCardReader?.let { activeCardReader ->

            val cardReaderEvent = when(activeCardReaderState)
            {
                CardReaderList.CardReaderState.CONNECTING -> CONNECTING
                CardReaderList.CardReaderState.CONNECTED -> CONNECTED
                CardReaderList.CardReaderState.CONNECTION_ERRORED -> CONNECTION_ERRORED
                CardReaderList.CardReaderState.DISCONNECTED -> DISCONNECTED
            }
            // Replays the reader's current state to the new handler, e.g. CONNECTED for a reader
            // kept alive across a transferred session, so it does not wait for the next reader
            // event.
            notifyCardReaderEvent(cardReaderEvent, null)
            notifyCardInputMethodsAvailable(availableCardInputMethods)
        }
    }

    // Decides whether selecting newActiveCardReader must first tear down the current link.
    // CONNECTING always disconnects; CONNECTED disconnects unless the new reader has the same type
    // and is either audio jack or the same Bluetooth device; other states never do. For example,
    // connected to Bluetooth device A, selecting device B gives true and selecting A again gives
    // false.
    private fun shouldDisconnect(newActiveCardReader: BaseCardReaderInfo): Boolean
    {
        val currentActiveCardReader = activeCardReader
        val activeCardReaderState = this.activeCardReaderState

        val currentActiveCardReaderName = if(currentActiveCardReader != null){"\"${currentActiveCardReader.name}\""} else { null }

        val newActiveCardReaderName = newActiveCardReader.name

        logger.d("activeCardReaderState=$activeCardReaderState currentActiveCardReader=$currentActiveCardReaderName newActiveCardReader=\"$newActiveCardReaderName\"")

        return when(activeCardReaderState)
        {
            CardReaderList.CardReaderState.CONNECTING -> true
            CardReaderList.CardReaderState.CONNECTED -> {
                    currentActiveCardReader == null ||
                    currentActiveCardReader.cardReaderType != newActiveCardReader.cardReaderType ||


                    (
                            currentActiveCardReader.cardReaderType != AUDIO_JACK &&
                            (
                                    currentActiveCardReader.cardReaderType != BLUETOOTH ||
                                            newActiveCardReader.bluetoothDevice != currentActiveCardReader.bluetoothDevice
                                    )

                            )
            }


            else -> false
        }
    }

    // Skips reporting when the last two events are CONNECTED followed by BATTERY_STATUS_UPDATED.
    private fun shouldReportConnectedEvent(): Boolean = cardReaderEvents.takeLast(2) != listOf(
        CONNECTED, BATTERY_STATUS_UPDATED
    )

    // True when either chip method is offered; every read recomputes availableCardInputMethods,
    // with its logging.
    private val availableCardInputMethodsContainsDip: Boolean
        get() {
            return availableCardInputMethods.let { inputMethods ->
                inputMethods.contains(CardInputMethod.DIP) ||
                        inputMethods.contains(
                            CardInputMethod.QUICK_CHIP
                        )
            }
        }

    // Looks only at card outcomes and connection changes: a removal is reported only when the
    // latest of these is a dip or dip error. [CARD_DIPPED, CARD_REMOVED] allows it, while
    // [CARD_DIPPED, DISCONNECTED, CONNECTED] does not, so a reconnect between dip and removal
    // suppresses the prompt.
    private fun canNotifyCardRemoved(cardReaderEvents: List<InternalCardReaderEvent>?): Boolean
    {
        val latestEvent = cardReaderEvents?.lastOrNull {
            it == CARD_SWIPED ||
                            it == CARD_DIPPED ||
                            it == CARD_TAPPED ||
                            it == CARD_SWIPE_ERRORED ||
                            it == CARD_DIP_ERRORED ||
                            it == CARD_TAP_ERRORED ||
                            it == DISCONNECTED ||
                            it == CONNECTED
        }

        // Cannot notify that the card has been removed if a card has not been dipped
        return latestEvent == CARD_DIPPED ||
                latestEvent == CARD_DIP_ERRORED
    }

    // A missing or non-string service code counts as not EMV; isEmvServiceCode then checks its
    // first character.
    private fun containsEmvServiceCode(data: Map<String, Any?>?): Boolean {
        return (data?.get("card_reader_service_code") as? String)
            ?.let { isEmvServiceCode(it) }
            ?: false
    }

    // Arms the manager for the given methods and amount only while the active reader is CONNECTED;
    // callers pass a non-null amount, which the !! below requires whenever a manager is present.
    private fun enableCardEvents(
        cardInputMethods: List<CardInputMethod>,
        amount: Amount?,
    )
    {
        if(activeCardReaderState == CardReaderList.CardReaderState.CONNECTED)
        {
            activeCardReader?.cardReaderManager?.let { cardReaderManager ->

                cardReaderManager.enableCardEvents(cardInputMethods, amount!!)
            }
        }
    }

    // With card info from a dip or tap and a manager present, the reader is told to finish as
    // CANCELED and the handler is not notified here. Card info from any other method, such as a
    // swipe, returns without either call. No card info, or no manager, notifies the handler of
    // CANCELED directly.
    private fun finishProcessingAndNotifyCanceled(cardInfo: CardInfo?)
    {
        cardInfo?.let { cardInfo ->
            val cardInputMethod = cardInfo.cardInputMethod
            if(cardInputMethod != CardInputMethod.DIP && cardInputMethod != CardInputMethod.TAP)
            {
                return
            }

            activeCardReader?.cardReaderManager?.let { cardReaderManager ->
                cardReaderManager.finishProcessing(cardInputMethod, TransactionResult.CANCELED, null)
                return
            }
        }

        // No card info or no reader manager to finish processing
        notifyTransactionResult(TransactionResult.CANCELED, null)
    }

    // The active reader and its state live in the reader list; this getter and
    // activeCardReaderState read through to it.
    val activeCardReader: BaseCardReaderInfo? get() = availableCardReaders.activeCardReader

    // Computes the methods to offer now. Nothing is offered unless a reader is active and
    // CONNECTED with a known model and both a merchant account and an amount exist. Fallback
    // offers only SWIPE_FALLBACK. Otherwise SWIPE is offered, and chip or tap methods are added
    // only while the dip counter is ZERO, ONE or TWO, reachability is FULL and the transaction is
    // a sale or auth. A non-empty whitelist then trims the result.
    private val availableCardInputMethods: List<CardInputMethod>
        get()
        {
            logger.v("called get availableCardInputMethods")

            // A mutableSetOf is a LinkedHashSet, so duplicates collapse and the list keeps
            // insertion order, with SWIPE or SWIPE_FALLBACK first.
            val cardInputMethods: MutableSet<CardInputMethod> = mutableSetOf()


            activeCardReader?.let { baseCardReaderInfo ->
                merchantAccount?.let { merchantAccount ->
                    if (
                        amount != null &&
                        activeCardReaderState == CardReaderList.CardReaderState.CONNECTED &&
                        baseCardReaderInfo.cardReaderModel !=
                        CardReaderModel.UNKNOWN
                    ) {
                        if (isFallback) {
                            cardInputMethods.add(CardInputMethod.SWIPE_FALLBACK)
                        } else {
                            cardInputMethods.add(CardInputMethod.SWIPE)

                            // when swipe is not allowed we provide the card input methods which are set on merchant account
                            if (!isSwipeAllowed && reachability == Reachability.FULL && TransactionType.Companion.isSaleOrAuth(
                                    transactionType
                                )
                            ) {
                                // Starts from everything the model supports; a null model or
                                // support list adds nothing.
                                val supportedInputs =
                                    baseCardReaderInfo.cardReaderModel?.supportedCardInputMethods?.toList()

                                // check if the reader supports EMV
                                val merchantSpecificInputs = if (isEmvSupported(
                                        baseCardReaderInfo,
                                        merchantAccount
                                    )
                                ) {
                                    // Keeps a supported method only when the merchant enables it
                                    // for this model. For example, a model supporting SWIPE, DIP
                                    // and TAP where the merchant enables only DIP adds DIP, giving
                                    // SWIPE, DIP.
                                    supportedInputs?.filter { inputMethod ->
                                        // Exclude both SWIPE and SWIPE_FALLBACK since fallback is already taken care above
                                        inputMethod != CardInputMethod.SWIPE_FALLBACK
                                                && inputMethod != CardInputMethod.SWIPE

                                                // Make sure the merchant supports each of the specified
                                                // input method types
                                                && baseCardReaderInfo.cardReaderModel?.let {
                                            ExtensionsKt.getEnabledCardReaderModels(merchantAccount, inputMethod)
                                                .contains(it)
                                        } ?: false
                                    }
                                } else {
                                    // Without EMV support for this reader and merchant, nothing
                                    // beyond SWIPE is offered.
                                    listOf(CardInputMethod.SWIPE)
                                }

                                merchantSpecificInputs?.let {
                                    // use merchant specific inputs
                                    cardInputMethods.addAll(it)
                                }

                                // exclude non applicable card input options
                                if (cardInputMethods.contains(CardInputMethod.QUICK_CHIP) && isQuickChipEnabled) {
                                    // With quick chip enabled, QUICK_CHIP replaces DIP: SWIPE,
                                    // DIP, QUICK_CHIP becomes SWIPE, QUICK_CHIP; with it disabled
                                    // the same list becomes SWIPE, DIP.
                                    cardInputMethods.remove(CardInputMethod.DIP)
                                }

                                if (cardInputMethods.contains(CardInputMethod.QUICK_CHIP) && !isQuickChipEnabled) {
                                    cardInputMethods.remove(CardInputMethod.QUICK_CHIP)
                                }
                            }
                        }
                    }
                }
            }

            // Restrict to the whitelisted input methods
            if(cardInputMethodWhitelist.isNotEmpty())
            {
                // Applied even when nothing was added above; e.g. offered SWIPE, QUICK_CHIP with
                // whitelist DIP, QUICK_CHIP yields just QUICK_CHIP.
                cardInputMethods.retainAll(cardInputMethodWhitelist)
            }

            val state = activeCardReaderState
            val amount = amount
            val isFallback = isFallback

            logger.d("availableCardInputMethods: cardInputMethods=$cardInputMethods whiteList=$cardInputMethodWhitelist activeCardReader=$activeCardReader activeCardReaderState=$state merchantAccount=$merchantAccount amount=$amount isFallback=$isFallback")

            logger.v("completed get availableCardInputMethods: cardInputMethods=$cardInputMethods")

            return cardInputMethods.toList()
        }

    // Shared by auto-config and manual card reader selection
    private fun getConnectionRunnable(
        context: Context,
        cardReaderInfo: BaseCardReaderInfo,
        cardReaderModel: CardReaderModel?,
        merchantAccount: MerchantAccount?,
    ): PostDisconnectRunnable
    {
        // The runnable captures the reader, account and context at selection time, so a later run
        // connects with those values even after the fields here change.
        return ConnectionRunnable(
            cardReaderInfo = cardReaderInfo,
            cardReaderModel = cardReaderModel,
            merchantAccount = merchantAccount,
            context = context
        )
    }

    private fun getDateDisplayString(
        date: Date,
    ): String
    {
        // SimpleDateFormat with Locale.US formats in the device's default time zone with no zone
        // suffix, so the timestamp is local time to the second.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        return df.format(date)
    }

    // Maps a denied permission name to its event; a permission not listed gives null, and
    // hasNecessaryBluetoothPermissions then treats it as granted.
    private fun getDeniedCardReaderEvent(deniedBluetoothPermission: String): InternalCardReaderEvent? =
        when (deniedBluetoothPermission)
        {
            Manifest.permission.BLUETOOTH -> BLUETOOTH_PERMISSION_NOT_GRANTED
            Manifest.permission.BLUETOOTH_ADMIN -> BLUETOOTH_ADMIN_PERMISSION_NOT_GRANTED
            Manifest.permission.ACCESS_COARSE_LOCATION -> ACCESS_COARSE_LOCATION_PERMISSION_NOT_GRANTED
            Manifest.permission.BLUETOOTH_SCAN -> BLUETOOTH_SCAN_PERMISSION_NOT_GRANTED
            Manifest.permission.BLUETOOTH_CONNECT -> BLUETOOTH_CONNECT_PERMISSION_NOT_GRANTED
                else -> null
            }

    // Subtracts from the current epoch milliseconds and truncates, e.g. 59,999 ms gives 59.
    private fun getDifferenceInSeconds(startTime: Long?): Long?
    {
        return startTime?.let { TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - it) }
    }

    // Returns the handler only when it also implements TransactionCardReaderCommunicatorHandler;
    // otherwise null, so transaction callbacks routed through it are skipped.
    private fun getTransactionHandler(): TransactionCardReaderCommunicatorHandler?
    {
        return handler as? TransactionCardReaderCommunicatorHandler
    }

    // Checks RECORD_AUDIO for this process or its caller; a denial reports
    // RECORD_AUDIO_PERMISSION_NOT_GRANTED to the handler as part of the check.
    private fun hasNecessaryAudioJackPermissions(context: Context):Boolean {
        return if (context.checkCallingOrSelfPermission(
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {
            onPermissionNotGranted(RECORD_AUDIO_PERMISSION_NOT_GRANTED)
            false
        } else {
            true
        }
    }

    // Asks the helper for a denied Bluetooth-related permission; when it maps to an event, that
    // event is sent to the handler and false is returned, so every failed check also notifies the
    // handler.
    private fun hasNecessaryBluetoothPermissions(context: Context): Boolean {
        bluetoothPermissionHelper.getDeniedBluetoothPermissionIfAny(context)
            ?.let { deniedBluetoothPermission ->

                getDeniedCardReaderEvent(
                    deniedBluetoothPermission
                )?.let { deniedCardReaderEvent ->
                    onPermissionNotGranted(deniedCardReaderEvent)

                    return false
                }
            }

        return true
    }

    // True only for an audio jack reader with RECORD_AUDIO granted; any other type gives false
    // without checking anything.
    private fun isAudioJackWithPermissions(
        cardReaderInfo: BaseCardReaderInfo,
        context: Context,
    ): Boolean
    {
        if (cardReaderInfo.cardReaderType == CardReaderType.AUDIO_JACK)
        {
            return hasNecessaryAudioJackPermissions(context)
        }
        return false
    }

    // Only B200 and B250 can need an update for EMV; every other model reports false.
    private fun isB2xxFirmwareUpdateRequired(
        cardReaderInfo: BaseCardReaderInfo,
    ): Boolean
        {
            return when (cardReaderInfo.cardReaderModel)
            {
                CardReaderModel.B200, CardReaderModel.B250 ->
                {
                    cardReaderInfo.firmwareNeedsUpdate
                }

                else ->
                {
                    false
                }
            }
        }

        // B200 and B250 must be PLUGGED_IN or FULLY_CHARGED; other models only need a status other
        // than LOW or UNKNOWN. So a B350 at LOW fails, and a B250 with any status other than those
        // two also fails.
        private fun isBatterySufficientForFirmwareUpdate(
            cardReaderInfo: BaseCardReaderInfo,
        ): Boolean = when
        {
            isBbposReader(cardReaderInfo) -> cardReaderInfo.batteryStatus in listOf(
                BatteryStatus.PLUGGED_IN,
                BatteryStatus.FULLY_CHARGED
            )

            else -> cardReaderInfo.batteryStatus !in listOf(
                BatteryStatus.LOW,
                BatteryStatus.UNKNOWN
            )
        }

    // Helpers read each time a permission check or a Bluetooth helper is needed; being internal
    // vars, other instances can be assigned.
    internal var bluetoothPermissionHelper: BluetoothPermissionHelper =
            BluetoothPermissionHelper.INSTANCE

        internal var bluetoothCardReaderHelperFactory: BluetoothCardReaderHelperFactory =
            BluetoothCardReaderHelperFactory.INSTANCE

    // Groups B200 and B250 for the stricter battery rule above.
    private fun isBbposReader(cardReaderInfo: BaseCardReaderInfo): Boolean
        {
            return cardReaderInfo.cardReaderModel in listOf(
                CardReaderModel.B200,
                CardReaderModel.B250
            )
        }

        private fun isBluetoothWithPermissions(
            cardReaderInfo: BaseCardReaderInfo,
            context: Context,
        ): Boolean
        {
            if (cardReaderInfo.cardReaderType == CardReaderType.BLUETOOTH)
            {
                return hasNecessaryBluetoothPermissions(context)
            }
            return false
        }

        // Treats a service code whose first character is 2 or 6 as chip-capable: "201" and "601"
        // are true, "101" is false.
        private fun isEmvServiceCode(
            deviceServiceCode: String,
        ): Boolean {
            return deviceServiceCode.isNotEmpty() && (deviceServiceCode[0] == '2' || deviceServiceCode[0] == '6')
        }

    // A200 never supports EMV; B200 and B250 need usable firmware and merchant support; B350 needs
    // merchant support and the feature flag read at initialization; any other model, including
    // UNKNOWN, counts as supported here.
    private fun isEmvSupported(
        baseCardReaderInfo: BaseCardReaderInfo,
        merchantAccount: MerchantAccount,
    ): Boolean
    {
        val cardReaderModel = baseCardReaderInfo.cardReaderModel

        return when(cardReaderModel)
        {
            CardReaderModel.A200 -> false

            // b200 & b250 may require a firmware update for emv support
            CardReaderModel.B200, CardReaderModel.B250 -> {

                isEmvSupportedByB2xx(baseCardReaderInfo) && ExtensionsKt
                    .isEmvSupportedBy(
                        baseCardReaderInfo, merchantAccount
                    )

            }

            // b350 emv support is behind a feature flag
            CardReaderModel.B350 -> {
                ExtensionsKt.isEmvSupportedBy(
                    baseCardReaderInfo, merchantAccount
                ) && isB350EmvEnabled
            }

            else -> true
        }
    }
    // A B200/B250 counts as EMV-ready when no firmware update is required, or when its
    // hardwareVariant equals the listed value regardless of firmware.
    private fun isEmvSupportedByB2xx(baseCardReaderInfo: BaseCardReaderInfo) =
        !isB2xxFirmwareUpdateRequired(baseCardReaderInfo) || baseCardReaderInfo.hardwareVariant == "CHB20F"


    // Flags a multi-card read when either message line equals the exact literal below; the whole
    // data map becomes errorInfo when non-empty.
    private fun logFirebaseEventReaderMessage(
        data: Map<String, Any?>?,
    )
    {
        val params = defaultParamsReaderEvent()

        val secondaryMessage = data?.get("card_reader_message_secondary") as? String
        val primaryMessage = data?.get("card_reader_message") as? String
        val isMultiCard =
            secondaryMessage == "Multiple Cards Detected" || primaryMessage == "Multiple Cards Detected"
        params["readerIsMultipleCardsDetectedError"] =
            isMultiCard.toString()
        if (data != null && data.isNotEmpty())
        {
            params["errorInfo"] = data.toString()
        }

        logger.i("logFirebaseEventReaderMessage: params=$params")
        CrashlyticsEngine.INSTANCE.logAnalyticsEvent("reader_message", params)
    }

    // Only transaction handlers receive input-method updates.
    private fun notifyCardInputMethodsAvailable(cardInputMethods: List<CardInputMethod>)
    {
        this.getTransactionHandler()?.updateCardInputMethodsAvailable(
            cardInputMethods
        )
    }

    // Every handler-facing reader event goes through here with the current active reader attached,
    // which is null once a disconnect has cleared it.
    private fun notifyCardReaderEvent(
        event: InternalCardReaderEvent,
        data: Map<String, Any?>?
    ) {
        val cardReaderInfo = this@CardReaderCommunicatorImpl.activeCardReader
        logger.d("cardReaderInfo=$cardReaderInfo event=$event")
        this.handler?.cardReaderEvent(cardReaderInfo, event, data)
    }

    // Readers with an UNKNOWN model are hidden; if none remain, no update is sent and the handler
    // keeps its previous list.
    private fun notifyCardReadersAvailable(cardReaderInfos: List<CardReaderInfo>) {
        val filteredReaders = cardReaderInfos.filterNot { cardReader ->
            cardReader.cardReaderModel == CardReaderModel.UNKNOWN
        }
        if (filteredReaders.isNotEmpty()) {
            this.handler?.updateCardReadersAvailable(filteredReaders)
        }
    }

    private fun notifyEmvNotAvailable(
        data: Map<String, Any?>?,
    )
    {
        this@CardReaderCommunicatorImpl.getTransactionHandler()?.notifyEmvNotAvailable(data)
    }

    private fun notifyTransactionResult(
        transactionResult: TransactionResult?,
        errorMessage: String?,
    )
    {
        // A null result is reported as UNKNOWN, as happens for REQUEST_FINISH without data.
        this.getTransactionHandler()?.requestFinish(transactionResult ?: TransactionResult.UNKNOWN, errorMessage)
    }

    // During a transaction the dip is reported as an error when swiping is the allowed path
    // (counter ENABLED or DISABLED) or chip is not offered; this goes straight to the handler and
    // does not move the fallback counter. Without an amount the manager is told DIP is unsupported
    // and the handler still gets CARD_DIPPED.
    private fun onCardDipped()
    {

        val event = if(amount != null) {
            if(isSwipeAllowed || !availableCardInputMethodsContainsDip) {

                CARD_DIP_ERRORED
            }  else {

                CARD_DIPPED
            }
        } else {
            activeCardReader?.cardReaderManager?.unsupportedInputMethod(
                CardInputMethod.DIP
            )
            CARD_DIPPED
        }

        this.notifyCardReaderEvent(
            event = event,
            data = null,
        )
    }

    private fun onCardReaderConnecting()
    {
        this.notifyCardReaderEvent(
            event = CONNECTING,
            data = null,
        )
    }

    // Acts only after a dip: it tells the handler CARD_REMOVED with a prompt for the next card,
    // then re-arms the reader while a transaction still waits for card data.
    private fun onCardRemoved()
    {
        if(canNotifyCardRemoved(cardReaderEvents))
        {
            // Computed once before notifying, so the handler and the reader receive the same list.
            val availableInputMethods = availableCardInputMethods

            // The prompt is "Swipe Card" when swiping is the allowed path or chip is not offered
            // and "Dip Card" otherwise; it is null when card info already exists or no amount is
            // set.
            val errorMapData = mutableMapOf(
                "message_card_removal_prompt" to if(cardInfo == null && amount != null) { if(isSwipeAllowed || !availableCardInputMethodsContainsDip) { "Swipe Card" } else { "Dip Card" } } else { null }
            )


            this.notifyCardReaderEvent(
                event = CARD_REMOVED,
                data = errorMapData.toMap()
            )

            // Notify that all card Inputs are allowed
            amount?.let {

                if(cardInfo == null)
                {
                    this.notifyCardInputMethodsAvailable(
                        cardInputMethods = availableInputMethods
                    )

                    enableCardEvents(
                        cardInputMethods = availableInputMethods,
                        amount = it
                    )
                }
            }
        }
    }

    // Swipe errors go to the handler as they are; unlike dip errors they do not move the fallback
    // counter, and reportEvent does not suppress repeats of them.
    private fun onCardSwipeErrored(data: Map<String, Any?>?)
    {
        logFirebaseEventReceivedData(isSuccessful = false, errorMap = data)
        this.notifyCardReaderEvent(
            event = CARD_SWIPE_ERRORED,
            data = data
        )
    }

    // Without an amount the swipe is only reported. During a transaction, an EMV-coded card swiped
    // while chip is required is rejected with a prompt unless card info already exists; otherwise
    // the swipe data becomes card info, card events are disabled and the handler receives
    // extractedCardInfo. A rejected swipe re-arms the reader.
    private fun onCardSwiped(data: Map<String, Any?>?)
    {
        logFirebaseEventReceivedData(true, null)

        // Let's make sure we handle all swipes in a specific way
        val returnMap = mutableMapOf<String, String?>()

        // Read before card info is generated, so the prompt and the re-arming use the methods
        // offered at swipe time.
        val availableCardInputs = availableCardInputMethods

        val event = amount?.let {

            // Chip-first rule: dip or quick chip offered, counter at ZERO, ONE or TWO, and a
            // service code starting with 2 or 6. A card whose code starts with 1 takes the else
            // branch even when chip is offered.
            if (availableCardInputMethodsContainsDip && !this.isSwipeAllowed && this.containsEmvServiceCode(data))
            {
                if(cardInfo == null) {
                    // We need to make sure that when we've encountered an error, we provide specifics.
                    if(availableCardInputMethodsContainsDip)
                    {
                        // Offered SWIPE, DIP, TAP gives "Dip or Tap Card"; offered SWIPE, DIP
                        // gives "Dip Card".
                        returnMap["message_card_reader_error"] = if(availableCardInputs.contains(CardInputMethod.TAP)) { "Dip or Tap Card" } else { "Dip Card" }
                    }

                    CARD_SWIPE_ERRORED
                } else { CARD_SWIPED }

            } else {

                // Every value is turned into text, so a null value becomes the string "null".
                val cardInfoData = mutableMapOf<String, String>()
                data?.keys?.forEach { key ->
                    cardInfoData[key] = data[key].toString()
                }

                // cardInputMethod is read after CARD_SWIPED was appended by reportEvent, so it
                // yields SWIPE, or SWIPE_FALLBACK while fallback is ENABLED.
                cardInfo = CardInfoGenerator.generateCardInfo(
                    merchantAccount,
                    this.cardInputMethod,
                    cardInfoData,
                    activeCardReader?.cardReaderModel ?: CardReaderModel.UNKNOWN
                )

                // Stops further card reads once card info exists for this transaction.
                activeCardReader?.cardReaderManager?.disableCardEvents()

                CARD_SWIPED

            }
        } ?: run {

            CARD_SWIPED
        }


        // The handler receives only the prompt map, not the swipe data from the reader.
        this.notifyCardReaderEvent(
            event = event,
            data = returnMap
        )

        // With card info the handler receives it even when chip is offered; the re-arm happens
        // only when no card info exists and chip is offered, as after a rejected swipe.
        when
        {
            amount == null -> {}
            cardInfo != null ->
            {
                getTransactionHandler()?.extractedCardInfo(
                    cardInfo!!,
                    activeCardReader
                )
            }

            availableCardInputMethodsContainsDip ->
            {
                enableCardEvents(
                    cardInputMethods = availableCardInputs,
                    amount = amount!!
                )
            }
        }
    }

    private fun onCardTapErrored(data: Map<String, Any?>?)
    {
        logFirebaseEventReceivedData(false, data)
        this.notifyCardReaderEvent(
            event = CARD_TAP_ERRORED,
            data = data
        )
    }

    private fun onCardTapped()
    {
        this.notifyCardReaderEvent(
            event = CARD_TAPPED,
            data = null
        )
    }

    private fun onMissingCardData(data: Map<String, Any?>?)
    {
        logFirebaseEventMissingData(data)
        this.notifyCardReaderEvent(
            event = MISSING_CARD_DATA,
            data = data
        )
    }

    // Logs the short permission name, e.g. android.permission.BLUETOOTH_SCAN becomes
    // BLUETOOTH_SCAN, then forwards the event unchanged to the handler; an unmapped event logs
    // "Permissions".
    private fun onPermissionNotGranted(event: InternalCardReaderEvent)
    {
        val permissionName = when (event) {
            BLUETOOTH_PERMISSION_NOT_GRANTED -> Manifest.permission.BLUETOOTH
            BLUETOOTH_ADMIN_PERMISSION_NOT_GRANTED -> Manifest.permission.BLUETOOTH_ADMIN
            BLUETOOTH_SCAN_PERMISSION_NOT_GRANTED -> Manifest.permission.BLUETOOTH_SCAN
            BLUETOOTH_CONNECT_PERMISSION_NOT_GRANTED -> Manifest.permission.BLUETOOTH_CONNECT
            RECORD_AUDIO_PERMISSION_NOT_GRANTED -> Manifest.permission.RECORD_AUDIO
            ACCESS_COARSE_LOCATION_PERMISSION_NOT_GRANTED -> Manifest.permission.ACCESS_COARSE_LOCATION
            else -> null
        }?.let { permissionName ->
            val permissionList = permissionName.split(Regex("\\.")).dropLastWhile { it.isEmpty() }
            return@let permissionList.lastOrNull() ?: "Permissions"
        } ?: "Permissions"

        logger.e("$permissionName not granted")

        this.notifyCardReaderEvent(event, null)
    }

    // Ignored unless the data carries a BatteryStatus and a reader is active. While connecting,
    // LOW aborts the attempt with a silent disconnect and a connection-error report to the state
    // manager. Once connected, the status and any metadata map are stored on the reader before the
    // handler is told. Other states drop the update.
    private fun onReaderBatteryStatusUpdated(
        context: Context,
        data: Map<String, Any?>?,
    )
    {
        (data?.get("card_reader_battery_status_updated") as? BatteryStatus)?.let { batteryStatus ->
            activeCardReader?.let { cardReaderInfo ->
                when(activeCardReaderState)
                {
                    CardReaderList.CardReaderState.CONNECTING -> {
                        if(batteryStatus == BatteryStatus.LOW)
                        {
                            // TODO: Perhaps return an error of some sort
                            disconnectFromCardReader(true)

                            cardReaderCommunicatorStateManager.reportEvent(
                                context,
                                null,
                                READER_REPORT_CONNECTION_ERRORED
                            )
                        }
                    }

                    CardReaderList.CardReaderState.CONNECTED -> {
                        cardReaderInfo.batteryStatus = batteryStatus

                        (data?.get("card_reader_metadata") as? Map<String, Any?>)?.let { metadata ->
                            cardReaderInfo.metadata = metadata
                        }

                        this.notifyCardReaderEvent(
                            event = BATTERY_STATUS_UPDATED,
                            data = null
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // Marks the connection errored before telling the handler, so the input methods sent
    // afterwards are empty.
    private fun onReaderFatalError(
        data: Map<String, Any?>?,
    )
    {
        this.activeCardReaderState = CardReaderList.CardReaderState.CONNECTION_ERRORED

        this.notifyCardReaderEvent(
            event = READER_FATAL_ERROR,
            data = data
        )

        this.notifyCardInputMethodsAvailable(
            cardInputMethods = availableCardInputMethods
        )
    }

    // The analytics event is logged even when the gatekeeper blocks showing the message.
    private fun onReaderMessage(data: Map<String, Any?>?)
    {
        logFirebaseEventReaderMessage(data)
        if(cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.READER_REQUEST_DISPLAY_MESSAGE))
        {
            this.notifyCardReaderEvent(
                event = READER_MESSAGE,
                data = data
            )
        }
    }

    // Acts only when the data has a non-null "card_reader_card_data" entry. Card info is built
    // from all entries; when a transaction amount exists the handler gets extractedCardInfo, and a
    // quick chip read then finishes processing at once through finishProcessing with a fixed tlv
    // string, which still has to pass the gatekeeper.
    private fun onReceivedTransactionData(data: Map<String, Any?>?)
    {
        logFirebaseEventReceivedData(true, null)
        (data?.get("card_reader_card_data"))?.let {

            val cardInfoData = mutableMapOf<String, String>()
            data.keys.forEach { key ->
                cardInfoData[key] = data[key].toString()
            }

            // Captured before generating, so the same method goes into the card info and the quick
            // chip check.
            val cardInputMethod = this.cardInputMethod

            cardInfo = CardInfoGenerator.generateCardInfo(
                merchantAccount,
                cardInputMethod,
                cardInfoData,
                activeCardReader?.cardReaderModel ?: CardReaderModel.UNKNOWN
            )
            cardInfo?.let { cardInfo ->

                amount?.let {
                    getTransactionHandler()?.extractedCardInfo(
                        cardInfo,
                        this@CardReaderCommunicatorImpl.activeCardReader
                    )

                    // Quick chip finishes processing right away
                    if (cardInputMethod == CardInputMethod.QUICK_CHIP) {
                        finishProcessing(TransactionResult.UNKNOWN, "8A025A33")
                        return@let
                    }
                }

            }
        }
    }

    private fun onRequestBatteryStatus()
    {
        logger.v("called onRequestBatteryStatus: activeCardReader=$activeCardReader")
        this.activeCardReader?.cardReaderManager?.refreshBatteryStatus()
    }

    // Accepts the AID list only when its first element is a CardAID; an empty list or a list of
    // other types sends nothing to the handler.
    private fun onRequestCardAidSelection(data: Map<String, Any?>?)
    {
        logger.v("onRequestCardAidSelection (data=$data)")
        (data?.let { data ->
            if (data.containsKey("card_reader_card_aid_array")) {
                (data["card_reader_card_aid_array"] as? List<*>)?.let {
                    if (it.firstOrNull() is CardAID)
                    {
                        it as List<CardAID>
                    }
                    else
                    {
                        null
                    }
                }
            } else
            {
                null
            }
        })?.let { aidList ->

            this.getTransactionHandler()?.requestCardAidSelection(
                aidList
            )
        }
    }

    // The card data string is uppercased before the handler is asked to confirm; non-string data
    // sends nothing.
    private fun onRequestConfirmation(data: Map<String, Any?>?)
    {

        (data?.let {
            if (data.containsKey("card_reader_card_data"))
            {
                (data["card_reader_card_data"] as? String)
            }
            else
            {
                null
            }
        })?.let { rawCardData ->
            this.getTransactionHandler()?.requestConfirmation(
                rawCardData.uppercase()
            )
        }
    }

    // The decline always reaches the handler, with the optional "message" text; the
    // card-and-reader pair is attached only when card data is present, card info could be built
    // and a reader is active.
    private fun onRequestDecline(data: Map<String, Any?>?)
    {
        val errorMessage = data?.get("message") as? String

        val cardInfoAndCardReaderInfoPair = data?.get("card_reader_card_data")?.let {
            val cardInfoData = mutableMapOf<String, String>()
            data.keys.forEach { key ->
                cardInfoData[key] = data[key].toString()
            }

            val cardInputMethod = this.cardInputMethod

            cardInfo = CardInfoGenerator.generateCardInfo(
                merchantAccount,
                cardInputMethod,
                cardInfoData,
                activeCardReader?.cardReaderModel ?: CardReaderModel.UNKNOWN
            )

            val baseCardReaderInfo = activeCardReader

            this.cardInfo?.let { cardInfo ->
                baseCardReaderInfo?.let { baseCardReaderInfo ->
                    cardInfo to baseCardReaderInfo
                }
            }
        }

        this.getTransactionHandler()?.requestDecline(
            errorMessage,
            cardInfoAndCardReaderInfoPair
        )
    }

    // The result is the "card_reader_result" entry when it is a TransactionResult, else UNKNOWN;
    // null data leaves it null, which notifyTransactionResult also maps to UNKNOWN. The error
    // message is read only for ERRORED, so ERRORED with card_reader_error_message "Timeout"
    // finishes as ERRORED with "Timeout".
    private fun onRequestFinish(data: Map<String, Any?>?)
    {
        val transactionResult = data?.let { data ->
            if (data.containsKey("card_reader_result"))
            {
                (data["card_reader_result"] as? TransactionResult)
                    ?: TransactionResult.UNKNOWN
            }
            else
            {
                TransactionResult.UNKNOWN
            }
        }

        val errorMessage: String? = data?.let { data ->
            if (transactionResult == TransactionResult.ERRORED)
            {
                data["card_reader_error_message"] as? String
            }
            else
            {
                null
            }
        }

        this.notifyTransactionResult(transactionResult, errorMessage)
    }

    private fun onRequestReverse(data: Map<String, Any?>?)
    {
        (data?.let { data ->
            if (data.containsKey("card_reader_card_data"))
            {
                (data["card_reader_card_data"] as? String)
            }
            else
            {
                null
            }
        })?.let { cardData ->
            this.getTransactionHandler()?.requestReversal(cardData)
        }
    }

    // A timeout re-arms the reader only while a transaction still waits for card data.
    private fun onSensorTimedOut()
    {
        amount?.let { amount ->
            if (cardInfo == null) {
                enableCardEvents(
                    cardInputMethods = availableCardInputMethods,
                    amount = amount
                )
            }
        }
    }

    // Replaces the whitelist only when the list's first element is a CardInputMethod; otherwise
    // the old whitelist stays. DIP also admits QUICK_CHIP, and SWIPE becomes SWIPE_FALLBACK while
    // fallback is ENABLED, so [DIP, SWIPE] under fallback becomes [DIP, QUICK_CHIP,
    // SWIPE_FALLBACK]. The EMV check runs in every case.
    private fun onUpdateCardInputMethods(data: Map<String, Any?>?)
    {
        logger.d("onUpdateCardInputMethods: data=$data")
        val whiteListList = data?.get("card_reader_update_card_input_methods") as? List<*>
        logger.d("onUpdateCardInputMethods: whiteListList=$whiteListList")

        if(whiteListList?.firstOrNull() is CardInputMethod)
        {
            (whiteListList as List<CardInputMethod>).let {
                val updatedWhiteList = it.toMutableList()

                // If we have DIP... we should also include QUICK_CHIP as a possible input method
                if (updatedWhiteList.contains(CardInputMethod.DIP)) {
                    updatedWhiteList.add(CardInputMethod.QUICK_CHIP)
                }
                // If fallback is enabled, we need to remove swipe and add fallback as an option.
                if (updatedWhiteList.contains(CardInputMethod.SWIPE) && isFallback) {
                    updatedWhiteList.remove(CardInputMethod.SWIPE)
                    updatedWhiteList.add(CardInputMethod.SWIPE_FALLBACK)
                }

                cardInputMethodWhitelist.clear()
                cardInputMethodWhitelist.addAll(updatedWhiteList)

                notifyCardInputMethodsAvailable(cardInputMethods = availableCardInputMethods)
            }
        }
        notifyEmvNotAvailableIfNeeded()
    }

    // The update starts only when canUpdateFirmware passes, which reports any failure itself, and
    // a target firmware version is known; with the checks passed but no target, nothing further
    // happens.
    private fun onUpdateFirmware(
        context: Context,
        merchantAccount: MerchantAccount?
    ) {
        logger.v("called onUpdateFirmware (context=$context, merchantAccount=$merchantAccount")
        activeCardReader?.let {
            if (canUpdateFirmware(it, context) && it.targetFirmwareVersion != null) {
                it.cardReaderManager?.startFirmwareUpdate(
                    it.targetFirmwareVersion!!,
                    it,
                    merchantAccount
                )
            }
        }
    }

    // Serves both reader-reported failures and failed pre-checks; it reports to the state manager
    // before telling the handler.
    private fun onUpdateFirmwareErrored(
        context: Context,
        data: Map<String, Any?>?,
    )
    {
        logFirebaseEventFirmwareUpdate(false, data)


        cardReaderCommunicatorStateManager.reportEvent(
            context,
            null,
            READER_REPORT_FIRMWARE_UPDATE_ERRORED
        )

        this.notifyCardReaderEvent(
            event = FIRMWARE_UPDATE_ERRORED,
            data = data
        )
    }

    private fun scanBluetoothDevices(
        context: Context,
        bluetoothDevicesFoundHandler: (List<BluetoothDevice>) -> Unit
    ) {
        bluetoothCardReaderHelperFactory.getBluetoothCardReaderHelper(context)
            ?.startScanBluetoothDevices(context,
                bluetoothDevicesFoundHandler
            )
    }

    // Builds a new audio jack entry named "Audio Jack Input" with an UNKNOWN model and sends it
    // through the normal selection path with the current merchant account.
    private fun selectAudioJackReader(context: Context)
    {

        selectCardReader(
            context = context,
            cardReaderInfo =
            BaseCardReaderInfo(
                "Audio Jack Input",
                CardReaderType.AUDIO_JACK,
                CardReaderModel.UNKNOWN,
                null,
                null,
            ),
            cardReaderModel = CardReaderModel.UNKNOWN,
            merchantAccount = merchantAccount
        )
    }

    // This is called as a previous action in the flow of configuring the card readers
    private fun selectCardReader(
        context: Context,
        cardReaderInfo: BaseCardReaderInfo?,
        cardReaderModel: CardReaderModel?,
        merchantAccount: MerchantAccount?,
        attemptAutoConfig: Boolean = false
    )
    {

        // The request type follows the current session mode; in neither mode the event is null and
        // the selection is dropped.
        val cardReaderCommunicatorGatekeeperEvent = when(cardReaderCommunicatorStateManager.state.isInTransactionMode())
        {
            // Transaction Mode
            true -> CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_SELECT_CARD_READER

            else ->
            {
                // Utilities Mode
                when (cardReaderCommunicatorStateManager.state.isInUtilitiesMode())
                {
                    true -> CardReaderCommunicatorGatekeeperEvent.UTILITIES_REQUEST_SELECT_CARD_READER

                    // Invalid Mode
                    else -> null
                }
            }
        }

        if
        (
            cardReaderCommunicatorGatekeeperEvent?.let { cardReaderCommunicatorGatekeeperEvent ->

                cardReaderCommunicatorGatekeeper.canPerformAction(cardReaderCommunicatorGatekeeperEvent)

            } ?: false
        ) {
            logger.i("[selectCardReader] cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderModel")

            this.setAttemptAutoConfig(attemptAutoConfig)

            // With a null reader this block is skipped and only the disconnect at the end runs.
            cardReaderInfo?.let { cardReaderInfo ->

                if(
                    !isAudioJackWithPermissions(
                        cardReaderInfo = cardReaderInfo,
                        context = context
                    ) && !isBluetoothWithPermissions(
                        cardReaderInfo = cardReaderInfo,
                        context = context
                    )
                ) {
                    // Stops unless the reader is an audio jack reader with RECORD_AUDIO or a
                    // Bluetooth reader with its permissions; readers of any other type stop here
                    // too. A failed check has already reported the missing permission.
                    return@selectCardReader
                }

                // Computed before anything below changes the active reader.
                val shouldDisconnect = shouldDisconnect(newActiveCardReader = cardReaderInfo)
                val activeCardReaderState = activeCardReaderState
                val currentActiveCardReader = activeCardReader

                logger.d("shouldDisconnect=$shouldDisconnect activeCardReaderState=$activeCardReaderState currentActiveCardReader=$currentActiveCardReader newActiveCardReader=$cardReaderInfo")

                // Divert model selection to a runnable
                val connectionRunnable = getConnectionRunnable(
                    context = context,
                    cardReaderInfo = cardReaderInfo,
                    cardReaderModel = cardReaderModel,
                    merchantAccount = merchantAccount
                )

                val bluetoothCardReaderHelper = bluetoothCardReaderHelperFactory.getBluetoothCardReaderHelper(context)

                when(shouldDisconnect)
                {
                    false -> {
                        // Same reader and already connected: nothing happens, and the final
                        // disconnect is skipped as well.
                        if(cardReaderInfo == activeCardReader && this.activeCardReaderState == CardReaderList.CardReaderState.CONNECTED)
                        {
                            logger.i("staying connected")
                            // Skip connection, stay connected
                            return@selectCardReader
                        }

                        val bluetoothDevice = cardReaderInfo.bluetoothDevice

                        val bondState = bluetoothCardReaderHelper?.getPrettyBondState(bluetoothDevice)
                        val deviceType = bluetoothCardReaderHelper?.getPrettyType(bluetoothDevice)
                        logger.d("bluetoothDevice=$bluetoothDevice bondState=$bondState deviceType=$deviceType")

                        // Only put this in the case that we can pair to the device
                        if (bluetoothDevice != null && bluetoothDevice.bondState == BluetoothDevice.BOND_NONE && (bluetoothDevice.type == BluetoothDevice.DEVICE_TYPE_CLASSIC || bluetoothDevice.type == BluetoothDevice.DEVICE_TYPE_DUAL)) {
                            logger.i("pairing")

                            // An unbonded classic or dual-mode device is paired first: the handler
                            // sees CONNECTING now and the connection runnable runs from the
                            // pairing callback.
                            onCardReaderConnecting()

                            bluetoothCardReaderHelper?.pairDevice(
                                context,
                                bluetoothDevice,
                                PairedDeviceHandler(
                                    connectionRunnable = connectionRunnable
                                )
                            )
                            return@selectCardReader
                        }

                        // Continue as a connection Runnable
                        connectionRunnable.run()
                        return@selectCardReader
                    }

                    // The current link must go first, so the connection waits as the
                    // post-disconnect action and the disconnect below triggers it.
                    true -> {
                        // Disconnect from cardReader and attempt reconection
                        this.setPostDisconnectAction(postDisconnectAction = connectionRunnable)
                    }
                }
            }

            // Attempt to disconnect the card reader to stay safe and completely ensure currency of state
            this.disconnectFromCardReader(shouldSilence = false)
        }
    }

    // Skips when a reader is already CONNECTED or CONNECTING; otherwise selects the given reader,
    // using its own model as the model.
    internal fun selectPreferredCardReader(
        context: Context,
        cardReaderInfo: BaseCardReaderInfo,
        merchantAccount: MerchantAccount?,
    )
    {
        if (activeCardReaderState == CardReaderList.CardReaderState.CONNECTED || activeCardReaderState == CardReaderList.CardReaderState.CONNECTING)
        {
            logger.d("already connected/connecting to a reader, skipping selectPreferredCardReader")
        }
        else
        {
            logger.d("selecting preferred cardReader: cardReaderInfo=$cardReaderInfo")
            this@CardReaderCommunicatorImpl.selectCardReader(
                context = context,
                cardReaderInfo = cardReaderInfo,
                cardReaderModel = cardReaderInfo.cardReaderModel,
                merchantAccount = merchantAccount
            )
        }
    }

    internal fun setActiveCardReader(value: BaseCardReaderInfo?) {
        logger.v("called set activeCardReader (value=$value)")

        availableCardReaders.activeCardReader = value
    }

    private fun setAttemptAutoConfig(value: Boolean) {
        logger.v("called set attemptAutoConfig (value=$value)")
        this.attemptAutoConfig = value
    }

    // Reads and writes through to the reader list, so ConnectionRunnable, connects and errors all
    // change the same state that availableCardInputMethods checks.
    internal var activeCardReaderState: CardReaderList.CardReaderState get() = availableCardReaders.activeCardReaderState
        set(value)
        {
            logger.v("called set activeCardReaderState (value=$value)")

            this.availableCardReaders.activeCardReaderState = value
        }

    // Plugging in adds an audio jack entry to the reader list; unplugging disconnects an active
    // audio jack reader without silencing and then removes the entry.
    private fun setAudioJackPluggedIn(value: Boolean) {
        logger.v("called set isAudioJackPluggedIn (value=$value)")
        this.isAudioJackPluggedIn = value
        if (isAudioJackPluggedIn) {
            availableCardReaders.addAudioJackCardReader()
        } else {

            activeCardReader?.takeIf { it.cardReaderType == AUDIO_JACK }?.run {
                disconnectFromCardReader()
            }

            availableCardReaders.removeAudioJackCardReader()
        }
    }

    private fun setFallbackDipCount(value: FallbackCount) {
        logger.v("called set fallbackDipCount (value=$value)")
        fallbackDipCount = value
    }

    private fun setPostDisconnectAction(postDisconnectAction: PostDisconnectRunnable?) {
        logger.v("called set postDisconnectAction (value=$postDisconnectAction)")
        this.postDisconnectAction = postDisconnectAction
    }

    // A transaction close becomes a session transfer when the reader connection is to be kept
    // alive; a transfer, or a reader already DISCONNECTED, closes at once. Otherwise the close
    // waits for the disconnect: it is stored as the post-disconnect action and posted with a 500
    // ms delay once onCardReaderDisconnected sees the reader gone.
    override fun closeSession(context: Context, sessionType: CardReaderCommunicatorSessionType)
    {
        logger.v("called closeSession (context=$context sessionType=$sessionType)")

        val cardReaderCommunicatorStateEvent = when(sessionType)
        {
            CardReaderCommunicatorSessionType.UTILITIES -> UTILITIES_REQUEST_CLOSE_SESSION
            CardReaderCommunicatorSessionType.TRANSACTION -> {
                if (ReaderUtilities.getKeepReaderConnectionAlive())
                    TRANSACTION_REQUEST_TRANSFER_SESSION
                else
                    TRANSACTION_REQUEST_CLOSE_SESSION
            }
        }

        logger.d("closeSession (context=$context sessionType=$sessionType): event=$cardReaderCommunicatorStateEvent")

        val closeSession = CloseSessionRunnable(
            context = context,
            event = cardReaderCommunicatorStateEvent
        )
        if (cardReaderCommunicatorStateEvent == TRANSACTION_REQUEST_TRANSFER_SESSION || activeCardReaderState == CardReaderList.CardReaderState.DISCONNECTED)
        {
            closeSession.run()
        }
        else
        {
            // Disconnect from card reader before closing the session
            this.setPostDisconnectAction(postDisconnectAction = closeSession)

            disconnectFromCardReader()
        }
        logger.v("completed closeSession (context=$context sessionType=$sessionType)")
    }

    // Marks the attempt as automatic, then does nothing while the active reader is CONNECTED. A
    // plugged audio jack is chosen directly; otherwise the stored preferred reader, or null when
    // none is set, goes to a scan handler that compares each scan batch with its Bluetooth
    // address. Without Bluetooth permissions no scan starts, and the handler has already received
    // the permission event.
    override fun connectToPreferredReader(context: Context)
    {
        isCardReaderAutoConnection = true
        if (activeCardReaderState != CardReaderList.CardReaderState.CONNECTED)
        {
            if (isAudioJackPluggedIn)
            {
                logger.d("attempting to connect to AudioJack reader")
                selectAudioJackReader(context)
            }
            else
            {
                var preferredCardReaderInfo: CardReaderInfo? = null
                try {
                    preferredCardReaderInfo = cardReaderStore?.fetchPreferredReader()
                } catch (e: PreferredReaderNotSetException)
                {
                    logger.e(e.message)
                }

                val bluetoothDevicesHandler = DevicesDetectedHandler(
                    context = context,
                    preferredCardReaderInfo = preferredCardReaderInfo
                )

                if (hasNecessaryBluetoothPermissions(context))
                {
                    scanBluetoothDevices(context, bluetoothDevicesHandler)
                }
                else
                {
                    logger.e("skipping connectToPreferredReader because of insufficient bluetooth permissions")
                }
            }
        }
        else
        {
            logger.d("already connected/connecting to a reader, skipping connectToPreferredReader")
        }
    }

    // Only card info read by DIP, TAP or QUICK_CHIP is finished on the reader with the result and
    // tlv; a swiped card does nothing here. If the reader manager is gone, a reversal without card
    // data is requested and the transaction ends as ERRORED with "Reader Removed".
    override fun finishProcessing(
        transactionResult: TransactionResult,
        tlv: String?
    ) {
        logger.v("called finishProcessing (result=$transactionResult tlv=$tlv)")
        if(cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_FINISH_PROCESSING))
        {
            val cardInfo: CardInfo? = this@CardReaderCommunicatorImpl.cardInfo
            if(cardInfo == null) {
                logger.d("cardInfo=null")
            }  else {
                val cardInputMethod = cardInfo.cardInputMethod

                logger.d("cardInputMethod=$cardInputMethod")

                if(cardInputMethod == CardInputMethod.DIP || cardInputMethod == CardInputMethod.TAP || cardInputMethod == CardInputMethod.QUICK_CHIP) {

                    activeCardReader?.cardReaderManager?.let { cardReaderManager ->

                        cardReaderManager.finishProcessing(
                            cardInputMethod,
                            transactionResult,
                            tlv
                        )
                    } ?: run {
                        getTransactionHandler()?.requestReversal(null)
                        notifyTransactionResult(TransactionResult.ERRORED, "Reader Removed")
                    }
                }
            }
        }
        logger.v("completed finishProcessing (result=$transactionResult tlv=$tlv)")
    }

    override fun finishTransaction(cardInputMethod: CardInputMethod) {
        logger.v("called finishTransaction (cardInputMethod=$cardInputMethod)")
        if(cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_FINISH_TRANSACTION))
        {
            activeCardReader?.cardReaderManager?.finishTransaction(cardInputMethod)
        }
        logger.v("completed finishTransaction (cardInputMethod=$cardInputMethod)")
    }

    // Dispatches on the reported state and event. For example, READER_REPORT_CONNECTED with
    // CONNECTED_TRANSACTION calls onCardReaderConnected and logs a sales connection. Failed events
    // tell the relevant handler whether its session is still OPEN, with error 1504.
    override fun onCompleted(
        context: Context,
        isSuccess: Boolean,
        state: CardReaderCommunicatorState,
        data: Map<String, Any?>?,
        event: CardReaderCommunicatorStateEvent,
        merchantAccount: MerchantAccount?,
    )
    {
        logger.v("called onCompleted (context=$context isSuccess=$isSuccess state=$state data=$data event=$event)")

        when
        {
            // Successful States
            isSuccess ->
            {
                // Set by TRANSACTION_REQUEST_OPEN_SESSION in any of the three transaction states,
                // so performOpenSession runs once after the switch.
                var openSession = false

                when (state)
                {
                    CardReaderCommunicatorState.IDLE -> {

                        when(event)
                        {
                            UTILITIES_REQUEST_CLOSE_SESSION,
                            TRANSACTION_REQUEST_CLOSE_SESSION ->
                            {
                                performCloseSession(context)
                            }

                            else -> {}
                        }
                    }

                    CardReaderCommunicatorState.IDLE_UTILITIES -> {

                        when(event)
                        {
                            UTILITIES_REQUEST_OPEN_SESSION -> performOpenSession(context, data)
                            READER_REPORT_DISCONNECTED -> onCardReaderDisconnected(context, data)
                            READER_REPORT_CONNECTION_ERRORED -> {

                                this@CardReaderCommunicatorImpl.onCardReaderConnectionErrored(data)

                                // Analytics Handling
                                logFirebaseEventConnection(
                                    isSuccessful = false,
                                    isSales = false,
                                    errorMap = data
                                )

                            }

                            else -> {}
                        }

                    }

                    CardReaderCommunicatorState.IDLE_TRANSACTION -> {

                        when(event)
                        {
                            READER_REPORT_DISCONNECTED -> onCardReaderDisconnected(context, data)
                            READER_REPORT_CONNECTION_ERRORED -> {
                                this@CardReaderCommunicatorImpl.onCardReaderConnectionErrored(data)

                                // Analytics Handling
                                logFirebaseEventConnection(
                                    isSuccessful = false,
                                    isSales = true,
                                    errorMap = data
                                )

                            }
                            TRANSACTION_REQUEST_OPEN_SESSION -> {
                                openSession = true
                            }

                            else -> {}
                        }
                    }

                    // Entering a connecting state restarts the duration clock for any event, not
                    // only READER_REPORT_CONNECTING.
                    CardReaderCommunicatorState.CONNECTING_UTILITIES -> {

                        // Used for logging
                        cardReaderConnectionInitiatedTime = System.currentTimeMillis()

                        when(event)
                        {
                            READER_REPORT_CONNECTING -> {
                                this@CardReaderCommunicatorImpl.onCardReaderConnecting()
                            }

                            else -> {}
                        }
                    }

                    CardReaderCommunicatorState.CONNECTING_TRANSACTION -> {

                        // Used for logging
                        cardReaderConnectionInitiatedTime = System.currentTimeMillis()

                        when(event)
                        {
                            TRANSACTION_REQUEST_OPEN_SESSION -> {
                                openSession = true
                            }

                            READER_REPORT_CONNECTING -> {
                                this@CardReaderCommunicatorImpl.onCardReaderConnecting()
                            }

                            else -> {}

                        }
                    }

                    CardReaderCommunicatorState.CONNECTED_UTILITIES -> {

                        when(event)
                        {
                            TRANSACTION_REQUEST_TRANSFER_SESSION ->
                            {
                                // A transferred session keeps the reader connected, so the connect
                                // handling is replayed with the active reader's generateData().
                                this@CardReaderCommunicatorImpl.onCardReaderConnected(data = this@CardReaderCommunicatorImpl.activeCardReader?.generateData())
                            }

                            READER_REPORT_CONNECTED -> {
                                this@CardReaderCommunicatorImpl.onCardReaderConnected(data)

                                // Analytics Handling
                                logFirebaseEventConnection(
                                    isSuccessful = true,
                                    isSales = false,
                                    errorMap = null
                                )

                            }

                            UTILITIES_REQUEST_BATTERY_STATUS ->
                            {
                                this@CardReaderCommunicatorImpl.onRequestBatteryStatus()
                            }

                            else -> {}
                        }
                    }

                    CardReaderCommunicatorState.CONNECTED_TRANSACTION -> {

                        when(event)
                        {
                            READER_REPORT_CONNECTED -> {
                                this@CardReaderCommunicatorImpl.onCardReaderConnected(data)

                                // Analytics Handling
                                logFirebaseEventConnection(
                                    isSuccessful = true,
                                    isSales = true,
                                    errorMap = null
                                )

                            }

                            TRANSACTION_REQUEST_OPEN_SESSION -> {
                                openSession = true
                            }

                            else -> {}
                        }
                    }

                    CardReaderCommunicatorState.LOCKED_UTILITIES -> {

                        when(event)
                        {
                            // Auto-config announces CONNECTING before selecting, then selects the
                            // reader and model taken from the runAutoConfig data with
                            // attemptAutoConfig on.
                            UTILITIES_REQUEST_AUTO_CONFIG -> {

                                this@CardReaderCommunicatorImpl.notifyCardReaderEvent(
                                    event = InternalCardReaderEvent.CONNECTING,
                                    data = null
                                )


                                this@CardReaderCommunicatorImpl.selectCardReader(
                                    context = context,
                                    cardReaderInfo = data?.get("cardReaderInfo") as? BaseCardReaderInfo,
                                    cardReaderModel = (data?.get("cardReaderModel") as? CardReaderModel),
                                    merchantAccount = merchantAccount,
                                    attemptAutoConfig = true
                                )
                            }
                            UTILITIES_REQUEST_FIRMWARE_UPDATE -> {
                                this.onUpdateFirmware(
                                    context,
                                    merchantAccount
                                )
                            }
                            else -> {}
                        }
                    }

                    else -> {}
                }

                // Open session is only performed for TRANSACTION_REQUEST_OPEN_SESSION in the
                // transaction states handled above.
                if(openSession) {

                    this.performOpenSession(context, data)
                }
            }

            // Error States
            else ->
            {
                // Each case yields the handler to notify and whether its session stays open; null
                // means no session notice.
                when(event)
                {
                    UTILITIES_REQUEST_CLOSE_SESSION,
                    TRANSACTION_REQUEST_CLOSE_SESSION,
                    TRANSACTION_REQUEST_TRANSFER_SESSION,
                    UTILITIES_REQUEST_BATTERY_STATUS,
                    UTILITIES_REQUEST_AUTO_CONFIG,
                    UTILITIES_REQUEST_FIRMWARE_UPDATE -> {

                        // After a refused close, transfer, battery, auto-config or firmware
                        // request, the current handler is told OPEN while the state is still in a
                        // session mode, otherwise CLOSED.
                        val shouldTransitionToOpenedState = state.isInTransactionMode() || state.isInUtilitiesMode()

                        this.handler to shouldTransitionToOpenedState

                    }

                    // A refused utilities open notifies the handler offered with the request if
                    // there is one, else the current one, reporting OPEN when the state is in
                    // utilities mode.
                    UTILITIES_REQUEST_OPEN_SESSION -> {
                        val utilitiesHandler = (data?.get("handler")
                                        as? CardReaderCommunicatorHandler
                                    ) ?: this.handler

                        // Use Case: Calling Open Session again
                        utilitiesHandler to (state.isInUtilitiesMode())
                    }

                    // A refused disconnect report still runs the disconnect handling when the
                    // state is idle, and sends no session notice.
                    READER_REPORT_DISCONNECTED -> {

                        when(state)
                        {
                            CardReaderCommunicatorState.IDLE_TRANSACTION,
                            CardReaderCommunicatorState.IDLE_UTILITIES -> {

                                this@CardReaderCommunicatorImpl.onCardReaderDisconnected(context, data)
                            }
                            else -> {}
                        }
                        null
                    }

                    TRANSACTION_REQUEST_OPEN_SESSION -> {
                        val transactionHandler = (data?.get("handler")
                                        as? CardReaderCommunicatorHandler
                                    ) ?: this.handler

                        transactionHandler to (state.isInTransactionMode())
                    }

                    else -> null
                }?.let { transactionHandlerInfo ->

                    transactionHandlerInfo.first?.onSessionStateUpdate(if(transactionHandlerInfo.second) {

                        ReaderUtilitiesState.OPEN

                    } else { ReaderUtilitiesState.CLOSED }, GeneralError("Invalid request in current state.", 1504))
                }
            }
        }

        logger.v("completed onCompleted (context=$context isSuccess=$isSuccess state=$state data=$data event=$event)")
    }

    override fun onListUpdated(cardReaderInfos: List<CardReaderInfo>) {
        logger.v("called onListUpdated (cardReaderInfos=$cardReaderInfos)")
        notifyCardReadersAvailable(cardReaderInfos)
        logger.v("completed onListUpdated (cardReaderInfos=$cardReaderInfos)")
    }

    // Recomputes the methods after credentials change and re-arms the reader whenever an amount
    // exists; unlike updateReachability it does not check for existing card info.
    override fun onMerchantAccountRefresh()
    {
        logger.v("called onMerchantAccountRefresh")

        if(cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_CREDENTIALS_REFRESH)) {
            val availableInputs = availableCardInputMethods
            notifyCardInputMethodsAvailable(
                cardInputMethods = availableInputs
            )
            amount?.let {
                enableCardEvents(
                    cardInputMethods = availableInputs,
                    amount = it
                )
            }
        }

        logger.v("completed onMerchantAccountRefresh")
    }

    // Goes through the state manager; the reader is asked for its battery only in
    // CONNECTED_UTILITIES, where onCompleted calls onRequestBatteryStatus, and a refusal tells the
    // handler its session state.
    override fun refreshCardReaderBatteryStatus(context: Context)
    {
        logger.v("called refreshCardReaderBatteryStatus (context=$context)")

        this.cardReaderCommunicatorStateManager.reportEvent(
            context,
            null,
            UTILITIES_REQUEST_BATTERY_STATUS
        )
    }

    // Entry point for every reader-manager event. isDuplicateEvent compares with the previously
    // recorded event, so many card, request and permission events repeated back to back are
    // ignored; connection events move the state machine only when they come from the active
    // reader's manager. The event is recorded before handling, so the handlers below see it as the
    // latest.
    override fun reportEvent(
        context: Context,
        event: InternalCardReaderEvent,
        data: Map<String, Any?>?,
        cardReaderManager: BaseCardReader
    ) {
        logger.v("called reportEvent (context=$context event=$event data=$data cardReaderManager=$cardReaderManager)")
        // Ties the event to the manager attached to the active reader, so events from a manager
        // that has since been replaced do not change the communicator state.
        val isSameReaderManager =
            cardReaderManager != null && this.activeCardReader?.cardReaderManager == cardReaderManager
        val isDuplicateEvent = (this.cardReaderEvents.lastOrNull() == event)

        // Add event
        this.cardReaderEvents.add(event)
        var cardReaderCommunicatorStateEvent: CardReaderCommunicatorStateEvent? = null

        when (event) {
            CARD_SWIPED -> {

                this@CardReaderCommunicatorImpl.onCardSwiped(data)
            }
            CARD_DIPPED -> {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> {

                        this.onCardDipped()
                    }
                }
            }

            CARD_TAPPED -> {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> {

                        this.onCardTapped()
                    }
                }
            }

            CARD_SWIPE_ERRORED -> {

                this.onCardSwipeErrored(data)
            }
            CARD_DIP_ERRORED -> {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> {

                        onCardDipErrored(data)
                    }
                }
            }
            CARD_TAP_ERRORED -> {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> {

                        this.onCardTapErrored(data)
                    }
                }
            }
            DISCONNECTED ->
            {
                logger.d("reader reported disconnected, restarting scan for bluetooth card readers")
                // Any disconnect restarts Bluetooth scanning, even one from a replaced manager;
                // only the active manager's disconnect reaches the state manager.
                setIsScanningBluetoothCardReaders(context = context, isScanning = true)

                if (isSameReaderManager)
                {
                    cardReaderCommunicatorStateEvent = READER_REPORT_DISCONNECTED
                }
            }
            CONNECTED -> {

                // A connect is reported only from the active manager and only when the previous
                // event was not also CONNECTED.
                if (isSameReaderManager && !isDuplicateEvent && this@CardReaderCommunicatorImpl.shouldReportConnectedEvent())
                {
                    activeCardReader.let {
                        cardReaderCommunicatorStateEvent = READER_REPORT_CONNECTED
                    }
                }
            }
            CONNECTING -> {
                logger.d("reader reported connecting, stopping scan for bluetooth card readers")
                // Scanning stops while a connection is being made, whichever manager reports it.
                setIsScanningBluetoothCardReaders(context = context, isScanning = false)

                if (isSameReaderManager && !isDuplicateEvent)
                {
                    cardReaderCommunicatorStateEvent = READER_REPORT_CONNECTING
                }
            }
            CONNECTION_ERRORED ->
            {

                if(isSameReaderManager)
                {
                    var attemptedAudioJack = false

                    // An audio jack reader that fails before connecting is retried through
                    // attemptConnectToAudioJackReader, which reports a disconnect if the jack is
                    // unplugged; only other failures restart scanning and reach the state manager
                    // as a connection error.
                    if(
                        activeCardReaderState != CardReaderList.CardReaderState.CONNECTED && activeCardReader?.cardReaderType == AUDIO_JACK
                    ) {
                        attemptConnectToAudioJackReader(context)
                        attemptedAudioJack = true
                    }

                    if (!attemptedAudioJack)
                    {
                        logger.d("connection errored, restarting scan for bluetooth card readers")
                        setIsScanningBluetoothCardReaders(context = context, isScanning = true)

                        cardReaderCommunicatorStateEvent = READER_REPORT_CONNECTION_ERRORED
                    }
                }
            }

            CARD_REMOVED ->
            {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> {

                        onCardRemoved()
                    }
                }
            }
            RECEIVED_TRANSACTION_DATA ->
            {
                if (!isDuplicateEvent)
                    onReceivedTransactionData(data)
            }

            MISSING_CARD_DATA ->
            {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> onMissingCardData(data)
                }
            }

            SENSOR_TIMED_OUT ->
            {
                onSensorTimedOut()
            }

            BLUETOOTH_PERMISSION_NOT_GRANTED,
            BLUETOOTH_ADMIN_PERMISSION_NOT_GRANTED,
            BLUETOOTH_SCAN_PERMISSION_NOT_GRANTED,
            BLUETOOTH_CONNECT_PERMISSION_NOT_GRANTED,
            RECORD_AUDIO_PERMISSION_NOT_GRANTED,
            ACCESS_COARSE_LOCATION_PERMISSION_NOT_GRANTED ->
            {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> onPermissionNotGranted(event)
                }
            }

            REQUEST_CARD_AID_SELECTION ->
            {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> onRequestCardAidSelection(data)
                }
            }

            REQUEST_CONFIRM ->
            {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> onRequestConfirmation(data)
                }
            }

            REQUEST_DECLINE ->
            {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> onRequestDecline(data)
                }
            }

            REQUEST_REVERSE ->
            {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> onRequestReverse(data)
                }
            }

            REQUEST_FINISH ->
            {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> onRequestFinish(data)
                }
            }

            READER_FATAL_ERROR ->
            {
                when (isDuplicateEvent) {
                    true -> {}
                    else -> onReaderFatalError(data)
                }
            }

            READER_MESSAGE ->
            {
                onReaderMessage(data)
            }

            UPDATE_CARD_INPUT_METHODS ->
            {
                onUpdateCardInputMethods(data)
            }

            BATTERY_STATUS_UPDATED ->
            {
                this.onReaderBatteryStatusUpdated(context, data)
            }

            FIRMWARE_UPDATE_ERRORED ->
            {
                this.onUpdateFirmwareErrored(context, data)
            }

            FIRMWARE_UPDATE_SUCCESSFUL ->
            {
                logFirebaseEventFirmwareUpdate(isSuccessful = true, errorMap = null)
                notifyCardReaderEvent(
                    event = event,
                    data = data
                )
            }

            FIRMWARE_UPDATE_PROGRESS,
            PIN_ENTRY,
            PROVISIONING_STARTED,
            PROVISIONING,
            PROVISIONING_ERRORED,
            PROVISIONING_SUCCESSFUL ->
            {
                notifyCardReaderEvent(
                    event = event,
                    data = data
                )
            }

            else -> {}
        }

        // Reported after the local handling, with the original data, so the state manager acts
        // once the history and handler notices are up to date.
        cardReaderCommunicatorStateEvent?.let { notNullCommunicatorStateEvent ->
            this.cardReaderCommunicatorStateManager.reportEvent(
                context,
                data,
                notNullCommunicatorStateEvent
            )
        }

        logger.v("completed reportEvent (context=$context event=$event data=$data cardReaderManager=$cardReaderManager)")
    }

    // Only non-null arguments are put in the data map; onCompleted reads them back by the
    // "cardReaderInfo" and "cardReaderModel" keys when UTILITIES_REQUEST_AUTO_CONFIG is accepted
    // in LOCKED_UTILITIES.
    override fun runAutoConfig(
        context: Context,
        cardReaderInfo: BaseCardReaderInfo?,
        cardReaderModel: CardReaderModel?,
    ) {
        // Send event for auto connect
        logger.v("called runAutoConfig (context=$context cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderModel)")
        val data = mutableMapOf<String, Any?>()

        cardReaderInfo?.let { cardReaderData ->

            data["cardReaderInfo"] =  cardReaderData
        }


        cardReaderModel?.let{ modelData ->

            data["cardReaderModel"] = modelData
        }

        cardReaderCommunicatorStateManager.reportEvent(
            context,
            data.toMap(),
            UTILITIES_REQUEST_AUTO_CONFIG
        )
        logger.v("completed runAutoConfig (context=$context cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderModel)")
    }

    override fun selectCardAid(cardAid: CardAID)
    {
        logger.v("called selectCardAid (cardAid=$cardAid)")
        if(cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_SELECT_CARD_AID))
        {
            activeCardReader?.cardReaderManager?.selectCardAid(cardAid)
        }
        logger.v("completed selectCardAid (cardAid=$cardAid)")
    }

    // Records, for analytics, whether the chosen reader has the preferred reader's name and which
    // merchant id was used, then selects without auto-config; a missing preferred reader counts as
    // none.
    override fun selectCardReader(
        context: Context,
        cardReaderInfo: BaseCardReaderInfo?,
        cardReaderModel: CardReaderModel?,
        merchantAccount: MerchantAccount?,
    )
    {
        val preferredCardReader = try {
            this.cardReaderStore?.fetchPreferredReader()
        } catch (e: PreferredReaderNotSetException)
        {
            null
        }
        isCardReaderDefault = cardReaderInfo?.name  == preferredCardReader?.name
        merchantAccountId = merchantAccount?.merchantAccountId
        logger.v("called selectCardReader (context=$context cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderModel merchantAccount=$merchantAccount)")
        this.selectCardReader(
            context = context,
            cardReaderInfo = cardReaderInfo,
            cardReaderModel = cardReaderModel,
            merchantAccount = merchantAccount,
            attemptAutoConfig = false
        )
        logger.v("completed selectCardReader (context=$context cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderModel merchantAccount=$merchantAccount)")
    }

    // The request and merchant account go through the state manager; the update itself starts in
    // onCompleted under LOCKED_UTILITIES.
    override fun updateFirmware(
        context: Context,
        merchantAccount: MerchantAccount?
    ) {
        logger.v("called updateFirmware (context=$context)")

        cardReaderCommunicatorStateManager.reportEvent(
            context,
            null,
            UTILITIES_REQUEST_FIRMWARE_UPDATE,
            merchantAccount,
        )
    }

    // Reachability other than FULL withholds chip and tap methods, so a sale offering SWIPE,
    // QUICK_CHIP drops to SWIPE; the reader is re-armed only while no card info exists.
    override fun updateReachability(reachability: Reachability)
    {
        logger.v("called updateReachability (reachability=$reachability)")
        if(cardReaderCommunicatorGatekeeper.canPerformAction(CardReaderCommunicatorGatekeeperEvent.TRANSACTION_REQUEST_UPDATE_REACHABILITY)) {
            this.reachability = reachability
            val availableInputs = availableCardInputMethods
            notifyCardInputMethodsAvailable(
                cardInputMethods = availableInputs
            )

            amount?.let { amount ->
                if (cardInfo == null) {
                    enableCardEvents(availableInputs, amount)
                }
            }
        }
        logger.v("completed updateReachability (reachability=$reachability)")
    }




    // Private Classes
    // =============== //

    private class CloseSessionRunnable
    (
        private val context: Context,
        private val event: CardReaderCommunicatorStateEvent?,

    ): PostDisconnectRunnable
    {
        // Close actions are delayed by POST_DISCONNECT_ACTION_DELAY when posted after a
        // disconnect.
        override fun getShouldDelay(): Boolean = true
        // Tells the handler CLOSED, then reports the close or transfer event; for a close, the
        // state manager's acceptance leads to performCloseSession. A null event does nothing.
        override fun run()
        {
            logger.v("called run")
            val eventToReport = event ?: return

            logger.d("activeCardReader=$activeCardReader activeCardReaderState=$activeCardReaderState event=$eventToReport")

            handler?.onSessionStateUpdate(ReaderUtilitiesState.CLOSED, null)

            cardReaderCommunicatorStateManager.reportEvent(
                context,
                null,
                eventToReport
            )
            logger.v("completed run")

        }

        override fun toString(): String = "run closeSession ($event)"
    }

    private class DevicesDetectedHandler(
        private val context: Context,
        private val preferredCardReaderInfo: CardReaderInfo?,
    ) : (List<BluetoothDevice>) -> Unit
    {
        // The preferred reader counts as detected only when it is a Bluetooth reader whose device
        // address appears in this batch; a stored audio jack reader, or a batch without the
        // address, gives false and the selector then receives null.
        override fun invoke(bluetoothDevices: List<BluetoothDevice>) {
            val preferredCardReader = preferredCardReaderInfo

            val isPreferredReaderDetected = preferredCardReader?.cardReaderType == CardReaderType.BLUETOOTH &&
                bluetoothDevices.any { bluetoothDevice ->
                    bluetoothDevice.address == preferredCardReader?.bluetoothDevice?.address
                }

            logger.d("connectToPreferredReader preferredCardReader=$preferredCardReaderInfo isPreferredReaderDetected=$isPreferredReaderDetected")

            // The scanned devices join the reader list; the preferred reader is connected only when
            // it is among them. This handler runs for every scan batch. selectPreferredCardReader ignores
            // repeats once a connection is underway.
            MainScope().launch { PreferredReaderSelector(bluetoothDevices, preferredCardReader?.takeIf { isPreferredReaderDetected }, context) }
        }

        override fun toString(): String {
            return "run connectToPreferredReader"
        }
    }

    private class ConnectionRunnable(
        private val cardReaderInfo: BaseCardReaderInfo,
        private val cardReaderModel: CardReaderModel?,
        private val merchantAccount: MerchantAccount?,
        private val context: Context
    ): PostDisconnectRunnable
    {
        // A connection runs on the next main-loop pass after the disconnect, without the 500 ms
        // delay.
        override fun getShouldDelay(): Boolean = false

        // Makes the reader active and CONNECTING before any connect call, so events arriving
        // during the connect match the active reader's manager. Audio jack readers connect through
        // attemptConnectToAudioJackReader; other readers get a manager chosen by model.
        override fun run() {
            logger.v("called run")

            logger.d("activeCardReader=$cardReaderInfo activeCardReaderState=$activeCardReaderState")

            // Used for logging
            cardReaderConnectionInitiatedTime = System.currentTimeMillis()

            setActiveCardReader(cardReaderInfo)
            activeCardReaderState = CardReaderList.CardReaderState.CONNECTING

            if (cardReaderInfo.cardReaderType == CardReaderType.AUDIO_JACK)
            {
                attemptConnectToAudioJackReader(context)
            }
            else
            {
                // The manager follows the reader's model; other models get none and do not connect.
                cardReaderInfo.cardReaderManager = when (cardReaderInfo.cardReaderModel)
                {
                    CardReaderModel.B200, CardReaderModel.B250 -> B2xxCardReader(context, CardReaderCommunicatorImpl)
                    CardReaderModel.B350 -> BaseIngenicoCardReader(context, CardReaderCommunicatorImpl)
                    else -> null
                }
                cardReaderInfo.cardReaderManager?.connect(cardReaderInfo.bluetoothDevice, merchantAccount)
            }

            logger.v("completed run")
        }

        override fun toString(): String = "run connectionRunnable(${this.cardReaderInfo})"
    }

    class AudioJackBroadcastReceiver : BroadcastReceiver()
    {

        var pluggedInCallback: (() -> Unit)? = null

        override fun onReceive(context: Context, intent: Intent) {
            // The headset plug broadcast's "state" extra is 1 when plugged in; any other value, or
            // a missing extra read as 0, counts as unplugged.
            CardReaderCommunicatorImpl.setAudioJackPluggedIn(intent.getIntExtra("state", 0) == 1)

            // Fired when a headphone is in but not necessarily when the button is pressed
            if (CardReaderCommunicatorImpl.isAudioJackPluggedIn)
            {
                pluggedInCallback?.invoke()
            }
        }
    }

    private class ConnectPreferredReaderAction(
        private val context: Context
    ) : (() -> Unit)
    {
        /**
         * Connects only when a preferred reader is stored; since the jack is plugged in at this
         * point, connectToPreferredReader chooses the audio jack reader unless a reader is already
         * CONNECTED.
         */
        override fun invoke() {
            val preferredReader = try {
                cardReaderStore?.fetchPreferredReader()
            } catch (e: PreferredReaderNotSetException)
            {
                null
            }

            preferredReader?.let {
                connectToPreferredReader(
                    context
                )
            }
        }
    }

    // Handle selecting the device as soon as the device is paired
    private class PairedDeviceHandler(
        private val connectionRunnable: PostDisconnectRunnable,
    ): (BluetoothDevice) -> Unit
    {
        // The paired device argument is not used; the runnable built at selection already holds
        // the reader to connect.
        override fun invoke(
            bluetoothDevice: BluetoothDevice,
        )
        {
            // Now that we've paired, connect to the device
            connectionRunnable.run()
        }


    }

    private object ScanResultsHandler: (List<BluetoothDevice>) -> Unit
    {
        // Keeps devices in first-seen order; a device whose address is already listed is not added
        // again.
        val foundBluetoothDevices: List<BluetoothDevice> = mutableListOf()

        override fun invoke(bluetoothDevices: List<BluetoothDevice>)
        {
            bluetoothDevices.forEach { bluetoothDevice ->

                if(foundBluetoothDevices.firstOrNull { it.address == bluetoothDevice.address } == null)
                {
                    (foundBluetoothDevices as MutableList).add(bluetoothDevice)
                }
            }
            // The found readers join the reader list on the main thread.
            MainScope().launch { ScanResultsCoroutine(bluetoothDevices) }
        }
    }
}
