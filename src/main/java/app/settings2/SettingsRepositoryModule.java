package app.settings2;

/**
 * Module handed to the settings repository binding (component parameter settingsRepositoryModule,
 * ProviderFactory). It holds nothing; the factories only null-check it.
 */
public final class SettingsRepositoryModule {
}
