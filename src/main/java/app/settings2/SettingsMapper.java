/*
 * Function1 that turns a Settings value into the unsubscribed Single from
 * SettingsRepository.saveSettings. That Single stores the print-batch flag and then caches the
 * settings.
 */
package app.settings2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsMapper extends Lambda implements Function1 {
    public final SettingsRepository $repository;

    public SettingsMapper(SettingsRepository settingsRepository) {
        super(1);
        this.$repository = settingsRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        Settings settings2 = (Settings) obj;
        // A null settings value throws here, before any save is built.
        Intrinsics.checkNotNullParameter(settings2, "settings");
        return this.$repository.saveSettings(settings2);
    }
}
