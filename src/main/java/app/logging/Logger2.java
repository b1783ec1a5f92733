package app.logging;

/**
 * The app's remote logger: each call logs one message at its level (RemoteLogger writes it to
 * logcat and stores it for the diagnostic log report).
 */
public interface Logger2 {
    void error(String message);

    void debug(String message);

    void info(String message);
}
