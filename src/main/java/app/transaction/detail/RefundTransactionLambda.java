package app.transaction.detail;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.RefundTransactionCoroutine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import rxcoroutines.CoroutineHelper;

public final class RefundTransactionLambda extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public RefundTransactionLambda(TransactionListDetailViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public Object invoke(Object transactionRecord) {
        TransactionRecord it = (TransactionRecord) transactionRecord;
        ValvoNixTransactionService service = this.viewModel.valvoNixTransactionService;
        RefundTransactionCoroutine coroutine = new RefundTransactionCoroutine(service, it, null);
        // A new refund coroutine is built for each record and given to CoroutineHelper together
        // with the service's coroutine context. Any argument other than a TransactionRecord fails
        // the cast.
        return CoroutineHelper.fromSuspend(service.coroutineContext, coroutine);
    }
}
