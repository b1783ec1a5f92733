/*
 * Builds the one-bit image that the encoders read through isDark. The source bitmap is scaled to
 * its own size, then copied into pixels in one of four orientations. The orientation comes from
 * the RotationSwitchMap case for RotationMode.ordinal(1). Finally it is dithered in place into
 * pure black and white with serpentine error diffusion. When the case is neither 1 nor 2, width
 * and height swap, so the result's columns come from the scaled bitmap's rows.
 */
package printer;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Dithered and rotated image data ready for printing.
 */
public final class DitheredBitmap {
    public final int width, height;
    public final int[][] pixels;

    /** Applies scaling, rotation, and dithering to a {@link Bitmap}. */
    public DitheredBitmap(Bitmap bitmap) {
        final int[] rotationMap = RotationSwitchMap.map;
        // Both sizes reduce to the source size, since h * w / h is w exactly in integer division.
        final Bitmap scaledImage = switch (rotationMap[RotationMode.ordinal(1)]) {
            case 1, 2 ->
                Bitmap.createScaledBitmap(bitmap,
                        bitmap.getHeight() * bitmap.getWidth() / bitmap.getHeight(),
                        bitmap.getHeight(),
                        false);
            default ->
                Bitmap.createScaledBitmap(bitmap,
                        bitmap.getWidth(),
                        bitmap.getWidth() * bitmap.getHeight() / bitmap.getWidth(),
                        false);
        };
        width = switch (rotationMap[RotationMode.ordinal(1)]) {
            case 1, 2 -> scaledImage.getWidth();
            default -> scaledImage.getHeight();
        };
        height = switch (rotationMap[RotationMode.ordinal(1)]) {
            case 1, 2 -> scaledImage.getHeight();
            default -> scaledImage.getWidth();
        };
        // Extra room for reads that are rounded up to whole bytes.
        pixels = new int[height + 7][width + 7];

        // Rotate
        final var rotated = new int[height * width];
        // The stride is the scaled width, so rotated holds the scaled bitmap row by row.
        scaledImage.getPixels(rotated,
                0,
                scaledImage.getWidth(),
                0,
                0,
                scaledImage.getWidth(),
                scaledImage.getHeight());
        switch (rotationMap[RotationMode.ordinal(1)]) {
            case 1 -> {
                // Case 1 reads source rows from the bottom up, flipping the image vertically.
                for (int x = 0; x < width; x++)
                    for (int y = 0; y < height; y++)
                        pixels[y][x] = rotated[x + (height - 1 - y) * width];
            }
            case 2 -> {
                // Case 2 reads each row from right to left, mirroring it horizontally.
                for (int x = 0; x < width; x++)
                    for (int y = 0; y < height; y++)
                        pixels[y][x] = rotated[width - 1 - x + y * width];
            }
            case 3 -> {
                // Case 3 walks the source backwards, so pixels[y][x] takes source row
                // height-of-source minus 1 minus x and column width-of-source minus 1 minus y.
                int k = (width * height) - 1;
                for (int x = 0; x < width; x++)
                    for (int y = 0; y < height; y++)
                        pixels[y][x] = rotated[k--];
            }
            default -> {
                // Here pixels[y][x] takes source row x and column y.
                for (int x = 0; x < width; x++)
                    for (int y = 0; y < height; y++)
                        pixels[y][x] = rotated[x * height + y];
            }
        }

        // Dither
        // Using the Floyd-Steinberg method, even columns top to bottom, odd columns bottom to top.
        final var err = new int[height][width];
        for (int x = 0; x < width; x++) {
            if ((x & 1) == 0) {
                for (int y = 0; y < height; y++) {
                    // Each cell is read by grayLevel before it is overwritten, so it always sees
                    // the rotated source color.
                    err[y][x] += 255 - grayLevel(y, x);
                    // For example, gray 100 adds darkness 155, which stays below 255, so the cell
                    // turns white. The error of 155 / 16 = 9 then passes on 63 down the column, 45
                    // to the next column, 27 diagonally up and 9 diagonally down.
                    if (err[y][x] >= 255) {
                        pixels[y][x] = Color.BLACK;
                        err[y][x] -= 255;
                    } else {
                        pixels[y][x] = Color.WHITE;
                    }
                    // The error is split 7, 5, 3 and 1 sixteenths among the neighbours not yet
                    // visited.
                    int error = (err[y][x] / 16);
                    if (y < height - 1) {
                        err[y + 1][x] += 7 * error;
                    }
                    if (x < width - 1) {
                        err[y][x + 1] += 5 * error;
                        if (y > 0) err[y - 1][x + 1] += 3 * error;
                        if (y < height - 1) err[y + 1][x + 1] += 1 * error;
                    }
                }
            } else {
                // Odd columns run upward, so the 7/16 share goes to the cell above and the
                // diagonals swap.
                for (int y = height - 1; y >= 0; y--) {
                    err[y][x] += 255 - grayLevel(y, x);
                    if (err[y][x] >= 255) {
                        pixels[y][x] = Color.BLACK;
                        err[y][x] -= 255;
                    } else {
                        pixels[y][x] = Color.WHITE;
                    }
                    int error = (err[y][x] / 16);
                    if (y > 0) {
                        err[y - 1][x] += 7 * error;
                    }
                    if (x < width - 1) {
                        err[y][x + 1] += 5 * error;
                        if (y < height - 1) err[y + 1][x + 1] += 3 * error;
                        if (y > 0) err[y - 1][x + 1] += 1 * error;
                    }
                }
            }
        }
    }

    /** Calculates gray level of a single pixel. */
    public final int grayLevel(int y, int x) {
        int pixel = pixels[y][x];
        if (Color.alpha(pixel) == 0) return 255; // 0 alpha -> white, not black
        // The average is raised by half and capped, so RGB (100, 100, 100) gives 150 and anything
        // averaging 170 or more gives 255.
        int gray = (int) ((float) ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3.0) * 1.5f);
        return gray <= 255 ? gray : 255;
    }

    /** Determines whether the given pixel is considered 'dark' or not. */
    public final boolean isDark(int y, int x) {
        int pixel = pixels[y][x];
        if (Color.alpha(pixel) == 0) return false;
        // After dithering, cells are BLACK, which averages 0 and counts as dark, or WHITE, which
        // does not.
        return (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3 < 127;
    }
}
