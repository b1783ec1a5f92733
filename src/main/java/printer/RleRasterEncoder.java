/*
 * Turns a DitheredBitmap into image blocks of up to eight consecutive lines along the width, one
 * bit per position along the height, at most 1024 positions. A block stops before its first blank
 * line and is trimmed to the widest line's last non-zero byte. It is then sent either as is or in
 * a run-length form, whichever the size test picks. Blank lines add one each to a pending feed,
 * written in pieces of at most 255 before the next block or at the end.
 */
package printer;

import java.util.ArrayList;
import java.util.Arrays;

public final class RleRasterEncoder extends RasterEncoder {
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
            // Bytes per line, rounded up: m = 200 gives 25.
            int g2 = (m + 7) / 8;
            byte[] bA = new byte[(g2 * 8) + 9];
            bA[0] = 27;
            bA[1] = 29;
            bA[2] = 83;
            bA[3] = 1;
            bA[4] = (byte) (g2 % 256);
            bA[5] = (byte) (g2 / 256);
            bA[6] = 8;
            bA[7] = 0;
            bA[8] = 0;
            int j = bitmap.width - i;
            if (j >= 8) {
                j = 8;
            }
            int widest = -1;
            int rowLast = -1;
            int kB = 9;
            // Collect lines until the first blank one.
            for (int kS = 0; kS < j; kS++) {
                rowLast = -1;
                for (int kF = 0; kF < m; kF += 8) {
                    byte dB = 0;
                    for (int dP = 0; dP < 8; dP++) {
                        dB <<= 1;
                        if (bitmap.isDark(kF + dP, i + kS)) {
                            dB |= 1;
                        }
                    }
                    if (dB != 0) {
                        // Index of the last non-zero byte in this line; widest keeps the largest
                        // value over the block.
                        rowLast = kF / 8;
                        if (widest < rowLast) {
                            widest = rowLast;
                        }
                    }
                    bA[kB] = dB;
                    kB++;
                }
                // A blank line ends the block; j becomes the number of lines kept, which is 0 when
                // the first line is blank.
                if (rowLast == -1) {
                    j = kS;
                    break;
                }
            }
            if (widest != -1) {
                int used = widest + 1;
                if (used < g2) {
                    // Pack the lines to the trimmed width.
                    bA[4] = (byte) (used % 256);
                    bA[5] = (byte) (used / 256);
                    int dest = used + 9;
                    int src = g2 + 9;
                    for (int row = 1; row < j; row++) {
                        System.arraycopy(bA, src, bA, dest, used);
                        dest += used;
                        src += g2;
                    }
                }
                // Block length: with used = 10 and j = 8, this is 89 bytes.
                kB = (used * j) + 9;
                bA[6] = (byte) (j % 256);
                bA[7] = (byte) (j / 256);
                // Run-length encode the image data.
                ArrayList<byte[]> data = new ArrayList<>();
                int remaining = kB - 9;
                int packedSize = 0;
                int pos = 9;
                // Each chunk starts with a control byte: 0 to 127 for 1 to 128 literal bytes, or
                // -1 to -127 for one byte repeated 2 to 128 times; A B C C becomes 1 A B, then -1
                // C, five bytes in all.
                while (remaining != 0) {
                    if (remaining < 2) {
                        data.add(new byte[]{0, bA[pos]});
                        packedSize += 2;
                        pos++;
                        remaining--;
                        continue;
                    }
                    byte value = bA[pos];
                    int next = pos + 1;
                    if (value == bA[next]) {
                        // Run of a repeated byte.
                        pos += 2;
                        remaining -= 2;
                        int count = 2;
                        while (remaining != 0 && count < 128 && value == bA[pos]) {
                            count++;
                            pos++;
                            remaining--;
                        }
                        data.add(new byte[]{(byte) (1 - count), value});
                        packedSize += 2;
                        continue;
                    }
                    // Literal bytes up to the next repeat.
                    remaining--;
                    int count = 1;
                    // A literal run takes the next byte unless that byte starts a pair of equal
                    // bytes, and it takes the final byte when only one remains.
                    while (remaining != 0 && count < 128 && (1 >= remaining || bA[next] != bA[next + 1])) {
                        count++;
                        next++;
                        remaining--;
                    }
                    data.add(new byte[]{(byte) (count - 1)});
                    data.add(Arrays.copyOfRange(bA, pos, pos + count));
                    packedSize += count + 1;
                    pos = next;
                }
                while (pendingFeed != 0) {
                    byte[] feed = {27, 74, (byte) 255};
                    if (255 < pendingFeed) {
                        pendingFeed -= 255;
                    } else {
                        feed[2] = (byte) pendingFeed;
                        pendingFeed = 0;
                    }
                    o.add(feed);
                }
                // Use the encoded form only when it is not longer.
                if (kB < packedSize + 13) {
                    o.add(Arrays.copyOfRange(bA, 0, kB));
                } else {
                    o.add(new byte[0]);
                    // The packed form repeats the width and line counts from header bytes 4 to 7,
                    // then gives the packed length.
                    o.add(Arrays.copyOfRange(bA, 4, 8));
                    o.add(new byte[]{(byte) (packedSize % 256), (byte) (packedSize / 256), 0, 0, 0});
                    o.addAll(data);
                }
                // Moves past the j kept lines; when a blank line ended the block, that line is
                // also skipped and counted as one unit of feed, so i moves j + 1 in all.
                i += j - 1;
                if (rowLast == -1) {
                    pendingFeed++;
                    i++;
                }
            } else {
                // With a blank first line, only that one line is passed over and counted as feed.
                pendingFeed++;
            }
            i++;
        }
        while (pendingFeed != 0) {
            byte[] feed = {27, 74, (byte) 255};
            if (255 < pendingFeed) {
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
