package errors;

import android.content.Context;

/**
 * The text a failed request shows in its error dialog. The class also serves as a stateless Dagger
 * module: the component takes one instance and the provider factories only null-check it.
 */
public final class ErrorMessageHelper {

    /**
     * The error's own message, or null when it carries none; callers then show their generic
     * failure text.
     */
    public static final String messageFor(Throwable error) {
        return error.getMessage();
    }

    // Like messageFor(error), with the string fallbackRes when the error carries no message.
    public static final String messageFor(Context context, Throwable error, int fallbackRes) {
        String message = messageFor(error);
        return message != null ? message : context.getString(fallbackRes);
    }
}
