/*
 * Pairs a required error with an optional display message, as a value type whose equality, hash
 * and text all use both fields.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {
    public final Throwable error;
    public final String errorDisplayMessage;

    public ErrorInfo(String str, Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.errorDisplayMessage = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo errorInfo = (ErrorInfo) obj;
        // areEqual counts two null messages as equal and otherwise calls equals, so two errors
        // match only when the Throwable's own equals says so.
        if (!Intrinsics.areEqual(this.error, errorInfo.error) || !Intrinsics.areEqual(this.errorDisplayMessage, errorInfo.errorDisplayMessage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.errorDisplayMessage;
        // A null message hashes as 0. For example, an error hash of 2 with a null message gives 2
        // × 31 + 0 = 62.
        return (str == null ? 0 : str.hashCode()) + (this.error.hashCode() * 31);
    }

    public final String toString() {
        return "ErrorInfo(error=" + this.error + ", errorDisplayMessage=" + this.errorDisplayMessage + ")";
    }
}
