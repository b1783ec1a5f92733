package util;

/**
 * Module handed to the company settings DAO and network connection service bindings. It holds nothing; the factories only null-check it.
 */
public final class DBUtil {
}
