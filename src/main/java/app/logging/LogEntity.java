/*
 * Holds one stored log line as an immutable value, with equality over all nine fields. The
 * constructor throws on a null createdAt, message, logLevel or source, while className,
 * functionName and lineNumber may be null; hashCode relies on that split. LoadLogsCallable builds
 * these from rows, and the DAO adapters read the fields back to bind statement parameters.
 */
package app.logging;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LogEntity {
    public final String className;
    public final Date createdAt;
    public final String functionName;
    public final Integer lineNumber;
    public final String logLevel;
    public final long logReportId;
    public final long logId; // unique id
    public final String message;
    public final String source;

    public LogEntity(
            final long id,
            final long logReportId,
            final Date createdAt,
            final String message,
            final String logLevel,
            final String source,
            final String className,
            final String functionName,
            final Integer lineNumber) {
        super();
        // Each check throws an exception naming the parameter, so a bad row fails here instead of
        // later inside hashCode.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        Intrinsics.checkNotNullParameter(source, "source");
        // The parameter is called id but is stored as logId; toString prints it as id.
        this.logId = id;
        this.logReportId = logReportId;
        this.createdAt = createdAt;
        this.message = message;
        this.logLevel = logLevel;
        this.source = source;
        this.className = className;
        this.functionName = functionName;
        this.lineNumber = lineNumber;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogEntity)) {
            return false;
        } else {
            final LogEntity that = (LogEntity) other;
            // Primitive fields are compared first; Intrinsics.areEqual is null-safe, so two nulls
            // in a nullable field count as equal.
            if (this.logId != that.logId) {
                return false;
            } else if (this.logReportId != that.logReportId) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logLevel, that.logLevel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.source, that.source)) {
                return false;
            } else if (!Intrinsics.areEqual(this.className, that.className)) {
                return false;
            } else if (!Intrinsics.areEqual(this.functionName, that.functionName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lineNumber, that.lineNumber)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain, e.g. logId 1 and logReportId 2 start the result at
        // 1*31+2 = 33; the four non-null fields are hashed directly.
        int result = Long.hashCode(this.logId) * 31 + Long.hashCode(this.logReportId);
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + this.message.hashCode();
        result = result * 31 + this.logLevel.hashCode();
        result = result * 31 + this.source.hashCode();
        // Each nullable field adds 0 when null.
        int lineNumberHash = 0;
        int fieldHash;
        if (this.className == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.className.hashCode();
        }

        // The trailing *31 prepares the step for functionName, so the result still equals the
        // plain result*31+hash chain across all nine fields.
        result = (result * 31 + fieldHash) * 31;
        if (this.functionName == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.functionName.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.lineNumber != null) {
            lineNumberHash = this.lineNumber.hashCode();
        }

        return result + lineNumberHash;
    }

    @Override
    public String toString() {
        // Absent optional fields print as null.
        return "LogEntity(id=" + this.logId + ", logReportId=" + this.logReportId + ", createdAt=" + this.createdAt + ", message=" + this.message + ", logLevel=" + this.logLevel + ", source=" + this.source + ", className=" + this.className + ", functionName=" + this.functionName + ", lineNumber=" + this.lineNumber + ")";
    }
}
