/*
 * Builds and subscribes the transaction summary's close-button checks. When a card reader is known
 * and its last update scan is more than a day old, it reconnects to that reader and runs an update
 * step. The batch closure check follows in either case. The work runs on the io scheduler and
 * reports on the main thread. Errors that escape are logged and end the transaction, and
 * completion runs the view model's reset action. The returned observer lets the caller dispose the
 * chain.
 */
package app.transaction.summary;

import android.app.Application;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import app.viewmodel.ViewModelResetRunnable;
import firmwareupdate.ReaderInfoMatcher;
import firmwareupdate.FirmwareUpdateErrorHandler;
import firmwareupdate.ConnectionStatePredicate;
import firmwareupdate.FirmwareUpdateState;
import mapping.MapFunction;
import app.reader.CardReaderService;
import app.deferred.DeferredTaskRunnable;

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

public final class CloseButtonChecksSupplier extends Lambda implements Function0 {
    public final TransactionSummaryViewModel viewModel;

    public CloseButtonChecksSupplier(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(0);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke() {
        TransactionSummaryViewModel transactionSummaryViewModel = this.viewModel;
        Application application = transactionSummaryViewModel.getApp();
        FirmwareUpdateState scanForUpdates = transactionSummaryViewModel.firmwareUpdateCoordinator;
        CardReaderInfo reader = scanForUpdates.readerInfo;
        Completable updateCheck;
        if (reader != null) {
            // Reader updates are looked for at most once a day.
            Calendar lastCheck = scanForUpdates.calendar;
            boolean shouldCheck = false;
            boolean checkExpired;
            if (lastCheck != null) {
                Calendar oneDayAgo = Calendar.getInstance();
                // Field 6 is Calendar.DAY_OF_YEAR, so this is one day before now. Example: a last
                // scan yesterday at 10:00 is skipped at 09:00 today, but at 10:01 it is older than
                // the cutoff and runs.
                oneDayAgo.add(6, -1);
                checkExpired = lastCheck.compareTo(oneDayAgo) == -1;
            } else {
                checkExpired = true;
            }
            if (checkExpired) {
                // The time is stamped before the scan starts, so a scan that fails still blocks
                // another one for a day.
                scanForUpdates.calendar = Calendar.getInstance();
                shouldCheck = true;
            }
            if (shouldCheck) {
                scanForUpdates.updateInProgress.postValue(Boolean.TRUE);
                // Each scan gets a fresh subject, and the chain below ends by waiting on it. The
                // update step finishes only when something completes this subject.
                scanForUpdates.disposables = CompletableSubject.create();
                CardReaderService scanner = scanForUpdates.readerService;
                BehaviorSubject scanEvents = scanner.readerState.connectionState;
                ObservableTakeWhile matchingEvents = new ObservableTakeWhile<>(scanEvents, new MapFunction(1, ConnectionStatePredicate.instance));
                Completable firstMatch = new ObservableIgnoreElementsCompletable<>(matchingEvents);
                TimeUnit unit = TimeUnit.SECONDS;
                Completable timedMatch = firstMatch.timeout(3L, unit);
                // If the connection wait passes 3 seconds, the timeout error goes to the resume
                // handler, whose result decides what runs next. openSession runs only once this
                // part completes.
                Completable scan = new CompletableResumeNext(timedMatch, new MapFunction(13, ScanTimeoutHandler.INSTANCE)).andThen(scanner.openSession(application));
                ObservableMap discoveredReaders = scanner.observeCardReaders();
                // takeUntil passes readers through and completes right after the first one the
                // matcher accepts. If that takes more than 30 seconds, the step fails with a
                // timeout.
                ObservableTakeUntilPredicate matchingReaders = new ObservableTakeUntilPredicate<>(discoveredReaders, new MapFunction(12, new ReaderInfoMatcher(reader)));
                Completable connect = scan.andThen(new ObservableIgnoreElementsCompletable<>(matchingReaders).timeout(30L, unit)).andThen(scanner.connectReader(application, reader));
                Completable update = connect.andThen(new CompletableFromAction(new DeferredTaskRunnable(scanForUpdates, 2, reader))).andThen(scanForUpdates.disposables);
                // Errors anywhere in the update path go to this handler, which decides whether
                // they end as completion or still fail the chain.
                updateCheck = new CompletableOnErrorComplete(update, new MapFunction(3, new FirmwareUpdateErrorHandler(scanForUpdates)));
            } else {
                updateCheck = CompletableEmpty.INSTANCE;
            }
        } else {
            updateCheck = CompletableEmpty.INSTANCE;
        }
        BatchProblemState batchProblemState = transactionSummaryViewModel.batchProblemCheckCoordinator;
        SingleSubject settlementGroup = transactionSummaryViewModel.settlementGroupSubject;
        // Each run gets a new subject, which andThen below captures. The closure check either
        // completes it at once or leaves it open while the alert is shown.
        batchProblemState.checkDisposable = CompletableSubject.create();
        Completable batchCheck = new SingleFlatMapCompletable<>(settlementGroup, new MapFunction(12, new BatchClosureCheck(batchProblemState))).andThen(batchProblemState.checkDisposable);
        // The batch check starts only after the update step completes. Its errors are logged and
        // swallowed, because that handler always returns true.
        Completable checks = updateCheck.andThen(new CompletableOnErrorComplete(batchCheck, new MapFunction(5, new BatchAlertErrorHandler(batchProblemState)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // doOnError only sees errors that got past the update-path handler. It logs them and
        // finishes the transaction, and the error still reaches the observer.
        Completable handledChecks = checks.doOnError(new MapFunction(29, new CloseButtonErrorHandler(transactionSummaryViewModel)));
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new ViewModelResetRunnable(10, transactionSummaryViewModel));
        handledChecks.subscribe(observer);
        return observer;
    }
}
