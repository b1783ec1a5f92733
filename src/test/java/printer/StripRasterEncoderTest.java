/*
 * Checks the exact StarPRNT byte stream a RasterEncoder writes for small dithered bitmaps under
 * Robolectric. Each test builds a bitmap, runs encode on a DitheredBitmap made from it, then
 * compares toByteArray with the expected commands. The cases cover splitting a tall run of inked
 * rows into bands, ending a band at a blank row, and feeding long and trailing blank runs.
 */
package printer;

import static org.junit.Assert.assertArrayEquals;
import static printer.StarReceiptJobTest.bitmap;
import static printer.StarReceiptJobTest.bytes;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * StarPRNT raster bands (mPOP, L200): ESC GS S 1 xL xH yL yH 0 with at most 8 lines a band and
 * blank lines fed with ESC J n, n at most 255.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StripRasterEncoderTest {

    @Test
    public void aBandHoldsAtMostEightLines() {
        // Ten inked rows are more than one band holds, so the expected output is a band of 8 lines
        // (yL 0x08) followed by one of 2 (yL 0x02).
        String[] rows = new String[10];
        java.util.Arrays.fill(rows, "#...............");
        RasterEncoder encoder = new StripRasterEncoder();
        encoder.encode(new DitheredBitmap(bitmap(rows)));

        // Each band is only one byte wide (xL 0x01, xH 0x00) although the row has 16 pixels,
        // because the ink sits in the first byte; the '#' in column 0 is its top bit, 0x80.
        assertArrayEquals(bytes(
                0x1B, 0x1D, 0x53, 0x01, 0x01, 0x00, 0x08, 0x00, 0x00,
                0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80,
                0x1B, 0x1D, 0x53, 0x01, 0x01, 0x00, 0x02, 0x00, 0x00,
                0x80, 0x80), encoder.toByteArray());
    }

    @Test
    public void aFullWidthBandCutShortByABlankLineSendsOnlyItsOwnLines() {
        // The strip and RLE encoders frame a band the same way.
        for (RasterEncoder encoder : new RasterEncoder[] {new StripRasterEncoder(), new RleRasterEncoder()}) {
            encoder.encode(new DitheredBitmap(bitmap("################", "................", "#...............")));

            // Row 0 inks both bytes, so its band is 2 bytes wide. The blank row 1 becomes ESC J 1,
            // and row 2 opens a new band only 1 byte wide.
            assertArrayEquals(bytes(
                    0x1B, 0x1D, 0x53, 0x01, 0x02, 0x00, 0x01, 0x00, 0x00, 0xFF, 0xFF,
                    0x1B, 0x4A, 0x01,
                    0x1B, 0x1D, 0x53, 0x01, 0x01, 0x00, 0x01, 0x00, 0x00, 0x80), encoder.toByteArray());
        }
    }

    @Test
    public void blankRunsAreFedInStepsOf255AndTrailingBlankLinesAreFedAtTheEnd() {
        Bitmap image = Bitmap.createBitmap(16, 303, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        image.setPixel(0, 300, Color.BLACK);
        RasterEncoder encoder = new StripRasterEncoder();
        encoder.encode(new DitheredBitmap(image));

        // The 300 blank rows above row 300 are fed as 255 + 45. The 2 blank rows after the inked
        // one, rows 301 and 302, are fed after its band as ESC J 2.
        assertArrayEquals(bytes(
                0x1B, 0x4A, 0xFF,
                0x1B, 0x4A, 45,
                0x1B, 0x1D, 0x53, 0x01, 0x01, 0x00, 0x01, 0x00, 0x00, 0x80,
                0x1B, 0x4A, 0x02), encoder.toByteArray());
    }
}
