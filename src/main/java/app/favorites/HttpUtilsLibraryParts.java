/*
 * Provides static helpers for socket and stream I/O wrappers, host canonicalization, HTTP header
 * checks, coroutine continuation reuse and exception routing, and release of pooling-container
 * listeners, plus a flag supplier and a JSON color parser. The socket helpers give one
 * SocketTimeout to both the outer wrapper and the inner stream adapter, so both work under the
 * same timeout. notifyPoolingContainers relies on getPoolingContainerListenerHolder to find or
 * create each view's listener holder. The catch-all blocks pass every throwable, checked or not,
 * through rethrow unchanged.
 */
package app.favorites;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.activity.i_2;
import coroutines.MarkerSymbol;

import app.concurrent.DurationUnitValue;
import app.io2.BasicTimeout;
import app.io2.BufferedSinkImpl;
import app.io2.BufferedSourceImpl;
import app.io2.ByteSink;
import app.io2.ByteSource;
import app.io2.DataBuffer;
import app.io2.Distributor;
import app.io2.IoLogging;
import app.io2.OutputStreamSink;
import app.io2.SegmentedBytes;
import app.io2.SocketTimeout;
import app.io2.TimeoutSink;
import app.io2.TimeoutSource;
import app.item.db.CoroutineLauncher;

import builders.BackingMap;
import builders.BuiltSet;

import collections.CollectionsUtil;
import collections.EmptySetHolder;

import com.valvonix.swipesimple.R;
import com.google.android.gms.internal.measurement.x9_2;

import coroutines.core.ActiveState;
import coroutines.core.CancellableTask;
import coroutines.core.CompletedState;
import coroutines.core.ExceptionHandling;
import coroutines.core.FailedState;
import coroutines.threadcontext.CartListener;
import coroutines.threadcontext.DispatchingContinuation;

import discount.DiscountCreateAction;

import el.ExecutionContext;

import handlers.ExceptionReporter;

import holders.ResultHolder;

import http.ContentMediaType;
import http.HeaderList;

import httpinternal.HostParsing;
import httpinternal.InternalHelpers;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Logger;

import jobs.JobStates;

import json.JsonCursor;
import json.JsonFormatException;

import ll.p;

import measurement.FlagDefaults;
import measurement.FlagSupplier;

import ml.ArrayCursor;
import ml.FunctionArity;
import ml.j_2;

import org.json.JSONException;
import org.json.JSONObject;

import parsers.JsonValueParser;

import pooling.PoolingListener;
import pooling.PoolingListenerHolder;

import ranges.IntSpan;

import regex.PrefixMatching;
import regex.RegexPattern;
import regex.TextCharsets;
import regex.TextMatching;

import requests.RequestTypes;

import sequences.YieldingIterator;

import suspension.SuspendMarker;

import app.ui.modifiers.CollectionUtils;

import views.DescendantViewsBlock;

import static app.favorites.HttpUtils.checkRadix2;

/**
 * Members R8 merged into HttpUtils that are library internals (okio socket sinks, sources and
 * buffers, OkHttp host and header checks, coroutines continuations and exception handling, Compose
 * pooling containers, Kotlin collections, measurement flag defaults, JSON value parsing). Nothing
 * in the app calls them; they stay out of the build.
 */
final class HttpUtilsLibraryParts implements DiscountCreateAction, FlagSupplier, JsonValueParser {

    /**
     * Wraps the socket's output stream in an OutputStreamSink and then a TimeoutSink, passing the
     * same SocketTimeout built for this socket to both layers.
     */
    public static final TimeoutSink openSocketSink(Socket socket) throws IOException {
        Logger logger = IoLogging.logger;
        SocketTimeout timeout = new SocketTimeout(socket);
        OutputStream sink = socket.getOutputStream();
        j_2.e(sink, "getOutputStream()");
        return new TimeoutSink(timeout, new OutputStreamSink(sink, timeout));
    }

    /**
     * Mirrors openSocketSink for reading: the socket's input stream goes into a Distributor, which
     * is wrapped in a TimeoutSource, and both share one SocketTimeout.
     */
    public static final TimeoutSource openSocketSource(Socket socket) throws IOException {
        Logger logger = IoLogging.logger;
        SocketTimeout timeout = new SocketTimeout(socket);
        InputStream source = socket.getInputStream();
        j_2.e(source, "getInputStream()");
        return new TimeoutSource(timeout, new Distributor(source, timeout));
    }

    /**
     * There is no socket here, so the stream gets a plain BasicTimeout instead of a SocketTimeout.
     */
    public static final Distributor inputSource(InputStream inputStream) {
        Logger logger = IoLogging.logger;
        j_2.f(inputStream, "<this>");
        return new Distributor(inputStream, new BasicTimeout());
    }

    /**
     * Runs the two-argument block on the caller's thread with continuation and scope, then turns
     * its outcome into the scope's completion. A suspension marker is returned as is and never
     * reaches completeOnce; any other result, including a caught failure, is offered to
     * completeOnce exactly once.
     */
    public static final Object executeCoroutine(CartListener coroutineScope, CartListener continuation, p function2) {
        try {
            Object obj;
            try {
                FunctionArity.check(2, function2);
                obj = function2.r(continuation, coroutineScope);
            } catch (Throwable failure) {
                // The failure is wrapped, not thrown, so it goes through completeOnce like a
                // normal result and the scope records it.
                obj = new FailedState(failure, false);
            }
            if (obj != SuspendMarker.COROUTINE_SUSPENDED) {
                Object state = coroutineScope.completeOnce(obj);
                // When the scope is still waiting for children, the call reports suspension
                // instead of a value.
                if (state != JobStates.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof FailedState) {
                        // A failed final state rethrows its cause, which may be the block's own
                        // exception or one the scope recorded.
                        throw ((FailedState) state).cause;
                    }
                    return JobStates.unboxState(state);
                }
            }
            return SuspendMarker.COROUTINE_SUSPENDED;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the canonical form of a host, or null if it is not a valid IP literal or DNS name. A
     * host with a ':' is parsed as IPv6, with or without brackets, and printed again; any other
     * host goes through IDN ASCII conversion, lower-casing, a scan for forbidden characters and
     * label-length checks.
     */
    public static final String toCanonicalHost(String host) {
        try {
            j_2.f(host, "<this>");
            String invalidResult = null;
            int index = 0;
            int longestRunOffset = -1;
            if (TextMatching.contains(host, ":", false)) {
                // Brackets are dropped by decoding only the range inside them; for "[::1]" that is
                // characters 1 to 4.
                byte[] address = (PrefixMatching.startsWith(host, "[", false) && PrefixMatching.endsWith(host, "]", false)) ? HostParsing.decodeIpv6(1, host.length() - 1, host) : HostParsing.decodeIpv6(0, host.length(), host);
                if (address == null) {
                    return null;
                }
                InetAddress byAddress = InetAddress.getByAddress(address);
                byte[] address2 = byAddress.getAddress();
                // Example: 2001:db8:0:0:0:0:0:1 has five zero groups at bytes 4 to 13, so runStart
                // 4 and runLength 10 are recorded and the output is "2001:db8::1".
                if (address2.length == 16) {
                    // Find the longest run of zero groups to collapse into "::".
                    int longestRunLength = 0;
                    int runEnd;
                    // Each scan resumes two bytes past the end of the last run, which skips the
                    // non-zero group that stopped it. A run must be at least 4 bytes (two groups)
                    // to be collapsed, so a single zero group is printed as "0". Because the
                    // comparison is strict, the first of two equal runs wins.
                    for (int runStart = 0; runStart < address2.length; runStart = runEnd + 2) {
                        runEnd = runStart;
                        // The runEnd < 16 bound comes first, so the pair read at runEnd + 1 stays
                        // inside the array.
                        while (runEnd < 16 && address2[runEnd] == 0 && address2[runEnd + 1] == 0) {
                            runEnd += 2;
                        }
                        int runLength = runEnd - runStart;
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart;
                            longestRunLength = runLength;
                        }
                    }
                    DataBuffer buffer = new DataBuffer();
                    while (index < address2.length) {
                        if (index == longestRunOffset) {
                            // The collapsed run writes one colon and skips its bytes. A run
                            // starting at 0 gets its second colon from the separator of the next
                            // group, so all zeros but the last byte prints as "::1".
                            buffer.writeByte(58);
                            index += longestRunLength;
                            // A run that reaches the end needs a second colon here, so fe80
                            // followed by zeros ends in "fe80::".
                            if (index == 16) {
                                buffer.writeByte(58);
                            }
                        } else {
                            if (index > 0) {
                                buffer.writeByte(58);
                            }
                            byte high = address2[index];
                            byte[] emptyBytes = InternalHelpers.EMPTY_BYTES;
                            // Two bytes form one 16-bit group; masking each with 255 stops
                            // negative bytes from sign-extending.
                            buffer.writeHex((high & 255) << 8 | address2[index + 1] & 255);
                            index += 2;
                        }
                    }
                    return buffer.readUtf8();
                }
                // getByAddress turns an IPv4-mapped 16-byte address into a 4-byte address, which
                // getHostAddress prints in dotted form; no other length can occur here.
                if (address2.length != 4) {
                    throw new AssertionError("Invalid IPv6 address: '" + host + "'");
                }
                return byAddress.getHostAddress();
            }
            try {
                // IDN.toASCII converts internationalized labels to ASCII and throws
                // IllegalArgumentException on invalid input, which the catch below maps to null.
                // Locale.US keeps the lower-casing independent of the device locale.
                String lowerCase = IDN.toASCII(host).toLowerCase(Locale.US);
                j_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (lowerCase.length() == 0) {
                    return null;
                }
                RegexPattern ipAddressPattern = HostParsing.IP_ADDRESS_PATTERN;
                int length = lowerCase.length();
                boolean hasInvalidChar = false;
                for (int i = 0; i < length; i++) {
                    char charAt = lowerCase.charAt(i);
                    // The scan stops at the first rejected character. Besides the bounds test, any
                    // space, '#', '%', '/', ':', '?', '@', '[', '\\' or ']' makes the host
                    // invalid.
                    if (j_2.h(charAt, 31) <= 0 || j_2.h(charAt, 127) >= 0 || TextMatching.indexOf(" #%/:?@[\\]", charAt, 0, false, 6) != -1) {
                        hasInvalidChar = true;
                        break;
                    }
                }
                if (hasInvalidChar) {
                    return invalidResult;
                }
                int hostLength = lowerCase.length();
                boolean invalidLabels = true;
                // The whole name must be 1 to 253 characters and each dot-separated label 1 to 63.
                // "example.com." passes because the loop ends when the dot is the last character.
                // "a..b" and ".a" fail on an empty label, leaving invalidLabels true.
                if (1 <= hostLength && hostLength < 254) {
                    int labelStart = 0;
                    while (true) {
                        int dot = TextMatching.indexOf(lowerCase, '.', labelStart, false, 4);
                        int labelLength = dot == -1 ? lowerCase.length() - labelStart : dot - labelStart;
                        if (!(1 <= labelLength && labelLength < 64)) {
                            break;
                        }
                        if (dot == -1 || dot == lowerCase.length() - 1) {
                            invalidLabels = false;
                            break;
                        }
                        labelStart = dot + 1;
                    }
                }
                if (invalidLabels) {
                    return invalidResult;
                }
                return lowerCase;
            } catch (IllegalArgumentException unused) {
                return invalidResult;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final BufferedSourceImpl bufferedSource(ByteSource source) {
        j_2.f(source, "<this>");
        return new BufferedSourceImpl(source);
    }

    public static final BufferedSinkImpl bufferedSink(ByteSink sink) {
        j_2.f(sink, "<this>");
        return new BufferedSinkImpl(sink);
    }

    /**
     * Calls checkMutable on the backing map before marking it read-only, and returns the same set
     * instance.
     */
    public static final BuiltSet enableFlag(BuiltSet set) {
        BackingMap backing = set.backing;
        backing.checkMutable();
        backing.readOnly = true;
        return set;
    }

    /**
     * Visits each view yielded by DescendantViewsBlock and calls onRelease on its listeners from
     * last to first. Going backward means a listener that removes itself during onRelease does not
     * shift the ones still to be called. A view without a holder gets an empty one and fires
     * nothing.
     */
    public static final void notifyPoolingContainers(View view) {
        j_2.f(view, "<this>");
        DescendantViewsBlock block = new DescendantViewsBlock(view, null);
        YieldingIterator predicate = new YieldingIterator();
        // nextStep must hold the started block before hasNext is first called, because the
        // iterator resumes it to produce each view.
        predicate.nextStep = CoroutineLauncher.createUnintercepted(predicate, predicate, block);
        while (predicate.hasNext()) {
            ArrayList<PoolingListener> listeners = getPoolingContainerListenerHolder((View) predicate.next()).listeners;
            for (int index = CollectionUtils.lastIndex(listeners); -1 < index; index--) {
                listeners.get(index).onRelease();
            }
        }
    }

    /**
     * Appends the name and the trimmed value as two adjacent entries of the flat namesAndValues
     * list. Nothing is validated or de-duplicated, so a repeated name is stored again.
     */
    public static final void addHeader(HeaderList.Builder builder, String name, String value) {
        j_2.f(builder, "<this>");
        j_2.f(name, "name");
        j_2.f(value, "value");
        ArrayList arrayList = builder.namesAndValues;
        arrayList.add(name);
        arrayList.add(TextMatching.trim(value).toString());
    }

    /**
     * Returns a CancellableTask for the continuation, reusing one cached on a
     * DispatchingContinuation when it can. The REUSABLE_CONTINUATION slot is claimed atomically:
     * null becomes CLAIMED and a fresh task is made; a cached task is swapped for CLAIMED and
     * reused; CLAIMED or a Throwable makes the loop spin. Any other continuation type gets a new
     * task built with 1 as its first argument.
     */
    public static final CancellableTask acquireCancellableContinuation(el.d_2 continuation) {
        boolean reusable = true;
        if (!(continuation instanceof DispatchingContinuation)) {
            return new CancellableTask(1, continuation);
        }
        DispatchingContinuation cancellable = (DispatchingContinuation) continuation;
        CancellableTask result;
        CancellableTask result2;
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = DispatchingContinuation.REUSABLE_CONTINUATION;
            Object obj = atomicReferenceFieldUpdater.get(cancellable);
            MarkerSymbol claimedMarker = ResultHolder.CLAIMED;
            result = null;
            if (obj == null) {
                atomicReferenceFieldUpdater.set(cancellable, claimedMarker);
                result2 = null;
                break;
            }
            if (obj instanceof CancellableTask) {
                boolean swapped;
                while (true) {
                    // compareAndSet fails only if the slot changed. The inner loop retries while
                    // the slot still holds the same task; otherwise the outer loop reads the slot
                    // again.
                    if (atomicReferenceFieldUpdater.compareAndSet(cancellable, obj, claimedMarker)) {
                        swapped = true;
                        break;
                    }
                    if (atomicReferenceFieldUpdater.get(cancellable) != obj) {
                        swapped = false;
                        break;
                    }
                }
                if (swapped) {
                    result2 = (CancellableTask) obj;
                    break;
                }
                continue;
            }
            // A claimed marker or a pending exception means another caller holds the slot: spin.
            if (obj != claimedMarker && !(obj instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + obj).toString());
            }
        }
        if (result2 != null) {
            AtomicReferenceFieldUpdater stateUpdater = CancellableTask.STATE;
            Object state = stateUpdater.get(result2);
            // A task whose state is completed with a cancel handler is detached and not reused, so
            // a new task is built below. Any other task has its decision and state reset to active
            // so it can be resumed again.
            if (state instanceof CompletedState && ((CompletedState) state).cancelHandler != null) {
                result2.detachChild();
                reusable = false;
            } else {
                CancellableTask.DECISION.set(result2, 536870911);
                stateUpdater.set(result2, ActiveState.INSTANCE);
            }
            if (reusable) {
                result = result2;
            }
            if (result != null) {
                return result;
            }
        }
        return new CancellableTask(2, continuation);
    }

    /**
     * Accepts only printable ASCII other than space ('!' through '~'). An empty name or any other
     * character throws IllegalArgumentException, with the character in hex and its index in the
     * message.
     */
    public static final void checkHeaderName(String name) {
        j_2.f(name, "name");
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty".toString());
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            if (!('!' <= charAt && charAt < 127)) {
                StringBuilder builder = new StringBuilder("Unexpected char 0x");
                checkRadix2(16);
                String num = Integer.toString(charAt, 16);
                j_2.e(num, "toString(this, checkRadix(radix))");
                // Single-digit hex codes are padded with a zero, so tab (9) appears as "09"; codes
                // of 0x100 and above keep all their digits.
                if (num.length() < 2) {
                    num = "0".concat(num);
                }
                androidx.activity.result.f_2.h(builder, num, " at ", i, " in header name: ");
                builder.append(name);
                throw new IllegalArgumentException(builder.toString().toString());
            }
        }
    }

    /**
     * Accepts tab and printable ASCII including space; any other character throws. If
     * isSensitiveHeader reports the name as sensitive, the value is left out of the error message.
     */
    public static final void checkHeaderValue(String value, String name) {
        j_2.f(value, "value");
        j_2.f(name, "name");
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            boolean allowed = true;
            if (charAt != '\t' && !(' ' <= charAt && charAt < 127)) {
                allowed = false;
            }
            if (!allowed) {
                StringBuilder builder = new StringBuilder("Unexpected char 0x");
                checkRadix2(16);
                String num = Integer.toString(charAt, 16);
                j_2.e(num, "toString(this, checkRadix(radix))");
                if (num.length() < 2) {
                    num = "0".concat(num);
                }
                androidx.activity.result.f_2.h(builder, num, " at ", i, " in ");
                builder.append(name).append(" value").append(InternalHelpers.isSensitiveHeader(name) ? "" : ": ".concat(value));
                throw new IllegalArgumentException(builder.toString().toString());
            }
        }
    }

    /**
     * True only for an AssertionError that has a cause and whose message contains "getsockname
     * failed"; a null message gives false.
     */
    public static final boolean isGetsocknameFailure(AssertionError assertionError) {
        Logger logger = IoLogging.logger;
        if (assertionError.getCause() != null) {
            String message = assertionError.getMessage();
            if (message != null ? TextMatching.contains(message, "getsockname failed", false) : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies at most the first 64 bytes into a separate buffer, so the source is not consumed, and
     * decodes up to 16 code points. Any control character that is not whitespace, such as NUL,
     * returns false. An empty buffer returns true, and an EOFException during decoding returns
     * false.
     */
    public static final boolean isProbablyUtf8(DataBuffer source) {
        j_2.f(source, "<this>");
        try {
            DataBuffer prefix = new DataBuffer();
            long byteCount = source.size;
            source.copyTo(0L, byteCount > 64 ? 64 : byteCount, prefix);
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    /**
     * Binary search over the first segments.length entries of directory for position + 1,
     * returning the index of an exact hit or else the insertion point. If directory starts [3, 7,
     * 10], position 6 searches 7 and returns 1, and position 3 searches 4, misses, and also
     * returns 1.
     */
    public static final int binarySearchIndex(SegmentedBytes byteString, int position) {
        j_2.f(byteString, "<this>");
        int target = position + 1;
        int length = byteString.segments.length;
        int[] directory = byteString.directory;
        j_2.f(directory, "<this>");
        int high = length - 1;
        int low = 0;
        while (true) {
            int mid;
            if (low <= high) {
                mid = (low + high) >>> 1;
                int value = directory[mid];
                if (value < target) {
                    low = mid + 1;
                    continue;
                }
                if (value > target) {
                    high = mid - 1;
                    continue;
                }
            } else {
                mid = -low - 1;
            }
            // On a miss, mid holds -low - 1, and ~mid turns it back into low.
            return mid < 0 ? ~mid : mid;
        }
    }

    @Override
    public Object get() {
        List list = FlagDefaults.FLAGS;
        return x9_2.b.c().x();
    }

    /**
     * Converts through the units' timeUnit objects. Converting to a coarser unit truncates, so
     * 1500 milliseconds to seconds gives 1.
     */
    public static final long convertTime(long value, DurationUnitValue sourceUnit, DurationUnitValue targetUnit) {
        j_2.f(sourceUnit, "sourceUnit");
        j_2.f(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    /**
     * Looks up the holder under the pooling_container_listener_holder_tag key and creates and
     * stores one on first access, so later calls on the same view return the same holder.
     */
    public static final PoolingListenerHolder getPoolingContainerListenerHolder(View view) {
        int tagKey = R.id_2.pooling_container_listener_holder_tag;
        PoolingListenerHolder holder = (PoolingListenerHolder) view.getTag(tagKey);
        if (holder == null) {
            holder = new PoolingListenerHolder();
            view.setTag(tagKey, holder);
        }
        return holder;
    }

    /**
     * Cancellations are dropped without reporting. Other exceptions go to ExceptionReporter; if
     * reporting throws, that error is added as suppressed to the original, which then goes to
     * ExceptionHandling.handle with the context.
     */
    public static final void handleCoroutineException(ExecutionContext context, Throwable exception) {
        if (exception instanceof CancellationException) {
            return;
        }
        try {
            ExceptionReporter.report(exception);
        } catch (Throwable handlerException) {
            CoroutineLauncher.addSuppressed(exception, handlerException);
            ExceptionHandling.handle(context, exception);
        }
    }

    public static final ArrayCursor asReadOnlyList(Object[] array) {
        j_2.f(array, "array");
        return new ArrayCursor(array);
    }

    /**
     * Reads red, green, blue and an optional alpha (default 1.0), bracketed by beginArray and
     * endArray when the first peeked token kind is 1. If all three color channels are at most 1.0,
     * they are taken as fractions and scaled by 255, and alpha too when it is at most 1.0. For
     * example [1, 0.5, 0] becomes argb(255, 255, 127, 0), because the int cast truncates 127.5.
     */
    @Override
    public Object parse(JsonCursor reader, float scale) throws JsonFormatException {
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        // Alpha is read only when the peeked token kind is 7; otherwise it stays 1.0.
        double alpha = reader.peek() == 7 ? reader.nextDouble() : 1.0d;
        if (isArray) {
            reader.endArray();
        }
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    /**
     * As in HttpUtils: lets the catch blocks above rethrow checked exceptions undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
