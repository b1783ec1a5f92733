/*
 * Converts a DitheredBitmap into GS v 0 raster bands of up to 8 columns each, appended to the
 * inherited buffer. Each column becomes bytes of 8 vertical dots. Trailing bytes with no dark dots
 * are trimmed from a band, and a blank column ends the band. Blank columns are counted and emitted
 * as 27 74 n feeds of at most 255 before the next band and at the end. feed appends three empty
 * arrays, cut sends a line feed and 0x1D 0x56 with byte 66, and pulse sends 0x1B 0x70 with a
 * channel code and two bytes of 100.
 */
package printer;

import java.util.Arrays;
import java.util.HashMap;

/** The setting to use the raster bit image commands in the ESC/POS document language. */
public final class EscPosRasterEncoder extends RasterEncoder {
  public EscPosRasterEncoder() { }
  @Override public void encode(DitheredBitmap image) {
    int height = image.height;
    if (height > 1024) {
      height = 1024;
    }
    int x = 0;
    int skippedLines = 0;
    while (x < image.width) {
      final int bytesPerLine = (height + 7) / 8;
      // Eight header bytes followed by room for 8 full lines.
      final byte[] band = new byte[bytesPerLine * 8 + 8];
      // GS v 0 header: byte count per line, then line count
      band[0] = 0x1D;
      band[1] = 0x76;
      band[2] = 0x30;
      band[3] = 0;
      band[4] = (byte) (bytesPerLine % 256);
      band[5] = (byte) (bytesPerLine / 256);
      band[6] = 8;
      band[7] = 0;
      int lines = image.width - x;
      if (lines >= 8) {
        lines = 8;
      }
      int lastUsedByte = -1;
      int lastByte = -1;
      int offset = 8;
      for (int line = 0; line < lines; line++) {
        // lastByte tracks the last nonzero byte of the current line only, while lastUsedByte keeps
        // the maximum over the band.
        lastByte = -1;
        for (int y = 0; y < height; y += 8) {
          byte bits = 0;
          for (int bit = 0; bit < 8; bit++) {
            bits <<= 1;
            if (image.isDark(y + bit, x + line)) {
              bits |= 1;
            }
          }
          if (bits != 0) {
            lastByte = y / 8;
            if (lastUsedByte < lastByte) {
              lastUsedByte = lastByte;
            }
          }
          band[offset++] = bits;
        }
        // A blank line ends the band early.
        if (lastByte == -1) {
          lines = line;
          break;
        }
      }
      // lastUsedByte stays -1 only when the first line was blank; that line is then counted as
      // skipped.
      if (lastUsedByte != -1) {
        final int usedBytes = lastUsedByte + 1;
        // For example, a height of 100 gives 13 bytes per line; if the last dark byte has index 4,
        // each line is cut to 5 bytes.
        if (usedBytes < bytesPerLine) {
          band[4] = (byte) (usedBytes % 256);
          band[5] = (byte) (usedBytes / 256);
          // Pack the lines to the trimmed byte count.
          int to = usedBytes + 8;
          int from = bytesPerLine + 8;
          for (int line = 1; line < lines; line++) {
            System.arraycopy(band, from, band, to, usedBytes);
            to += usedBytes;
            from += bytesPerLine;
          }
        }
        offset = usedBytes * lines + 8;
        band[6] = (byte) (lines % 256);
        band[7] = (byte) (lines / 256);
        // Pending blank lines are fed before this band. A count of 300 becomes a feed of 255
        // followed by a feed of 45.
        while (skippedLines != 0) {
          final byte[] skip = new byte[] { 27, 74, (byte) 255 };
          if (skippedLines > 255) {
            skippedLines -= 255;
          } else {
            skip[2] = (byte) skippedLines;
            skippedLines = 0;
          }
          buffer.add(skip);
        }
        buffer.add(Arrays.copyOfRange(band, 0, offset));
        // Together with the increment below, x moves past the lines sent. When a blank line ended
        // the band, that line is also counted as skipped and stepped over.
        x += lines - 1;
        if (lastByte == -1) {
          skippedLines++;
          x++;
        }
      } else {
        skippedLines++;
      }
      x++;
    }
    // Trailing blank columns are fed after the last band in the same chunks of at most 255.
    while (skippedLines != 0) {
      final byte[] skip = new byte[] { 27, 74, (byte) 255 };
      if (skippedLines > 255) {
        skippedLines -= 255;
      } else {
        skip[2] = (byte) skippedLines;
        skippedLines = 0;
      }
      buffer.add(skip);
    }
  }

  @Override public void feed() {
    for (int i = 0; i < 3; i++) {
      buffer.add(new byte[] { });
    }
  }
  @Override public void cut() {
    buffer.add(new byte[] { 0x0A, 0x1D, 0x56, new AltCutCodeMap().get(CommandSink.CutMode.PartialCutWithFeed).byteValue(), (byte) 0 });
  }
  @Override public void endDocument() { }

  @Override public void pulse() {
    final var channel = CommandSink.Channel.No1;
    final HashMap<CommandSink.Channel, Byte> channelCodes = new ChannelCodeMap();
    final byte[] pulse = new byte[5];
    pulse[0] = 0x1B;
    pulse[1] = 0x70;
    pulse[2] = channelCodes.get(channel).byteValue();
    // Both timing bytes of the pulse command are set to 100.
    pulse[4] = pulse[3] = 100;
    buffer.add(pulse);
  }
}
