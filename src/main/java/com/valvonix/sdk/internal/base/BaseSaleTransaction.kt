/*
 * Public calls such as attachAdjustment, useKeyedCardInfo and selectProcessOption, and the
 * reader's callbacks, are turned into TransactionEvents reported to the state machine. The machine
 * calls onStateEvent back, and onValidStateChange runs the work each new internal state needs,
 * such as opening the reader session, posting the charge, confirming it, asking for a CVM or
 * finishing. Network answers are moved onto mainThread before they update the record or report the
 * next event. _transactionRecord holds what the handler finally receives, while stateChangeData
 * carries reader and API details between states. The listener is registered in init, before the
 * secondary constructor replays the starting state.
 */
package com.valvonix.sdk.internal.base

import android.content.Context
import android.graphics.Bitmap

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Surcharge
import com.valvonix.sdk.common.base.BaseGsonSerializer
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.common.internal.serialization.ByteConverters
import com.valvonix.sdk.core.Adjustment
import com.valvonix.sdk.core.AmountBreakdown
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.KeyedCardInfo
import com.valvonix.sdk.core.KeyedEntryContainer
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderEvent
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.KeyedEntryContainerEvent
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.enums.PinEntryEvent
import com.valvonix.sdk.core.enums.ProcessOption
import com.valvonix.sdk.core.enums.Reachability
import com.valvonix.sdk.core.enums.ReaderUtilitiesState
import com.valvonix.sdk.core.enums.SignaturePolicy
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionState
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.core.exceptions.AttachKeyedCardInfoException
import com.valvonix.sdk.core.exceptions.TransactionCloseUnsupportedException
import com.valvonix.sdk.core.interfaces.TransactionHandler
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown
import com.valvonix.sdk.core.internal.base.BaseKeyedEntryManager
import com.valvonix.sdk.core.internal.base.BaseTransactionRecord
import com.valvonix.sdk.core.internal.enums.MessageEvent
import com.valvonix.sdk.core.internal.interfaces.KeyedEntryController
import com.valvonix.sdk.core.internal.interfaces.MessageManager
import com.valvonix.sdk.core.internal.interfaces.WorkerThread
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorSessionType
import com.valvonix.sdk.internal.enums.InternalCardReaderEvent
import com.valvonix.sdk.internal.enums.InternalTransactionState
import com.valvonix.sdk.internal.enums.TransactionEvent
import com.valvonix.sdk.internal.enums.TransactionEventResult
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicator
import com.valvonix.sdk.internal.interfaces.Serializer
import com.valvonix.sdk.internal.interfaces.TransactionCardReaderCommunicatorHandler
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine
import com.valvonix.sdk.internal.network.DeclinedTransactionRequestBodyV2
import com.valvonix.sdk.internal.network.NetworkManager
import com.valvonix.sdk.internal.network.TransactionNetworkRequest
import com.valvonix.sdk.internal.serialization.TransactionTypeAdapter
import com.valvonix.sdk.internal.utils.CardInfoGenerator
import com.google.gson.annotations.JsonAdapter

import java.net.URL
import java.util.Date
import java.util.UUID

/**
 * A card sale or authorization, driven by a state machine that this object listens to. Card data
 * comes from the card reader (swipe, dip, tap, quick chip) or from keyed entry; the charge goes
 * through the merchant API, and each state change is forwarded to the transaction handler. The
 * object ends itself through onComplete once a completed or deferred state is reached.
 */
@JsonAdapter(TransactionTypeAdapter::class)
internal class BaseSaleTransaction internal constructor(
    private val cardReaderCommunicator: CardReaderCommunicator,
    private var context: Context?,
    private val isTipRequired: Boolean,
    private val isQuickChipEnabled: Boolean,
    private var keyedEntryController: KeyedEntryController?,
    private val logger: Logger,
    private val mainThread: WorkerThread,
    internal val messageManager: MessageManager,
    private val networkType: NetworkType,
    private var reachability: Reachability,
    private val serializer: Serializer,
    private val signaturePolicy: SignaturePolicy,
    internal val stateChangeData: StateChangeData,
    private val stateMachine: TransactionStateMachine<InternalTransactionState, TransactionEvent>,
    transactionRecord: BaseTransactionRecord,
    private val uuid: UUID,
    private var onComplete: ((Transaction) -> Unit)?
) : Transaction,
    TransactionStateMachine.Listener<InternalTransactionState, TransactionEvent>,
    TransactionCardReaderCommunicatorHandler {

    /**
     * Data gathered between state changes: what the reader and the API reported, and what the
     * user attached. None of it is serialized, so a resumed transaction starts empty.
     */
    internal class StateChangeData(
        var apiResult: Map<String, Any?>? = null,
        var cardReaderInfo: CardReaderInfo? = null,
        var confirmationData: String? = null,
        var cvm: CVM? = null,
        var declineMessage: String? = null,
        var error: GeneralError? = null,
        var finishMessage: String? = null,
        var finishResult: TransactionResult? = null,
        var keyedCardInfo: KeyedCardInfo? = null,
        var reversalData: String? = null
    )

    //region Transaction
    internal var _transactionRecord: BaseTransactionRecord = transactionRecord
    /**
     * Set by the secondary constructor or on resume; every handler call goes through this nullable
     * field with ?., so callbacks made while it is null are dropped without error.
     */
    internal var transactionHandler: TransactionHandler? = null
    /**
     * The charge, confirmation, reversal and signature upload go through this instance; the
     * reader-decline record uses TransactionNetworkRequest instead.
     */
    private val networkManager = NetworkManager()
    /**
     * Set only by attachAdjustment when it receives a non-null adjustment; getAdjustment reports
     * it.
     */
    private var adjustment: Adjustment? = null
    /**
     * Becomes true on the first PIN_ENTRY event that carries no keypress and is not set back to
     * false anywhere in this class; while true, getRequestedCvm ignores the signature policy.
     */
    private var pinRequested = false
    private val surcharge: Surcharge? = null

    /**
     * Read from the state machine on each access, with no cached copy kept in this object.
     */
    internal val state: InternalTransactionState
        get() = stateMachine.state

    override fun getAdjustment(): Adjustment? = adjustment
    override fun getAmountBreakdown(): AmountBreakdown = _transactionRecord.amountBreakdown
    override fun getCallbackUrl(): URL? = _transactionRecord.callbackUrl
    override fun getCardInfo(): CardInfo? = _transactionRecord.cardInfo
    override fun getMerchantAccount(): MerchantAccount = _transactionRecord.merchantAccount
    override fun getMetadata(): Map<String, Any>? = _transactionRecord.metadata
    override fun getNetworkType(): NetworkType = networkType
    /**
     * Recomputed from the breakdown on every call, so once attachAdjustment rebuilds the breakdown
     * with a tip, this value and the signature threshold in getRequestedCvm follow it.
     */
    override fun getRequestedAmount(): Amount = _transactionRecord.amountBreakdown.sum()
    override fun getSignaturePolicy(): SignaturePolicy = signaturePolicy
    override fun getSurcharge(): Surcharge? = surcharge
    override fun getTransactionRecord(): BaseTransactionRecord = _transactionRecord
    override fun getUuid(): UUID = uuid
    override fun isQuickChipEnabled(): Boolean = isQuickChipEnabled
    /**
     * Not part of the Transaction overrides; new sales start at FULL and the value changes only
     * through setReachability.
     */
    fun getReachability(): Reachability = reachability

    /**
     * A PIN once the reader asked for one (after the charge, that PIN has verified the cardholder and
     * nothing more is asked); otherwise a signature when the policy says so (ABOVE_25 compares the
     * total in cents, so 25.00 exactly needs none).
     */
    override fun getRequestedCvm(): CVM = if (pinRequested) (if (stateMachine.state.externalTransactionState == TransactionState.PENDING_CVM) CVM.NO_CVM else CVM.PIN) else when (signaturePolicy) {
        // ALWAYS asks for a signature at any amount, zero included, as long as no PIN was
        // requested.
        SignaturePolicy.ALWAYS -> CVM.SIGNATURE
        // The threshold uses the amount including any tip: for example a 20.00 sale with a 5.01
        // tip reaches 2501 cents and asks for a signature.
        SignaturePolicy.ABOVE_25 -> if (getRequestedAmount().asCents() > 2500) CVM.SIGNATURE else CVM.NO_CVM
        else -> CVM.NO_CVM
    }
    //endregion

    //region Constructors
    /**
     * The sale and authorization constructor: the record is built from the request, and the
     * handler gets the starting state before the constructor returns.
     */
    internal constructor(
        context: Context,
        amountBreakdown: AmountBreakdown,
        callbackUrl: URL?,
        cardInfo: CardInfo?,
        cardReaderCommunicator: CardReaderCommunicator,
        isTipRequired: Boolean,
        isQuickChipEnabled: Boolean,
        transactionHandler: TransactionHandler,
        keyedEntryController: KeyedEntryController?,
        logger: Logger,
        mainThread: WorkerThread,
        merchantAccount: MerchantAccount,
        messageManager: MessageManager,
        metadata: Map<String, Any>?,
        networkType: NetworkType,
        signaturePolicy: SignaturePolicy,
        serializer: Serializer,
        stateChangeData: StateChangeData,
        stateMachine: TransactionStateMachine<InternalTransactionState, TransactionEvent>,
        transactionType: TransactionType,
        onComplete: (Transaction) -> Unit
    ) : this(
        cardReaderCommunicator = cardReaderCommunicator,
        context = context,
        isTipRequired = isTipRequired,
        isQuickChipEnabled = isQuickChipEnabled,
        keyedEntryController = keyedEntryController,
        logger = logger,
        mainThread = mainThread,
        messageManager = messageManager,
        networkType = networkType,
        reachability = Reachability.FULL,
        serializer = serializer,
        signaturePolicy = signaturePolicy,
        stateChangeData = stateChangeData,
        stateMachine = stateMachine,
        transactionRecord = BaseTransactionRecord(
            amountBreakdown = amountBreakdown,
            callbackUrl = callbackUrl,
            cardInfo = cardInfo,
            createdAt = Date(),
            merchantAccount = merchantAccount,
            metadata = metadata,
            networkType = networkType,
            transactionType = transactionType,
            logger = logger
        ),
        uuid = UUID.randomUUID(),
        onComplete = onComplete
    ) {
        // Assigned before the replay below, because every handler call is made through this field
        // and would be skipped while it is still null.
        this.transactionHandler = transactionHandler
        // The state machine's starting state is replayed as a valid change, so the handler gets
        // its first state update during construction.
        onStateEvent(
            state = stateMachine.state,
            result = TransactionEventResult.VALID_STATE_CHANGE,
            event = TransactionEvent.USER_CREATE_TRANSACTION
        )
    }
    //endregion

    init {
        // Runs as part of the primary constructor, so by the time the secondary constructor's body
        // replays the starting state this object is already the machine's listener, and every
        // later reportEvent calls back into onStateEvent.
        stateMachine.listener = this
    }

    //region Private Helpers
    private fun displayMessage(events: Array<MessageEvent>, data: Map<String, Any?>? = null) {
        // The message manager builds the display message from the events and optional data; the
        // handler receives it only when one is attached.
        val message = messageManager.reportEvent(events, data)
        transactionHandler?.onRequestDisplayMessage(this, message)
    }

    /**
     * Closes the reader session and hands the transaction back through onComplete. Runs once per
     * transaction: onComplete is cleared before it is called.
     */
    private fun finish() {
        // Closing the session needs a context; when none has been set, only the completion below
        // runs.
        context?.let { cardReaderCommunicator.closeSession(it, CardReaderCommunicatorSessionType.TRANSACTION) }
        val completion = onComplete
        // Clearing before invoking also means a completion that calls back into this object cannot
        // trigger a second completion.
        onComplete = null
        completion?.invoke(this)
    }

    /**
     * Ends the transaction with the record's current values and the given result.
     */
    private fun finishWithResult(result: TransactionResult, message: String?) {
        // The record is updated before the handler's onComplete, so the handler reads the final
        // result and message; finish then closes the session and runs the completion.
        _transactionRecord.update(result = result, message = message)
        transactionHandler?.onComplete(this, _transactionRecord)
        finish()
    }

    /**
     * The policy side comes from getRequestedCvm, which never yields SIGNATURE once a PIN was
     * requested; the API side needs an exact Boolean true in the stored charge response, so a
     * missing entry or any other value counts as not required.
     */
    private fun isSignatureRequired(): Boolean =
        getRequestedCvm() == CVM.SIGNATURE || stateChangeData.apiResult?.get("response_parser_require_signature") == true

    /**
     * A charge the API approved is reversed before the transaction can end as errored; without an
     * approved charge there is nothing to reverse and onReversed gets false.
     */
    private fun reverseApprovedCharge(message: String?, onReversed: (Boolean) -> Unit) {
        val chargeId = _transactionRecord.transactionId
        // Needs both a charge id and an APPROVED record result; a declined or errored charge, or
        // one that never reached the API, is left untouched.
        if (chargeId != null && _transactionRecord.result == TransactionResult.APPROVED) {
            // The transaction type falls back to SALE when the record has none; onReversed gets
            // true only when the reversal's parsed result is DECLINED, and any other answer, an
            // error included, gives false.
            networkManager.reverseTransaction(
                _transactionRecord.merchantAccount,
                chargeId,
                _transactionRecord.transactionType ?: TransactionType.SALE,
                message
            ) { result ->
                onReversed(result["response_parser_transaction_result"] == TransactionResult.DECLINED)
            }
        } else {
            // Called synchronously here, unlike the network branch, so in this case the callback
            // runs on the caller's thread.
            onReversed(false)
        }
    }

    private fun reportCardAttached(cardInputMethod: CardInputMethod?) {
        // A null input method, or any method not listed here, falls into the swipe attach event.
        val event = when (cardInputMethod) {
            CardInputMethod.DIP -> TransactionEvent.READER_ATTACH_DIP_CARD_INFO
            CardInputMethod.TAP -> TransactionEvent.READER_ATTACH_TAP_CARD_INFO
            CardInputMethod.QUICK_CHIP -> TransactionEvent.READER_ATTACH_QUICK_CHIP_CARD_INFO
            else -> TransactionEvent.READER_ATTACH_SWIPE_CARD_INFO
        }
        stateMachine.reportEvent(event)
        // The tip decision is reported right after the attach event, so the machine receives it as
        // the next event after the card.
        reportAdjustmentPrompt()
    }

    /**
     * Tips are asked for during the transaction only when the sale was created with a tip required.
     */
    private fun reportAdjustmentPrompt() {
        stateMachine.reportEvent(
            if (isTipRequired) {
                TransactionEvent.USER_REQUEST_PROMPT_FOR_ADJUSTMENT
            } else {
                TransactionEvent.USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT
            }
        )
    }

    /**
     * Posts the charge with the record's current amount, breakdown, signature URL and card, the
     * CVM computed at this moment and this transaction's uuid; reader info captured from the
     * reader's callbacks is preferred over the record's.
     */
    private fun processCharge(cardInputMethod: CardInputMethod?) {
        val record = _transactionRecord
        // The input method travels with the request so onChargeResult knows whether the reader
        // must finish, and the response is moved onto mainThread before the record or the state
        // machine is touched.
        networkManager.postTransaction(
            record.amount,
            record.amountBreakdown,
            record.signatureUrl,
            getRequestedCvm(),
            record.cardInfo,
            stateChangeData.cardReaderInfo ?: record.cardReaderInfo,
            record.merchantAccount,
            record.metadata,
            record.transactionType ?: TransactionType.SALE,
            uuid
        ) { result ->
            mainThread.run { onChargeResult(result, cardInputMethod) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onChargeResult(result: Map<String, Any?>, cardInputMethod: CardInputMethod?) {
        // Kept for isSignatureRequired, which later reads the response's signature flag from it.
        stateChangeData.apiResult = result
        // A missing entry, or one of another type, counts as ERRORED, so an unreadable response
        // takes the error branch below.
        val transactionResult = result["response_parser_transaction_result"] as? TransactionResult ?: TransactionResult.ERRORED
        val responseTlv = result["response_parser_response_tlv"] as? String
        // Follows the processing state through cardInputMethodFor: for example PROCESSING_TAP
        // gives TAP and so true, while PROCESSING_KEYED gives KEY and so false.
        val isReaderCompletionNeeded = cardInputMethod == CardInputMethod.DIP || cardInputMethod == CardInputMethod.TAP || cardInputMethod == CardInputMethod.QUICK_CHIP
        when (transactionResult) {
            TransactionResult.APPROVED -> {
                // The response's card info and metadata are used only when present, otherwise the
                // record's own are passed back; reference id, transacted time and charge id are
                // passed as found, null included.
                _transactionRecord.update(
                    cardInfo = result["response_parser_card_info"] as? CardInfo ?: _transactionRecord.cardInfo,
                    metadata = result["response_parser_metadata"] as? Map<String, Any> ?: _transactionRecord.metadata,
                    referenceId = result["response_parser_reference_id"] as? String,
                    responseTlv = responseTlv,
                    result = TransactionResult.APPROVED,
                    transactedAt = result["response_parser_transacted_at"] as? Date,
                    transactionId = result["response_parser_charge_id"] as? String
                )
                // The API result is reported to the machine before the reader is told about it
                // below.
                stateMachine.reportEvent(TransactionEvent.API_APPROVAL)
            }
            TransactionResult.DECLINED -> {
                // Also kept in stateChangeData, where the declined completed states read it for
                // the display message and the final result.
                stateChangeData.declineMessage = result["response_parser_decline_message"] as? String
                _transactionRecord.update(
                    message = stateChangeData.declineMessage,
                    responseTlv = responseTlv,
                    result = TransactionResult.DECLINED,
                    transactionId = result["response_parser_charge_id"] as? String
                )
                stateMachine.reportEvent(TransactionEvent.API_DECLINE)
            }
            else -> {
                // Without a parsed error a generic one with a fixed code is used, so
                // stateChangeData.error is set on every pass through this branch.
                stateChangeData.error = result["response_parser_error"] as? GeneralError ?: GeneralError("Transaction Error", 1321)
                _transactionRecord.update(message = stateChangeData.error?.message, result = TransactionResult.ERRORED)
                stateMachine.reportEvent(TransactionEvent.API_ERROR)
            }
        }
        // Chip and contactless readers finish their side of the transaction with the API result,
        // and answer with a confirmation, reversal or finish request.
        if (isReaderCompletionNeeded) {
            // The reader receives the same result and response TLV that were just written to the
            // record.
            cardReaderCommunicator.finishProcessing(transactionResult, responseTlv)
        }
    }

    private fun confirmCharge() {
        val chargeId = _transactionRecord.transactionId
        val confirmationData = stateChangeData.confirmationData
        // Confirmation needs both the charge id stored on approval and the data the reader sent
        // through requestConfirmation; without either the step fails at once and no request is
        // made.
        if (chargeId == null || confirmationData == null) {
            stateMachine.reportEvent(TransactionEvent.API_CONFIRMATION_FAIL)
            return
        }
        networkManager.confirmTransaction(
            _transactionRecord.merchantAccount,
            chargeId,
            _transactionRecord.transactionType ?: TransactionType.SALE,
            confirmationData
        ) { result ->
            mainThread.run {
                // Only an APPROVED parse counts as success; otherwise the response's error, which
                // may be null, is stored before failure is reported.
                if (result["response_parser_transaction_result"] == TransactionResult.APPROVED) {
                    stateMachine.reportEvent(TransactionEvent.API_CONFIRMATION_SUCCESS)
                } else {
                    stateChangeData.error = result["response_parser_error"] as? GeneralError
                    stateMachine.reportEvent(TransactionEvent.API_CONFIRMATION_FAIL)
                }
            }
        }
    }

    /**
     * A decline made by the reader before any charge exists is still recorded with the API, so
     * the declined card shows up in the transaction history.
     */
    private fun recordReaderDecline() {
        // record refers to the same object as _transactionRecord, and the body below is built
        // after the DECLINED update.
        val record = _transactionRecord
        _transactionRecord.update(message = stateChangeData.declineMessage, result = TransactionResult.DECLINED)
        // The body carries the breakdown, callback URL, card and reader info known so far, the CVM
        // computed now and the reader's decline message, and is sent as its string form.
        val body = DeclinedTransactionRequestBodyV2(
            record.amountBreakdown,
            record.callbackUrl,
            record.cardInfo,
            record.cardReaderInfo,
            getRequestedCvm(),
            stateChangeData.declineMessage,
            record.metadata,
            record.transactionType,
            uuid
        )
        // API_DECLINE is posted to mainThread whatever the outcome, so a failed request still
        // moves the machine on; a returned id is posted to be stored first.
        TransactionNetworkRequest.createTransaction(record.merchantAccount, body.toString()) { transactionRecord, error ->
            logger.d("recorded reader decline: transactionRecord=$transactionRecord error=$error")
            transactionRecord?.transactionId?.let { id -> mainThread.run { _transactionRecord.update(transactionId = id) } }
            mainThread.run { stateMachine.reportEvent(TransactionEvent.API_DECLINE) }
        }
    }

    /**
     * The deferred message is shown first, then the handler receives the serializer's output for
     * this transaction, and only then does finish close the reader session and run onComplete.
     */
    private fun defer() {
        displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_DEFERRED))
        val data = serializer.serialize(this)
        transactionHandler?.onTransactionDeferred(this, data)
        finish()
    }

    /**
     * Confirming states map like their processing states, and any state not listed falls to SWIPE;
     * for example CONFIRMING_TAP gives TAP.
     */
    private fun cardInputMethodFor(state: InternalTransactionState): CardInputMethod = when (state) {
        InternalTransactionState.PROCESSING_DIP, InternalTransactionState.CONFIRMING_DIP -> CardInputMethod.DIP
        InternalTransactionState.PROCESSING_TAP, InternalTransactionState.CONFIRMING_TAP -> CardInputMethod.TAP
        InternalTransactionState.PROCESSING_QUICK_CHIP -> CardInputMethod.QUICK_CHIP
        InternalTransactionState.PROCESSING_KEYED -> CardInputMethod.KEY
        else -> CardInputMethod.SWIPE
    }
    //endregion

    //region Transaction
    override fun attachAdjustment(adjustment: Adjustment?) {
        logger.v("called attachAdjustment (adjustment=$adjustment)")
        // Calls made outside the adjustment states are ignored without any error.
        if (stateMachine.state.externalTransactionState == TransactionState.PENDING_ADJUSTMENT) {
            val event: TransactionEvent
            if (adjustment != null) {
                val amountBreakdown = _transactionRecord.amountBreakdown
                // The new breakdown keeps the current automatic adjustment, base, surcharge and
                // tax and takes the tip from the adjustment. For example, base 10.00 and tip 2.00
                // give an amount of 12.00, and record metadata {a=1} plus adjustment metadata
                // {a=2, b=3} becomes {a=2, b=3}, because on a shared key the adjustment's value
                // wins.
                val withTip = BaseAmountBreakdown(
                    amountBreakdown, amountBreakdown.automaticAdjustment, amountBreakdown.base,
                    amountBreakdown.surcharge, amountBreakdown.tax, adjustment.tipAmount
                )
                // The charged amount is the breakdown's sum, tip included.
                _transactionRecord.update(amount = withTip.sum(), amountBreakdown = withTip, metadata = (_transactionRecord.metadata ?: emptyMap()) + (adjustment.metadata ?: emptyMap())
                )
                this.adjustment = adjustment
                event = TransactionEvent.USER_REQUEST_ATTACH_ADJUSTMENT
            } else {
                event = TransactionEvent.USER_REQUEST_ATTACH_NO_ADJUSTMENT
            }
            // The handler is told the adjustment completed, with true and no error, before the
            // event is reported, and this happens for a null adjustment as well.
            transactionHandler?.onAdjustmentComplete(adjustment, true, null)
            stateMachine.reportEvent(event)
        }
    }

    /**
     * Validation throws InvalidKeyedCardInfoException or InvalidAddressInfoException from
     * KeyedCardInfo; card data attached outside PENDING_CARD_INPUT is refused.
     */
    override fun attachKeyedCardInfo(keyedCardInfo: KeyedCardInfo) {
        logger.v("called attachKeyedCardInfo")
        // Compares the internal state itself, not its external mapping, so only the exact internal
        // PENDING_CARD_INPUT state is accepted.
        if (stateMachine.state != InternalTransactionState.PENDING_CARD_INPUT) {
            throw AttachKeyedCardInfoException("Keyed card info can only be attached while waiting for card input.")
        }
        // A card whose isValid is false is not stored and raises nothing here, so any card kept
        // earlier stays; no event is reported, since useKeyedCardInfo does that.
        if (keyedCardInfo.isValid) {
            stateChangeData.keyedCardInfo = keyedCardInfo
        }
    }

    override fun attachSignature(context: Context, bitmap: Bitmap?) {
        logger.v("called attachSignature (context=$context bitmap=${bitmap?.byteCount})")
        // Outside the external CVM-pending state the call is ignored.
        if (stateMachine.state.externalTransactionState != TransactionState.PENDING_CVM) return
        val chargeId = _transactionRecord.transactionId
        // Without a bitmap or a charge id the CVM step is still completed, only with no signature
        // URL on the record.
        if (bitmap == null || chargeId == null) {
            stateMachine.reportEvent(TransactionEvent.USER_ATTACH_CVM)
            return
        }
        // The uploaded image's URL is written to the record before USER_ATTACH_CVM is reported, so
        // the states that follow see it.
        networkManager.uploadSignature(context, _transactionRecord.merchantAccount, uuid, chargeId, bitmap) { url ->
            mainThread.run {
                _transactionRecord.update(signatureUrl = url)
                stateMachine.reportEvent(TransactionEvent.USER_ATTACH_CVM)
            }
        }
    }

    /**
     * While waiting for card input the reader is stopped and the transaction ends canceled. A
     * completed or deferred transaction only releases its reader session. Any other state throws.
     */
    override fun close(context: Context) {
        logger.v("called close (context=$context state=${stateMachine.state})")
        when (stateMachine.state.externalTransactionState) {
            TransactionState.PENDING_CARD_INPUT -> {
                // Stored because finishWithResult calls finish, which closes the reader session
                // using this.context.
                this.context = context
                cardReaderCommunicator.cancelTransaction()
                finishWithResult(TransactionResult.CANCELED, null)
            }
            TransactionState.COMPLETED, TransactionState.DEFERRED -> {
                // Unlike the card-input branch, this neither stores the context nor calls finish,
                // so onComplete is not run from here.
                cardReaderCommunicator.closeSession(context, CardReaderCommunicatorSessionType.TRANSACTION)
            }
            else -> {
                logger.e("Exception will be thrown: [close] is not supported in the current state. Exception type: TransactionCloseUnsupportedException.")
                throw TransactionCloseUnsupportedException("Closing transaction is not supported in current state.")
            }
        }
    }

    /**
     * Entry completes through the controller's handler; the data is used once useKeyedCardInfo is
     * called.
     */
    override fun getKeyedEntryContainer(context: Context): KeyedEntryContainer {
        logger.v("called getKeyedEntryContainer (context=$context)")
        // The controller is created once and cached; AVS entry is on only when the account's
        // permissions explicitly say so, and null permissions mean no AVS. Later calls reuse it
        // and their context is not used, and a controller given to the constructor keeps its own
        // handler.
        val controller = keyedEntryController ?: BaseKeyedEntryManager.INSTANCE.createKeyedEntryController(
            context,
            _transactionRecord.merchantAccount.permissions?.isAvsEnabled == true,
            mainThread,
            KeyedEntryHandler()
        ).also { keyedEntryController = it }
        return controller.keyedEntryContainer
    }

    override fun selectCardAid(cardAid: CardAID) {
        logger.v("called selectCardAid (cardAid=$cardAid)")
        // Answers requestCardAidSelection; the chosen application is forwarded to the reader as
        // is.
        cardReaderCommunicator.selectCardAid(cardAid)
    }

    override fun selectCardReader(context: Context, cardReaderInfo: CardReaderInfo?, cardReaderModel: CardReaderModel?) {
        logger.v("called selectCardReader (context=$context cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderModel)")
        // Kept so the reader session opened on entering PENDING_CARD_INPUT, and the close in
        // finish, have a context.
        this.context = context
        // Reader info that is not a BaseCardReaderInfo is passed on as null.
        cardReaderCommunicator.selectCardReader(context, cardReaderInfo as? BaseCardReaderInfo, cardReaderModel, _transactionRecord.merchantAccount)
    }

    override fun setReachability(reachability: Reachability) {
        // Stored for getReachability and passed straight on to the reader communicator.
        this.reachability = reachability
        cardReaderCommunicator.updateReachability(reachability)
    }

    override fun updateMetadata(metadata: Map<String, Any?>?) {
        logger.v("called updateMetadata (metadata=$metadata)")
        // Merges rather than replaces: record {a=1} with argument {a=5, b=2} gives {a=5, b=2}. A
        // null argument keeps the current entries, while a null record metadata becomes an empty
        // map before the merge.
        @Suppress("UNCHECKED_CAST")
        _transactionRecord.update(metadata = (_transactionRecord.metadata ?: emptyMap()) + ((metadata ?: emptyMap()) as Map<String, Any>))
    }

    /**
     * Builds the keyed card from what was attached or entered and moves on as keyed input.
     */
    override fun useKeyedCardInfo(context: Context) {
        logger.v("called useKeyedCardInfo (context=$context)")
        // The context is stored before the early return, so it is kept even when no keyed card is
        // present.
        this.context = context
        // With no keyed card attached or entered, the call does nothing and reports no event.
        val keyedCardInfo = stateChangeData.keyedCardInfo ?: return
        // Number and expiry are always put in; CVV, name, address and ZIP are added only when
        // present, so an absent one is left out of the map instead of sent as null.
        val data = mutableMapOf(
            "number" to keyedCardInfo.cardNumber,
            "exp_month" to keyedCardInfo.expirationMonth,
            "exp_year" to keyedCardInfo.expirationYear
        )
        keyedCardInfo.cvv?.let { data["cvv"] = it }
        keyedCardInfo.cardHolderName?.let { data["cardholder_name"] = it }
        keyedCardInfo.addressInfo?.address?.let { data["address"] = it }
        keyedCardInfo.addressInfo?.zipCode?.let { data["zipcode"] = it }
        // The result may be null, which the checks below handle.
        val cardInfo = CardInfoGenerator.generateCardInfo(_transactionRecord.merchantAccount, CardInputMethod.KEY, data, null)
        _transactionRecord.update(cardInfo = cardInfo)
        // A card with either encrypted map counts as encrypted; with neither map, or with no card
        // info at all, the unencrypted event is sent.
        stateMachine.reportEvent(
            if (cardInfo?.encryptedCardDataV1 != null || cardInfo?.encryptedCardDataV2 != null) {
                TransactionEvent.USER_ATTACH_KEYED_CARD_INFO_ENCRYPTED
            } else {
                TransactionEvent.USER_ATTACH_KEYED_CARD_INFO_UNENCRYPTED
            }
        )
        // As with reader input, the tip decision is reported straight after the attach event.
        reportAdjustmentPrompt()
    }

    override fun selectProcessOption(processOption: ProcessOption) {
        logger.v("called selectProcessOption (processOption=$processOption)")
        // Any option outside the three listed maps to UNKNOWN, which is still reported to the
        // machine.
        val event: TransactionEvent = when (processOption) {
            ProcessOption.PROCESS -> TransactionEvent.USER_REQUEST_PROCESS_WITH_VALID_CREDENTIALS
            ProcessOption.DEFER -> TransactionEvent.USER_REQUEST_DEFER
            ProcessOption.CANCEL -> TransactionEvent.USER_REQUEST_CANCEL
            else -> TransactionEvent.UNKNOWN
        }
        // Chip and contactless cancels also wait for the reader to finish.
        if (processOption == ProcessOption.CANCEL) {
            cardReaderCommunicator.cancelTransaction()
        }
        stateMachine.reportEvent(event)
        logger.v("completed selectProcessOption (processOption=$processOption)")
    }
    //endregion

    //region TransactionCardReaderCommunicatorHandler
    override fun cardReaderEvent(cardReaderInfo: CardReaderInfo?, internalCardReaderEvent: InternalCardReaderEvent, map: Map<String, Any?>?) {
        logger.v("called cardReaderEvent (cardReaderInfo=$cardReaderInfo event=$internalCardReaderEvent)")
        // Events with an external counterpart reach the handler first, before the internal
        // handling below.
        internalCardReaderEvent.externalCardReaderEvent?.let { transactionHandler?.onReceiveCardReaderEvent(this, cardReaderInfo, it) }
        when (internalCardReaderEvent) {
            // A disconnect becomes a state machine event; what it leads to is decided by the
            // machine.
            InternalCardReaderEvent.DISCONNECTED -> stateMachine.reportEvent(TransactionEvent.READER_DISCONNECT)
            InternalCardReaderEvent.CARD_REMOVED -> {
                // The removal message is shown before USER_REMOVE_CARD, because the state change
                // it causes may finish the transaction.
                displayMessage(arrayOf(MessageEvent.CARD_REMOVED))
                stateMachine.reportEvent(TransactionEvent.USER_REMOVE_CARD)
            }
            InternalCardReaderEvent.CARD_DIPPED -> displayMessage(arrayOf(MessageEvent.CARD_DIPPED))
            // The reader's error text is passed under the key the message manager reads; it is
            // null when the map or the entry is missing.
            InternalCardReaderEvent.CARD_SWIPE_ERRORED -> displayMessage(arrayOf(MessageEvent.SWIPE_ERROR), mapOf("message_card_reader_error" to map?.get("card_reader_error")))
            InternalCardReaderEvent.CARD_DIP_ERRORED -> displayMessage(arrayOf(MessageEvent.DIP_ERROR), mapOf("message_card_reader_error" to map?.get("card_reader_error")))
            InternalCardReaderEvent.CARD_TAP_ERRORED -> displayMessage(arrayOf(MessageEvent.TAP_ERROR), mapOf("message_card_reader_error" to map?.get("card_reader_error")))
            // Reader messages pass the reader's whole map through unchanged.
            InternalCardReaderEvent.READER_MESSAGE -> displayMessage(arrayOf(MessageEvent.READER_MESSAGE), map)
            // The cardholder verifies by PIN on the reader: the handler hears PENDING_CVM, then each key.
            InternalCardReaderEvent.PIN_ENTRY -> {
                // A map that carries a PinEntryEvent is a keypress; anything else, or no map, is
                // the PIN request itself. That PENDING_CVM update goes to the handler directly,
                // not through the state machine, so the machine's own state does not change here.
                val pinEntryEvent = map?.get("pin_entry_event") as? PinEntryEvent
                if (pinEntryEvent != null) {
                    transactionHandler?.onReceivePinEntryEvent(this, pinEntryEvent)
                } else {
                    pinRequested = true
                    transactionHandler?.onTransactionStateUpdate(this, TransactionState.PENDING_CVM, null)
                }
            }
            InternalCardReaderEvent.READER_FATAL_ERROR -> {
                // The reader's error text is preferred over the default, and the error is stored
                // before READER_ERROR so a later errored state can read it.
                stateChangeData.error = GeneralError(map?.get("card_reader_error") as? String ?: "Card Read Error", 1510)
                stateMachine.reportEvent(TransactionEvent.READER_ERROR)
            }
            else -> {}
        }
    }

    override fun extractedCardInfo(cardInfo: CardInfo, cardReaderInfo: CardReaderInfo?) {
        logger.v("called extractedCardInfo (cardInfo=$cardInfo cardReaderInfo=$cardReaderInfo)")
        // Reader info is stored twice: in stateChangeData, where processCharge prefers it, and on
        // the record.
        stateChangeData.cardReaderInfo = cardReaderInfo
        _transactionRecord.update(cardInfo = cardInfo, cardReaderInfo = cardReaderInfo)
        // The input method comes from the card info itself, so a card read by tap is reported as a
        // tap attach.
        reportCardAttached(cardInfo.cardInputMethod)
    }

    override fun notifyEmvNotAvailable(map: Map<String, Any?>?) {
        displayMessage(arrayOf(MessageEvent.MESSAGE_EMV_NOT_AVAILABLE), map)
    }

    override fun onSessionStateUpdate(readerUtilitiesState: ReaderUtilitiesState, generalError: GeneralError?) {
        // Session state is only logged; it does not drive the state machine.
        logger.v("called onSessionStateUpdate (state=$readerUtilitiesState error=$generalError)")
    }

    override fun requestCardAidSelection(list: List<CardAID>) {
        // The reader's candidate applications go to the handler, and the choice comes back through
        // selectCardAid.
        transactionHandler?.onRequestCardAidSelection(this, list)
    }

    override fun requestConfirmation(message: String) {
        // Kept for confirmCharge, which sends it to the API once a confirming state is entered.
        stateChangeData.confirmationData = message
        stateMachine.reportEvent(TransactionEvent.READER_REQUEST_CONFIRMATION)
    }

    override fun requestDecline(message: String?, pair: Pair<CardInfo, CardReaderInfo>?) {
        // The message is kept whether or not card data comes with it; card and reader info, when
        // given, are stored as in extractedCardInfo so recordReaderDecline can send them.
        stateChangeData.declineMessage = message
        pair?.let { (cardInfo, cardReaderInfo) ->
            stateChangeData.cardReaderInfo = cardReaderInfo
            _transactionRecord.update(cardInfo = cardInfo, cardReaderInfo = cardReaderInfo)
        }
        stateMachine.reportEvent(TransactionEvent.READER_REQUEST_DECLINE)
    }

    override fun requestFinish(transactionResult: TransactionResult, message: String?) {
        stateChangeData.finishResult = transactionResult
        // finishMessage is the fallback text for COMPLETED_GENERAL_ERRORED when no error was
        // stored.
        stateChangeData.finishMessage = message
        stateMachine.reportEvent(TransactionEvent.READER_COMPLETE)
    }

    override fun requestReversal(message: String?) {
        // Used as the message of the reversal request when COMPLETED_DIP_TERMINAL_DECLINED is
        // entered.
        stateChangeData.reversalData = message
        stateMachine.reportEvent(TransactionEvent.READER_REQUEST_REVERSE)
    }

    /**
     * Keyed entry is offered beside the reader's methods when the merchant account allows it.
     */
    override fun updateCardInputMethodsAvailable(list: List<CardInputMethod>) {
        // KEY is added only to the handler's list; the display message gets the reader's list as
        // passed. For example, DIP and TAP with keyed entry enabled give the handler DIP, TAP and
        // KEY.
        val methods = if (_transactionRecord.merchantAccount.permissions?.isKeyedEntryEnabled == true) list + CardInputMethod.KEY else list
        transactionHandler?.onUpdateCardInputMethods(this, methods.toTypedArray())
        displayMessage(arrayOf(MessageEvent.CARD_INPUT_METHODS_UPDATED), mapOf(
            "message_card_input_method_array" to list,
            "message_card_input_original_card" to null
        ))
    }

    override fun updateCardReadersAvailable(list: List<CardReaderInfo>) {
        transactionHandler?.onUpdateCardReaders(this, list.toTypedArray())
    }
    //endregion

    //region TransactionStateMachine.Listener<InternalTransactionState, TransactionEvent>
    override fun onStateEvent(
        state: InternalTransactionState,
        result: TransactionEventResult,
        event: TransactionEvent
    ) {
        logger.v("called onStateEvent (state=$state result=$result event=$event)")
        when (result) {
            TransactionEventResult.VALID_STATE_CHANGE -> {
                // The handler hears the external state before the internal work for that state
                // runs, so it is updated before any further event that work reports.
                transactionHandler?.onTransactionStateUpdate(this, state.externalTransactionState, null)
                onValidStateChange(state, event)
            }
            // An invalid event is reported to the handler as an error instead of being thrown, so
            // the caller is never interrupted.
            TransactionEventResult.INVALID -> {
                transactionHandler?.onTransactionStateUpdate(this, state.externalTransactionState, GeneralError(
                    "Invalid state change.",
                    1314
                ))
            }
            else -> {}
        }
        logger.v("completed onStateEvent (state=$state result=$result event=$event)")
    }

    /**
     * Dispatches on the internal state just entered; states not listed do nothing, and the event
     * is only handed on to the errored-state callbacks.
     */
    private fun onValidStateChange(state: InternalTransactionState, event: TransactionEvent) {
        when (state) {
            InternalTransactionState.PENDING_CARD_INPUT -> {
                // The reader session opens only when a context is known, yet begin is called
                // either way, with the current requested amount, the quick chip setting and the
                // type, which defaults to SALE.
                context?.let { cardReaderCommunicator.openSession(it, this, CardReaderCommunicatorSessionType.TRANSACTION) }
                cardReaderCommunicator.begin(
                    getRequestedAmount(),
                    _transactionRecord.merchantAccount,
                    isQuickChipEnabled,
                    _transactionRecord.transactionType ?: TransactionType.SALE
                )
            }
            InternalTransactionState.PENDING_ADJUSTMENT_KEYED_ENCRYPTED,
            InternalTransactionState.PENDING_ADJUSTMENT_KEYED_UNENCRYPTED,
            InternalTransactionState.PENDING_ADJUSTMENT_SWIPE,
            InternalTransactionState.PENDING_ADJUSTMENT_DIP,
            InternalTransactionState.PENDING_ADJUSTMENT_TAP,
            InternalTransactionState.PENDING_ADJUSTMENT_QUICK_CHIP -> {
                // Every adjustment state only asks the handler; the answer comes back through
                // attachAdjustment.
                transactionHandler?.onRequestAdjustment(this)
            }
            InternalTransactionState.PENDING_PROCESS_OPTION_KEYED_ENCRYPTED,
            InternalTransactionState.PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED,
            InternalTransactionState.PENDING_PROCESS_OPTION_SWIPE,
            InternalTransactionState.PENDING_PROCESS_OPTION_DIP,
            InternalTransactionState.PENDING_PROCESS_OPTION_TAP,
            InternalTransactionState.PENDING_PROCESS_OPTION_QUICK_CHIP -> {
                val cardInfo = _transactionRecord.cardInfo
                // The message data carries the transaction type and the card, which may be null
                // here.
                displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_PENDING_PROCESS_OPTION), mapOf(
                    "message_transaction_type" to _transactionRecord.transactionType,
                    "message_card" to cardInfo
                ))
                // A blank card info stands in when no card is known, so the handler always
                // receives a non-null value.
                transactionHandler?.onRequestProcessOption(this, cardInfo ?: BaseBlankCardInfo())
            }
            InternalTransactionState.PROCESSING_KEYED,
            InternalTransactionState.PROCESSING_SWIPE,
            InternalTransactionState.PROCESSING_DIP,
            InternalTransactionState.PROCESSING_TAP,
            InternalTransactionState.PROCESSING_QUICK_CHIP -> {
                // The charge is posted with the input method of this processing state, which later
                // decides whether the reader must finish its side.
                displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_PROCESSING))
                processCharge(cardInputMethodFor(state))
            }
            InternalTransactionState.PROCESSING_DECLINED -> {
                displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_PROCESSING))
                // A reader decline reaches the API as a declined record instead of as a charge.
                recordReaderDecline()
            }
            InternalTransactionState.CONFIRMING_DIP,
            InternalTransactionState.CONFIRMING_TAP -> {
                // Both confirming states run the same confirmation, using the data stored by
                // requestConfirmation.
                confirmCharge()
            }
            InternalTransactionState.PENDING_CVM_KEYED,
            InternalTransactionState.PENDING_CVM_SWIPE,
            InternalTransactionState.PENDING_CVM_DIP,
            InternalTransactionState.PENDING_CVM_TAP,
            InternalTransactionState.PENDING_CVM_QUICK_CHIP -> {
                // A signature is requested from the handler and awaited through attachSignature;
                // otherwise the machine moves on at once with USER_REQUEST_NO_CVM, so a sale with
                // a PIN request, or below the policy threshold, skips this step unless the charge
                // response asked for a signature.
                if (isSignatureRequired()) {
                    stateChangeData.cvm = CVM.SIGNATURE
                    displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_PENDING_CVM), mapOf("message_cvm_mode" to CVM.SIGNATURE))
                    transactionHandler?.onRequestCvm(this, CVM.SIGNATURE)
                } else {
                    stateChangeData.cvm = CVM.NO_CVM
                    stateMachine.reportEvent(TransactionEvent.USER_REQUEST_NO_CVM)
                }
            }
            InternalTransactionState.COMPLETED_KEYED_APPROVED,
            InternalTransactionState.COMPLETED_SWIPE_APPROVED,
            InternalTransactionState.COMPLETED_DIP_APPROVED,
            InternalTransactionState.COMPLETED_TAP_APPROVED,
            InternalTransactionState.COMPLETED_QUICK_CHIP_APPROVED -> {
                displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_COMPLETED_APPROVED))
                // Only an approved dip tells the reader to finish; the other approved inputs end
                // without that call.
                if (state == InternalTransactionState.COMPLETED_DIP_APPROVED) {
                    cardReaderCommunicator.finishTransaction(CardInputMethod.DIP)
                }
                // The approved result keeps whatever message the record already has.
                finishWithResult(TransactionResult.APPROVED, _transactionRecord.message)
            }
            InternalTransactionState.COMPLETED_KEYED_DECLINED,
            InternalTransactionState.COMPLETED_SWIPE_DECLINED,
            InternalTransactionState.COMPLETED_DIP_DECLINED,
            InternalTransactionState.COMPLETED_TAP_DECLINED,
            InternalTransactionState.COMPLETED_QUICK_CHIP_DECLINED -> {
                // The decline message from the API or the reader is both shown and stored on the
                // record.
                displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_COMPLETED_DECLINED), mapOf("message_decline_message" to stateChangeData.declineMessage))
                finishWithResult(TransactionResult.DECLINED, stateChangeData.declineMessage)
            }
            // The API approved the charge but the reader declined it, so the charge is reversed
            // before the transaction ends declined.
            InternalTransactionState.COMPLETED_DIP_TERMINAL_DECLINED -> {
                // The reversal's outcome is not checked: the transaction ends declined with a
                // fixed message whether onReversed got true or false, and the ending runs on
                // mainThread since the reversal may answer from the network.
                reverseApprovedCharge(stateChangeData.reversalData) {
                    mainThread.run {
                        displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_COMPLETED_DECLINED), mapOf("message_decline_message" to "Declined by card"))
                        finishWithResult(TransactionResult.DECLINED, "Declined by card")
                    }
                }
            }
            // Each errored state first reverses a still-approved charge, then hands the outcome to
            // its callback object, built with the event, this transaction and the state.
            InternalTransactionState.COMPLETED_KEYED_ERRORED -> reverseApprovedCharge(_transactionRecord.message, BaseSaleTransactionOnValidStateChange5(event, this, state))
            InternalTransactionState.COMPLETED_SWIPE_ERRORED -> reverseApprovedCharge(_transactionRecord.message, BaseSaleTransactionOnValidStateChange6(event, this, state))
            InternalTransactionState.COMPLETED_DIP_ERRORED -> reverseApprovedCharge(_transactionRecord.message, BaseSaleTransactionOnValidStateChange8(event, this, state))
            InternalTransactionState.COMPLETED_TAP_ERRORED -> reverseApprovedCharge(_transactionRecord.message, BaseSaleTransactionOnValidStateChange9(event, this, state))
            // Quick chip handles the outcome inline: it ends errored with the record's message,
            // then resets the message manager through a direct reportEvent whose message is not
            // passed to the handler.
            InternalTransactionState.COMPLETED_QUICK_CHIP_ERRORED -> reverseApprovedCharge(_transactionRecord.message) {
                mainThread.run {
                    finishCompletedErrored(this, _transactionRecord.message)
                    messageManager.reportEvent(arrayOf(MessageEvent.MESSAGE_RESET), null)
                }
            }
            InternalTransactionState.COMPLETED_GENERAL_ERRORED -> {
                // General errors skip the reversal; the stored error's text is preferred, with the
                // reader's finish message as fallback, and both may be null.
                finishCompletedErrored(this, stateChangeData.error?.message ?: stateChangeData.finishMessage)
            }
            InternalTransactionState.COMPLETED_KEYED_CANCELED,
            InternalTransactionState.COMPLETED_SWIPE_CANCELED,
            InternalTransactionState.COMPLETED_DIP_CANCELED,
            InternalTransactionState.COMPLETED_TAP_CANCELED,
            InternalTransactionState.COMPLETED_QUICK_CHIP_CANCELED -> {
                // Ends the same way as close during card input: CANCELED with no message.
                displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_COMPLETED_CANCELED))
                finishWithResult(TransactionResult.CANCELED, null)
            }
            // Only keyed and swipe inputs have deferred states in this dispatch.
            InternalTransactionState.DEFERRED_KEYED,
            InternalTransactionState.DEFERRED_SWIPE -> defer()
            else -> {}
        }
    }
    //endregion

    /**
     * Keyed entry events go to the transaction handler; the entered values are kept for
     * useKeyedCardInfo.
     */
    private inner class KeyedEntryHandler : KeyedEntryController.Handler {
        private var cardNumber: String? = null
        private var month: String? = null
        private var year: String? = null
        private var cvv: String? = null

        override fun onCardEntryComplete(cardNumber: String?, month: String?, year: String?, cvv: String?, cardholderName: String?) {
            this.cardNumber = cardNumber
            this.month = month
            this.cvv = cvv
            this.year = year
            // Without a card number nothing is stored and CARD_COMPLETE is not reported, though
            // the fields above have already been updated.
            val number = cardNumber ?: return
            // A missing month or year becomes an empty string, and the address stays null until
            // onAddressEntryComplete adds it.
            stateChangeData.keyedCardInfo = KeyedCardInfo(
                number,
                month ?: "",
                year ?: "",
                cvv,
                cardholderName,
                null
            )
            transactionHandler?.onReceiveKeyedEntryContainerEvent(this@BaseSaleTransaction, KeyedEntryContainerEvent.CARD_COMPLETE)
        }

        override fun onAddressEntryComplete(address: String?, city: String?, state: String?, zip: String?) {
            // An address is added only to an existing keyed card, by building a new KeyedCardInfo
            // with the same card fields; without one it is dropped, yet ADDRESS_COMPLETE is still
            // reported.
            val keyedCardInfo = stateChangeData.keyedCardInfo
            if (keyedCardInfo != null) {
                stateChangeData.keyedCardInfo = KeyedCardInfo(
                    keyedCardInfo.cardNumber,
                    keyedCardInfo.expirationMonth,
                    keyedCardInfo.expirationYear,
                    keyedCardInfo.cvv,
                    keyedCardInfo.cardHolderName,
                    com.valvonix.sdk.core.AddressInfo(address, city, state, zip)
                )
            }
            transactionHandler?.onReceiveKeyedEntryContainerEvent(this@BaseSaleTransaction, KeyedEntryContainerEvent.ADDRESS_COMPLETE)
        }

        override fun onCardEntryIncomplete() {
            // Incomplete or cleared card entry discards the keyed card, so useKeyedCardInfo does
            // nothing until entry is completed again.
            stateChangeData.keyedCardInfo = null
            transactionHandler?.onReceiveKeyedEntryContainerEvent(this@BaseSaleTransaction, KeyedEntryContainerEvent.CARD_INCOMPLETE)
        }

        override fun onAddressEntryIncomplete() {}

        override fun onCardEntryClear() {
            stateChangeData.keyedCardInfo = null
        }

        override fun onAddressEntryClear() {}
    }

    companion object {
        /**
         * Ends the transaction as errored with the given message, shown as the error text.
         */
        private fun finishCompletedErrored(transaction: BaseSaleTransaction, message: String?) {
            // The message is shown and also becomes the record's message through finishWithResult.
            transaction.displayMessage(arrayOf(MessageEvent.STATE_CHANGED_TO_COMPLETED_ERRORED), mapOf("message_error" to message))
            transaction.finishWithResult(TransactionResult.ERRORED, message)
        }

        /**
         * The keyed, swipe and tap variants only add a debug log before the shared errored finish;
         * the dip variant also sends a call to the reader.
         */
        internal fun finishCompletedKeyedErrored(transaction: BaseSaleTransaction, state: InternalTransactionState, message: String?) {
            transaction.logger.d("finishCompletedKeyedErrored (state=$state message=$message)")
            finishCompletedErrored(transaction, message)
        }

        internal fun finishCompletedSwipeErrored(transaction: BaseSaleTransaction, state: InternalTransactionState, message: String?) {
            transaction.logger.d("finishCompletedSwipeErrored (state=$state message=$message)")
            finishCompletedErrored(transaction, message)
        }

        /**
         * The reader is told to finish the dip, so it prompts for card removal.
         */
        internal fun finishCompletedDipErrored(transaction: BaseSaleTransaction, state: InternalTransactionState, message: String?) {
            transaction.logger.d("finishCompletedDipErrored (state=$state message=$message)")
            // The reader is told before finishCompletedErrored, and so before finish closes the
            // reader session.
            transaction.cardReaderCommunicator.finishTransaction(CardInputMethod.DIP)
            finishCompletedErrored(transaction, message)
        }

        internal fun finishCompletedTapErrored(transaction: BaseSaleTransaction, state: InternalTransactionState, message: String?) {
            transaction.logger.d("finishCompletedTapErrored (state=$state message=$message)")
            finishCompletedErrored(transaction, message)
        }

        /**
         * Rebuilds a deferred transaction from the bytes given to onTransactionDeferred and asks the
         * handler again for the process option.
         */
        internal fun resumeDeferredTransaction(context: Context, data: ByteArray, handler: TransactionHandler, logger: Logger): BaseSaleTransaction {
            // The bytes are read as UTF-8 text and passed through ByteConverters, and Gson then
            // rebuilds the object through the class's TransactionTypeAdapter.
            val json = ByteConverters.INSTANCE.fromBytes(data.toString(Charsets.UTF_8))
            val transaction = BaseGsonSerializer.INSTANCE.fromJson(json, BaseSaleTransaction::class.java)
            logger.v("resumeDeferredTransaction (transaction=${transaction.uuid} state=${transaction.state})")
            // Context and handler are attached before the resume event, so the state update that
            // event triggers goes to the new handler.
            transaction.context = context
            transaction.transactionHandler = handler
            transaction.stateMachine.reportEvent(TransactionEvent.USER_REQUEST_RESUME_DEFER)
            return transaction
        }
    }
}
