package app.currency;

/**
 * A Dagger module with no state of its own (item and modifier group repositories, the login
 * tracker, the transaction manager, the status service). The providers only check that it is
 * there, so the app builds one with the no-argument constructor.
 */
public final class StatusParser {
}
