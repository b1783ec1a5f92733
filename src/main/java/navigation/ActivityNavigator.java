package navigation;

/**
 * Moves the app between its two top-level screens; implemented by app.di4.AppNavigator.
 */
public interface ActivityNavigator {
    void navigateToMain();

    void navigateToLogin();
}
