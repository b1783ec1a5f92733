/*
 * Fans every transaction callback out to a list of handlers, each wrapped in a
 * WorkerThreadTransactionHandler that shares one worker thread. It keeps the last state sent to
 * handlers. Each handler gets that state when it is created or added, so a handler added late
 * still sees the current state. State updates that repeat the last state without an error are
 * dropped. Every other callback logs its arguments once and then calls each handler in list order.
 * Handlers can be appended but are never removed.
 */
package com.valvonix.sdk.core.internal

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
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
import com.valvonix.sdk.core.enums.TransactionState
import com.valvonix.sdk.core.interfaces.TransactionHandler
import com.valvonix.sdk.core.internal.interfaces.WorkerThread

internal class MultipleTransactionHandler(
    private val logger: Logger,
    private val workerThread: WorkerThread,
    transaction: Transaction,
    initialState: TransactionState,
    vararg initial: TransactionHandler
) : TransactionHandler {
    /**
     * Built from the vararg handlers in the order given. The final toMutableList keeps the list
     * appendable for addTransactionHandler.
     */
    private val allTransactionHandlers: MutableList<WorkerThreadTransactionHandler> = initial.toMutableList().map {
        WorkerThreadTransactionHandler(it, workerThread)
    }.toMutableList()

    /**
     * Starts as initialState. onTransactionStateUpdate compares against it and updates it, and
     * addTransactionHandler replays it.
     */
    private var previousReportedTransactionState: TransactionState? = null

    /**
     * Each constructor handler is sent initialState, with no error, once during construction,
     * before the object can route any other callback.
     */
    init {
        previousReportedTransactionState = initialState

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onTransactionStateUpdate(transaction, initialState, null)
        }
    }

    /**
     * Sends the remembered state to the new handler first and only then appends it. Because init
     * always stores the non-null initialState, the let branch always runs.
     */
    fun addTransactionHandler(transaction: Transaction, transactionHandler: TransactionHandler) {
        val workerThreadHandler = WorkerThreadTransactionHandler(transactionHandler, workerThread)

        previousReportedTransactionState?.let {
            workerThreadHandler.onTransactionStateUpdate(transaction, it, null)
        }

        allTransactionHandlers.add(workerThreadHandler)
    }

    /**
     * Like the forwarding methods below, this logs once and then passes the same arguments to each
     * handler in list order, with no filtering.
     */
    override fun onAdjustmentComplete(adjustment: Adjustment?, isSuccess: Boolean, error: GeneralError?) {
        logger.i(tag = null, message = "onAdjustmentComplete: adjustment=$adjustment isSuccessful:$isSuccess error=$error")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onAdjustmentComplete(adjustment, isSuccess, error)
        }
    }

    override fun onComplete(transaction: Transaction, transactionRecord: TransactionRecord) {
        logger.i(tag = null, message = "onComplete: transactionRecord=$transactionRecord")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onComplete(transaction, transactionRecord)
        }
    }

    override fun onReceiveCardReaderEvent(transaction: Transaction, cardReaderInfo: CardReaderInfo?, cardReaderEvent: CardReaderEvent) {
        logger.i(tag = null, message = "onReceiveCardReaderEvent: cardReaderInfo=$cardReaderInfo cardReaderEvent=$cardReaderEvent")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onReceiveCardReaderEvent(transaction, cardReaderInfo, cardReaderEvent)
        }
    }

    override fun onReceiveKeyedEntryContainerEvent(transaction: Transaction, keyedEntryContainerEvent: KeyedEntryContainerEvent) {
        logger.i(tag = null, message = "onReceiveCardReaderEvent: keyedEntryContainerEvent=$keyedEntryContainerEvent")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onReceiveKeyedEntryContainerEvent(transaction, keyedEntryContainerEvent)
        }
    }

    override fun onReceivePinEntryEvent(transaction: Transaction, pinEntryEvent: PinEntryEvent) {
        logger.i(tag = null, message = "onReceivePinEntryEvent: pinEntryEvent=$pinEntryEvent")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onReceivePinEntryEvent(transaction, pinEntryEvent)
        }
    }

    override fun onReceiveProvisioningProgress(progress: Int) {
        logger.i(tag = null, message = "onReceiveProvisioningProgress: percent=$progress")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onReceiveProvisioningProgress(progress)
        }
    }

    override fun onReceiveProvisioningResult(cardReaderInfo: CardReaderInfo?, isSuccess: Boolean, error: GeneralError?) {
        logger.i(tag = null, message = "onReceiveProvisioningResult: cardReaderInfo=$cardReaderInfo, isSuccess=$isSuccess, error=$error")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onReceiveProvisioningResult(cardReaderInfo, isSuccess, error)
        }
    }

    override fun onRequestAdjustment(transaction: Transaction) {
        logger.i(tag = null, message = "onRequestAdjustment: cvm")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onRequestAdjustment(transaction)
        }
    }

    /**
     * The same list instance goes to every handler, so a change made by one handler is seen by the
     * handlers after it.
     */
    override fun onRequestCardAidSelection(transaction: Transaction, cardAIDs: List<CardAID>) {
        logger.i(tag = null, message = "onRequestCardAidSelection: cardAidList=$cardAIDs")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onRequestCardAidSelection(transaction, cardAIDs)
        }
    }

    override fun onRequestCvm(transaction: Transaction, cvm: CVM) {
        logger.i(tag = null, message = "onRequestCvm: cvm=$cvm")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onRequestCvm(transaction, cvm)
        }
    }

    override fun onRequestDisplayMessage(transaction: Transaction, message: Message) {
        logger.i(tag = null, message = "onRequestDisplayMessage: message=$message")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onRequestDisplayMessage(transaction, message)
        }
    }

    override fun onRequestProcessOption(transaction: Transaction, cardInfo: CardInfo) {
        logger.i(tag = null, message = "onRequestProcessOption: cardInfo=$cardInfo")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onRequestProcessOption(transaction, cardInfo)
        }
    }

    override fun onTransactionDeferred(transaction: Transaction, transactionData: ByteArray) {
        logger.i(tag = null, message = "onTransactionDeferred: transactionData=$transactionData")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onTransactionDeferred(transaction, transactionData)
        }
    }

    /**
     * Worked case with last state S: S with no error is dropped; S with an error passes and
     * re-sends S; a different state T passes and becomes the new last state.
     */
    override fun onTransactionStateUpdate(transaction: Transaction, transactionState: TransactionState, error: GeneralError?) {
        // Only forward errors or actual state changes
        if (error != null ||
            transactionState != previousReportedTransactionState
        ) {
            // Stored before forwarding, so a later repeat is filtered and addTransactionHandler
            // replays this state to new handlers.
            previousReportedTransactionState = transactionState

            logger.i(tag = null, message = "onTransactionStateUpdate: transactionState=$transactionState, error=$error")

            for (transactionHandler in allTransactionHandlers) {
                transactionHandler.onTransactionStateUpdate(transaction, transactionState, error)
            }
        }
    }

    override fun onUpdateCardInputMethods(transaction: Transaction, acceptableCardInputMethods: Array<CardInputMethod>) {
        // contentToString puts the array's elements into the log text.
        logger.i(tag = null, message = "onUpdateCardInputMethods: cardInputMethodArray=${acceptableCardInputMethods.contentToString()}")

        for (transactionHandler in allTransactionHandlers) {
            // Every handler receives the same array instance, so a handler that changes it affects
            // those after it.
            transactionHandler.onUpdateCardInputMethods(transaction, acceptableCardInputMethods)
        }
    }

    override fun onUpdateCardReaders(transaction: Transaction, availableCardReaders: Array<CardReaderInfo>) {
        logger.i(tag = null, message = "onUpdateCardReaders: cardReaderInfoArray=${availableCardReaders.contentToString()}")

        for (transactionHandler in allTransactionHandlers) {
            transactionHandler.onUpdateCardReaders(transaction, availableCardReaders)
        }
    }
}
