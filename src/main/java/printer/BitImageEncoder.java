/*
 * Turns a DitheredBitmap into printer bytes appended to the inherited buffer. A header sets the
 * print area, and the image is then sent in bands of up to 24 columns. Each column becomes a run
 * of bytes holding 8 vertical dots apiece. Each band is run-length compressed and sent in that
 * form only if it comes out no larger than the raw bytes; otherwise the raw bytes are sent. feed
 * and cut append empty arrays.
 */
package printer;

import java.util.ArrayList;
import java.util.Arrays;

/** Encodes images as run-length compressed bit image bands in page mode. */
public final class BitImageEncoder extends RasterEncoder {
  public BitImageEncoder() {}
  @Override public void encode(DitheredBitmap image) {
    final int height = image.height;
    // Dots per line, capped and rounded up to whole bytes
    final int dots = ((height > 1024 ? 1024 : height) + 7) / 8 * 8;
    final int width = image.width;
    // Page mode, then the print area
    final byte[] header = new byte[12];
    header[0] = 0x1B;
    header[1] = 0x4C;
    header[2] = 0x1B;
    header[3] = 0x57;
    header[4] = (byte) 0;
    header[5] = (byte) 0;
    header[6] = 0;
    header[7] = 0;
    // Low byte then high byte: 104 dots gives 104, 0; 1024 dots gives 0, 4.
    header[8] = (byte) (dots % 256);
    header[9] = (byte) (dots / 256);
    header[10] = (byte) (width % 256);
    header[11] = (byte) (width / 256);
    buffer.add(header);
    // A width of 50 gives bands starting at x = 0, 24 and 48, and the last band holds 2 columns.
    for (int x = 0; x < width; x += 24) {
      final int bytesPerLine = dots / 8;
      final byte[] data = new byte[bytesPerLine * 24];
      int length = 0;
      int lines = width - x;
      if (lines >= 24) {
        lines = 24;
      }
      for (int line = 0; line < lines; line++) {
        final int column = x + line;
        if (column < width) {
          // Rows past the image height fall in the padding rows of pixels, which hold 0 and have
          // zero alpha, so isDark reports them as light.
          for (int y = 0; y < dots; y += 8) {
            byte bits = 0;
            for (int bit = 0; bit < 8; bit++) {
              // The top dot of each group of 8 ends up in the highest bit.
              bits <<= 1;
              if (image.isDark(y + bit, column)) {
                bits |= 1;
              }
            }
            data[length++] = bits;
          }
        }
      }

      // Run-length compression: 0xC0 | count marks a repeated byte, 0x80 | count a literal run.
      final ArrayList<Byte> compressed = new ArrayList<>();
      int remaining = length;
      int pos = 0;
      while (remaining != 0) {
        if (remaining < 2) {
          final byte value = data[pos];
          // -127 is 0x81, a literal run of one byte.
          compressed.add((byte) -127);
          compressed.add(value);
          pos++;
          remaining--;
          continue;
        }
        final byte value = data[pos];
        int end = pos + 1;
        if (value == data[end]) {
          pos += 2;
          remaining -= 2;
          byte count = 2;
          // Runs are capped at 58; for example, five equal bytes give 0xC5 followed by the value.
          while (remaining > 0 && count < 58 && value == data[pos]) {
            count++;
            pos++;
            remaining--;
          }
          compressed.add((byte) (count | 0xC0));
          compressed.add(value);
          continue;
        }
        // Because of the break below, a literal run here holds one byte, or two when they are the
        // last two bytes of the band.
        remaining--;
        byte count = 1;
        for (; remaining > 0 && count < 58; remaining--) {
          if (remaining > 1) {
            final byte next = data[end];
            break;
          }
          count++;
          end++;
        }
        compressed.add((byte) (count | 0x80));
        for (byte b : Arrays.copyOfRange(data, pos, count + pos)) {
          compressed.add(b);
        }
        // end has advanced past every byte just copied, so the next pass starts right after this
        // literal run.
        pos = end;
      }

      // Send compressed only when it is not larger than the raw data.
      if (compressed.size() <= length) {
        // The compressed form is sent with the byte count per column and the column count of this
        // band.
        buffer.add(new byte[] { 0x1B, 0x58, 0x33, (byte) bytesPerLine, (byte) lines });
        final byte[] packed = new byte[compressed.size()];
        for (int k = 0; k < compressed.size(); k++) {
          packed[k] = compressed.get(k);
        }
        buffer.add(packed);
      } else {
        buffer.add(new byte[] { 0x1B, 0x58, 0x34, (byte) bytesPerLine, (byte) lines });
        buffer.add(data);
      }
      // Sent after every band, whether compressed or raw, with the band's column count.
      buffer.add(new byte[] { 0x1B, 0x58, 0x32, (byte) lines });
    }
    buffer.add(new byte[] { });
  }

  @Override public void feed() {
    buffer.add(new byte[] { });
  }
  /**
   * Both branches add the same empty array, so cut always appends two empty byte arrays.
   */
  @Override public void cut() {
    switch (CommandSink.CutMode.PartialCutWithFeed) {
      case FullCutWithFeed, PartialCutWithFeed -> buffer.add(new byte[] { });
      default -> buffer.add(new byte[] { });
    }
    buffer.add(new byte[] { });
  }
  @Override public void endDocument() { }

  @Override public void pulse() { }
}
