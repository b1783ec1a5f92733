package com.google.android.gms.internal.measurement;

/**
 * Module handed to the settings repository binding (component parameter settingsRepositoryModule,
 * app.settings2.ProviderFactory). It holds nothing; the factories only null-check it.
 */
public final class f5_2 {
}
