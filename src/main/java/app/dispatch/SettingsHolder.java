/*
 * Keeps one untyped delegate whose runtime type depends on the constructor used, and each method
 * casts it to the type it needs. The constructors store a WorkDatabase, a handler or queue chosen
 * by kind, any given object, or a one-count CountDownLatch. parseSettings reads "settings_version"
 * and hands the delegate, cast to t0_2, and the JSON to h_2 for version 3 or to a_2 otherwise. b,
 * c and onSuccess each count the latch down. logWithArgs needs a v3_2 delegate and picks a logger
 * from the severity and two flags. A method whose cast does not match the delegate throws
 * ClassCastException.
 */
package app.dispatch;

import app.currency.t0_2;

import android.os.Looper;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import hf.c4_2;
import hf.v2_2;
import hf.v3_2;
import hf.x2_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kf.c_2;
import kf.e;
import kf.f_2;

import th.a_2;
import th.b_2;
import th.h_2;

import org.json.JSONObject;

public final class SettingsHolder implements f_2, e, c_2 {
    /**
     * Public and untyped, so any caller may replace it; its runtime type must match the cast in
     * whichever method is called next.
     */
    public Object delegate;

    public SettingsHolder(final WorkDatabase workDatabase) {
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    // kind 1 holds a main-looper handler, kind 5 leaves the delegate unset, any other kind holds a queue
    public SettingsHolder(int kind) {
        int __kind = kind;
        switch (__kind) {
            case 1: {
                this.delegate = s3.f_2.a(Looper.getMainLooper());
                return;
            }
            case 5: {
                return;
            }
            default:
        }
        // Reached for every kind except 1 and 5, because both of those cases return early; kind 0
        // or 2, for example, gets an empty ArrayDeque.
        this.delegate = new ArrayDeque<>();
    }

    public SettingsHolder(Object delegate) {
        this.delegate = delegate;
    }

    public SettingsHolder() {
        // A count of 1 means the first of b, c or onSuccess releases any waiter; later calls
        // change nothing, since countDown at zero has no effect.
        this.delegate = new CountDownLatch(1);
    }

    /**
     * A missing "settings_version" key makes getInt throw JSONException, which leaves the method
     * unwrapped. Version 2 or 4 is logged as an error and parsed by a_2; only version 3 reaches
     * h_2.
     */
    public b_2 parseSettings(JSONObject json) {
        try {
            final int version = json.getInt("settings_version");
            if (version != 3) {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
                return new a_2().a((t0_2) delegate, json);
            }
            return new h_2().a((t0_2) delegate, json);
        } catch (Throwable throwable) {
            // rethrow is declared to return RuntimeException only so that this throw statement
            // compiles; it never returns and throws the original throwable itself.
            throw rethrow(throwable);
        }
    }

    @Override
    public void b() {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void c(Exception exception) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) delegate).countDown();
    }

    /**
     * Severity is shifted down by one, so 1, 2, 4 and 5 select cases 0, 1, 3 and 4, and severity 3
     * or any other value takes logger l. For severity 2 or 5 useRemote is checked before
     * remoteOnly: severity 2 with useRemote false and remoteOnly true selects f.
     */
    public void logWithArgs(int __severity, String __message, List __args, boolean __useRemote, boolean __remoteOnly) {
        v2_2 __logger;
        switch (__severity - 1) {
            case 0: {
                c4_2 __host = (c4_2) ((v3_2) delegate).a;
                x2_2 __logHolder = __host.i;
                c4_2.k(__logHolder);
                __logger = __logHolder.m;
                break;
            }
            case 1: {
                c4_2 __host = (c4_2) ((v3_2) delegate).a;
                if (__useRemote) {
                    x2_2 __logHolder = __host.i;
                    c4_2.k(__logHolder);
                    __logger = __logHolder.g;
                } else {
                    if (!__remoteOnly) {
                        x2_2 __logHolder = __host.i;
                        c4_2.k(__logHolder);
                        __logger = __logHolder.h;
                    } else {
                        x2_2 __logHolder = __host.i;
                        c4_2.k(__logHolder);
                        __logger = __logHolder.f;
                    }
                }
                break;
            }
            case 3: {
                c4_2 __host = (c4_2) ((v3_2) delegate).a;
                x2_2 __logHolder = __host.i;
                c4_2.k(__logHolder);
                __logger = __logHolder.n;
                break;
            }
            case 4: {
                c4_2 __host = (c4_2) ((v3_2) delegate).a;
                if (__useRemote) {
                    x2_2 __logHolder = __host.i;
                    c4_2.k(__logHolder);
                    __logger = __logHolder.j;
                } else {
                    if (!__remoteOnly) {
                        x2_2 __logHolder = __host.i;
                        c4_2.k(__logHolder);
                        __logger = __logHolder.k;
                    } else {
                        x2_2 __logHolder = __host.i;
                        c4_2.k(__logHolder);
                        __logger = __logHolder.i;
                    }
                }
                break;
            }
            default: {
                x2_2 __logHolder = ((c4_2) ((v3_2) delegate).a).i;
                c4_2.k(__logHolder);
                __logger = __logHolder.l;
            }
        }
        // The argument count picks the call. One argument goes to b ahead of the message, and two
        // or three go to c or d. Zero, or four and more, log only the message through a and drop
        // every argument.
        switch (__args.size()) {
            case 1: {
                __logger.b(__args.get(0), __message);
                return;
            }
            case 2: {
                __logger.c(__message, __args.get(0), __args.get(1));
                return;
            }
            case 3: {
                __logger.d(__message, __args.get(0), __args.get(1), __args.get(2));
                return;
            }
            default: {
                __logger.a(__message);
            }
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler asks for no
     * checked-exception declaration, and the erased cast lets the throwable pass unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
