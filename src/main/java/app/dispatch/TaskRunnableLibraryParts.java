/*
 * Runs one of several actions picked by kind, each treating target and payload as its own pair of
 * types: some run the payload Runnable and then notify the target, others finish a job, log a
 * completed transition, drop an operation from two collections, or record a reading. The only
 * constructor shown sets kind 7, the run-then-complete-future path. The fields are final, so an
 * instance always takes the same branch.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a1_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.protobuf.r_2;
import com.launchdarkly.sdk.android.d0_2;

import hh.g_2$a;

import ml.j_2;

/**
 * Kinds R8 merged into TaskRunnable that are library lambdas (appcompat serial executor, fragment
 * transitions and operations, the datatransport job service, futures, Firebase Performance traces
 * and gauges, LaunchDarkly). Nothing in the app runs them; they stay out of the build.
 */
final class TaskRunnableLibraryParts implements Runnable {
    /**
     * Chooses the branch of run; any kind not listed, such as 3 to 5 or above 10, falls to the
     * default case.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a kind paired with the wrong target fails with
     * ClassCastException when run.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        int __kind = kind;
        Object __payload = payload;
        Object __target = target;
        switch (__kind) {
            case 0: {
                androidx.appcompat.app.g_2.a_2 __executor = (androidx.appcompat.app.g_2.a_2) __target;
                Runnable __runnable = (Runnable) __payload;
                // The finally block calls a() on the executor even when the runnable throws, and
                // the exception still propagates.
                try {
                    __runnable.run();
                } finally {
                    __executor.a();
                }
                return;
            }
            case 1: {
                final androidx.fragment.app.i_2.b_2 __transitionInfo = (androidx.fragment.app.i_2.c_2) __target;
                final a1_2.b_2 __operation = (a1_2.b_2) __payload;
                j_2.f(__transitionInfo, "$transitionInfo");
                j_2.f(__operation, "$operation");
                __transitionInfo.a();
                // Logs the completion only when FragmentManager.I(2) returns true.
                if (FragmentManager.I(2)) {
                    Log.v("FragmentManager", "Transition for operation " + __operation + " has completed");
                }
                return;
            }
            case 2: {
                final a1_2 __controller = (a1_2) __target;
                final a1_2.a_2 __op = (a1_2.a_2) __payload;
                j_2.f(__controller, "this$0");
                j_2.f(__op, "$operation");
                // The operation is removed from both b and c of the controller.
                __controller.b.remove(__op);
                __controller.c.remove(__op);
                return;
            }
            case 6: {
                final JobService __jobService = (JobInfoSchedulerService) __target;
                final JobParameters __jobParameters = (JobParameters) __payload;
                int __schedulerValue = JobInfoSchedulerService.a;
                // false tells the job scheduler that the job needs no rescheduling.
                __jobService.jobFinished(__jobParameters, false);
                return;
            }
            case 7: {
                final Runnable __runnable = (Runnable) __payload;
                final hh.g_2.b_2 __callback = (hh.g_2.b_2) __target;
                // Any Exception from the runnable or from completing the future goes to the
                // callback's a(e) instead of propagating; Errors are not caught.
                try {
                    __runnable.run();
                    final hh.g_2 __future = ((g_2$a) __callback).this$0;
                    __future.getClass();
                    // completes the future with the null marker once the task has run
                    Object __nullValue = w2.a_2.g;
                    // The future moves from null to the marker only if it still holds null, and i
                    // runs only when that swap succeeds, so a future already completed elsewhere
                    // is left as it is.
                    if (w2.a_2.f.b(__future, null, __nullValue)) {
                        w2.a_2.i(__future);
                    }
                } catch (final Exception e) {
                    ((g_2$a) __callback).a(e);
                }
                return;
            }
            case 8: {
                final AppStartTrace __trace = (AppStartTrace) __target;
                final r_2.a_2 __builder = (ui.m_2.a_2) __payload;
                final ti.i_2 w = AppStartTrace.w;
                __trace.getClass();
                // The result of the builder's q() is passed to b together with
                // FOREGROUND_BACKGROUND.
                __trace.b.b((ui.m_2) __builder.q(), ui.d_2.FOREGROUND_BACKGROUND);
                return;
            }
            case 9: {
                ri.a_2 __collector = (ri.a_2) __target;
                ti.i_2 __timer = (ti.i_2) __payload;
                mi.a_2 __logger = ri.a_2.g;
                ui.e __reading = __collector.b(__timer);
                // A null reading is skipped, so only non-null values are added to a.
                if (__reading != null) {
                    __collector.a.add(__reading);
                }
                return;
            }
            case 10: {
                zi.a_2 __executor = (zi.a_2) __target;
                Runnable __runnable = (Runnable) __payload;
                __executor.getClass();
                try {
                    __runnable.run();
                    return;
                } catch (Throwable throwable) {
                    // The throwable is rethrown unchanged, so this branch acts as a plain run of
                    // the payload.
                    throw throwable;
                }
            }
            default: {
                ((d0_2) __target).b();
                return;
            }
        }
    }

    /**
     * payload is the work to run and target the callback, which fixes kind 7.
     */
    public TaskRunnableLibraryParts(Runnable payload, hh.g_2.b_2 target) {
        this.kind = 7;
        this.payload = payload;
        this.target = target;
    }
}
