/*
 * Starts the stream that loads items after each approved, non-demo transaction record. Records
 * pass through the filter, each record that remains starts a load from the item service, and the
 * whole chain is subscribed on the io scheduler.
 */
package app.transaction.summary;

import app.util.Outlines;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import card_input.handlers.ConsumerAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.valvonix.swipesimple.ui.transaction.summary.RecordOrNeverMapper;
import mapping.MapFunction;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.schedulers.Schedulers;

public final class ReceiptLoadSupplier extends Lambda implements Function0 {
    public final TransactionSummaryViewModel viewModel;

    public ReceiptLoadSupplier(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(0);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke() {
        TransactionSummaryViewModel viewModel = this.viewModel;
        // Each present record goes to the filter; an empty result emits nothing.
        Observable records = viewModel.transactionManager.transactionRecordResult.flatMap(new ConsumerAdapter(10, new RecordOrNeverMapper(viewModel)));
        ObservableFilter approvedRecords = new ObservableFilter<>(records, new MapFunction(14, new ApprovedTransactionFilter(viewModel)));
        // Each record's load starts without waiting for earlier loads to finish. delayErrors is
        // false and onErrorComplete swallows the first error, so one failure ends the stream
        // quietly and later records are not loaded.
        return Outlines.subscribeAndKeep(new ObservableFlatMapCompletableCompletable<>(approvedRecords, new MapFunction(7, new TransactionRecordLoader(viewModel)), false).onErrorComplete().subscribeOn(Schedulers.io()));
    }
}
