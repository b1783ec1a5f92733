/*
 * Maps ApiResponse type codes, shifted down by one, to the branch ApiResponse.toString takes:
 * slots 1 to 5 hold their own index, and slot 0 keeps its default of 0.
 */
package app.network2;


public final class BodyTypeMap {
    public static final int[] typeIndexMap = new int[6];

    static {
        try {
            typeIndexMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexMap[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexMap[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
