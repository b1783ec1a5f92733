/*
 * Turns a DitheredBitmap into byte commands in the shared buffer, one band of up to eight lines
 * along the width at a time. Each band packs one byte per position along the height, at most 255
 * positions, and drops trailing blank positions. Each band is followed by the same three-byte feed
 * command, carrying the band's line count. A wholly blank band adds eight to a pending feed. That
 * feed is written in pieces of at most 255 just before the next printed band or at the end.
 */
package printer;

import java.util.ArrayList;
import java.util.Arrays;

public final class ColumnRasterEncoder extends RasterEncoder {
    @Override // printer.RasterEncoder
    public final void encode(DitheredBitmap bitmap) {
        ArrayList<byte[]> o = this.buffer;
        int m = bitmap.height;
        // The count sits in the single header byte bA[2], with bA[3] fixed at 0, so it cannot
        // exceed 255.
        if (m > 255) {
            m = 255;
        }
        int pendingFeed = 0;
        int i = 0;
        while (i < bitmap.width) {
            byte[] bA = new byte[m + 4];
            bA[0] = 27;
            bA[1] = 75;
            bA[2] = (byte) m;
            bA[3] = 0;
            int rows = bitmap.width - i;
            if (rows >= 8) {
                rows = 8;
            }
            int pos = 4;
            int last = -1;
            // One byte per column, packing up to 8 lines from the top bit down.
            for (int k = 0; k < m; k++) {
                byte b = 0;
                for (int bit = 0; bit < rows; bit++) {
                    b <<= 1;
                    if (bitmap.isDark(k, i + bit)) {
                        b |= 1;
                    }
                }
                // A short last band is left-aligned: with rows = 3, the bits abc become abc00000.
                if (rows < 8) {
                    b <<= 8 - rows;
                }
                if (b != 0) {
                    last = k;
                }
                bA[pos] = b;
                pos++;
            }
            if (last != -1) {
                int used = last + 1;
                // Trailing all-zero columns are dropped: with m = 200 and last = 119, the count
                // becomes 120 and 124 bytes are kept.
                if (used < m) {
                    bA[2] = (byte) used;
                    pos = used + 4;
                }
                // The blank distance goes out first so it lands before this band; 600 pending
                // becomes feeds of 255, 255 and 90.
                while (pendingFeed != 0) {
                    byte[] feed = {27, 74, (byte) 255};
                    if (pendingFeed > 255) {
                        pendingFeed -= 255;
                    } else {
                        feed[2] = (byte) pendingFeed;
                        pendingFeed = 0;
                    }
                    o.add(feed);
                }
                o.add(Arrays.copyOfRange(bA, 0, pos));
                o.add(new byte[]{27, 74, (byte) rows});
            } else {
                // Blank band: only feed the paper later.
                pendingFeed += 8;
            }
            i += 8;
        }
        while (pendingFeed != 0) {
            byte[] feed = {27, 74, (byte) 255};
            if (pendingFeed > 255) {
                pendingFeed -= 255;
            } else {
                feed[2] = (byte) pendingFeed;
                pendingFeed = 0;
            }
            o.add(feed);
        }
    }

    @Override // printer.CommandSink
    public final void endDocument() {
    }

    @Override // printer.RasterEncoder
    public final void pulse() {
        PulseCommand.appendPulse(this.buffer);
    }

    @Override // printer.CommandSink
    public final void cut() {
        CutCommands.addCut(this.buffer);
    }

    @Override // printer.CommandSink
    public final void feed() {
        FeedCommand.appendFeed(this.buffer);
    }
}
