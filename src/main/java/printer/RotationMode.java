package printer;

/**
 * Rotation of a printed image, kept as an int from 1 (ordinal + 1) the way the compiled encoders
 * use it: 1 normal, 2 right 90, 3 180, 4 left 90. Images are printed without rotation.
 */
public final class RotationMode {
    private RotationMode() {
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

    /**
     * Ordinal of the constant with the given int value.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
