/*
 * Wraps ValvoNix SDK transaction work in RxJava types. Suspend accessors read the manager, engines
 * and stores from the session provider; the extension jobs build on them, and rxSingle or
 * rxCompletable turn those jobs into Single and Completable on the dispatcher. Refund and void
 * instead use Completable.create with a blocking manager lookup and give the SDK a
 * TransactionEventListener, whose onComplete turns the final record into a callback. createCredit
 * and reconcilePendingTransactions run session validation first and start SDK work only once it
 * completes.
 */
package app.valvonix.transaction

import android.app.Application
import android.content.Context
import app.valvonix.lock.RequestLock
import app.validation.SessionValidationService
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.Adjustment
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.Message
import com.valvonix.sdk.core.SettlementGroupEngine
import com.valvonix.sdk.core.SettlementGroupStore
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.TransactionEngine
import com.valvonix.sdk.core.TransactionManager
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderEvent
import com.valvonix.sdk.core.enums.KeyedEntryContainerEvent
import com.valvonix.sdk.core.enums.PinEntryEvent
import com.valvonix.sdk.core.enums.ProcessOption
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionState
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore
import com.valvonix.sdk.core.interfaces.TransactionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import sessions.LazyValvoNixSessionProvider
import sessions.SessionProvider

/**
 * Every await accessor asks the session provider for the ValvoNix session again instead of
 * keeping a reference.
 */
class ValvoNixTransactionService(
    @JvmField val context: Context,
    featureFlagStore: FeatureFlagStore,
    @JvmField val sessionValidationService: SessionValidationService
) {

    /**
     * The listener reports success by calling onError with null and failure with a Throwable, so
     * implementations must treat a null error as the success case.
     */
    interface ResultCallback {
        fun onError(error: Throwable?)
    }

    /**
     * Inner class, so each listener belongs to a service instance; style picks how onComplete
     * reads the final record, and any value other than 0 or 1 leaves the callback uncalled.
     */
    inner class TransactionEventListener(
        private val style: Int,
        private val callback: ResultCallback
    ) : TransactionHandler {

        /**
         * This and most other handler methods have empty bodies, so the listener ignores those SDK
         * events; only the process option request and completion get an answer.
         */
        override fun onUpdateCardReaders(
            transaction: Transaction,
            cardReaderInfoArray: Array<CardReaderInfo>
        ) {
        }

        override fun onReceiveCardReaderEvent(
            transaction: Transaction,
            cardReader: CardReaderInfo?,
            cardReaderEvent: CardReaderEvent
        ) {
        }

        override fun onUpdateCardInputMethods(
            transaction: Transaction,
            cardInputMethodArray: Array<CardInputMethod>
        ) {
        }

        override fun onRequestCardAidSelection(
            transaction: Transaction,
            cardAidList: List<CardAID>
        ) {
        }

        /**
         * Answers every process option request with PROCESS at once, so the transaction goes on
         * without asking the user.
         */
        override fun onRequestProcessOption(transaction: Transaction, cardInfo: CardInfo) {
            transaction.selectProcessOption(ProcessOption.PROCESS)
        }

        override fun onRequestCvm(transaction: Transaction, cvm: CVM) {
        }

        override fun onRequestAdjustment(transaction: Transaction) {
        }

        override fun onTransactionDeferred(transaction: Transaction, transactionData: ByteArray) {
        }

        override fun onComplete(transaction: Transaction, transactionRecord: TransactionRecord) {
            // style 0 reports a void, style 1 a refund
            when (this@TransactionEventListener.style) {
                0 -> {
                    // Only a VOIDED result counts as success here; for example, an APPROVED record
                    // under style 0 is reported as a failure.
                    if (transactionRecord.result == TransactionResult.VOIDED) {
                        this@TransactionEventListener.callback.onError(null)
                    } else {
                        // The record's message is preferred; the fixed text is used only when that
                        // message is null.
                        val errorMessageVoidTransaction = transactionRecord.message ?: "Error voiding transaction"
                        this@TransactionEventListener.callback.onError(Throwable(errorMessageVoidTransaction))
                    }
                }
                1 -> {
                    // A refund succeeds only with APPROVED; any other result, such as VOIDED,
                    // becomes a Throwable with the record's message or the default text.
                    if (transactionRecord.result == TransactionResult.APPROVED) {
                        this@TransactionEventListener.callback.onError(null)
                    } else {
                        val errorMessage = transactionRecord.message ?: "Error refunding transaction"
                        this@TransactionEventListener.callback.onError(Throwable(errorMessage))
                    }
                }
            }
        }

        override fun onAdjustmentComplete(
            adjustment: Adjustment?,
            success: Boolean,
            error: GeneralError?
        ) {
        }

        override fun onReceivePinEntryEvent(
            transaction: Transaction,
            pinEntryEvent: PinEntryEvent
        ) {
        }

        override fun onReceiveKeyedEntryContainerEvent(
            transaction: Transaction,
            keyedEntryContainerEvent: KeyedEntryContainerEvent
        ) {
        }

        override fun onTransactionStateUpdate(
            transaction: Transaction,
            transactionState: TransactionState,
            error: GeneralError?
        ) {
        }

        override fun onReceiveProvisioningProgress(percentDone: Int) {
        }

        override fun onReceiveProvisioningResult(
            cardReader: CardReaderInfo?,
            resul: Boolean,
            error: GeneralError?
        ) {
        }

        override fun onRequestDisplayMessage(transaction: Transaction, message: Message) {
        }
    }

    /**
     * Held as the SDK's FeatureFlagStore type; every session lookup passes it.
     */
    @JvmField val featureFlagStore: FeatureFlagStore = featureFlagStore
    /**
     * With no dispatcher in this empty context, rxSingle and rxCompletable run their blocks on
     * Dispatchers.Default.
     */
    @JvmField val dispatcher: CoroutineContext = EmptyCoroutineContext
    @JvmField val requestLock = RequestLock()
    /**
     * All session lookups in this class go through this one provider object, passing the stored
     * context and feature flag store.
     */
    private val sessionProvider: SessionProvider = LazyValvoNixSessionProvider

    /**
     * Builds the Single straight from a TransactionRecordRequest given this service, the id and
     * the account; subscribeOn makes its subscription work start on the Android main thread.
     */
    fun fetchTransactionRecord(
        merchantAccount: MerchantAccount,
        transactionId: String
    ) =
        SingleCreate(TransactionRecordRequest(this, transactionId, merchantAccount))
            .subscribeOn(AndroidSchedulers.mainThread())

    /**
     * The Single emits the engine's adjusted record once the suspend call returns.
     */
    fun adjustTransaction(
        adjustment: Adjustment,
        transactionRecord: TransactionRecord
    ): io.reactivex.Single<TransactionRecord> =
        rxSingle(dispatcher) { adjustTransactionRecordJob(adjustment, transactionRecord) }

    /**
     * Refunds a record without card input. The listener's style 1 completes the Completable on an
     * APPROVED record; a failure to start the refund goes to onError.
     */
    fun createCredit(
        amount: Amount,
        transactionRecord: TransactionRecord,
        metadata: Map<String, *>?
    ): io.reactivex.Completable =
        sessionValidationService.validate().andThen(
            io.reactivex.Completable.create { emitter ->
                val failureCallback = AuthCaptureFailureCallback(this, emitter)
                // Reached only after validate() completes, because andThen subscribes this
                // Completable afterwards. Completable.create runs this block on each subscription,
                // so every subscriber starts its own refund, and the blocking lookup holds the
                // subscribing thread until the session is ready.
                getTransactionManagerBlocking().createRefund(
                    context,
                    amount,
                    transactionRecord.callbackUrl,
                    metadata as Map<String, Any>?,
                    transactionRecord,
                    TransactionEventListener(1, ErrorCallbackAdapter(emitter))
                ) { transaction, error -> failureCallback.invoke(transaction, error) }
            }
        )

    /**
     * Voids a record. The listener's style 0 completes the Completable on a VOIDED record; a
     * failure to start the void goes to onError with the fixed cannot-be-voided text.
     */
    fun voidTransaction(transactionRecord: TransactionRecord): io.reactivex.Completable =
        io.reactivex.Completable.create { emitter ->
            val failureCallback = VoidErrorCallback(this, emitter)
            // Unlike createCredit, no session validation comes before this; each subscription
            // starts a new void attempt, and the trailing lambda hands its transaction and error
            // to VoidErrorCallback.
            getTransactionManagerBlocking().attemptVoid(
                context,
                transactionRecord,
                TransactionEventListener(0, ErrorResultAdapter(emitter))
            ) { transaction, error -> failureCallback.invoke(transaction, error) }
        }

    /**
     * Used by reconcilePendingTransactionsJob; the accessors below serve the adjust, settlement
     * group and capability lookups the same way.
     */
    suspend fun awaitTransactionManager(): TransactionManager =
        sessionProvider.getValvoNixSession(context, featureFlagStore).transactionManager

    suspend fun awaitTransactionEngine(): TransactionEngine =
        sessionProvider.getValvoNixSession(context, featureFlagStore).transactionEngine

    suspend fun awaitSettlementGroupStore(): SettlementGroupStore =
        sessionProvider.getValvoNixSession(context, featureFlagStore).settlementGroupStore

    suspend fun awaitSettlementGroupEngine(): SettlementGroupEngine =
        sessionProvider.getValvoNixSession(context, featureFlagStore).settlementGroupEngine

    suspend fun awaitCapabilityEngine() =
        sessionProvider.getValvoNixSession(context, featureFlagStore).capabilityEngine

    /**
     * Validation runs first; andThen subscribes to the reconcile Completable only after it
     * completes, so a validation error means no reconcile starts.
     */
    fun reconcilePendingTransactions(
        application: Application,
        merchantAccount: MerchantAccount
    ): io.reactivex.Completable =
        sessionValidationService.validate().andThen(
            rxCompletable(dispatcher) {
                // The Completable completes once the job has collected the whole reconcile flow,
                // and any exception thrown inside it is delivered as onError.
                reconcilePendingTransactionsJob(application, merchantAccount)
            }
        )

    /**
     * Blocking counterpart of awaitTransactionManager for the non-suspend refund and void paths.
     */
    fun getTransactionManagerBlocking(): TransactionManager {
        // runBlocking parks the calling thread until the session arrives; only then is
        // transactionManager read.
        return runBlocking { sessionProvider.getValvoNixSession(context, featureFlagStore) }
            .transactionManager
    }
}
