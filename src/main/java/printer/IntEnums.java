package printer;

/**
 * Enums kept as ints from 1 (ordinal + 1): the raster modes of RasterEncoderFactory and the
 * two-value switches of ModeIndexMap.
 */
public final class IntEnums {
    private IntEnums() {
    }

    /**
     * The int values of an enum with count constants, 1 to count.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
