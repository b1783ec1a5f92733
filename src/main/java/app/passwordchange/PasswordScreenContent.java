package app.passwordchange;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the one shared spacer item; PasswordLazyColumn adds it fourth.
 */
public final class PasswordScreenContent {
    // Spacer row placed between the change-password button and the logged-in labels.
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-242373885, false, SpacerItem.INSTANCE);
}
