/*
 * Five severity levels, from VERBOSE to ERROR, that a LogEntry carries.
 */
package logging;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
