/*
 * Lets Glide re-read a ByteBuffer from the start. The nested Factory wraps ByteBuffer data, and
 * rewindAndGet sets the position back to 0 and returns the same buffer object, so every reader
 * shares one buffer and each rewind undoes earlier reads. cleanup has nothing to release.
 */
package data.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public static final class Factory implements DataRewinder.Factory {
        @Override
        public final DataRewinder build(Object data) {
            // The cast assumes Glide only passes data matching getDataClass.
            return new ByteBufferRewinder((ByteBuffer) data);
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Object rewindAndGet() {
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }
}
