/*
 * Base of every encoder: subclasses append command pieces to the shared buffer, and toByteArray
 * joins them in append order.
 */
package printer;

import java.util.ArrayList;

public abstract class RasterEncoder implements CommandSink {
    public final ArrayList<byte[]> buffer = new ArrayList<>();
    public abstract void encode(DitheredBitmap bitmap);

    public abstract void pulse();

    /**
     * Sums the lengths first so one array of the exact size can be filled; empty parts add
     * nothing.
     */
    public final byte[] toByteArray() {
        int total = 0;
        for (byte[] part : this.buffer) {
            total += part.length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (byte[] part : this.buffer) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }
}
