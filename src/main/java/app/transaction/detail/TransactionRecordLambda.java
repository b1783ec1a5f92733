package app.transaction.detail;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.valvonix.transaction.ValvoNixTransactionService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.Completable;

public final class TransactionRecordLambda extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public TransactionRecordLambda(TransactionListDetailViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public Object invoke(Object transactionRecord) {
        TransactionRecord it = (TransactionRecord) transactionRecord;
        ValvoNixTransactionService service = this.viewModel.valvoNixTransactionService;
        // The session is validated first. CompletableDefer builds the task's Completable
        // only when it is subscribed, and an initialization error ends the chain without running
        // it.
        Completable ready = service.sessionValidationService.validate();
        // The void is deferred until the preceding step has completed
        return ready.andThen(new CompletableDefer(() -> service.voidTransaction(it)));
    }
}
