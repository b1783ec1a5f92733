/*
 * Builds a sale transaction from the manager's shared services, makes it the manager's active
 * transaction, then reports it through onComplete with the caller's reference id and callback. The
 * card reader communicator, logger, main thread, message manager, serializer and a new state
 * machine are all fetched from BaseTransactionManager.INSTANCE at invoke time. Only amounts,
 * merchant account, policy, handler, URL, metadata and the retry flag come from the caller. The
 * network type and transaction type are fixed, whatever the inputs. The order matters: the
 * transaction is set active before onComplete is called.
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

import kotlin.Unit;

import java.net.URL;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Builds the authorization transaction, makes it the active one and hands it to the manager. */
public final class SaleTransactionRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final AmountBreakdown amountBreakdown;
    public final URL url;
    public final boolean isRetry;
    public final TransactionHandler transactionHandler;
    public final MerchantAccount merchantAccount;
    public final Map<String, Object> metadata;
    public final SignaturePolicy signaturePolicy;
    public final String referenceId;
    public final Function2<Transaction, GeneralError, Unit> completionCallback;

    @Override
    public final Unit invoke() {
        BaseTransactionManager manager = BaseTransactionManager.INSTANCE;
        CardReaderCommunicator communicator;
        // With no communicator set, checkNotNull throws a NullPointerException, so nothing is
        // built, made active or reported.
        Intrinsics.checkNotNull(communicator = manager.getCardReaderCommunicator$swipesimple());
        Logger logger = manager.getLogger$swipesimple();
        WorkerThread thread = manager.getMainThread$swipesimple();
        MessageManager messageManager = manager.getMessageManager$swipesimple();
        // Always CREDIT; this class has no input that selects another network type.
        NetworkType networkType = NetworkType.CREDIT;
        Serializer serializer = manager.getSerializer$swipesimple();
        // Each invoke gets its own state machine starting in PENDING_CARD_INPUT, so a retry never
        // shares state with an earlier attempt.
        TransactionStateMachine<InternalTransactionState, TransactionEvent> machine = manager.getTransactionStateMachineManager$swipesimple()
                .create(InternalTransactionState.PENDING_CARD_INPUT);
        // Always AUTHORIZATION, whatever isRetry holds.
        TransactionType transactionType = TransactionType.AUTHORIZATION;
        // No card info or keyed entry controller yet, and empty state-change data
        BaseSaleTransaction transaction = new BaseSaleTransaction(context, amountBreakdown, url, null, communicator,
                false, isRetry, transactionHandler, null, logger, thread, merchantAccount, messageManager, metadata,
                networkType, signaturePolicy, serializer, new BaseSaleTransaction.StateChangeData(), machine, transactionType,
                TransactionCompletionHandler.INSTANCE);
        // This replaces whatever transaction the manager held as active before.
        manager.setActiveTransaction$swipesimple(transaction);
        // The second argument is null, and completionCallback and referenceId travel with the new
        // transaction.
        manager.onComplete$swipesimple(transaction, null, referenceId, completionCallback);
        return Unit.INSTANCE;
    }

    public SaleTransactionRunnable(Context context, AmountBreakdown amountBreakdown, MerchantAccount merchantAccount,
            SignaturePolicy signaturePolicy, TransactionHandler transactionHandler, String referenceId, URL url,
            Map<String, Object> metadata, Function2<Transaction, GeneralError, Unit> completionCallback, boolean isRetry) {
        super(0);
        this.context = context;
        this.amountBreakdown = amountBreakdown;
        this.url = url;
        this.isRetry = isRetry;
        this.transactionHandler = transactionHandler;
        this.merchantAccount = merchantAccount;
        this.metadata = metadata;
        this.signaturePolicy = signaturePolicy;
        this.referenceId = referenceId;
        this.completionCallback = completionCallback;
    }
}
