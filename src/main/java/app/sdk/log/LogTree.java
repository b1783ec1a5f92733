package app.sdk.log;

/**
 * Receives the SDK's log records (the session's LoggerHandler hands each one to every tree).
 */
public interface LogTree {
    void log(LogRecord logRecord);
}
