package app.transaction.summary;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

/**
 * The incoming record is ignored. Each record that reaches this loader starts a new summary load
 * from the item service (the items are fetched again after an approved sale).
 */
public final class TransactionRecordLoader extends Lambda implements Function1 {
    public final TransactionSummaryViewModel viewModel;

    public TransactionRecordLoader(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(1);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SingleDoOnSuccess summary = this.viewModel.itemService.getItems();
        return new CompletableFromSingle<>(summary);
    }
}
