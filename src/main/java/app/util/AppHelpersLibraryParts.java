/*
 * Holds static helpers and interface callbacks that share no state. findIntervalIndex
 * binary-searches sorted interval starts for an index, fetch opens an instrumented HTTP GET, and
 * createLazy and callFunction pick their result by case. The typeface methods pass through to
 * createTypeface, the Lifecycle methods start each listener as soon as it is added, and g writes a
 * ByteBuffer to a file and reports success as a boolean.
 */
package app.util;

import kotlin.Lazy;

import kotlin.Pair;
import al.h_2;
import kotlin.UnsafeLazyImpl;

import android.graphics.Typeface;
import android.util.Log;

import androidx.fragment.app.n0_2;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.x9_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import hf.j2_2;
import hf.l2_2;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l2.e0_2;
import androidx.compose.ui.text.font.FontWeight;
import l2.z_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgressionIterator;

import x2.i_2.b_2;
import x2.q_2;

import kotlinx.coroutines.CompletedExceptionally;

import app.imaging.d_2;
import app.imaging.i_2;
import io.reactivex.functions.BiFunction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function0;

/**
 * Members R8 merged into AppHelpers that are library internals (Compose lazy-layout intervals and
 * platform typefaces, ConstraintLayout-compose anchors, Firebase Perf/measurement, Glide lifecycle and
 * encoder, Kotlin lazy outline). Nothing in the app calls them; they stay out of the build.
 */
final class AppHelpersLibraryParts implements j2_2, e0_2, d_2, Lifecycle {
    // Binary search for the interval whose start is the closest one not after index.
    public static final int findIntervalIndex(int index, u0.d_2 intervals) {
        // When intervals.c is 1 or less the loop never runs and 0 is returned.
        int high = intervals.c - 1;
        int low = 0;
        while (low < high) {
            // Written as an offset from low so that high + low cannot overflow.
            int mid = ((high - low) / 2) + low;
            Object[] content = intervals.a;
            int start = ((c0.d_2) content[mid]).a;
            if (start != index) {
                if (start >= index) {
                    high = mid - 1;
                } else if (index >= ((c0.d_2) content[mid + 1]).a) {
                    low = mid + 1;
                } else {
                    return mid;
                }
            } else {
                return mid;
            }
        }
        // With starts [0, 5, 9] and index 3: mid is 1, start 5 exceeds 3, so high becomes 0 and
        // the loop ends with low 0.
        return low;
    }

    public static void linkToDefault(q_2 anchorable, b_2 anchor, float margin, int mask) {
        // Bit 2 of mask means the margin takes its default of 0, whatever the caller passed.
        if ((mask & 2) != 0) {
            margin = 0;
        }
        anchorable.a(anchor, margin, (mask & 4) != 0 ? 0 : 0.0f);
    }

    public static q6.a_2 fetch(String url) throws IOException {
        // Wrapping with FirebasePerfUrlConnection.instrument lets Firebase Performance record the
        // request; connect and IOException failures reach the caller.
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        connection.setRequestMethod("GET");
        connection.connect();
        return new q6.a_2(connection);
    }

    public static final Lazy createLazy(Function0 initializer) {
        d3.f_2.d(3, "mode");
        // The argument is fixed, so every call takes the same branch: 0 gives al.i_2, 1 gives h_2,
        // 2 gives Kotlin's unsynchronized UnsafeLazyImpl, and any other value throws.
        int mode = u.i_2.c(3);
        if (mode == 0) {
            return new al.i_2(initializer);
        }
        if (mode != 1) {
            if (mode == 2) {
                return new UnsafeLazyImpl(initializer);
            }
            throw new NoWhenBranchMatchedException();
        }
        return new h_2(initializer);
    }

    public static com.google.android.gms.internal.measurement.o_2 callFunction(k_2 target, com.google.android.gms.internal.measurement.s_2 call, n0_2 androidFragMeasureTracker, ArrayList args) {
        String name = call.a;
        // A name found on target must hold an i_2, which is invoked with the tracker and args; any
        // other value throws "is not a function".
        if (target.c(name)) {
            com.google.android.gms.internal.measurement.o_2 value = target.u(name);
            if (value instanceof com.google.android.gms.internal.measurement.i_2) {
                return ((com.google.android.gms.internal.measurement.i_2) value).d(androidFragMeasureTracker, args);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", name));
        }
        // Of names absent from target, only hasOwnProperty is answered, with E0 or F0 from
        // target.c on the first argument's converted name.
        if ("hasOwnProperty".equals(name)) {
            a4_2.h("hasOwnProperty", 1, args);
            return target.c(androidFragMeasureTracker.l((com.google.android.gms.internal.measurement.o_2) args.get(0)).g()) ? com.google.android.gms.internal.measurement.o_2.E0 : com.google.android.gms.internal.measurement.o_2.F0;
        }
        throw new IllegalArgumentException(String.format("Object has no function %s", name));
    }

    @Override // l2.e0_2
    public Typeface a(z_2 family, FontWeight weight, int style) {
        return createTypeface(family.c, weight, style);
    }

    /**
     * Same as a, but with a null family.
     */
    @Override // l2.e0_2
    public Typeface b(FontWeight weight, int style) {
        return createTypeface(null, weight, style);
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void e(LifecycleListener listener) {
        listener.b();
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void f(LifecycleListener listener) {
    }

    @Override // hf.j2_2
    public Object c() {
        List values = l2_2.a;
        return Integer.valueOf((int) x9_2.b.c().B());
    }

    @Override // z6.d_2
    public boolean g(Object data, File file, i_2 options) {
        try {
            u7.a_2.d((ByteBuffer) data, file);
            return true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for the
            // tag; the method still returns false.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }
}
