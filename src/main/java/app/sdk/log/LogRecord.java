package app.sdk.log;

import com.valvonix.sdk.common.enums.LoggerLevel;

/**
 * One message logged by the SDK, with its level.
 */
public final class LogRecord {
    public final LoggerLevel priority;
    public final String message;

    public LogRecord(LoggerLevel priority, String message) {
        this.priority = priority;
        this.message = message;
    }
}
