package errors;

/**
 * Failures reported by the API. ElsaLioException is the kind that asks the merchant to contact
 * their reseller; ErrorDialogs shows it in the reseller dialog.
 */
public abstract class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }

    public static final class ElsaLioException extends ApiException {
        public ElsaLioException(String message) {
            super(message);
        }
    }
}
