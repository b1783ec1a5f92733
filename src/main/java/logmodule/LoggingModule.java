package logmodule;

/**
 * Module handed to the device state checker binding. It holds nothing; the factory only null-checks it.
 */
public final class LoggingModule {
}
