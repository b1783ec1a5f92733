/*
 * Holds a byte array as a Glide Resource. getSize reports the array length in bytes, recycle does
 * nothing, and get returns the same array each time. The constructor rejects null.
 */
package data.buffer;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public final class BytesResource implements Resource<byte[]> {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // Glide's check throws NullPointerException, so bytes is never null and getSize cannot
        // fail.
        Preconditions.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return this.bytes;
    }

    @Override
    public final int getSize() {
        // For example, a 1024-byte array reports 1024.
        return this.bytes.length;
    }
}
