/*
 * Adapts a java.io.OutputStream to the j0_2 sink interface. w drains byteCount bytes from an f_2
 * buffer by walking its chain of g0_2 segments, writing each segment's readable range to the
 * stream and advancing the segment's start index and the buffer's count together. Segments it
 * fully empties go to h0_2.a. close and flush forward straight to the stream, and e returns the
 * timeout given at construction. Every throwable, checked IOException included, is rethrown
 * unchanged through sneakyThrow, so callers see the stream's own exceptions undeclared.
 */
package app.io2;

import app.fonts.TypefaceHelper;

import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import app.io2.f_2;
import app.io2.g0_2;
import app.io2.h0_2;
import app.io2.j0_2;
import app.io2.m0_2;

public final class OutputStreamSink implements j0_2 {
    public final OutputStream out;
    public final m0_2 timeout;

    public OutputStreamSink(OutputStream outputStream, m0_2 timeout) {
        this.out = outputStream;
        this.timeout = timeout;
    }

    @Override
    public final void close() {
        try {
            this.out.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final m0_2 e() {
        return this.timeout;
    }

    @Override
    public final void flush() {
        try {
            this.out.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void w(f_2 source, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            // Checks the range 0..byteCount against source.b before any byte moves, so a request
            // larger than the buffered count is stopped here rather than mid-copy.
            TypefaceHelper.checkOffsetAndCount(source.b, 0L, byteCount);
            while (byteCount > 0) {
                // Called once per segment, before each write, not once per w call.
                this.timeout.f();
                g0_2 segment = source.a;
                Intrinsics.checkNotNull(segment);
                // Takes at most what is left in this segment: with byteCount 10000 and a segment
                // spanning b=0 to c=8192, min is 8192 and the next pass writes the remaining 1808;
                // the cast is exact because the result never exceeds an int difference.
                int min = (int) Math.min(byteCount, (long) (segment.c - segment.b));
                this.out.write(segment.a, segment.b, min);
                int newPos = segment.b + min;
                segment.b = newPos;
                long written = (long) min;
                byteCount -= written;
                // Shrinks source.b by the same amount so the buffer's count stays equal to the
                // bytes still held in its segments.
                source.b -= written;
                // A fully consumed segment is unlinked and handed back to the pool.
                if (newPos == segment.c) {
                    source.a = segment.a();
                    h0_2.a(segment);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + this.out + ')';
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
