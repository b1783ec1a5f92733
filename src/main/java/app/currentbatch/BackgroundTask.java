/*
 * A Callable that runs one of three unrelated jobs, chosen by taskType in call(), on two untyped
 * arguments whose meaning depends on that type. Type 0 pushes a batch transaction list into the
 * current batch manager's subject. Type 1 records the logged-in session with the remote logger,
 * Crashlytics and analytics. Any other type builds a delayed Observable that polls the transaction
 * summary. Callers such as BatchTransactionsMapper wrap an instance in a callable-based Rx source,
 * so call() runs on whatever scheduler that source is subscribed on.
 */
package app.currentbatch;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.config.Environment2;
import app.dispatch.TaskRunnable;
import app.di.RemoteLogger;
import app.diagnostics.CrashReporter;
import app.transaction.summary.SummaryPollFunction;
import app.transaction.view.FunctionAdapter;

import com.valvonix.sdk.core.utils.LogTaskRunnable;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableDelay;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class BackgroundTask implements Callable {
    /**
     * Selects the branch in call(): 0, 1, or any other value for the summary poll.
     */
    public final int taskType;
    /**
     * Holds the view model for types 0 and 1, or the shared IntRef attempt counter otherwise. It
     * is cast without checks, so a type that doesn't match its arguments throws
     * ClassCastException.
     */
    public final Object firstArg;
    /**
     * Holds the batch list for type 0, the Session for type 1, or the TransactionSummaryViewModel
     * otherwise.
     */
    public final Object secondArg;

    @Override
    public final Object call() {
        switch (taskType) {
            case 0: {
                CurrentBatchListViewModel currentBatchListViewModel = (CurrentBatchListViewModel) firstArg;
                List list = (List) secondArg;
                // These Kotlin null checks throw before any state is touched if either argument is
                // null.
                Intrinsics.checkNotNullParameter(
                        currentBatchListViewModel,
                        "this$0");
                Intrinsics.checkNotNullParameter(
                        list,
                        "$batchTransactions");
                // Emitting here drives every subscriber of batchTransactions, such as the
                // subscription ViewActionRunnable type 0 creates, to re-render the batch.
                currentBatchListViewModel.currentBatchManager.batchTransactions.onNext(list);
                return Unit.INSTANCE;
            }
            case 1: {
                LoginViewModel loginViewModel = (LoginViewModel) firstArg;
                Session session = (Session) secondArg;
                Intrinsics.checkNotNullParameter(
                        loginViewModel,
                        "this$0");
                Intrinsics.checkNotNullParameter(
                        session,
                        "$session");

                // Falls back to PRODUCTION when the environment subject holds no value yet.
                Environment2 environment = loginViewModel.appEnvironmentService.environment.getValue();
                if (environment == null) {
                    environment = Environment2.PRODUCTION;
                }

                RemoteLogger remoteLogger = loginViewModel.loggingService;
                // getClass() only acts as a null check on the logger.
                remoteLogger.getClass();
                Intrinsics.checkNotNullParameter(
                        environment,
                        "appEnvironment");

                SharedPreferences sharedPreferences = remoteLogger.preferences;
                // The environment name is saved with apply(), which writes asynchronously, before
                // the logger task is queued.
                sharedPreferences.edit().putString("logging.app.environment",
                        environment.name()).apply();

                RemoteLogger.executor.execute(new TaskRunnable(remoteLogger,
                        3,
                        environment));

                String emailAddress = session.getEmailAddress();

                Application application = loginViewModel.getApp();
                Intrinsics.checkNotNullParameter(
                        emailAddress,
                        "userEmail");

                // The previous email is read before the put below overwrites it, so the logging
                // task receives the old value alongside the new one.
                String previousEmail = sharedPreferences.getString("logging.user.email",
                        null);

                sharedPreferences.edit().putString("logging.user.email",
                        emailAddress).apply();

                RemoteLogger.executor.execute(new LogTaskRunnable(remoteLogger,
                        emailAddress,
                        application,
                        previousEmail,
                        1));

                CrashReporter firebaseService = loginViewModel.firebaseService;
                firebaseService.getClass();

                // A failure while tagging Crashlytics is only logged, so the analytics defaults
                // below are still set.
                try {
                    FirebaseCrashlytics crashlytics = firebaseService.crashlytics;
                    // Later crash reports are tied to this session's user id.
                    crashlytics.setUserId(session.getUserId());

                    crashlytics.setCustomKey("SwipeSimple Version Name",
                            "7.3.1");

                    crashlytics.setCustomKey("SwipeSimple Version Code",
                            Integer.toString(1990000375));
                } catch (Throwable th) {
                    String str = "error setting Crashlytics info: " + th.getMessage();
                    Log.e(CrashReporter.class.getSimpleName(), str);
                }

                // Six device and build details are collected as pairs and then copied as strings
                // into a Bundle.
                Pair[] pairArr = new Pair[6];
                pairArr[0] = new Pair<>(
                        "deviceModel",
                        Build.MODEL);
                pairArr[1] = new Pair<>(
                        "devicePlatform",
                        "android");
                pairArr[2] = new Pair<>(
                        "deviceOsVersion",
                        Build.VERSION.RELEASE);
                pairArr[3] = new Pair<>(
                        "swipeSimpleBuild",
                        "1990000375");
                pairArr[4] = new Pair<>(
                        "swipeSimpleVersion",
                        "7.3.1");
                String emailAddress2 = session.getEmailAddress();

                pairArr[5] = new Pair<>(
                        "reportUserEmail",
                        emailAddress2);

                Bundle bundle = new Bundle();
                // mapOf followed by toMap gives a plain Map whose entries can be iterated into the
                // Bundle.
                Map<String, String> reportInfo = MapsKt.toMap(MapsKt.mapOf(pairArr));

                for (Map.Entry<String, String> entry : reportInfo.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }

                // The device and build details go with every analytics event logged afterwards.
                firebaseService.analytics.setDefaultEventParameters(bundle);

                return Unit.INSTANCE;
            }
            default: {
                // The counter outlives a single call, so each poll reads the current attempt and
                // advances it, and successive subscriptions back off.
                IntRef iteration = (IntRef) firstArg;
                TransactionSummaryViewModel transactionSummaryViewModel = (TransactionSummaryViewModel) secondArg;
                Intrinsics.checkNotNullParameter(
                        iteration,
                        "$iteration");
                Intrinsics.checkNotNullParameter(
                        transactionSummaryViewModel,
                        "this$0");
                int attempt = iteration.element;
                // Back-off before polling again: none on the first attempt, then doubling from one second up to the fifth
                long delayMillis;
                // For example, attempt 3 waits 2000 ms and leaves the counter at 4. Attempt 6 or
                // later reaches the inner else and waits 0 ms.
                if (attempt != 1) {
                    if (attempt == 2) {
                        delayMillis = 1000L;
                    } else if (attempt == 3) {
                        delayMillis = 2000L;
                    } else if (attempt == 4) {
                        delayMillis = 4000L;
                    } else if (attempt == 5) {
                        delayMillis = 8000L;
                    } else {
                        delayMillis = 0L;
                    }
                } else {
                    delayMillis = 0L;
                }
                // The counter is advanced only after the delay is chosen, so the delay always
                // comes from the value read on entry.
                iteration.element = attempt + 1;

                // The single empty list is the item that triggers the poll once the delay has
                // passed.
                Observable emptyResult = Observable.just(EmptyList.INSTANCE);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = Schedulers.computation();
                if (unit == null) {
                    throw new NullPointerException("unit is null");
                }
                if (scheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                // delayError is false and the timer runs on the computation scheduler, so the poll
                // is triggered off the caller's thread.
                Observable delayed = new ObservableDelay<>(emptyResult, delayMillis, unit, scheduler, false);

                SummaryPollFunction pollFunction = new SummaryPollFunction(transactionSummaryViewModel);
                // The returned Observable is cold: nothing waits or polls until a caller
                // subscribes to it.
                return delayed.flatMap(new FunctionAdapter(6,
                        pollFunction));
            }
        }
    }

    /**
     * The argument order differs from the field order, for example new BackgroundTask(viewModel,
     * 0, list).
     */
    public BackgroundTask(Object firstArg, int taskType, Object secondArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
