package support;

/**
 * Module handed to the receipt manager and analytics bindings. It holds nothing; the factories only null-check it.
 */
public final class ResultHolder {
}
