/*
 * Runs a refund, capture or void against an earlier transaction, identified by
 * originalTransactionId, behind the same Transaction interface as a card sale. A
 * TransactionStateMachine drives the flow. This object registers as its listener at construction,
 * and onStateEvent reacts to each valid state by prompting the TransactionHandler, calling the
 * matching NetworkManager operation, or reporting the final record. attachAdjustment and
 * selectProcessOption turn user input into state-machine events. Network callbacks store the API
 * record or error message before reporting success or failure, and the terminal states read what
 * they stored. Keyed-entry, signature, card-reader, metadata-update and close calls are rejected
 * with exceptions.
 */
package com.valvonix.sdk.internal.base

import android.content.Context
import android.graphics.Bitmap

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Surcharge
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.Adjustment
import com.valvonix.sdk.core.AmountBreakdown
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.KeyedCardInfo
import com.valvonix.sdk.core.KeyedEntryContainer
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.Message
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.enums.ProcessOption
import com.valvonix.sdk.core.enums.Reachability
import com.valvonix.sdk.core.enums.SignaturePolicy
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.exceptions.TransactionCloseUnsupportedException
import com.valvonix.sdk.core.exceptions.UpdateMetadataUnsupportedException
import com.valvonix.sdk.core.interfaces.TransactionHandler
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown
import com.valvonix.sdk.core.internal.base.BaseTransactionRecord
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord
import com.valvonix.sdk.internal.enums.FollowUpTransactionEvent
import com.valvonix.sdk.internal.enums.FollowUpTransactionState
import com.valvonix.sdk.internal.enums.FollowUpTransactionType
import com.valvonix.sdk.internal.enums.TransactionEventResult
import com.valvonix.sdk.internal.interfaces.NetworkManager
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine

import java.net.URL
import java.util.Date
import java.util.UUID

/**
 * Holds the values all three kinds need and is reached only through the two internal constructors
 * below. The refund constructor fixes type to REFUND, fills the refund amount, callback URL and
 * metadata, and leaves captureMetadata null. The other constructor leaves the refund fields null
 * and keeps its metadata as captureMetadata. onComplete runs through the private close() once a
 * terminal state is handled.
 */
internal class BaseFollowUpTransaction private constructor(
    private val amountBreakdown: AmountBreakdown,
    private val isAdjustmentRequested: Boolean = false,
    private val captureMetadata: Map<String, Any?>?,
    private val logger: Logger,
    private val merchantAccount: MerchantAccount,
    private val networkManager: NetworkManager,
    private val networkType: NetworkType,
    private val originalAmount: Amount,
    private val originalCardInfo: CardInfo?,
    private val originalTransactionId: String,
    private val refundAmount: Amount?,
    private val refundCallbackUrl: URL?,
    private val refundMetadata: Map<String, Any?>?,
    private val stateMachine: TransactionStateMachine<FollowUpTransactionState, FollowUpTransactionEvent>,
    private val transactionHandler: TransactionHandler,
    transactionRecord: BaseTransactionRecord,
    private val type: FollowUpTransactionType,
    private val onComplete: (Transaction) -> Unit
) : Transaction, TransactionStateMachine.Listener<FollowUpTransactionState, FollowUpTransactionEvent> {

    //region Transaction
    private val adjustment: Adjustment? = null
    /**
     * A follow-up reads no card, so it reports the card from the earlier transaction, which may be
     * null.
     */
    private val cardInfo: CardInfo? = originalCardInfo
    private val isQuickChipEnabled: Boolean = true
    val message: Message? = null
    private val requestedCvm: CVM? = null
    private val signaturePolicy: SignaturePolicy = SignaturePolicy.NEVER
    private val surcharge: Surcharge? = null
    private var reachability: Reachability = Reachability.FULL
    /**
     * Starts as the record built by the chosen constructor, stamped with the creation time.
     * attachAdjustment updates it in place, and the capture request reads its breakdown and
     * metadata, so an attached tip reaches the server.
     */
    private var transactionRecord: BaseTransactionRecord = transactionRecord
    /**
     * Random per instance and fixed for the object's life. Its string form is also sent with the
     * refund request.
     */
    private val uuid: UUID = UUID.randomUUID()

    // The Transaction interface is read through getters, so the values above are private and
    // returned from here.
    override fun getAmountBreakdown(): AmountBreakdown = amountBreakdown
    override fun getMerchantAccount(): MerchantAccount = merchantAccount
    override fun getNetworkType(): NetworkType = networkType
    override fun getAdjustment(): Adjustment? = adjustment
    override fun getCardInfo(): CardInfo? = cardInfo
    override fun isQuickChipEnabled(): Boolean = isQuickChipEnabled
    override fun getRequestedCvm(): CVM? = requestedCvm
    override fun getSignaturePolicy(): SignaturePolicy = signaturePolicy
    override fun getSurcharge(): Surcharge? = surcharge
    override fun setReachability(reachability: Reachability) {
        this.reachability = reachability
    }
    override fun getTransactionRecord(): BaseTransactionRecord = transactionRecord
    override fun getUuid(): UUID = uuid
    //endregion
    // region Networking
    private var apiErrorMessage: String? = null
    /**
     * Set together with apiErrorMessage by whichever NetworkManager callback runs.
     * COMPLETED_SUCCESS reads the record and COMPLETED_ERRORED reads the message. getCallbackUrl
     * and getMetadata read the record for non-refund kinds and get null until a response has
     * arrived.
     */
    private var apiTransactionRecord: TransactionRecord? = null
    //endregion

    //region Constructors
    internal constructor(
        amount: Amount,
        amountBreakdown: AmountBreakdown,
        callbackUrl: URL?,
        logger: Logger,
        merchantAccount: MerchantAccount,
        metadata: Map<String, Any?>?,
        networkManager: NetworkManager,
        networkType: NetworkType,
        originalAmount: Amount,
        originalCardInfo: CardInfo?,
        originalTransactionId: String,
        stateMachine: TransactionStateMachine<FollowUpTransactionState, FollowUpTransactionEvent>,
        transactionHandler: TransactionHandler,
        onComplete: (Transaction) -> Unit
    ) : this(
        amountBreakdown = amountBreakdown,
        captureMetadata = null,
        logger = logger,
        merchantAccount = merchantAccount,
        networkManager = networkManager,
        networkType = networkType,
        onComplete = onComplete,
        originalAmount = originalAmount,
        originalCardInfo = originalCardInfo,
        originalTransactionId = originalTransactionId,
        refundAmount = amount,
        refundCallbackUrl = callbackUrl,
        refundMetadata = metadata,
        stateMachine = stateMachine,
        transactionHandler = transactionHandler,
        transactionRecord = BaseTransactionRecord(
            amountBreakdown = amountBreakdown,
            createdAt = Date(),
            merchantAccount = merchantAccount,
            networkType = networkType,
            logger = logger
        ),
        type = FollowUpTransactionType.REFUND
    )

    /**
     * Builds a capture or void, the kind coming from transactionType. The refund fields stay null,
     * so a REFUND built here would fail at the refundAmount!! in the PROCESSING step; refunds go
     * through the constructor above. The metadata goes both into captureMetadata and into the
     * starting record, and the record's copy is what attachAdjustment extends and
     * captureTransaction sends.
     */
    internal constructor(
        amountBreakdown: AmountBreakdown,
        isAdjustmentRequested: Boolean = false,
        logger: Logger,
        merchantAccount: MerchantAccount,
        networkManager: NetworkManager,
        networkType: NetworkType,
        originalAmount: Amount,
        originalCardInfo: CardInfo?,
        originalTransactionId: String,
        stateMachine: TransactionStateMachine<FollowUpTransactionState, FollowUpTransactionEvent>,
        transactionHandler: TransactionHandler,
        transactionType: FollowUpTransactionType,
        metadata: Map<String, Any?>?,
        onComplete: (Transaction) -> Unit
    ) : this(
        amountBreakdown = amountBreakdown,
        captureMetadata = metadata,
        isAdjustmentRequested = isAdjustmentRequested,
        logger = logger,
        merchantAccount = merchantAccount,
        networkManager = networkManager,
        networkType = networkType,
        onComplete = onComplete,
        originalAmount = originalAmount,
        originalCardInfo = originalCardInfo,
        originalTransactionId = originalTransactionId,
        refundAmount = null,
        refundCallbackUrl = null,
        refundMetadata = null,
        stateMachine = stateMachine,
        transactionHandler = transactionHandler,
        transactionRecord = BaseTransactionRecord(
            amountBreakdown = amountBreakdown,
            createdAt = Date(),
            merchantAccount = merchantAccount,
            metadata = metadata as Map<String, Any>?,
            networkType = networkType,
            logger = logger
        ),
        type = transactionType
    )
    //endregion

    init {
        // Registered before the first onStateEvent call so that state changes caused by its
        // reportEvent calls are delivered back to this object. The init block follows every
        // property declaration, so all properties are initialized when onStateEvent first runs.
        stateMachine.listener = this
        // Treats the machine's current state as just entered, so the handler hears the starting
        // state and that state's action starts without an extra event.
        onStateEvent(
            state = stateMachine.state,
            result = TransactionEventResult.VALID_STATE_CHANGE,
            event = FollowUpTransactionEvent.USER_CREATED_TRANSACTION
        )
    }

    //region Private Helpers
    private fun close() {
        // Hands the finished transaction to the owner's callback. Every terminal branch of
        // onStateEvent calls this right after transactionHandler.onComplete. It is separate from
        // the public close(context), which always throws.
        onComplete(this)
    }
    //endregion

    //region Transaction
    override fun attachAdjustment(adjustment: Adjustment?) {
        // Acts only in PENDING_ADJUSTMENT. In any other state the call is logged and ignored
        // without an error, for every type.
        logger.v("called attachAdjustment (adjustment=$adjustment)")
        if (stateMachine.state == FollowUpTransactionState.PENDING_ADJUSTMENT) {
            if (type != FollowUpTransactionType.CAPTURE) throw UnsupportedOperationException("attachAdjustment is not supported for refund and void transactions!")
            val event: FollowUpTransactionEvent
            if (adjustment != null) {
                // The tip is set from adjustment.tipAmount on top of the constructor's
                // amountBreakdown, so a second update would not stack on the first. Metadata is
                // merged with Map plus, where the adjustment's keys win: record {a=1, b=2} plus
                // adjustment {b=3} gives {a=1, b=3}. A null map on either side counts as empty.
                transactionRecord.update(amountBreakdown = BaseAmountBreakdown(
                    amountBreakdown, amountBreakdown.automaticAdjustment, amountBreakdown.base,
                    amountBreakdown.surcharge, amountBreakdown.tax, adjustment.tipAmount
                ), metadata = (transactionRecord.metadata ?: emptyMap()) + (adjustment.metadata ?: emptyMap())
                )
                event = FollowUpTransactionEvent.USER_REQUEST_ATTACH_ADJUSTMENT
            } else {
                event = FollowUpTransactionEvent.USER_REQUEST_ATTACH_NO_ADJUSTMENT
            }
            // The handler is told of success before the event is reported, with the same possibly
            // null adjustment that was passed in.
            transactionHandler.onAdjustmentComplete(adjustment, true, null)
            stateMachine.reportEvent(event)
        }
    }

    /**
     * Keyed entry, signature, card AID and card-reader calls all log an error and throw, because a
     * follow-up takes its card data from originalCardInfo instead of reading one.
     */
    override fun attachKeyedCardInfo(keyedCardInfo: KeyedCardInfo) {
        logger.e("Exception will be thrown: attachKeyedCardInfo is not supported for follow up transactions. Exception type: UnsupportedOperationException.")
        throw UnsupportedOperationException("attachKeyedCardInfo is not supported for follow up transactions!")
    }

    override fun attachSignature(context: Context, bitmap: Bitmap?) {
        logger.v("called attachSignature (context=$context bitmap=${bitmap?.byteCount})")
        logger.e("Exception will be thrown: attachSignature is not supported for follow up transactions. Exception type: UnsupportedOperationException.")
        throw UnsupportedOperationException("attachSignature is not supported for follow up transactions!")
    }

    /**
     * Throws in every state. The transaction ends only by reaching a terminal state, which calls
     * the private close().
     */
    override fun close(context: Context) {
        logger.e("Exception will be thrown: [close] is not supported for follow up transactions. Exception type: TransactionCloseUnsupportedException.")
        throw TransactionCloseUnsupportedException("Closing transaction is not supported in current state.")
    }

    /**
     * A refund returns its constructor URL even before processing. Captures and voids read it from
     * the API record, so it stays null until a callback stores one.
     */
    override fun getCallbackUrl(): URL? = if (type == FollowUpTransactionType.REFUND) {
            refundCallbackUrl
        } else {
            apiTransactionRecord?.callbackUrl
        }

    override fun getKeyedEntryContainer(context: Context): KeyedEntryContainer {
        logger.v("called getKeyedEntryContainer (context=$context)")
        logger.e("Exception will be thrown: getKeyedEntryContainer is not supported for follow up transactions. Exception type: UnsupportedOperationException.")
        throw UnsupportedOperationException("getKeyedEntryContainer is not support for follow up transactions!")
    }

    override fun selectCardAid(cardAid: CardAID) {
        logger.v("called selectCardAid (cardAid=$cardAid)")
        logger.e("Exception will be thrown: selectCardAid is not supported for follow up transactions. Exception type: UnsupportedOperationException.")
        throw UnsupportedOperationException("selectCardAid is not support for follow up transactions!")
    }

    override fun selectCardReader(context: Context, cardReaderInfo: CardReaderInfo?, cardReaderModel: CardReaderModel?) {
        logger.v("called selectCardReader (context=$context cardReaderInfo=$cardReaderInfo cardReaderModel=$cardReaderModel)")
        logger.e("Exception will be thrown: selectCardReader is not supported for follow up transactions. Exception type: UnsupportedOperationException.")
        throw UnsupportedOperationException("selectCardReader is not support for follow up transactions!")
    }

    override fun updateMetadata(metadata: Map<String, Any?>?) {
        logger.v("called updateMetadata (metadata=$metadata)")
        logger.e("Exception will be thrown: updating metadata is not supported for follow up transactions. Exception type: UpdateMetadataUnsupportedException.")
        throw UpdateMetadataUnsupportedException("Updating metadata is not supported for follow up transactions.")
    }

    override fun useKeyedCardInfo(context: Context) {
        logger.e("Exception will be thrown: useKeyedCardInfo is not supported for follow up transactions. Exception type: UnsupportedOperationException.")
        throw UnsupportedOperationException("useKeyedCardInfo is not supported for follow up transactions!")
    }
    //endregion

    //region Getters
    override fun getMetadata(): Map<String, Any?>? {
        // REFUND and CAPTURE return the map given to their constructor, so a capture's value
        // leaves out metadata merged by attachAdjustment, which lives only in the record. VOID
        // returns the API record's metadata and is null before the response.
        return when (type) {
            FollowUpTransactionType.REFUND -> { refundMetadata }
            FollowUpTransactionType.CAPTURE -> { captureMetadata }
            else -> { apiTransactionRecord?.metadata }
        }
    }

    override fun getRequestedAmount(): Amount? {
        return if (type == FollowUpTransactionType.REFUND) {
            // The refund constructor always passes a non-null amount, so originalAmount stands in
            // only if that amount is null. Captures and voids report the earlier transaction's
            // amount.
            refundAmount ?: originalAmount
        } else {
            originalAmount
        }
    }
    //endregion

    //region TransactionStateMachine.Listener<FollowUpTransactionState, FollowUpTransactionEvent>
    override fun onStateEvent(
        state: FollowUpTransactionState,
        result: TransactionEventResult,
        event: FollowUpTransactionEvent
    ) {
        // Each valid change is first forwarded as state.externalState with no error, then the
        // state's action runs. States without a branch get only that update.
        logger.v("called onStateEvent (state=$state result=$result event=$event)")
        when (result) {
            TransactionEventResult.VALID_STATE_CHANGE -> {
                transactionHandler.onTransactionStateUpdate(this, state.externalState, null)
                when (state) {
                    FollowUpTransactionState.PENDING_ADJUSTMENT -> {
                        // Only a capture created with isAdjustmentRequested asks the handler, and
                        // the answer comes back through attachAdjustment. Otherwise the no-prompt
                        // event is reported at once, so a void, for example, passes this state
                        // without any handler call.
                        if (type == FollowUpTransactionType.CAPTURE && isAdjustmentRequested) {
                            transactionHandler.onRequestAdjustment(this)
                        } else {
                            stateMachine.reportEvent(FollowUpTransactionEvent.USER_REQUEST_NO_PROMPT_FOR_ADJUSTMENT)
                        }
                    }
                    FollowUpTransactionState.PENDING_PROCESS_OPTION -> {
                        // BaseBlankCardInfo is used when the earlier card is unknown, so the
                        // handler always gets a non-null card. The choice returns through
                        // selectProcessOption.
                        transactionHandler.onRequestProcessOption(this, originalCardInfo ?: BaseBlankCardInfo())
                    }
                    FollowUpTransactionState.PROCESSING -> {
                        when (type) {
                            FollowUpTransactionType.REFUND -> {
                                // refundAmount!! relies on type being REFUND only when the refund
                                // constructor was used, and that constructor always passes an
                                // amount. With no card info, an empty card id is sent.
                                networkManager.refundTransaction(
                                    originalTransactionId,
                                    refundAmount!!,
                                    merchantAccount,
                                    refundCallbackUrl,
                                    refundMetadata,
                                    uuid.toString(),
                                    originalCardInfo?.cardId ?: ""
                                ) { transactionRecord: TransactionRecord?, errorMessage: String? ->
                                    apiTransactionRecord = transactionRecord
                                    apiErrorMessage = errorMessage
                                    // The event depends only on whether a record came back. A
                                    // non-null record counts as success even if an error message
                                    // is also set, and a null record counts as an error. The
                                    // capture and void callbacks use the same rule.
                                    stateMachine.reportEvent(if(transactionRecord != null) FollowUpTransactionEvent.API_PROCCESSING_SUCCESS else FollowUpTransactionEvent.API_PROCESSING_ERRORED)
                                }
                            }
                            FollowUpTransactionType.CAPTURE -> {
                                // Sends the record's current breakdown and metadata, not the
                                // constructor values, so an adjustment attached earlier is
                                // included.
                                networkManager.captureTransaction(
                                    transactionRecord.amountBreakdown,
                                    merchantAccount,
                                    transactionRecord.metadata,
                                    originalTransactionId
                                ) { transactionRecord: TransactionRecord?, errorMessage: String? ->
                                    apiTransactionRecord = transactionRecord
                                    apiErrorMessage = errorMessage
                                    stateMachine.reportEvent(if(transactionRecord != null) FollowUpTransactionEvent.API_PROCCESSING_SUCCESS else FollowUpTransactionEvent.API_PROCESSING_ERRORED)
                                }
                            }
                            FollowUpTransactionType.VOID -> {
                                networkManager.voidTransaction(
                                    originalTransactionId,
                                    merchantAccount
                                ) { transactionRecord: TransactionRecord?, errorMessage: String? ->
                                    apiTransactionRecord = transactionRecord
                                    apiErrorMessage = errorMessage
                                    stateMachine.reportEvent(if(transactionRecord != null) FollowUpTransactionEvent.API_PROCCESSING_SUCCESS else FollowUpTransactionEvent.API_PROCESSING_ERRORED)
                                }
                            }
                        }
                    }
                    FollowUpTransactionState.COMPLETED_SUCCESS -> {
                        // Each callback stores a non-null record before reporting the success
                        // event, so this !! depends on COMPLETED_SUCCESS being entered through
                        // that event.
                        transactionHandler.onComplete(this, apiTransactionRecord!!)
                        close()
                    }
                    FollowUpTransactionState.COMPLETED_ERRORED -> {
                        // No API record exists here, so one is built locally from the original
                        // amount, the stored error message, which may be null, and result ERRORED.
                        transactionHandler.onComplete(
                            this,
                            BaseTransactionRecord(
                                amountBreakdown = BaseAmountBreakdown(
                                    null, originalAmount, null, null, null
                                ),
                                createdAt = Date(),
                                merchantAccount = merchantAccount,
                                message = apiErrorMessage,
                                networkType = networkType,
                                result = TransactionResult.ERRORED,
                                logger = logger
                            )
                        )
                        close()
                    }
                    // Built like the errored record but with result CANCELED and no message. The
                    // handler still gets a record and close() still runs.
                    FollowUpTransactionState.COMPLETED_CANCELED -> {
                        transactionHandler.onComplete(
                            this,
                            BaseTransactionRecord(
                                amountBreakdown = BaseAmountBreakdown(
                                    null, originalAmount, null, null, null
                                ),
                                createdAt = Date(),
                                merchantAccount = merchantAccount,
                                networkType = networkType,
                                result = TransactionResult.CANCELED,
                                logger = logger
                            )
                        )
                        close()
                    }
                    else -> {}
                }
            }
            // A rejected event is passed on as a GeneralError with the reported state. No state
            // action runs and close() is not called.
            TransactionEventResult.INVALID -> {
                transactionHandler.onTransactionStateUpdate(this, state.externalState, GeneralError(
                    "Invalid state change.",
                    1314
                ))
            }
            else -> {}
        }
        logger.v("completed onStateEvent (state=$state result=$result event=$event)")
    }
    //endregion

    //region Process Option
    override fun selectProcessOption(processOption: ProcessOption) {
        logger.v("called selectProcessOption (processOption=$processOption)")
        // The when is an expression, so it must cover every ProcessOption, and a new enum value
        // fails to compile until it is mapped here. No state check is made before the event goes
        // to the state machine.
        val event: FollowUpTransactionEvent = when (processOption) {
            ProcessOption.UNKNOWN -> FollowUpTransactionEvent.USER_REQUESTED_PROCESS_OPTION_UNKNOWN
            ProcessOption.PROCESS -> FollowUpTransactionEvent.USER_REQUESTED_PROCESS_OPTION_PROCESS
            ProcessOption.DEFER -> FollowUpTransactionEvent.USER_REQUESTED_PROCESS_OPTION_DEFER
            ProcessOption.CANCEL -> FollowUpTransactionEvent.USER_REQUESTED_PROCESS_OPTION_CANCEL
        }
        stateMachine.reportEvent(event)
        logger.v("completed selectProcessOption (processOption=$processOption)")
    }
    //endregion
}
