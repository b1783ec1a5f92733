package modules;

/**
 * Module handed to the transaction detail cache binding. It holds nothing; the factories only null-check it.
 */
public final class ServiceModule {
}
