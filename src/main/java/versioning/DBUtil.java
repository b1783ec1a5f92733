package versioning;

/**
 * Module handed to the app version binding. It holds nothing; the factory only null-checks it.
 */
public final class DBUtil {
}
