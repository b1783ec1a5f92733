package prefs;

/**
 * Module handed to the token store, session refresher and merchant account DAO bindings. It holds nothing; the factories only null-check it.
 */
public final class PreferencesModule {
}
