package printer;

/**
 * Maps rotation mode ordinals to the cases used by {@link DitheredBitmap}.
 */
public final class RotationSwitchMap {
    public static final int map[] = new int[RotationMode.values(4).length];
    static {
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) { }
    }
}
