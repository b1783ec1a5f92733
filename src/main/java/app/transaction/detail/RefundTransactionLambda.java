package app.transaction.detail;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.GetTransactionCapabilitiesJobKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.rx2.RxSingleKt;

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
        // A new capabilities job is started for each record, in the service's coroutine context.
        // Any argument other than a TransactionRecord fails the cast.
        return RxSingleKt.rxSingle(service.dispatcher, (scope, continuation) -> GetTransactionCapabilitiesJobKt.getTransactionCapabilitiesJob(service, it, continuation));
    }
}
