package app.transaction.summary;

import android.app.Application;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import common.ViewModelTask;
import fallbacks.FallbackAdapter;
import firmware.ConnectedReaderMatcher;
import firmware.ScanErrorHandler;
import firmware.ScanEventMatcher;
import firmware.ScanForUpdatesUseCase;
import firmware.ScanTimeoutHandler;
import handlers.HandlerAdapter;
import mappers.MapperAdapter;
import predicates.PredicateAdapter;
import resumers.ResumeAdapter;
import scanner.ScannerService;
import tasks.ReaderTask;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableTakeUntilPredicate;
import io.reactivex.internal.operators.observable.ObservableTakeWhile;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.SingleSubject;

/**
 * Runs the close-button checks: an optional reader update scan, then the batch closure check.
 */
public final class CloseButtonChecksSupplier extends Lambda implements Function0 {
    public final TransactionSummaryViewModel viewModel;

    public CloseButtonChecksSupplier(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(0);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke() {
        TransactionSummaryViewModel transactionSummaryViewModel = this.viewModel;
        Application application = transactionSummaryViewModel.i();
        ScanForUpdatesUseCase scanForUpdates = transactionSummaryViewModel.scanForUpdatesUseCase;
        CardReaderInfo reader = scanForUpdates.connectedReader;
        Completable updateCheck;
        // With no connected reader, the update scan is skipped and only the batch check runs.
        if (reader != null) {
            // Reader updates are looked for at most once a day.
            Calendar lastCheck = scanForUpdates.lastCheck;
            boolean shouldCheck = false;
            boolean checkExpired;
            if (lastCheck != null) {
                Calendar oneDayAgo = Calendar.getInstance();
                // Field 6 is DAY_OF_YEAR. Example: last check yesterday at 10:00, now 11:00,
                // cutoff yesterday at 11:00, so the check is due.
                oneDayAgo.add(6, -1);
                checkExpired = lastCheck.compareTo(oneDayAgo) == -1;
            } else {
                checkExpired = true;
            }
            if (checkExpired) {
                // lastCheck is updated before the scan starts, so a scan that fails still counts
                // as the day's check.
                scanForUpdates.lastCheck = Calendar.getInstance();
                shouldCheck = true;
            }
            if (shouldCheck) {
                scanForUpdates.startTimer.i(Boolean.TRUE);
                // A fresh doneSignal for each check keeps this run separate from any earlier one.
                scanForUpdates.doneSignal = new CompletableSubject();
                ScannerService scanner = scanForUpdates.scanner;
                BehaviorSubject scanEvents = scanner.source.scanEvents;
                ObservableTakeWhile matchingEvents = new ObservableTakeWhile<>(scanEvents, new HandlerAdapter(1, ScanEventMatcher.INSTANCE));
                Completable firstMatch = new ObservableIgnoreElementsCompletable<>(matchingEvents);
                TimeUnit unit = TimeUnit.SECONDS;
                // The first matching scan event must arrive within 3 seconds. ScanTimeoutHandler
                // covers the timeout.
                Completable timedMatch = firstMatch.timeout(3L, unit);
                Completable scan = new CompletableResumeNext(timedMatch, new ResumeAdapter(13, ScanTimeoutHandler.INSTANCE)).andThen(scanner.startScan(application));
                ObservableMap discoveredReaders = scanner.discoveredReaders();
                ObservableTakeUntilPredicate matchingReaders = new ObservableTakeUntilPredicate<>(discoveredReaders, new ResumeAdapter(12, new ConnectedReaderMatcher(reader)));
                // Steps run in order: scan, find the connected reader among discovered readers
                // within 30 seconds, then connect.
                Completable connect = scan.andThen(new ObservableIgnoreElementsCompletable<>(matchingReaders).timeout(30L, unit)).e(scanner.connect(application, reader));
                Completable update = connect.andThen(new CompletableFromAction(new ReaderTask(scanForUpdates, 2, reader))).e(scanForUpdates.doneSignal);
                // Failures anywhere in the update chain go to ScanErrorHandler.
                updateCheck = new CompletableOnErrorComplete(update, new FallbackAdapter(3, new ScanErrorHandler(scanForUpdates)));
            } else {
                updateCheck = CompletableEmpty.INSTANCE;
            }
        } else {
            updateCheck = CompletableEmpty.INSTANCE;
        }
        BatchProblemState batchProblemState = transactionSummaryViewModel.batchProblemState;
        SingleSubject settlementGroup = transactionSummaryViewModel.settlementGroup;
        // checkDisposable is replaced before the batch check is built, so BatchClosureCheck acts
        // on this run's instance.
        batchProblemState.checkDisposable = new CompletableSubject();
        Completable batchCheck = new SingleFlatMapCompletable<>(settlementGroup, new PredicateAdapter(12, new BatchClosureCheck(batchProblemState))).andThen(batchProblemState.checkDisposable);
        // The update check runs first and the batch check after it. Batch check errors are handled
        // by BatchAlertErrorHandler.
        Completable checks = updateCheck.andThen(new CompletableOnErrorComplete(batchCheck, new MapperAdapter(5, new BatchAlertErrorHandler(batchProblemState)))).q(Schedulers.io()).l(AndroidSchedulers.mainThread());
        // Any remaining error is logged and the flow is finished.
        Completable handledChecks = checks.doOnError(new HandlerAdapter(29, new CloseButtonErrorHandler(transactionSummaryViewModel)));
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new ViewModelTask(10, transactionSummaryViewModel));
        handledChecks.subscribe(observer);
        return observer;
    }
}
