/*
 * Each run() switches on a to pick one task and casts b to the type that task needs, so a kind
 * paired with the wrong target fails with ClassCastException when it runs. The tasks cover
 * WorkManager delegation, app-compat locale syncing, toolbar collapse, activity recreation,
 * keyboard display, fragment state restore, Room invalidation and live-data refresh, and app-start
 * tracing. An instance holds only its two final fields; any shared state lives in the targets,
 * guarded by their own locks and atomic flags. Checked exceptions from any branch leave run()
 * unchanged through rethrowUnchecked.
 */
package androidx.activity;

import a6.t_2;
import a6.u_2;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.d2_2;
import androidx.fragment.app.n0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import androidx.work.impl.WorkManagerImpl;
import androidx.fragment.app.Fragment;
import androidx.work.Logger;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Runs one of several merged tasks, chosen by the kind in a, on the object held in b.
public final class g_2 implements Runnable {
    /**
     * Task selector read by run(); values 0 to 11 and 13 have their own branch, and every other
     * value, 12 included, falls to the default branch.
     */
    public final int a;
    /**
     * Target of the task; run() casts it to the type the chosen branch expects, so it must agree
     * with a.
     */
    public final Object b;

    public g_2(int taskType, Object target) {
        this.a = taskType;
        this.b = target;
    }

    // Starts the delegate worker once its constraints are met; otherwise sets a retry or failure result.
    private final void a() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.b;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        // Nothing happens when the future's current value a is already a c6.a_2.b_2; every other
        // path either sets one result on h or hands h to the delegate's listener.
        if (!(worker.h.a instanceof c6.a_2.b_2)) {
            // The delegate's class name comes from the input data; a missing or non-String value
            // becomes null and leads to the failure result at the end.
            Object value = worker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            String className = value instanceof String ? (String) value : null;
            Logger logger = Logger.get();
            Intrinsics.checkNotNullExpressionValue(logger, "get()");
            // An empty or absent name is logged as an error and falls through to the shared
            // failure result below.
            if (className == null || className.length() == 0) {
                logger.error(e6.a_2.a, "No worker to delegate to.");
            } else if ((worker.i = worker.b.f.a(worker.a, className, worker.e)) == null) {
                // A null from the factory f means no delegate could be created; this is only
                // logged at debug level and also ends in failure.
                logger.debug(e6.a_2.a, "No worker to delegate to.");
            } else {
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(worker.a);
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(applicationContext)");
                u_2 workSpecDao = workManager.c.f();
                String workSpecId = worker.b.a.toString();
                Intrinsics.checkNotNullExpressionValue(workSpecId, "id.toString()");
                // The stored work spec is looked up by this worker's id; if none exists, nothing
                // can be tracked and control drops to the failure result.
                t_2 workSpec = workSpecDao.r(workSpecId);
                if (workSpec != null) {
                    n0_2 trackers = workManager.j;
                    Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                    // The tracker is built over the shared trackers with this worker as callback
                    // and fed a one-element list, so c() answers only for this worker's own spec.
                    w5.d_2 constraintsTracker = new w5.d_2(trackers, worker);
                    constraintsTracker.d(CollectionsKt.listOf(workSpec));
                    String workSpecId2 = worker.b.a.toString();
                    Intrinsics.checkNotNullExpressionValue(workSpecId2, "id.toString()");
                    // Unmet constraints yield a retry result instead of a failure.
                    if (!constraintsTracker.c(workSpecId2)) {
                        logger.debug(e6.a_2.a, "Constraints not met for delegate " + className + ". Requesting retry.");
                        c6.c_2<androidx.work.c_2.a_2> retryFuture = worker.h;
                        Intrinsics.checkNotNullExpressionValue(retryFuture, "future");
                        retryFuture.i(new androidx.work.c_2.a_2.b_2());
                        return;
                    }
                    logger.debug(e6.a_2.a, "Constraints met for delegate " + className);
                    try {
                        androidx.work.c_2 delegate = worker.i;
                        Intrinsics.checkNotNull(delegate);
                        // startWork() is called on the current thread; its future gets an n3.g_2
                        // listener holding the worker and that future, run on executor worker.b.d,
                        // and this method returns without settling h itself.
                        c6.a_2 startWork = delegate.c();
                        Intrinsics.checkNotNullExpressionValue(startWork, "delegate!!.startWork()");
                        startWork.a(new n3.g_2(worker, 5, startWork), worker.b.d);
                        return;
                    } catch (Throwable throwable) {
                        String tag = e6.a_2.a;
                        String message = h_2.c("Delegated worker ", className, " threw exception in startWork.");
                        // The throwable is logged only when the logger's level c is 3 or lower,
                        // which is android.util.Log.DEBUG.
                        if (((r5.k_2.a_2) logger).c <= 3) {
                            Log.d(tag, message, throwable);
                        }
                        // Under lock f, flag g decides the outcome: when set, constraints were
                        // reported unmet and the work is retried; otherwise it fails.
                        synchronized (worker.f) {
                            if (worker.g) {
                                logger.debug(tag, "Constraints were unmet, Retrying.");
                                c6.c_2<androidx.work.c_2.a_2> retryFuture = worker.h;
                                Intrinsics.checkNotNullExpressionValue(retryFuture, "future");
                                retryFuture.i(new androidx.work.c_2.a_2.b_2());
                            } else {
                                c6.c_2<androidx.work.c_2.a_2> failureFuture = worker.h;
                                Intrinsics.checkNotNullExpressionValue(failureFuture, "future");
                                failureFuture.i(new androidx.work.c_2.a_2.a_3());
                            }
                            return;
                        }
                    }
                }
            }
            // Reached from the no-delegate and no-spec paths, and from a missing or empty name;
            // each marks the work as failed.
            c6.c_2<androidx.work.c_2.a_2> failureFuture = worker.h;
            Intrinsics.checkNotNullExpressionValue(failureFuture, "future");
            String tag = e6.a_2.a;
            failureFuture.i(new androidx.work.c_2.a_2.a_3());
        }
    }

    @Override
    public final void run() {
        // The single catch sends every Throwable, checked ones included, through rethrowUnchecked
        // so run() need not declare them.
        try {
            // obj is reused as scratch by kind 1 (the locale service) and kind 9 (the computed
            // value).
            Object obj = null;
            switch (this.a) {
                case 0:
                    j_2.b((j_2) this.b);
                    return;
                case 1: {
                    Context context = (Context) this.b;
                    // Only API 33 and above sync locales; on older levels the branch just sets f_4
                    // below.
                    if (Build.VERSION.SDK_INT >= 33) {
                        androidx.appcompat.app.g_2.a_2 holder = androidx.appcompat.app.e.a;
                        ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                        // Value 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED; once the
                        // holder service is enabled the sync has already run, so the block is
                        // skipped.
                        if (!(context.getPackageManager().getComponentEnabledSetting(componentName) == 1)) {
                            s3.g_2 localeListCompat = s3.g_2.b;
                            // When s3.a_2.a() holds, locales come from the system locale service
                            // reached through the first live delegate with a context; otherwise
                            // from the static c, if set.
                            if (s3.a_2.a()) {
                                r.b_2<WeakReference<androidx.appcompat.app.e>> delegates = androidx.appcompat.app.e.g_3;
                                r.c_2 delegateIterator = delegates.new a_2();
                                // Entries whose delegate has been collected, or whose delegate has
                                // no context, are skipped; the loop stops at the first usable one.
                                while (delegateIterator.hasNext()) {
                                    androidx.appcompat.app.e appCompatDelegate = (androidx.appcompat.app.e) ((WeakReference) delegateIterator.next()).get();
                                    if (appCompatDelegate != null) {
                                        Context delegateContext = appCompatDelegate.f();
                                        if (delegateContext != null) {
                                            obj = delegateContext.getSystemService("locale");
                                            break;
                                        }
                                    }
                                }
                                if (obj != null) {
                                    localeListCompat = new s3.g_2(new s3.j_2(androidx.appcompat.app.e.b_2.a(obj)));
                                }
                            } else {
                                s3.g_2 requestedLocales = androidx.appcompat.app.e.c;
                                if (requestedLocales != null) {
                                    localeListCompat = requestedLocales;
                                }
                            }
                            // Only when the resolved list is empty are the locales stored for the
                            // context pushed to the system locale service, so locales already set
                            // there are not overwritten.
                            if (localeListCompat.a.isEmpty()) {
                                String storedLocales = androidx.appcompat.app.g_2.b(context);
                                Object systemService = context.getSystemService("locale");
                                if (systemService != null) {
                                    androidx.appcompat.app.e.b_2.b(systemService, androidx.appcompat.app.e.a_2.a(storedLocales));
                                }
                            }
                            // Enabling the service with flag 1 (PackageManager.DONT_KILL_APP)
                            // records that the sync ran, so later runs on API 33 and above skip
                            // it.
                            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                        }
                    }
                    // f_4 is set on every path, including API levels below 33 and the
                    // already-synced case.
                    androidx.appcompat.app.e.f_4 = true;
                    return;
                }
                case 2: {
                    Toolbar.f_2 expandedMenuPresenter = ((Toolbar) this.b).M;
                    // Nothing is collapsed when there is no presenter or no expanded item.
                    androidx.appcompat.view.menu.h_2 expandedItem = expandedMenuPresenter == null ? null : expandedMenuPresenter.b;
                    if (expandedItem != null) {
                        expandedItem.collapseActionView();
                    }
                    return;
                }
                case 3:
                    ((d2_2) this.b).a();
                    return;
                case 4: {
                    Activity activity = (Activity) this.b;
                    // Reading the field initializes its class.
                    int staticValue = j3.b_2.b;
                    // A finishing activity is left alone.
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        boolean recreated = false;
                        // From API 28 the platform recreate() is used directly.
                        if (sdkInt >= 28) {
                            Class<?> activityThreadClass = j3.g_2.a;
                            activity.recreate();
                            recreated = true;
                        } else {
                            Class<?> activityThreadClass = j3.g_2.a;
                            // API 26 and 27 require the reflective method f; other older levels
                            // call recreate() while the j3.g_2 callbacks are registered. In both
                            // cases at least one of e or d must be non-null, else reflection is
                            // skipped.
                            boolean needsRelaunchCall = sdkInt == 26 || sdkInt == 27;
                            Method relaunchMethod = j3.g_2.f;
                            if ((!needsRelaunchCall || relaunchMethod != null) && (j3.g_2.e != null || j3.g_2.d != null)) {
                                try {
                                    // Token and activity thread are read reflectively from the
                                    // activity; a null in either leaves recreated false and causes
                                    // the plain recreate() fallback.
                                    Object token = j3.g_2.c.get(activity);
                                    if (token != null) {
                                        Object activityThread = j3.g_2.b.get(activity);
                                        if (activityThread != null) {
                                            Application application = activity.getApplication();
                                            // The callbacks are registered before the relaunch and
                                            // a j3.d_2 carrying the token is posted to handler g;
                                            // the finally block posts j3.e with the same callbacks
                                            // even when the call throws.
                                            j3.g_2.a_2 lifecycleCallbacks = new j3.g_2.a_2(activity);
                                            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                            Handler handler = j3.g_2.g;
                                            handler.post(new j3.d_2(lifecycleCallbacks, token));
                                            try {
                                                if (needsRelaunchCall) {
                                                    // The nine arguments go to the reflective method in
                                                    // its declared order, with the boolean ones boxed as
                                                    // FALSE.
                                                    relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                handler.post(new j3.e(application, lifecycleCallbacks));
                                            }
                                            recreated = true;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                        // Any failure caught above leaves recreated false, so the activity is
                        // still recreated the normal way; for example, if invoke throws, j3.e is
                        // posted, the catch swallows the error, and recreate() runs here.
                        if (!recreated) {
                            activity.recreate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 5: {
                    View view = (View) this.b;
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                    // Flags 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
                    inputMethodManager.showSoftInput(view, 0);
                    return;
                }
                case 6: {
                    Fragment fragment = (Fragment) this.b;
                    LifecycleOwner registryOwner = fragment.P;
                    Bundle bundle = fragment.d_4;
                    // The saved bundle d_4 is handed to f.b of the owner in P, then cleared so the
                    // same state is not applied twice.
                    registryOwner.f.b(bundle);
                    fragment.d_4 = null;
                    return;
                }
                case 7:
                    i_2.g(this.b);
                    Intrinsics.checkNotNullParameter(null, "this$0");
                    throw null;
                case 8: {
                    androidx.room.k_2 invalidationTracker = (androidx.room.k_2) this.b;
                    // Lock n makes the reset of g, the call to i.d() and the close of h one step
                    // for any other code that also locks n.
                    synchronized (invalidationTracker.n) {
                        invalidationTracker.g = false;
                        invalidationTracker.i.d();
                        Closeable closeable = invalidationTracker.h;
                        // With h null, only g and i are reset.
                        if (closeable != null) {
                            closeable.close();
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    return;
                }
                case 9: {
                    androidx.room.u_2 roomLiveData = (androidx.room.u_2) this.b;
                    // Reading the field initializes its class.
                    int staticValue = androidx.room.u_2.v;
                    Intrinsics.checkNotNullParameter(roomLiveData, "this$0");
                    // Flag s ensures observer p is added to the invalidation tracker once, on the
                    // first run only.
                    if (roomLiveData.s.compareAndSet(false, true)) {
                        androidx.room.k_2 invalidationTracker = roomLiveData.l.getInvalidationTracker();
                        androidx.room.t_2 roomObserver = roomLiveData.p;
                        Intrinsics.checkNotNullParameter(roomObserver, "observer");
                        invalidationTracker.a(new androidx.room.k_2.e(invalidationTracker, roomObserver));
                    }
                    boolean computed;
                    // r works as a try-lock so one thread computes at a time, and q marks a
                    // pending invalidation. Example: q is true, this run takes r, clears q, calls
                    // o and posts the value via i; if q is set again before r is released, the
                    // outer loop repeats.
                    do {
                        computed = false;
                        if (roomLiveData.r.compareAndSet(false, true)) {
                            try {
                                obj = null;
                                computed = false;
                                // Each pass clears q before calling o, so an invalidation during
                                // the call sets q again and forces another pass.
                                while (roomLiveData.q.compareAndSet(true, false)) {
                                    try {
                                        obj = roomLiveData.o.call();
                                        computed = true;
                                    } catch (Exception exception) {
                                        // A checked exception from o is wrapped; r is still
                                        // released by the finally block.
                                        throw new RuntimeException("Exception while computing database live data.", exception);
                                    }
                                }
                                // The value is published only if o ran at least once; a run that
                                // lost the race for r or found q false returns without posting.
                                if (computed) {
                                    roomLiveData.i(obj);
                                }
                            } finally {
                                roomLiveData.r.set(false);
                            }
                        }
                        if (!computed) {
                            return;
                        }
                    } while (roomLiveData.q.get());
                    return;
                }
                case 10:
                    androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) this.b);
                    return;
                case 11:
                    a();
                    return;
                case 13: {
                    AppStartTrace appStartTrace = (AppStartTrace) this.b;
                    // q null means the first draw has not been recorded; later runs find it set
                    // and do nothing.
                    if (appStartTrace.q == null) {
                        // Setting q before building the entries is what keeps this block to a
                        // single run.
                        appStartTrace.q = new ti.i_2();
                        ui.m_2.a_2 newBuilder = ui.m_2.Y();
                        newBuilder.z("_experiment_onDrawFoQ");
                        newBuilder.x(appStartTrace.e().a);
                        ti.i_2 appStartTimer = appStartTrace.e();
                        ti.i_2 timer = appStartTrace.q;
                        // Duration is q.b minus e().b, with start time e().a; for example b values
                        // 1450 and 1000 give 450.
                        newBuilder.y(timer.b - appStartTimer.b);
                        ui.m_2 build = newBuilder.q();
                        ui.m_2.a_2 builder = appStartTrace.e_3;
                        builder.v(build);
                        // The class-load entry is added only when h is set; its duration is a().b
                        // minus e().b.
                        if (appStartTrace.h != null) {
                            ui.m_2.a_2 newBuilder2 = ui.m_2.Y();
                            newBuilder2.z("_experiment_procStart_to_classLoad");
                            newBuilder2.x(appStartTrace.e().a);
                            ti.i_2 appStartTimer2 = appStartTrace.e();
                            ti.i_2 classLoadTimer = appStartTrace.a();
                            newBuilder2.y(classLoadTimer.b - appStartTimer2.b);
                            builder.v(newBuilder2.q());
                        }
                        String systemForeground = appStartTrace.v ? "true" : "false";
                        // s() is called before each direct write to builder.b.
                        builder.s();
                        ui.m_2.J(builder.b).put("systemDeterminedForeground", systemForeground);
                        builder.w("onDrawCount", appStartTrace.t);
                        ui.k_2 perfSession = appStartTrace.r.a();
                        builder.s();
                        ui.m_2.K(builder.b, perfSession);
                        // The builder, now holding both entries, the foreground flag, counter
                        // onDrawCount from t and the session from r, is passed to i().
                        appStartTrace.i(builder);
                        return;
                    }
                    return;
                }
                default: {
                    si.d_2 stateHolder = (si.d_2) this.b;
                    // Reached for kind 12 and any kind not listed; the same flag q is pushed to
                    // both d and e of l.
                    si.c_2 stateController = stateHolder.l;
                    boolean enabled = stateHolder.q;
                    stateController.d.a(enabled);
                    stateController.e_3.a(enabled);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable, checked or not,
        // propagates unchanged; the method never returns, and its return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
