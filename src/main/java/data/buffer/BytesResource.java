package data.buffer;

import resource.DataFetcher;

import util.DBUtil;

/**
 * Wraps a byte array. Its size is the array length.
 */
public final class BytesResource implements DataFetcher<byte[]> {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // A null array is rejected here, so getSize cannot fail later.
        DBUtil.checkNotNull(bytes);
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
    public final Object get() {
        return this.bytes;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }
}
