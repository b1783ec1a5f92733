/*
 * Callback that applies a chosen signature mode: it updates the view model's observable value,
 * caches the loaded settings with only that field changed, and logs the change.
 */
package ui.settings.signature

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings

class SignatureModeUpdater(private val fragment: SignatureSettingsFragment) : (Settings.SignatureMode) -> Unit {
    override fun invoke(option: Settings.SignatureMode) {
        fragment.viewModel.apply {
            signatureMode.value = option
            settingsService.apply {
                cacheSettings(loadSettings().copy(signatureMode = option))
                loggingService.info("SETTING UPDATE: signatureMode = $option")
            }
        }
    }
}
