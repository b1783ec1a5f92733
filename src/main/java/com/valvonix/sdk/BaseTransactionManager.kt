/*
 * Starts, guards and reports transactions for a BYOD device, implementing TransactionManager as a
 * singleton. createAuth, createSale, createRefund, captureAuth and attemptVoid each follow the
 * same steps. They open a log session with a fresh UUID and log the call. Then, on the worker
 * thread and while holding activeTransactionLock, they run checkNoActiveTransaction with an error
 * reporter and a check-chain continuation. activeTransaction is the shared state that blocks a
 * second transaction: createRefundTransaction sets it and TransactionCompleteHandler clears it.
 * Record lookups and serialization go to coreTransactionManager, and results reach callers through
 * mainThread.
 */
package com.valvonix.sdk

import android.content.Context
import android.os.Build
import kotlinx.coroutines.runBlocking
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.ByodDeviceInfo
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.AmountBreakdown
import com.valvonix.sdk.core.CapabilityEngine
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.TransactionManager
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.MerchantAccountCapability
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.enums.ReconciliationComplete
import com.valvonix.sdk.core.enums.ReconciliationState
import com.valvonix.sdk.core.enums.SignaturePolicy
import com.valvonix.sdk.core.enums.TransactionCapability
import com.valvonix.sdk.core.exceptions.SettlementGroupsUnsupportedException
import com.valvonix.sdk.core.interfaces.LogSessionManager
import com.valvonix.sdk.core.interfaces.TransactionHandler
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown
import com.valvonix.sdk.core.internal.base.BaseMainThread
import com.valvonix.sdk.core.internal.base.BaseMessageManager
import com.valvonix.sdk.core.internal.base.BaseWorkerThread
import com.valvonix.sdk.core.internal.interfaces.MessageManager
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord
import com.valvonix.sdk.core.internal.interfaces.WorkerThread
import com.valvonix.sdk.core.utils.TransactionLogSessionManager
import com.valvonix.sdk.internal.base.BaseCardReaderStore
import com.valvonix.sdk.internal.base.BaseFollowUpTransaction
import com.valvonix.sdk.internal.base.BaseSaleTransaction
import com.valvonix.sdk.internal.base.BaseSerializer
import com.valvonix.sdk.internal.base.BaseTransactionStateMachineManager
import com.valvonix.sdk.internal.cardreaders.CardReaderCommunicatorImpl
import com.valvonix.sdk.internal.enums.FollowUpTransactionState
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicator
import com.valvonix.sdk.internal.interfaces.NetworkManager
import com.valvonix.sdk.internal.interfaces.Serializer
import com.valvonix.sdk.internal.interfaces.TransactionStateMachineManager
import com.valvonix.sdk.internal.network.NetworkRequest
import com.valvonix.sdk.internal.ExtensionsKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.net.URL
import java.util.UUID

internal object BaseTransactionManager : TransactionManager {
    /**
     * Monitor held by the create methods while checkNoActiveTransaction and its synchronously run
     * continuation execute, so two concurrent create calls cannot both see an empty slot at once.
     */
    internal val activeTransactionLock = Any()
    /**
     * The single transaction in progress, or null. While it is non-null, every create method
     * reports error 1301. createRefundTransaction sets it, and TransactionCompleteHandler clears
     * it when the finishing transaction equals it.
     */
    internal var activeTransaction: Transaction? = null

    /**
     * Fetch, refresh, serialize and deserialize are delegated to this manager. It is replaceable,
     * which is why the networkManager setter pushes its value into it.
     */
    internal var coreTransactionManager: TransactionManager = com.valvonix.sdk.core.internal.base.BaseTransactionManager
    internal var logger: Logger = com.valvonix.sdk.common.Logger
    internal var mainThread: WorkerThread = BaseMainThread.INSTANCE
    internal var merchantAccountManager: com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager = MerchantAccountManager
    internal var messageManager: MessageManager = BaseMessageManager()
    /**
     * Network layer handed to every follow-up transaction built by createRefundTransaction.
     */
    internal var networkManager: NetworkManager = NetworkRequest
        set(value) {
            // Keeps the core manager's networkRequest in step, but only when
            // coreTransactionManager is the base core implementation; any other implementation is
            // left alone. A core manager assigned after this setter ran does not receive the
            // value, so assign coreTransactionManager first.
            field = value
            (coreTransactionManager as? com.valvonix.sdk.core.internal.base.BaseTransactionManager)?.run {
                this.networkRequest = value
            }
        }
    internal var serializer: Serializer = BaseSerializer.INSTANCE
    internal var transactionLogSessionManager: LogSessionManager = TransactionLogSessionManager
    internal var transactionStateMachineManager: TransactionStateMachineManager = BaseTransactionStateMachineManager()
    internal var workerThread: WorkerThread = BaseWorkerThread.INSTANCE

    private var cardReaderCommunicatorField: CardReaderCommunicator? = null
    /**
     * With no explicit value, every read reassigns the current cardReaderStore onto
     * CardReaderCommunicatorImpl, so a later change to cardReaderStore shows up on the next get.
     * An explicitly set communicator is returned as is and never gets the store.
     */
    internal var cardReaderCommunicator: CardReaderCommunicator?
        // Falls back to the shared implementation without storing it
        get() = cardReaderCommunicatorField ?: CardReaderCommunicatorImpl.also {
            it.cardReaderStore = cardReaderStore
        }
        set(value) {
            cardReaderCommunicatorField = value
        }

    internal var cardReaderStore: BaseCardReaderStore? = null

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException, and nothing in
     * this object assigns it.
     */
    internal lateinit var capabilityEngine: CapabilityEngine

    /**
     * Always throws SettlementGroupsUnsupportedException after logging the call and the error, so
     * settlement groups cannot be queried through this manager.
     */
    override suspend fun getSettlementGroup(account: MerchantAccount): SettlementGroup {
        logger.v("called getSettlementGroup (merchantAccount=$account)")
        logger.e("Exception will be thrown: getting settlement groups is not supported on BYOD. Exception type: SettlementGroupsUnsupportedException.")

        val exception = SettlementGroupsUnsupportedException("Settlement groups not supported.")
        throw exception
    }

    /**
     * Like getSettlementGroup it always throws, but it logs only the error line, not the call.
     */
    override suspend fun getSettlementGroupTransactions(
        account: MerchantAccount,
        settlementGroupId: String
    ): List<TransactionRecord> {
        logger.e("Exception will be thrown: getting settlement group transactions is not supported on BYOD. Exception type: SettlementGroupsUnsupportedException.")
        val exception = SettlementGroupsUnsupportedException("Settlement groups not supported.")
        throw exception
    }

    /**
     * Has nothing pending: it returns a flow that emits one ReconciliationComplete with two empty
     * lists and then completes, without using the context or account.
     */
    override suspend fun reconcilePendingTransactions(context: Context, account: MerchantAccount): Flow<ReconciliationState> {
        return flowOf(ReconciliationComplete(emptyList(), emptyList()))
    }

    /**
     * Returns at once; only the log session and the call log happen on the caller's thread. The
     * active-transaction check and the continuation run later on the worker thread, and the
     * outcome arrives through onComplete.
     */
    override fun createAuth(amountBreakdown: AmountBreakdown, url: URL?, context: Context, handler: TransactionHandler, isQuickChipEnabled: Boolean, merchantAccount: MerchantAccount, metadata: Map<String, Any>?, signaturePolicy: SignaturePolicy, onComplete: (Transaction?, GeneralError?) -> Unit) {
        val transactionIdentifier = UUID.randomUUID()
        transactionLogSessionManager.startLogSession(context, ByodDeviceInfo(Build.MODEL, Build.SERIAL), sessionId = transactionIdentifier)
        logger.v("called createAuth (amountBreakdown=$amountBreakdown callbackUrl=$url context=$context handler=$handler isQuickChipEnabled=$isQuickChipEnabled merchantAccount=$merchantAccount metadata=$metadata signaturePolicy=$signaturePolicy )")
        // Log prefix ending in a colon and space; onComplete appends "transaction=<uuid>
        // error=<e>" right after it for the final log line.
        val completionMessage = "completed createAuth (amountBreakdown=$amountBreakdown callbackUrl=$url context=$context handler=$handler isQuickChipEnabled=$isQuickChipEnabled merchantAccount=$merchantAccount metadata=$metadata signaturePolicy=$signaturePolicy): "
        workerThread.run {
            synchronized(activeTransactionLock) {
                // If the slot is free, the amount-check continuation runs while the lock is still
                // held; otherwise ErrorReporter is called with error 1301.
                checkNoActiveTransaction(
                    ErrorReporter(completionMessage, onComplete),
                    AmountCheckLambda(context, amountBreakdown, merchantAccount, signaturePolicy, handler, completionMessage, url, metadata, onComplete, isQuickChipEnabled)
                )
            }
        }
    }

    /**
     * Same flow as createAuth, with networkType and isOffline also carried into the continuation.
     */
    override fun createSale(context: Context, amountBreakdown: AmountBreakdown, merchantAccount: MerchantAccount, url: URL?, metadata: Map<String, Any>?, networkType: NetworkType, isOffline: Boolean, signaturePolicy: SignaturePolicy, isQuickChipEnabled: Boolean, handler: TransactionHandler, onComplete: (Transaction?, GeneralError?) -> Unit) {
        val transactionIdentifier = UUID.randomUUID()
        transactionLogSessionManager.startLogSession(context = context, deviceInfo = ByodDeviceInfo(Build.MODEL, Build.SERIAL), sessionId = transactionIdentifier)
        logger.v("called createSale (context=$context amountBreakdown=$amountBreakdown merchantAccount=$merchantAccount callbackUrl=$url metadata=$metadata networkType=$networkType signaturePolicy=$signaturePolicy isQuickChipEnabled=$isQuickChipEnabled handler=$handler)")
        val completionMessage = "completed createSale (context=$context amountBreakdown=$amountBreakdown merchantAccount=$merchantAccount callbackUrl=$url metadata=$metadata networkType=$networkType signaturePolicy=$signaturePolicy isQuickChipEnabled=$isQuickChipEnabled handler=$handler): "
        workerThread.run {
            synchronized(activeTransactionLock) {
                checkNoActiveTransaction(ErrorReportLambda10(completionMessage, onComplete), AmountCheckProcessAction(context, amountBreakdown, merchantAccount, networkType, signaturePolicy, handler, completionMessage, url, metadata, onComplete, isOffline, isQuickChipEnabled))
            }
        }
    }

    /**
     * Never creates a transaction. It posts to the main thread and completes with a null
     * transaction and GeneralError 1316, without opening a log session or touching
     * activeTransaction.
     */
    override fun createTokenization(merchantAccount: MerchantAccount, customerId: String?, handler: TransactionHandler, onComplete: (Transaction?, GeneralError?) -> Unit) {
        logger.v("called createTokenization (merchantAccount=$merchantAccount customerId=$customerId handler=$handler)")
        mainThread.run {
            val error = GeneralError("Tokenization not supported.", 1316)
            logger.v("completed createTokenization (merchantAccount=$merchantAccount customerId=$customerId handler=$handler): transaction=null error=$error")
            onComplete(null, error)
        }
    }

    /**
     * Unlike createAuth and createSale, no Context reaches the continuation; the amount and the
     * original record go to AmountCheckForRecordLambda.
     */
    override fun createRefund(context: Context, amount: Amount, url: URL?, metadata: Map<String, Any>?, transactionRecord: TransactionRecord, handler: TransactionHandler, onComplete: (Transaction?, GeneralError?) -> Unit) {
        transactionLogSessionManager.startLogSession(context = context, deviceInfo = ByodDeviceInfo(Build.MODEL, Build.SERIAL), sessionId = UUID.randomUUID())
        logger.v("called createRefund (amount=$amount callbackUrl=$url metadata=$metadata transactionRecord=$transactionRecord handler=$handler)")
        // Builds the same kind of prefix as the other create methods; 112 is only the starting
        // capacity, and the builder grows past it.
        val completionMessage = StringBuilder(112).append("completed createRefund (amount=").append(amount).append(" callbackUrl=").append(url).append(" metadata=").append(metadata).append(" transactionRecord=").append(transactionRecord).append(" handler=").append(handler).append("): ").toString()
        workerThread.run {
            synchronized(activeTransactionLock) {
                checkNoActiveTransaction(
                    ErrorReportLambda2(completionMessage, onComplete),
                    AmountCheckForRecordLambda(amount, transactionRecord, handler, completionMessage, url, metadata, onComplete)
                )
            }
        }
    }

    /**
     * isAdjustmentRequested is passed to the continuation. In completionMessage, metadata sits
     * after the closing parenthesis, so the final log line reads "...): metadata=...
     * transaction=... error=...".
     */
    override fun captureAuth(amountBreakdown: AmountBreakdown, context: Context, handler: TransactionHandler, isAdjustmentRequested: Boolean, transactionRecord: TransactionRecord, metadata: Map<String, Any>?, onComplete: (Transaction?, GeneralError?) -> Unit) {
        val transactionIdentifier = UUID.randomUUID()
        transactionLogSessionManager.startLogSession(context = context, deviceInfo = ByodDeviceInfo(Build.MODEL, Build.SERIAL), sessionId = transactionIdentifier)
        logger.v("called captureAuth (amountBreakdown=$amountBreakdown context=$context handler=$handler isAdjustmentRequested=$isAdjustmentRequested transactionRecord=$transactionRecord metadata=$metadata )")
        val completionMessage = "completed captureAuth (amountBreakdown=$amountBreakdown context=$context handler=$handler isAdjustmentRequested=$isAdjustmentRequested transactionRecord=$transactionRecord): metadata=$metadata "
        workerThread.run {
            synchronized(activeTransactionLock) {
                checkNoActiveTransaction(
                    ErrorReportLambda8(completionMessage, onComplete),
                    AmountBreakdownChecker(context, amountBreakdown, transactionRecord, handler, completionMessage, metadata, onComplete, isAdjustmentRequested)
                )
            }
        }
    }

    /**
     * Has no amount check. After the active-transaction check, the continuation receives only the
     * record, handler, log prefix and callback.
     */
    override fun attemptVoid(context: Context, transactionRecord: TransactionRecord, handler: TransactionHandler, onComplete: (Transaction?, GeneralError?) -> Unit) {
        transactionLogSessionManager.startLogSession(context = context, deviceInfo = ByodDeviceInfo(Build.MODEL, Build.SERIAL), sessionId = UUID.randomUUID())
        logger.v("called attemptVoid (transactionRecord=$transactionRecord handler=$handler)")
        val completionMessage = "completed attemptVoid (transactionRecord=$transactionRecord handler=$handler): "
        workerThread.run {
            synchronized(activeTransactionLock) {
                checkNoActiveTransaction(ErrorReportLambda1(completionMessage, onComplete), CheckTransactionRecordLambda(transactionRecord, handler, completionMessage, onComplete))
            }
        }
    }

    /**
     * The result always reaches onComplete on the main thread through CapabilitiesCallbackAction,
     * with a null error.
     */
    override fun getCapabilities(record: TransactionRecord, onComplete: (List<TransactionCapability>?, GeneralError?) -> Unit) {
        val innerOnComplete: (List<TransactionCapability>) -> Unit = { capabilities -> mainThread.run(CapabilitiesCallbackAction(onComplete, capabilities)) }

        if (record == null) {
            innerOnComplete(emptyList())
        } else {
            // runBlocking ties up the worker thread until the suspend getTransactionCapabilities
            // calls back.
            workerThread.run { runBlocking { getTransactionCapabilities(record, innerOnComplete) } }
        }
    }

    /**
     * Calls the core manager on the worker thread and wraps its callback, so
     * FetchTransactionRecordResult delivers the result on the main thread together with the
     * original id and account.
     */
    override fun fetchTransactionRecord(id: String, merchantAccount: MerchantAccount, onComplete: (TransactionRecord?, GeneralError?) -> Unit) {
        logger.v("called fetchTransactionRecord (id=$id merchantAccount=$merchantAccount)")
        val innerOnComplete: (TransactionRecord?, GeneralError?) -> Unit = { record, error -> mainThread.run(FetchTransactionRecordResult(id, merchantAccount, record, error, onComplete)) }

        workerThread.run { coreTransactionManager.fetchTransactionRecord(id, merchantAccount, innerOnComplete) }
    }

    /**
     * Same thread hop as fetchTransactionRecord: the core call runs on the worker thread and the
     * result is reposted to the main thread.
     */
    override fun refreshTransactionRecord(transactionRecord: TransactionRecord, onComplete: (Boolean, GeneralError?) -> Unit) {
        logger.v("called refreshTransactionRecord (transactionRecord=$transactionRecord)")
        val completion: (Boolean, GeneralError?) -> Unit = { value, error ->
            mainThread.run(RefreshTransactionRecordResult(transactionRecord, value, error, onComplete))
        }

        workerThread.run { coreTransactionManager.refreshTransactionRecord(transactionRecord, completion) }
    }

    /**
     * Both directions pass straight to the core manager on the caller's thread, with no logging or
     * thread switch.
     */
    override fun serialize(transactionRecord: TransactionRecord): ByteArray? = coreTransactionManager.serialize(transactionRecord)

    override fun deserialize(data: ByteArray): TransactionRecord = coreTransactionManager.deserialize(data)

    /**
     * Logs data decoded as UTF-8 text. The transaction is rebuilt on the worker thread and
     * reported with a null error; this path neither checks nor sets activeTransaction.
     */
    override fun resumeDeferredTransaction(context: Context, data: ByteArray, handler: TransactionHandler, onComplete: (Transaction?, GeneralError?) -> Unit) {
        logger.v("called resumeDeferredTransaction (context=$context data=${String(data, Charsets.UTF_8)} handler=$handler)")
        val completion: (Transaction?, GeneralError?) -> Unit = { transaction, error ->
            mainThread.run(ResumeDeferredTransactionResult(context, data, handler, transaction, error, onComplete))
        }

        workerThread.run {
            val transaction = BaseSaleTransaction.resumeDeferredTransaction(context, data, handler, logger)
            completion(transaction, null)
        }
    }

    /**
     * Exactly one callback runs, synchronously. For example, an amount of 0 calls onError with
     * code 1305, and onSuccess is never reached.
     */
    internal fun checkAmount(amount: Amount, onError: (GeneralError) -> Unit, onSuccess: () -> Unit) {
        if (amount > 0) {
            onSuccess()
        } else {
            onError(GeneralError("Amount must be greater than zero.", 1305))
        }
    }

    /**
     * Blocks the worker thread with runBlocking while the suspend capability check runs; that
     * check decides whether onSuccess or onError is called.
     */
    internal fun checkCanProcessAuthAndCapture(context: Context, account: MerchantAccount, onError: (GeneralError) -> Unit, onSuccess: () -> Unit) {
        logger.v("called checkCanProcessAuthAndCapture (context=$context merchantAccount=$account)")
        workerThread.run { runBlocking { checkAuthAndCaptureCapability(context, account, onSuccess, onError) } }
    }

    /**
     * context may be null, which is the default, and is passed through unchanged to the capability
     * check.
     */
    internal fun checkCanProcessTransactions(context: Context? = null, merchantAccount: MerchantAccount, networkType: NetworkType, onError: (GeneralError) -> Unit, onSuccess: () -> Unit) {
        logger.v("called checkCanProcessTransactions (context=$context merchantAccount=$merchantAccount networkType=$networkType)")
        workerThread.run { runBlocking { checkCanProcessTransactionsCapability(context, merchantAccount, networkType, onSuccess, onError) } }
    }

    /**
     * Throws instead of calling back. A null list always fails with credit error 1308, whatever
     * the networkType. With a list present, CREDIT fails with 1308 if the credit capability is
     * missing, and DEBIT fails with 1309 if the debit one is missing. For example, DEBIT with only
     * MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT throws 1309. Any other networkType passes once the list
     * is non-null.
     */
    internal fun checkCapabilities(capabilities: List<MerchantAccountCapability>?, networkType: NetworkType) {
        val canProcessCredit = capabilities?.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT)
        val canProcessDebit = capabilities?.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_DEBIT)

        if (capabilities == null || (networkType == NetworkType.CREDIT && canProcessCredit == false)) {
            throw GeneralError("Cannot process credit transactions. Please contact your Merchant Service Provider.", 1308)
        } else if (networkType == NetworkType.DEBIT && canProcessDebit == false) {
            throw GeneralError("Cannot process debit transactions. Please contact your Merchant Service Provider.", 1309)
        }
    }

    /**
     * The create methods call this while holding activeTransactionLock. Both callbacks run
     * synchronously on the calling thread.
     */
    internal fun checkNoActiveTransaction(onError: (GeneralError) -> Unit, onSuccess: () -> Unit) {
        if (activeTransaction == null) {
            onSuccess()
        } else {
            onError(GeneralError("There is already a transaction or settlement in progress.", 1301))
        }
    }

    /**
     * Only records that also implement UpdatableTransactionRecord can be followed up; onSuccess
     * receives the same object, smart-cast. Any other record gets error 1302.
     */
    internal fun checkTransactionRecord(record: TransactionRecord, onError: (GeneralError) -> Unit, onSuccess: (UpdatableTransactionRecord) -> Unit) {
        if (record is UpdatableTransactionRecord) {
            onSuccess(record)
        } else {
            onError(GeneralError("Invalid transaction record.", 1302))
        }
    }

    /**
     * The breakdown holds only the refund amount, with the other slots null. The original record's
     * amount and card info and the referenceId go in as well. The state machine starts at
     * PENDING_PROCESS_OPTION, the handler is wrapped for main-thread delivery, and
     * TransactionCompleteHandler is the completion hook.
     */
    internal fun createRefundTransaction(amount: Amount, url: URL?, account: MerchantAccount, map: Map<String, Any>?, type: NetworkType, record: UpdatableTransactionRecord, referenceId: String, handler: TransactionHandler): BaseFollowUpTransaction {
        val transaction = BaseFollowUpTransaction(
            amount,
            BaseAmountBreakdown(null, amount, null, null, null),
            url,
            logger,
            account,
            map,
            networkManager,
            type,
            record.amount,
            record.cardInfo,
            referenceId,
            transactionStateMachineManager.create(FollowUpTransactionState.PENDING_PROCESS_OPTION),
            ExtensionsKt.onMainThread(handler, mainThread),
            TransactionCompleteHandler
        )
        // Takes the active slot, so later create calls fail with 1301 until
        // TransactionCompleteHandler sees this transaction finish. This method does not check the
        // slot itself; callers run checkNoActiveTransaction first.
        activeTransaction = transaction
        return transaction
    }

    /**
     * Logging and the callback both run on the main thread. e is cast to GeneralError, so it has
     * to be a GeneralError or null.
     */
    internal fun onComplete(transaction: Transaction?, e: Throwable?, logMessage: String, completion: (Transaction?, GeneralError?) -> Unit) {
        mainThread.run {
            logger.v("${logMessage}transaction=${transaction?.getUuid()?.toString()} error=$e")
            completion(transaction, e as GeneralError?)
        }
    }

    /**
     * Reports the failure with no transaction, then closes the current log session, passing a null
     * transaction.
     */
    internal fun onError(e: Throwable, logMessage: String, completion: (Transaction?, GeneralError?) -> Unit) {
        onComplete(null, e, logMessage, completion)
        transactionLogSessionManager.stopLogSession(transaction = null)
    }
}
