package coroutines.threadcontext;

/**
 * Module handed to the receipt sender binding and the singleton providers. It holds nothing; the factories only null-check it.
 */
public final class CursorUtil {
}
