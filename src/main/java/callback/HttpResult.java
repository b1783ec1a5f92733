package callback;

/**
 * The result of one HTTP request, as handed to RequestCallback.onResponse. The app's ApiResponse
 * implements it; callers cast to ApiResponse to read the status code and body.
 */
public interface HttpResult {
}
