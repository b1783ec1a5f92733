/*
 * Creates and registers the sale transaction at the end of the sale chain. invoke gathers the card
 * reader communicator, logger, main thread, message manager, serializer and a new state machine
 * from BaseTransactionManager. It builds a BaseSaleTransaction of type SALE from the values
 * carried down from AmountCheckProcessAction, makes it the active transaction, then passes it to
 * onComplete with a null error. MainThreadSaleLauncher creates this action and submits it to the
 * main thread's run.
 */
package com.valvonix.sdk;

import android.content.Context;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.common.interfaces.Logger;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.interfaces.MessageManager;
import com.valvonix.sdk.core.internal.interfaces.WorkerThread;
import com.valvonix.sdk.internal.base.BaseSaleTransaction;
import com.valvonix.sdk.internal.enums.InternalTransactionState;
import com.valvonix.sdk.internal.enums.TransactionEvent;
import com.valvonix.sdk.internal.interfaces.CardReaderCommunicator;
import com.valvonix.sdk.internal.interfaces.Serializer;
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine;

import java.net.URL;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SaleStartAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final AmountBreakdown breakdown;
    public final URL url;
    public final boolean isOffline;
    public final boolean isPinless;
    public final TransactionHandler handler;
    public final MerchantAccount account;
    public final Map<String, Object> metadata;
    public final NetworkType networkType;
    public final SignaturePolicy signaturePolicy;
    public final String referenceId;
    public final Function2<Transaction, GeneralError, Unit> callback;

    /**
     * All values are stored as passed. In this class, only the card reader communicator, which is
     * fetched in invoke, is checked for null.
     */
    public SaleStartAction(Context context, AmountBreakdown breakdown, MerchantAccount account, NetworkType networkType, SignaturePolicy signaturePolicy, TransactionHandler handler, String referenceId, URL url, Map metadata, Function2 callback, boolean isOffline, boolean isPinless) {
        super(0);
        this.context = context;
        this.breakdown = breakdown;
        this.url = url;
        this.isOffline = isOffline;
        this.isPinless = isPinless;
        this.handler = handler;
        this.account = account;
        this.metadata = metadata;
        this.networkType = networkType;
        this.signaturePolicy = signaturePolicy;
        this.referenceId = referenceId;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        BaseTransactionManager manager = BaseTransactionManager.INSTANCE;
        // The communicator is read from the manager at invoke time, not when the chain began, so
        // the reader current at that moment is the one the sale gets.
        CardReaderCommunicator cardReaderCommunicator = manager.getCardReaderCommunicator$swipesimple();
        // The reader communicator goes through Intrinsics.checkNotNull before the transaction takes it.
        Intrinsics.checkNotNull(cardReaderCommunicator);
        Logger logger = manager.getLogger$swipesimple();
        WorkerThread mainThread = manager.getMainThread$swipesimple();
        MessageManager messageManager = manager.getMessageManager$swipesimple();
        Serializer serializer = manager.getSerializer$swipesimple();
        // Each invoke asks for a new state machine that starts at PENDING_CARD_INPUT.
        TransactionStateMachine<InternalTransactionState, TransactionEvent> stateMachine = manager.getTransactionStateMachineManager$swipesimple()
                .create(InternalTransactionState.PENDING_CARD_INPUT);
        TransactionType transactionType = TransactionType.SALE;
        // No card info or keyed entry controller yet, and empty state-change data
        BaseSaleTransaction transaction = new BaseSaleTransaction(this.context, this.breakdown, this.url, null, cardReaderCommunicator,
                this.isOffline, this.isPinless, this.handler, null, logger, mainThread, this.account, messageManager, this.metadata,
                this.networkType, this.signaturePolicy, serializer, new BaseSaleTransaction.StateChangeData(), stateMachine, transactionType,
                StopTransactionLogSession.INSTANCE);
        // Registration comes before onComplete, in the same order as in FollowUpCaptureAction, so
        // the manager already holds the sale as active when onComplete is called.
        manager.setActiveTransaction$swipesimple(transaction);
        // A non-null transaction with a null error is the success form of onComplete.
        // TransactionIdValidator's failure call is the opposite: a null transaction with error
        // 1303.
        manager.onComplete$swipesimple(transaction, null, this.referenceId, this.callback);
        return Unit.INSTANCE;
    }
}
