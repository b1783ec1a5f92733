/*
 * Builds at class load the table RasterEncoderFactory reads to pick an encoder: each index from 1
 * to 7 maps to itself, and index 0 stays 0, which falls to the factory's default.
 */
package printer;

public final class ModeIndexMap {
    public static final int[] indexMap;

    static {
        int[] twoValueMap = new int[IntEnums.values(2).length];
        try {
            twoValueMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        int[] twoValueMap2 = new int[IntEnums.values(2).length];
        try {
            twoValueMap2[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        // The table must be at least 8 long; otherwise a store below throws
        // ArrayIndexOutOfBoundsException, which these handlers do not catch.
        indexMap = new int[Compositor._values().length];
        try {
            indexMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[6] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[7] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
