package app.passwordchange;

/**
 * Holds the one shared spacer item; PasswordLazyColumn adds it fourth.
 */
public final class PasswordScreenContent {
    // Spacer row placed between the change-password button and the logged-in labels.
    public static final a1.a_2 content = new a1.a_2(-242373885, SpacerItem.INSTANCE, false);
}
