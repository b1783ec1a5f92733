/*
 * Drives a sale engine through its public calls and checks the results on two recording objects: a
 * reader that notes what it was asked to do and a handler that notes what it was told. Work given
 * to the worker thread runs at once on the test thread, so each callback has landed before the
 * next assertion. Card data goes in through extractedCardInfo, the merchant's choice through
 * selectProcessOption, and the outcome is read from sale.state and the handler's fields. The chip
 * test also swaps the gateway API for a proxy whose requests fail at once, and puts it back
 * afterwards.
 */
package com.valvonix.sdk.internal.base

import android.app.Application
import android.content.Context
import android.os.Handler
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.base.BaseAmount
import com.valvonix.sdk.core.Adjustment
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.Message
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderEvent
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.KeyedEntryContainerEvent
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.enums.PinEntryEvent
import com.valvonix.sdk.core.enums.ProcessOption
import com.valvonix.sdk.core.enums.Reachability
import com.valvonix.sdk.core.enums.SignaturePolicy
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionState
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.core.interfaces.CardReaderStore
import com.valvonix.sdk.core.interfaces.TransactionHandler
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown
import com.valvonix.sdk.core.internal.base.BaseCardInfo
import com.valvonix.sdk.core.internal.base.BaseMerchantAccountEmpty
import com.valvonix.sdk.core.internal.base.BaseMessageManager
import com.valvonix.sdk.core.internal.interfaces.WorkerThread
import com.valvonix.sdk.core.internal.network.TransactionNetworkRequest
import com.valvonix.sdk.core.internal.network.ValvoNixApiV2
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorSessionType
import com.valvonix.sdk.internal.enums.InternalTransactionState
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicator
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicatorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * The sale engine without a network: a swiped card is offered for processing; canceling at the
 * process option ends the sale canceled, and a deferred sale comes back from its stored bytes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseSaleTransactionTest {

    /**
     * JUnit makes a new test-class instance for each test method, so every test starts with a
     * fresh reader and handler and nothing recorded by an earlier test.
     */
    private val reader = RecordingReader()
    private val handler = RecordingHandler()

    /**
     * run calls the block on the caller's thread before returning, so the sale's reactions to each
     * call are finished when the call returns and the assertions can run right after it.
     */
    private val immediateThread = object : WorkerThread {
        override fun getHandler(): Handler? = null
        override fun run(block: () -> Unit) = block()
        override fun asCoroutineScope(): CoroutineScope = MainScope()
    }

    /**
     * Each sale charges 1234 cents, reports to the shared reader and handler, and has a state
     * machine starting at PENDING_CARD_INPUT. The other nulls and flags are passed as they stand.
     * onComplete lets a test capture the transaction the sale finishes with.
     */
    private fun newSale(context: Context, onComplete: (Transaction) -> Unit): BaseSaleTransaction = BaseSaleTransaction(
        context,
        BaseAmountBreakdown(null, BaseAmount(1234), null, null, null),
        null,
        null,
        reader,
        false,
        true,
        handler,
        null,
        com.valvonix.sdk.common.Logger,
        immediateThread,
        BaseMerchantAccountEmpty(),
        BaseMessageManager(),
        null,
        NetworkType.CREDIT,
        SignaturePolicy.NEVER,
        BaseSerializer.INSTANCE,
        BaseSaleTransaction.StateChangeData(),
        BaseTransactionStateMachine(InternalTransactionState.PENDING_CARD_INPUT),
        TransactionType.SALE,
        onComplete
    )

    /**
     * A SWIPE card, which is what steers the sale to the swipe branch of process option. The
     * handler's lastFour of "1111" comes from lastFourSource, not from the end of cardNumber,
     * which is only "411111". Both encrypted-data fields are null, and the sale still gets as far
     * as asking how to process.
     */
    private fun swipedCard(): CardInfo = BaseCardInfo(
        cardId = null,
        cardNumber = "411111",
        lastFourSource = "1111",
        expirationMonthSource = "12",
        expirationYearSource = "30",
        fallbackCardBrand = null,
        cardholderName = null,
        cardInputMethod = CardInputMethod.SWIPE,
        applicationId = null,
        applicationPreferredName = null,
        emvDetails = null,
        encryptedCardDataV1 = null,
        encryptedCardDataV2 = null
    )

    @Test
    fun swipedCardCanceledAtProcessOptionEndsCanceled() {
        val context = RuntimeEnvironment.getApplication()
        // Set by the completion callback; it stays null if the sale never completes.
        var completed: Transaction? = null
        val sale = newSale(context) { completed = it }

        // Construction replays the starting state and opens the reader session for the amount.
        assertEquals(TransactionState.PENDING_CARD_INPUT, handler.states.first())
        // The reader's begin call received the breakdown's 1234-cent amount unchanged.
        assertEquals(1234, reader.begunAmount?.asCents())

        // Handing over the swiped card moves the sale to PENDING_PROCESS_OPTION_SWIPE and asks the
        // handler how to process that card.
        sale.extractedCardInfo(swipedCard(), null)
        assertEquals(InternalTransactionState.PENDING_PROCESS_OPTION_SWIPE, sale.state)
        assertEquals("1111", handler.processOptionCard?.lastFour)

        // CANCEL ends the sale at once. The handler gets a CANCELED record, the completion
        // callback gets this very sale object, and the reader is told to cancel and to close its
        // TRANSACTION session.
        sale.selectProcessOption(ProcessOption.CANCEL)
        assertEquals(InternalTransactionState.COMPLETED_SWIPE_CANCELED, sale.state)
        assertEquals(TransactionResult.CANCELED, handler.completedRecord?.result)
        assertSame(sale, completed)
        assertTrue(reader.canceled)
        assertEquals(CardReaderCommunicatorSessionType.TRANSACTION, reader.closedSession)
    }

    @Test
    fun deferredSwipeResumesAtProcessOption() {
        val context = RuntimeEnvironment.getApplication()
        // This test checks the deferred bytes and the resumed sale, so the completion callback is
        // ignored.
        val sale = newSale(context) {}
        sale.extractedCardInfo(swipedCard(), null)

        // Deferring hands the serialized sale to the handler and ends it.
        sale.selectProcessOption(ProcessOption.DEFER)
        assertEquals(InternalTransactionState.DEFERRED_SWIPE, sale.state)
        // The !! fails the test right here if onTransactionDeferred was never called.
        val data = handler.deferredData!!

        // The stored bytes bring the sale back with its uuid and card, asking again how to process.
        val resumedHandler = RecordingHandler()
        // resumeDeferredTransaction rebuilds the sale from the bytes alone. It keeps the same uuid
        // and card and goes back to PENDING_PROCESS_OPTION_SWIPE, asking the new handler about the
        // "1111" card again.
        val resumed = BaseSaleTransaction.resumeDeferredTransaction(context, data, resumedHandler, com.valvonix.sdk.common.Logger)
        assertEquals(sale.uuid, resumed.uuid)
        assertEquals(InternalTransactionState.PENDING_PROCESS_OPTION_SWIPE, resumed.state)
        assertEquals("1111", resumedHandler.processOptionCard?.lastFour)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun chipDeclinedByTheReaderEndsDeclinedWhenTheReaderFinishes() {
        // The reader's decline is recorded with the gateway, which cannot be reached here.
        val offlineCall = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { call, method, args ->
            if (method.name == "enqueue") (args!![0] as Callback<Any>).onFailure(call as Call<Any>, IOException("offline"))
            null
        }
        // Every ValvoNixApiV2 method on this proxy returns the failing call. The property is
        // shared across the process, so the finally block clears it to keep it from reaching later
        // tests.
        TransactionNetworkRequest.testValvoNixApiV2 =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ValvoNixApiV2::class.java)) { _, _, _ -> offlineCall } as ValvoNixApiV2
        try {
            val sale = newSale(RuntimeEnvironment.getApplication()) {}
            // The decline is reported first and the reader's finish second; the sale's state is
            // only checked once both have happened.
            sale.requestDecline("Declined by card", null)
            sale.requestFinish(TransactionResult.DECLINED, null)
            assertEquals(InternalTransactionState.COMPLETED_DIP_DECLINED, sale.state)
            assertEquals(TransactionResult.DECLINED, handler.completedRecord?.result)
        } finally {
            TransactionNetworkRequest.testValvoNixApiV2 = null
        }
    }

    /**
     * Records the amount passed to begin, whether cancelTransaction was called, and the last
     * session type closed. Every other member does nothing.
     */
    private class RecordingReader : CardReaderCommunicator {
        var begunAmount: Amount? = null
        var canceled = false
        var closedSession: CardReaderCommunicatorSessionType? = null

        override fun begin(amount: Amount, merchantAccount: MerchantAccount, flag: Boolean, transactionType: TransactionType) {
            begunAmount = amount
        }
        override fun cancelTransaction() {
            canceled = true
        }
        override fun closeSession(context: Context, type: CardReaderCommunicatorSessionType) {
            closedSession = type
        }
        override fun connectToPreferredReader(context: Context) {}
        override fun finishProcessing(transactionResult: TransactionResult, message: String?) {}
        override fun finishTransaction(cardInputMethod: CardInputMethod) {}
        override fun getCardReaderStore(): CardReaderStore? = null
        override fun onMerchantAccountRefresh() {}
        override fun openSession(context: Context, handler: CardReaderCommunicatorHandler, type: CardReaderCommunicatorSessionType) {}
        override fun refreshCardReaderBatteryStatus(context: Context) {}
        override fun requestDisplayMessage(message: Message) {}
        override fun runAutoConfig(context: Context, info: BaseCardReaderInfo?, model: CardReaderModel?) {}
        override fun selectCardAid(cardAID: CardAID) {}
        override fun selectCardReader(context: Context, info: BaseCardReaderInfo?, model: CardReaderModel?, account: MerchantAccount) {}
        override fun setIsScanningBluetoothCardReaders(context: Context, isScanning: Boolean) {}
        override fun updateFirmware(context: Context, merchantAccount: MerchantAccount) {}
        override fun updateReachability(reachability: Reachability) {}
    }

    /**
     * states keeps every update in order, so first() is the earliest one. The other fields keep
     * only the latest value from their callback.
     */
    private class RecordingHandler : TransactionHandler {
        val states = mutableListOf<TransactionState>()
        var processOptionCard: CardInfo? = null
        var completedRecord: TransactionRecord? = null
        var deferredData: ByteArray? = null

        override fun onTransactionStateUpdate(transaction: Transaction, transactionState: TransactionState, generalError: GeneralError?) {
            states.add(transactionState)
        }
        override fun onRequestProcessOption(transaction: Transaction, cardInfo: CardInfo) {
            processOptionCard = cardInfo
        }
        override fun onComplete(transaction: Transaction, transactionRecord: TransactionRecord) {
            completedRecord = transactionRecord
        }
        override fun onAdjustmentComplete(adjustment: Adjustment?, success: Boolean, generalError: GeneralError?) {}
        override fun onReceiveCardReaderEvent(transaction: Transaction, cardReaderInfo: CardReaderInfo?, cardReaderEvent: CardReaderEvent) {}
        override fun onReceiveKeyedEntryContainerEvent(transaction: Transaction, keyedEntryContainerEvent: KeyedEntryContainerEvent) {}
        override fun onReceivePinEntryEvent(transaction: Transaction, pinEntryEvent: PinEntryEvent) {}
        override fun onReceiveProvisioningProgress(progress: Int) {}
        override fun onReceiveProvisioningResult(cardReaderInfo: CardReaderInfo?, success: Boolean, generalError: GeneralError?) {}
        override fun onRequestAdjustment(transaction: Transaction) {}
        override fun onRequestCardAidSelection(transaction: Transaction, cardAids: List<CardAID>) {}
        override fun onRequestCvm(transaction: Transaction, cvm: CVM) {}
        override fun onRequestDisplayMessage(transaction: Transaction, message: Message) {}
        override fun onTransactionDeferred(transaction: Transaction, deferredData: ByteArray) {
            this.deferredData = deferredData
        }
        override fun onUpdateCardInputMethods(transaction: Transaction, cardInputMethods: Array<CardInputMethod>) {}
        override fun onUpdateCardReaders(transaction: Transaction, cardReaders: Array<CardReaderInfo>) {}
    }
}
