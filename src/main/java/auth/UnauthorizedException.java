package auth;

/**
 * A 401 or 403 reply from the v4 API: the session token is missing, expired or lacks the right.
 */
public final class UnauthorizedException extends Exception {

    public UnauthorizedException(String message) {
        super(message);
    }
}
