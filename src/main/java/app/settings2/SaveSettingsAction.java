/*
 * Success callback attached by SettingsRepository.saveSettings: it ignores its argument and writes
 * the captured Settings to the SharedPreferences cache through cacheSettings.
 */
package app.settings2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveSettingsAction extends Lambda implements Function1 {
    public final Settings $settings;
    public final SettingsRepository $this_run;

    public SaveSettingsAction(SettingsRepository settingsRepository, Settings settings) {
        super(1);
        this.$this_run = settingsRepository;
        this.$settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs only after the print-batch preference write succeeded, so a failed write leaves the
        // previous cache in place.
        this.$this_run.cacheSettings(this.$settings);
        return Unit.INSTANCE;
    }
}
