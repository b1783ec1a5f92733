package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import newcharge.quickitem.listeners.ConsumerAdapter;
import newcharge.quickitem.listeners.ListenerAdapter;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.schedulers.Schedulers;

/**
 * Takes the records from transactionRecordResult. TransactionRecordMapper drops empty values, and
 * each remaining record goes to CaptureTransactionHandler.
 */
public final class CaptureCallable extends Lambda implements Function0 {
    public final TransactionViewModel viewModel;

    public CaptureCallable(TransactionViewModel transactionViewModel) {
        super(0);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke() {
        TransactionViewModel transactionViewModel = this.viewModel;
        Observable transactionRecords = transactionViewModel.transactionManager.transactionRecordResult;
        TransactionRecordMapper transactionRecordMapper = new TransactionRecordMapper(transactionViewModel);
        Observable availableRecords = transactionRecords.flatMap(new ListenerAdapter(25, transactionRecordMapper));
        CaptureTransactionHandler captureTransactionHandler = new CaptureTransactionHandler(transactionViewModel);
        ConsumerAdapter captureMapper = new ConsumerAdapter(23, captureTransactionHandler);
        return androidx.fragment.app.b1_2.b(new ObservableFlatMapCompletableCompletable<>(availableRecords, captureMapper, false).subscribeOn(Schedulers.io()));
    }
}
