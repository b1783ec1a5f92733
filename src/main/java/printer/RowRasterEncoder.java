/*
 * Turns a DitheredBitmap into one command per line along the width. Each command is a marker byte,
 * a two-byte length (low byte first) and the line's bits packed along the height, at most 1024
 * positions. Trailing zero bytes are cut from each line. Blank lines are not sent; they add one
 * each to a pending feed. That feed is written as a three-digit decimal count, in pieces of at
 * most 100, before the next line or at the end.
 */
package printer;

import java.util.ArrayList;
import java.util.Arrays;

public final class RowRasterEncoder extends RasterEncoder {
    @Override // printer.RasterEncoder
    public final void encode(DitheredBitmap bitmap) {
        ArrayList<byte[]> o = this.buffer;
        int m = bitmap.height;
        if (m > 1024) {
            m = 1024;
        }
        int pendingFeed = 0;
        for (int row = 0; row < bitmap.width; row++) {
            int byteCount = (m + 7) / 8;
            byte[] bA = new byte[byteCount + 3];
            bA[0] = 98;
            bA[1] = (byte) (byteCount % 256);
            bA[2] = (byte) (byteCount / 256);
            int pos = 3;
            int last = -1;
            for (int x = 0; x < m; x += 8) {
                byte b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    b <<= 1;
                    if (bitmap.isDark(x + bit, row)) {
                        b |= 1;
                    }
                }
                if (b != 0) {
                    // last holds an index into bA, not a byte number, so it already includes the 3
                    // header bytes.
                    last = pos;
                }
                bA[pos] = b;
                pos++;
            }
            if (last != -1) {
                // Trim trailing blank bytes from the line.
                last++;
                int length = last - 3;
                bA[1] = (byte) (length % 256);
                bA[2] = (byte) (length / 256);
                while (pendingFeed != 0) {
                    byte[] feed = {27, 42, 114, 89, '1', '0', '0', 0};
                    // 250 pending is sent as 100, 100 and then 050; the first digit of a short
                    // piece is always 0.
                    if (pendingFeed >= 100) {
                        pendingFeed -= 100;
                    } else {
                        feed[4] = (byte) (pendingFeed / 100 + 48);
                        int rest = pendingFeed % 100;
                        feed[5] = (byte) (rest / 10 + 48);
                        feed[6] = (byte) (rest % 10 + 48);
                        pendingFeed = 0;
                    }
                    o.add(feed);
                }
                o.add(Arrays.copyOfRange(bA, 0, last));
            } else {
                pendingFeed++;
            }
        }
        while (pendingFeed != 0) {
            byte[] feed = {27, 42, 114, 89, '1', '0', '0', 0};
            if (pendingFeed >= 100) {
                pendingFeed -= 100;
            } else {
                feed[4] = (byte) (pendingFeed / 100 + 48);
                int rest = pendingFeed % 100;
                feed[5] = (byte) (rest / 10 + 48);
                feed[6] = (byte) (rest % 10 + 48);
                pendingFeed = 0;
            }
            o.add(feed);
        }
    }

    @Override // printer.CommandSink
    public final void endDocument() {
        this.buffer.add(new byte[]{});
    }

    @Override // printer.RasterEncoder
    public final void pulse() {
        PulseCommand.appendPulse(this.buffer);
    }

    @Override // printer.CommandSink
    public final void cut() {
        // Adds the PartialCutWithFeed payload from CutPayloadMap twice, between empty pieces that
        // add no bytes to toByteArray's result.
        CutMode mode = CutMode.PartialCutWithFeed;
        ArrayList<byte[]> o = this.buffer;
        CutPayloadMap m = new CutPayloadMap();
        o.add(new byte[]{});
        o.add(m.get(mode));
        o.add(new byte[]{});
        o.add(new byte[]{});
        o.add(m.get(mode));
        o.add(new byte[]{});
    }

    @Override // printer.CommandSink
    public final void feed() {
        this.buffer.add(new byte[]{});
    }
}
