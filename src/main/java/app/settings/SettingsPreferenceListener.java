package app.settings;

import android.content.SharedPreferences;

import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

public final class SettingsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsViewModel viewModel;

    public SettingsPreferenceListener(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SettingsViewModel viewModel = this.viewModel;
        // Calling equals on the literal means a null key matches nothing. Keys other than these
        // two are ignored, and the two checks are independent.
        if ("is.uploading.diagnostics".equals(str)) {
            viewModel.refreshDiagnostics();
        }
        if ("_swipe_simple_app_settings_cache_".equals(str)) {
            viewModel.loadSettings();
        }
    }
}
