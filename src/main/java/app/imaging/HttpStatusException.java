package app.imaging;

import java.io.IOException;

/** An IOException whose message carries the HTTP status code. */
public final class HttpStatusException extends IOException {

  public HttpStatusException(int statusCode, String message, IOException exception) {
    // Example: status 404 with message "Not found" gives "Not found, status code: 404".
    super(message + ", status code: " + statusCode, exception);
  }
}
