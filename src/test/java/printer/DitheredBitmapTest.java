package printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the encoders read from a receipt image: a dot is indexed (column, row), transparent
 * pixels are paper, and grey is dithered to a dot density that follows its darkness.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DitheredBitmapTest {

    @Test
    public void transparentPixelsAreNotPrinted() {
        Bitmap image = Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.TRANSPARENT);
        image.setPixel(3, 1, Color.BLACK);
        DitheredBitmap dithered = new DitheredBitmap(image);

        assertEquals(2, dithered.width);
        assertEquals(8, dithered.height);
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 8; column++) {
                assertEquals("column " + column + " row " + row,
                        row == 1 && column == 3, dithered.isDark(column, row));
            }
        }
    }

    @Test
    public void greyIsDitheredToADotDensityThatFollowsItsDarkness() {
        int size = 32;
        Bitmap image = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Grey 128 reads as level 192 (level = mean * 1.5), so about 63 / 255 of the dots print.
        image.eraseColor(Color.rgb(128, 128, 128));
        DitheredBitmap dithered = new DitheredBitmap(image);

        int dark = 0;
        for (int row = 0; row < size; row++) {
            for (int column = 0; column < size; column++) {
                if (dithered.isDark(column, row)) {
                    dark++;
                }
            }
        }
        double density = dark / (double) (size * size);
        assertTrue("density " + density, density > 0.17 && density < 0.30);
    }
}
