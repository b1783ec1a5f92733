package app.network2;

import java.net.UnknownHostException;

public final class ApiException extends Exception {
    /**
     * The message of e is kept and e is attached as the cause.
     */
    public ApiException(Exception e) {
        super(e.getMessage(), e);
        final boolean unknownHost = e instanceof UnknownHostException;
    }

    public ApiException(String str) {
        super(str);
    }
}
