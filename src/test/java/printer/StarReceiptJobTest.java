package printer;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The two printer jobs on an mPOP (the SDK's raster mode 2, StarPRNT commands), built the way
 * StarRasterizedFormatter and StarPrinter drive the encoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StarReceiptJobTest {

    static Bitmap bitmap(String... rows) {
        Bitmap bitmap = Bitmap.createBitmap(rows[0].length(), rows.length, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                bitmap.setPixel(x, y, rows[y].charAt(x) == '#' ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void receiptIsFedRasterisedInBandsAndCut() {
        RasterEncoder encoder = RasterEncoderFactory.createEncoder(2);
        encoder.feed();
        encoder.encode(new DitheredBitmap(bitmap(
                "#...............",
                ".#..............",
                "................",
                "...............#")));
        encoder.cut();
        encoder.endDocument();

        assertArrayEquals(bytes(
                0x0A,
                // ESC GS S 1, 1 byte a line, 2 lines, monochrome: the lines ahead of the blank one
                0x1B, 0x1D, 0x53, 0x01, 0x01, 0x00, 0x02, 0x00, 0x00, 0x80, 0x40,
                // ESC J 1: the blank line is fed, not printed
                0x1B, 0x4A, 0x01,
                0x1B, 0x1D, 0x53, 0x01, 0x02, 0x00, 0x01, 0x00, 0x00, 0x00, 0x01,
                // LF, ESC d 3: partial cut after feeding
                0x0A, 0x1B, 0x64, 0x33), encoder.toByteArray());
    }

    @Test
    public void cashDrawerPulseOpensDrawerOne() {
        RasterEncoder encoder = RasterEncoderFactory.createEncoder(2);
        encoder.feed();
        encoder.pulse();
        encoder.endDocument();

        // LF, ESC BEL n1 n2 (pulse timing), BEL (drawer 1)
        assertArrayEquals(bytes(0x0A, 0x1B, 0x07, 20, 20, 0x07), encoder.toByteArray());
    }
}
