/*
 * Turns a DitheredBitmap into image blocks of up to 24 lines along the width, three bytes per
 * position along the height, at most 1024 positions. A block starts only when its first line has a
 * dark position; otherwise that line counts one unit toward a pending feed. Each sent block is
 * trimmed after its last non-zero position and followed by a command carrying its line count.
 * Pending feed goes out in pieces of at most 255 before the next block or at the end.
 */
package printer;

import java.util.ArrayList;
import java.util.Arrays;

public final class ScanlineRasterEncoder extends RasterEncoder {
    @Override // printer.RasterEncoder
    public final void encode(DitheredBitmap bitmap) {
        ArrayList<byte[]> o = this.buffer;
        int m = bitmap.height;
        if (m > 1024) {
            m = 1024;
        }
        int i = 0;
        int pendingFeed = 0;
        while (i < bitmap.width) {
            byte[] bA = new byte[(m * 3) + 4];
            bA[0] = 27;
            bA[1] = 88;
            bA[2] = (byte) (m % 256);
            bA[3] = (byte) (m / 256);
            int jB = bitmap.width - i;
            if (jB >= 24) {
                jB = 24;
            }
            // Last dark column in the first line of the band.
            int last = m - 1;
            while (true) {
                if (last < 0) {
                    last = -1;
                    break;
                } else if (bitmap.isDark(last, i)) {
                    break;
                } else {
                    last--;
                }
            }
            // When the first line is blank, the start moves on one line at a time, even if later
            // lines have dark positions; those lines start their own bands.
            if (last != -1) {
                int pos = 4;
                for (int kS = 0; kS < m; kS++) {
                    // Bytes per position: 24 lines give 3 and 12 give 2.
                    int byteCount = (jB + 7) / 8;
                    for (int jP = 0; jP < byteCount; jP++) {
                        int bits = 8;
                        // A partial last byte holds only the leftover lines: with jB = 12, the
                        // second byte packs 4 bits, shifted to the top.
                        if (jP == byteCount - 1 && jB / 8 != 0) {
                            bits = jB - (jP * 8);
                        }
                        byte dB = 0;
                        for (int bit = 0; bit < bits; bit++) {
                            dB <<= 1;
                            if (bitmap.isDark(kS, (jP * 8) + i + bit)) {
                                dB |= 1;
                            }
                        }
                        byte kF = (byte) (dB << (8 - bits));
                        // last ends at the furthest position with any dark bit in the band and
                        // never drops below the first line's value.
                        if (kF != 0 && last < kS) {
                            last = kS;
                        }
                        bA[pos] = kF;
                        pos++;
                    }
                    // Every column takes three bytes.
                    pos = (pos - byteCount) + 3;
                }
                int used = last + 1;
                // Trims after last: with m = 100 and last = 59, the count becomes 60 and 184 bytes
                // are kept.
                if (used < m) {
                    bA[2] = (byte) (used % 256);
                    bA[3] = (byte) (used / 256);
                    int length = used * 3;
                    System.arraycopy(bA, 4, bA, 4, length);
                    pos = length + 4;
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
                o.add(Arrays.copyOfRange(bA, 0, pos));
                // The image block is followed by a three-byte command ending in the line count jB.
                o.add(new byte[]{27, 73, (byte) jB});
                // Together with the i++ below, i moves on by jB lines.
                i += jB - 1;
            } else {
                pendingFeed++;
            }
            i++;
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
