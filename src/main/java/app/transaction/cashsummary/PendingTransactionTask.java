package app.transaction.cashsummary;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the cash transaction created on the server and, once it is there, opens its receipt. The
 * loading flag is on while the request runs; a failure is shown as an error and opens nothing.
 */
public final class PendingTransactionTask extends Lambda<Disposable> implements Function0<Disposable> {
    public final TransactionCashSummaryViewModel viewModel;
    public final String transactionId;

    public PendingTransactionTask(TransactionCashSummaryViewModel viewModel, String transactionId) {
        super(0);
        this.viewModel = viewModel;
        this.transactionId = transactionId;
    }

    @Override
    public final Disposable invoke() {
        TransactionCashSummaryViewModel model = this.viewModel;
        String id = this.transactionId;
        return model.transactionService.getTransactionById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> model.loading.setValue(Boolean.TRUE))
                .doFinally(() -> model.loading.setValue(Boolean.FALSE))
                .subscribe(transaction -> model.openReceipt.setValue(id),
                        error -> model.showError(R.string.error_unknown, error));
    }
}
