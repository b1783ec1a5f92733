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
 * Star Graphic raster lines (TSP100, TSP143U: the SDK's raster mode 5): b n1 n2 and the line's
 * bytes up to its last dark one; blank lines are fed with ESC * r Y n NUL, n in three ASCII
 * digits, at most 100 at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RowRasterEncoderTest {

    @Test
    public void linesAreTrimmedAfterTheirLastDarkByteAndBlankLinesAreFed() {
        RasterEncoder encoder = RasterEncoderFactory.createEncoder(5);
        encoder.encode(new DitheredBitmap(bitmap(
                "................",
                "#...............",
                "................",
                "........#.......",
                "................")));

        assertArrayEquals(bytes(
                0x1B, 0x2A, 0x72, 0x59, '0', '0', '1', 0x00,
                'b', 0x01, 0x00, 0x80,
                0x1B, 0x2A, 0x72, 0x59, '0', '0', '1', 0x00,
                'b', 0x02, 0x00, 0x00, 0x80,
                0x1B, 0x2A, 0x72, 0x59, '0', '0', '1', 0x00), encoder.toByteArray());
    }

    @Test
    public void blankRunsAreFedAHundredLinesAtATime() {
        Bitmap image = Bitmap.createBitmap(8, 151, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        image.setPixel(7, 150, Color.BLACK);
        RasterEncoder encoder = RasterEncoderFactory.createEncoder(5);
        encoder.encode(new DitheredBitmap(image));

        assertArrayEquals(bytes(
                0x1B, 0x2A, 0x72, 0x59, '1', '0', '0', 0x00,
                0x1B, 0x2A, 0x72, 0x59, '0', '5', '0', 0x00,
                'b', 0x01, 0x00, 0x01), encoder.toByteArray());
    }
}
