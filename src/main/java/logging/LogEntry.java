/*
 * A value object for one log line, holding a message, level, time and source plus class, function
 * and line fields. Equality and hashing cover all seven fields, so two entries match only when
 * every field matches, including the exact time.
 */
package logging;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LogEntry {
    public final String className;
    public final String functionName;
    public final Integer lineNumber;
    public final String message;
    public final LogLevel level;
    public final Date time;
    public final String source;

    // Bit 4 of defaults selects the current time, bit 8 the default source.
    public LogEntry(String message, LogLevel level, String source, int defaults) {
        Date time;
        if ((defaults & 4) != 0) {
            time = new Date();
        } else {
            time = null;
        }
        if ((defaults & 8) != 0) {
            source = "ExampleApp";
        }
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(level, "logLevel");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(source, "source");
        this.message = message;
        this.level = level;
        this.time = time;
        this.source = source;
        this.className = null;
        this.functionName = null;
        this.lineNumber = null;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with multiplier 31 in the order message, level, time, source, class,
        // function, line; null class, function and line fields add 0.
        int hash = ((this.message.hashCode() * 31) + this.level.hashCode()) * 31;
        hash = ((hash + this.time.hashCode()) * 31 + this.source.hashCode()) * 31;
        hash = (hash + (this.className == null ? 0 : this.className.hashCode())) * 31;
        hash = (hash + (this.functionName == null ? 0 : this.functionName.hashCode())) * 31;
        return hash + (this.lineNumber == null ? 0 : this.lineNumber.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEntry)) {
            return false;
        }
        LogEntry logEntry = (LogEntry) obj;
        // level compares by identity, which is enough for enum constants; the other fields use
        // null-safe equals, and Date equality compares milliseconds.
        return Intrinsics.areEqual(this.message, logEntry.message) && this.level == logEntry.level && Intrinsics.areEqual(this.time, logEntry.time) && Intrinsics.areEqual(this.source, logEntry.source) && Intrinsics.areEqual(this.className, logEntry.className) && Intrinsics.areEqual(this.functionName, logEntry.functionName) && Intrinsics.areEqual(this.lineNumber, logEntry.lineNumber);
    }

    @Override
    public final String toString() {
        // The text labels the level as logLevel and the type as Log, not the names used in this
        // class.
        return "Log(message=" + this.message + ", logLevel=" + this.level + ", time=" + this.time + ", source=" + this.source + ", className=" + this.className + ", functionName=" + this.functionName + ", lineNumber=" + this.lineNumber + ")";
    }
}
