/*
 * A deferred step that, when invoked, builds a VOID follow-up transaction directly with the
 * BaseFollowUpTransaction constructor, makes it the manager's active transaction and then passes
 * it to onComplete$swipesimple. The logger, network manager, state machine manager and main thread
 * all come from BaseTransactionManager.INSTANCE.
 */
package com.valvonix.sdk;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord;
import com.valvonix.sdk.internal.ExtensionsKt;
import com.valvonix.sdk.internal.base.BaseFollowUpTransaction;
import com.valvonix.sdk.internal.enums.FollowUpTransactionState;
import com.valvonix.sdk.internal.enums.FollowUpTransactionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VoidFollowUpLambda extends Lambda<Unit> implements Function0<Unit> {
    public final Function2<Transaction, GeneralError, Unit> $callback;
    public final MerchantAccount $merchantAccount;
    public final NetworkType $networkType;
    public final String $sessionId;
    public final String $transactionId;
    public final TransactionHandler $handler;
    public final TransactionRecord $transactionRecord;
    public final UpdatableTransactionRecord $updatableRecord;

    /**
     * transactionId and sessionId are adjacent Strings and easy to swap: transactionId goes into
     * the transaction, sessionId only to onComplete$swipesimple.
     */
    public VoidFollowUpLambda(UpdatableTransactionRecord updatableTransactionRecord, TransactionRecord transactionRecord, TransactionHandler transactionHandler, MerchantAccount merchantAccount, NetworkType networkType, String transactionId, String sessionId, Function2<? super Transaction, ? super GeneralError, Unit> function2) {
        super(0);
        this.$updatableRecord = updatableTransactionRecord;
        this.$transactionRecord = transactionRecord;
        this.$handler = transactionHandler;
        this.$merchantAccount = merchantAccount;
        this.$networkType = networkType;
        this.$transactionId = transactionId;
        this.$sessionId = sessionId;
        this.$callback = (Function2<Transaction, GeneralError, Unit>) function2;
    }

    @Override
    public final Unit invoke() {
        // Fetched when invoke runs, not when the lambda is built. The card info below also comes
        // from the updatable record, while the amount comes from the plain TransactionRecord.
        AmountBreakdown amountBreakdown = this.$updatableRecord.getAmountBreakdown();
        BaseTransactionManager baseTransactionManager = BaseTransactionManager.INSTANCE;
        // Fixed arguments are false for the second parameter, a state machine created at
        // PENDING_PROCESS_OPTION, type VOID and null before LogTransactionCompletion.INSTANCE.
        // ExtensionsKt.onMainThread wraps the handler with the manager's main thread before it is
        // passed in.
        BaseFollowUpTransaction baseFollowUpTransaction = new BaseFollowUpTransaction(amountBreakdown, false, baseTransactionManager.getLogger$swipesimple(), this.$merchantAccount, baseTransactionManager.getNetworkManager$swipesimple(), this.$networkType, this.$transactionRecord.getAmount(), this.$updatableRecord.getCardInfo(), this.$transactionId, baseTransactionManager.getTransactionStateMachineManager$swipesimple().create(FollowUpTransactionState.PENDING_PROCESS_OPTION), ExtensionsKt.onMainThread(this.$handler, baseTransactionManager.getMainThread$swipesimple()), FollowUpTransactionType.VOID, null, LogTransactionCompletion.INSTANCE);
        // Runs before onComplete$swipesimple, so the manager already holds this transaction as
        // active when completion starts.
        baseTransactionManager.setActiveTransaction$swipesimple(baseFollowUpTransaction);
        // The session id takes the slot where RefundTransactionLambda passes its order id.
        baseTransactionManager.onComplete$swipesimple(baseFollowUpTransaction, null, this.$sessionId, this.$callback);
        return Unit.INSTANCE;
    }
}
