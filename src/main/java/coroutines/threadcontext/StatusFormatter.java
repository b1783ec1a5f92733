package coroutines.threadcontext;

/**
 * Outlined string building that the compiler shared between callers.
 */
public final class StatusFormatter {
    private StatusFormatter() {
    }

    public static String format(Object prefix, Object value) {
        return String.valueOf(prefix) + value;
    }
}
