/*
 * Adapts records from the SDK log tree to RemoteLogger: each record's priority is mapped to the
 * log level of the same name, and the message is passed to dispatchLog with a fixed source string.
 */
package app.di;

import logging.LogEntry;
import logging.LogLevel;
import app.sdk.log.LogRecord;
import app.sdk.log.LogTree;
import kotlin.NoWhenBranchMatchedException;

public final class SdkLogTree implements LogTree {
    public final RemoteLogger logger;

    public SdkLogTree(RemoteLogger remoteLogger) {
        this.logger = remoteLogger;
    }

    @Override
    public final void log(LogRecord logRecord) {
        RemoteLogger remoteLogger = this.logger;
        remoteLogger.getClass();
        LogLevel logLevel;
        switch (logRecord.priority) {
            case VERBOSE:
                logLevel = LogLevel.VERBOSE;
                break;
            case DEBUG:
                logLevel = LogLevel.DEBUG;
                break;
            case INFO:
                logLevel = LogLevel.INFO;
                break;
            case WARNING:
                logLevel = LogLevel.WARNING;
                break;
            case ERROR:
                logLevel = LogLevel.ERROR;
                break;
            default:
                // A priority outside the five mapped values throws, so the record is neither
                // logged nor stored.
                throw new NoWhenBranchMatchedException();
        }
        remoteLogger.dispatchLog(new LogEntry(logRecord.message, logLevel, "ValvoNix", 116));
    }
}
