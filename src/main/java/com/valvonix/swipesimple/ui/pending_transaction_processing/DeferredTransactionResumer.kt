package com.valvonix.swipesimple.ui.pending_transaction_processing

import android.content.Context
import app.transactions.DeferredTransaction
import app.valvonix.transaction.ValvoNixTransactionService
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.Adjustment
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.Message
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderEvent
import com.valvonix.sdk.core.enums.KeyedEntryContainerEvent
import com.valvonix.sdk.core.enums.PinEntryEvent
import com.valvonix.sdk.core.enums.ProcessOption
import com.valvonix.sdk.core.enums.TransactionState
import com.valvonix.sdk.core.interfaces.TransactionHandler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import kotlinx.coroutines.rx2.rxSingle

/**
 * Resumes one deferred (offline) transaction through the SDK's transaction engine and emits the
 * transaction record the SDK reports, whatever its result; an error from the SDK fails the Single.
 */
object DeferredTransactionResumer {

    @JvmStatic
    fun resume(service: ValvoNixTransactionService, deferredTransaction: DeferredTransaction): Single<TransactionRecord> =
        Single.create { emitter ->
            val handler = ResumeHandler(service.context, emitter)
            val started = rxSingle(service.dispatcher) {
                service.awaitTransactionEngine()
                    .resumeDeferredTransaction(service.context, deferredTransaction.serializedTransaction, handler)
            }
            emitter.setDisposable(started.subscribe({ }, { emitter.tryOnError(it) }))
        }

    /**
     * Answers the process option with PROCESS (the device is online when this screen runs) and
     * the signature request with no signature, as the sale screen's blank-signature confirmation
     * does (a deferred sale took none, and its cardholder is gone); ends the Single on the record
     * or on an SDK error. Every other event is ignored.
     */
    private class ResumeHandler(private val context: Context, private val emitter: SingleEmitter<TransactionRecord>) : TransactionHandler {

        override fun onRequestProcessOption(transaction: Transaction, cardInfo: CardInfo) {
            transaction.selectProcessOption(ProcessOption.PROCESS)
        }

        override fun onComplete(transaction: Transaction, transactionRecord: TransactionRecord) {
            emitter.onSuccess(transactionRecord)
        }

        override fun onTransactionStateUpdate(
            transaction: Transaction,
            transactionState: TransactionState,
            generalError: GeneralError?,
        ) {
            if (generalError != null) {
                emitter.tryOnError(generalError)
            }
        }

        override fun onAdjustmentComplete(adjustment: Adjustment?, success: Boolean, generalError: GeneralError?) {}

        override fun onReceiveCardReaderEvent(transaction: Transaction, cardReaderInfo: CardReaderInfo?, cardReaderEvent: CardReaderEvent) {}

        override fun onReceiveKeyedEntryContainerEvent(transaction: Transaction, keyedEntryContainerEvent: KeyedEntryContainerEvent) {}

        override fun onReceivePinEntryEvent(transaction: Transaction, pinEntryEvent: PinEntryEvent) {}

        override fun onReceiveProvisioningProgress(progress: Int) {}

        override fun onReceiveProvisioningResult(cardReaderInfo: CardReaderInfo?, success: Boolean, generalError: GeneralError?) {}

        override fun onRequestAdjustment(transaction: Transaction) {}

        override fun onRequestCardAidSelection(transaction: Transaction, cardAids: List<CardAID>) {}

        override fun onRequestCvm(transaction: Transaction, cvm: CVM) {
            transaction.attachSignature(context, null)
        }

        override fun onRequestDisplayMessage(transaction: Transaction, message: Message) {}

        override fun onTransactionDeferred(transaction: Transaction, deferredData: ByteArray) {}

        override fun onUpdateCardInputMethods(transaction: Transaction, cardInputMethods: Array<CardInputMethod>) {}

        override fun onUpdateCardReaders(transaction: Transaction, cardReaders: Array<CardReaderInfo>) {}
    }
}
