package app.valvonix.transaction

import android.app.Application
import android.content.Context
import app.valvonix.lock.RequestLock
import app.executor.ExecutorProvider
import app.featureflags.AppFeatureFlagStore
import app.storage.events.TransactionRecordRequest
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
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable
import sessions.LazyValvoNixSessionProvider
import sessions.SessionProvider

/**
 * Every await accessor asks the session provider for the ValvoNix session again instead of
 * keeping a reference.
 */
class ValvoNixTransactionService(
    val context: Context,
    featureFlagStore: AppFeatureFlagStore,
    val executorProvider: ExecutorProvider
) {

    /**
     * onError(null) means success; a non-null Throwable carries the failure message.
     */
    interface ResultCallback {
        fun onError(error: Throwable?)
    }

    /**
     * Only onRequestProcessOption and onComplete act; every other SDK event is ignored. A style
     * other than 0 or 1 never calls back.
     */
    inner class TransactionEventListener(
        private val style: Int,
        private val callback: ResultCallback
    ) : TransactionHandler {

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

        override fun onRequestProcessOption(transaction: Transaction, cardInfo: CardInfo) {
            // Answers the option request with PROCESS at once, so the transaction continues
            // without asking the user.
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
                    // For a void only VOIDED counts as success; any other result, APPROVED
                    // included, is reported as an error.
                    if (transactionRecord.result == TransactionResult.VOIDED) {
                        this@TransactionEventListener.callback.onError(null)
                    } else {
                        // Uses the record's message when present, otherwise a fixed fallback, so
                        // the callback always gets a non-null error.
                        val errorMessageVoidTransaction = transactionRecord.message ?: "Error voiding transaction"
                        this@TransactionEventListener.callback.onError(Throwable(errorMessageVoidTransaction))
                    }
                }
                1 -> {
                    // For a refund APPROVED is success; anything else becomes an error with the
                    // record's message or a fallback.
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
     * Held as the SDK's FeatureFlagStore type, which AppFeatureFlagStore must implement; every
     * session lookup passes it.
     */
    val featureFlagStore: FeatureFlagStore = featureFlagStore
    /**
     * With no dispatcher in this context, rxCompletable runs its block on Dispatchers.Default.
     */
    private val dispatcher: CoroutineContext = EmptyCoroutineContext
    private val requestLock = RequestLock()
    private val sessionProvider: SessionProvider = LazyValvoNixSessionProvider

    fun fetchTransactionRecord(
        merchantAccount: MerchantAccount,
        transactionId: String
    ) =
        io.reactivex.Single(TransactionRecordRequest(this, transactionId, merchantAccount))
            .m(bk.a_2.a())

    /**
     * Suspends until the provider returns a session, then reads its transaction manager.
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
     * rxCompletable is cold: reconciliation starts only on subscription, and each new subscription
     * runs it again.
     */
    fun reconcilePendingTransactions(
        application: Application,
        merchantAccount: MerchantAccount
    ): io.reactivex.Completable =
        executorProvider.ready().e(
            rxCompletable(dispatcher) {
                reconcilePendingTransactionsJob(application, merchantAccount)
            }
        )

    /**
     * runBlocking holds the calling thread until the session is returned; on the main thread this
     * stalls the UI while waiting.
     */
    fun getTransactionManagerBlocking(): TransactionManager {
        return runBlocking { sessionProvider.getValvoNixSession(context, featureFlagStore) }
            .transactionManager
    }
}
