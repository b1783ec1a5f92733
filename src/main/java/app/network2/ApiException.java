package app.network2;

import java.net.UnknownHostException;

public final class ApiException extends Exception {
    /**
     * Only the message of e is kept; e itself is not attached as the cause.
     */
    public ApiException(Exception e) {
        super(e.getMessage());
        final boolean unknownHost = e instanceof UnknownHostException;
    }

    public ApiException(String str) {
        super(str);
    }
}
