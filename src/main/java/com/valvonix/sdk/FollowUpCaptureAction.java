/*
 * Builds and starts a capture that follows an earlier transaction. invoke draws the logger,
 * network manager, state machine factory and main thread from the BaseTransactionManager
 * singleton. It takes the amount from the original TransactionRecord and the card details from the
 * updatable record, then assembles a BaseFollowUpTransaction of type CAPTURE.
 * TransactionIdValidator builds this action only when the transaction ID is non-blank, and passes
 * it to checkCanProcessAuthAndCapture.
 */
package com.valvonix.sdk;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.common.interfaces.Logger;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord;
import com.valvonix.sdk.internal.ExtensionsKt;
import com.valvonix.sdk.internal.base.BaseFollowUpTransaction;
import com.valvonix.sdk.internal.enums.FollowUpTransactionEvent;
import com.valvonix.sdk.internal.enums.FollowUpTransactionState;
import com.valvonix.sdk.internal.enums.FollowUpTransactionType;
import com.valvonix.sdk.internal.interfaces.NetworkManager;
import com.valvonix.sdk.internal.interfaces.TransactionStateMachine;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowUpCaptureAction extends Lambda<Unit> implements Function0<Unit> {
    public final TransactionRecord record;
    public final UpdatableTransactionRecord updatableRecord;
    public final TransactionHandler handler;
    public final AmountBreakdown breakdown;
    public final boolean isOffline;
    public final MerchantAccount account;
    public final String transactionId;
    public final Map<String, Object> metadata;
    public final String referenceId;
    public final Function2<Transaction, GeneralError, Unit> callback;

    /**
     * transactionId is the non-blank ID read from the updatable record. account is that record's
     * merchant account, not a value supplied at the start of the chain.
     */
    public FollowUpCaptureAction(TransactionRecord transactionRecord, UpdatableTransactionRecord updatableTransactionRecord, TransactionHandler transactionHandler, AmountBreakdown amountBreakdown, boolean isOffline, MerchantAccount merchantAccount, String transactionId, Map<String, ? extends Object> metadata, String referenceId, Function2<? super Transaction, ? super GeneralError, Unit> callback) {
        super(0);
        this.record = transactionRecord;
        this.updatableRecord = updatableTransactionRecord;
        this.handler = transactionHandler;
        this.breakdown = amountBreakdown;
        this.isOffline = isOffline;
        this.account = merchantAccount;
        this.transactionId = transactionId;
        this.metadata = (Map<String, Object>) metadata;
        this.referenceId = referenceId;
        this.callback = (Function2<Transaction, GeneralError, Unit>) callback;
    }

    @Override
    public final Unit invoke() {
        BaseTransactionManager manager = BaseTransactionManager.INSTANCE;
        Logger logger = manager.getLogger$swipesimple();
        NetworkManager networkManager = manager.getNetworkManager$swipesimple();
        // The network type is fixed to CREDIT here; neither record is consulted for one.
        NetworkType networkType = NetworkType.CREDIT;
        // The amount for the capture comes from the original record, while the breakdown is passed
        // separately, exactly as it reached this action.
        Amount amount = this.record.getAmount();
        CardInfo cardInfo = this.updatableRecord.getCardInfo();
        // Each invocation creates a new state machine that starts at PENDING_PROCESS_OPTION.
        TransactionStateMachine<FollowUpTransactionState, FollowUpTransactionEvent> stateMachine = manager.getTransactionStateMachineManager$swipesimple()
                .create(FollowUpTransactionState.PENDING_PROCESS_OPTION);
        TransactionHandler mainThreadHandler = ExtensionsKt.onMainThread(this.handler, manager.getMainThread$swipesimple());
        FollowUpTransactionType transactionType = FollowUpTransactionType.CAPTURE;
        BaseFollowUpTransaction transaction = new BaseFollowUpTransaction(this.breakdown, this.isOffline, logger, this.account,
                networkManager, networkType, amount, cardInfo, this.transactionId, stateMachine, mainThreadHandler,
                transactionType, this.metadata, CompleteTransactionLogger.INSTANCE);
        // setActiveTransaction runs before onComplete. With the order swapped, onComplete would
        // receive a transaction that the manager does not yet hold as active.
        manager.setActiveTransaction$swipesimple(transaction);
        // A null error with a non-null transaction is the form of onComplete used when the capture
        // has been built.
        manager.onComplete$swipesimple(transaction, null, this.referenceId, this.callback);
        return Unit.INSTANCE;
    }
}
