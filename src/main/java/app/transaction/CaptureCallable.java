/*
 * Subscribes, on the io scheduler, to the controller's transactionRecordResult stream.
 * TransactionRecordMapper unwraps each OptionalValue into zero or one record, and each record
 * becomes a capture Completable built by CaptureTransactionHandler. flatMapCompletable subscribes
 * to each capture as its record arrives, so captures for successive records can run at the same
 * time. The Disposable of the subscription is returned.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.valvonix.sdk.core.TransactionRecord;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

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
        // Empty results are skipped; each present record starts a capture.
        Observable<TransactionRecord> availableRecords = transactionRecords.flatMap(record -> (ObservableSource<TransactionRecord>) transactionRecordMapper.invoke(record));
        CaptureTransactionHandler captureTransactionHandler = new CaptureTransactionHandler(transactionViewModel);
        // Each inner Completable swallows its own error, so one failed capture does not end the
        // outer subscription.
        return availableRecords.flatMapCompletable(captureTransactionHandler::invoke).subscribeOn(Schedulers.io()).subscribe();
    }
}
