/*
 * Handles a save-card mode choice as a function object: it sets the view model's saveCardMode,
 * then caches and logs the new setting.
 */
package app.savecard

import app.model.ToggleSetting

class SettingsCardModeHandler(private val settingsFragment: SaveCardFragment) : (ToggleSetting) -> Unit {

    override operator fun invoke(option: ToggleSetting) {
        val saveCardViewModel = settingsFragment.viewModel
        saveCardViewModel.saveCardMode.value = option

        val settingsService = saveCardViewModel.settingsService

        val currentSettings = settingsService.loadSettings()
        // copy changes only saveCardMode, so every other loaded setting is cached unchanged.
        val updatedSettings = currentSettings.copy(saveCardMode = option)

        settingsService.cacheSettings(updatedSettings)
        settingsService.loggingService.info("SETTING UPDATE: saveCardMode = $option")

    }

}
