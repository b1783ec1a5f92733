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
        ak.a_2 updateCheck;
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
                scanForUpdates.doneSignal = new yk.b_2();
                ScannerService scanner = scanForUpdates.scanner;
                yk.a_2 scanEvents = scanner.source.scanEvents;
                nk.i0_2 matchingEvents = new nk.i0_2<>(scanEvents, new HandlerAdapter(1, ScanEventMatcher.INSTANCE));
                ak.a_2 firstMatch = new nk.u_2<>(matchingEvents);
                TimeUnit unit = TimeUnit.SECONDS;
                // The first matching scan event must arrive within 3 seconds. ScanTimeoutHandler
                // covers the timeout.
                jk.s_2 timedMatch = firstMatch.r(3L, unit);
                ak.a_2 scan = new jk.q_2(timedMatch, new ResumeAdapter(13, ScanTimeoutHandler.INSTANCE)).e(scanner.startScan(application));
                nk.w_2 discoveredReaders = scanner.discoveredReaders();
                nk.h0_2 matchingReaders = new nk.h0_2<>(discoveredReaders, new ResumeAdapter(12, new ConnectedReaderMatcher(reader)));
                // Steps run in order: scan, find the connected reader among discovered readers
                // within 30 seconds, then connect.
                ak.a_2 connect = scan.e(new nk.u_2<>(matchingReaders).r(30L, unit)).e(scanner.connect(application, reader));
                jk.a_2 update = connect.e(new jk.h_2(new ReaderTask(scanForUpdates, 2, reader))).e(scanForUpdates.doneSignal);
                // Failures anywhere in the update chain go to ScanErrorHandler.
                updateCheck = new jk.o_2(update, new FallbackAdapter(3, new ScanErrorHandler(scanForUpdates)));
            } else {
                updateCheck = jk.f_2.a;
            }
        } else {
            updateCheck = jk.f_2.a;
        }
        BatchProblemState batchProblemState = transactionSummaryViewModel.batchProblemState;
        yk.d_2 settlementGroup = transactionSummaryViewModel.settlementGroup;
        // checkDisposable is replaced before the batch check is built, so BatchClosureCheck acts
        // on this run's instance.
        batchProblemState.checkDisposable = new yk.b_2();
        jk.a_2 batchCheck = new ok.l_2<>(settlementGroup, new PredicateAdapter(12, new BatchClosureCheck(batchProblemState))).e(batchProblemState.checkDisposable);
        // The update check runs first and the batch check after it. Batch check errors are handled
        // by BatchAlertErrorHandler.
        ak.a_2 checks = updateCheck.e(new jk.o_2(batchCheck, new MapperAdapter(5, new BatchAlertErrorHandler(batchProblemState)))).q(xk.a_2.c).l(bk.a_2.a());
        // Any remaining error is logged and the flow is finished.
        ak.a_2 handledChecks = checks.h(new HandlerAdapter(29, new CloseButtonErrorHandler(transactionSummaryViewModel)));
        ik.f_2 observer = new ik.f_2(new ViewModelTask(10, transactionSummaryViewModel));
        handledChecks.d(observer);
        return observer;
    }
}
