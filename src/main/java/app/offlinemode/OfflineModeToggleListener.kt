/*
 * Toggles offline mode when invoked with the new flag: it caches a copy of the loaded settings
 * with that flag, logs it, then mirrors the reloaded value into the view model's state.
 */
package app.offlinemode

class OfflineModeToggleListener(private val fragment: OfflineModeInfoFragment) : (Boolean) -> Unit {
    override fun invoke(isOfflineModeEnabled: Boolean) {
        val viewModel = fragment.viewModel
        val settingsService = viewModel.settingsService
        settingsService.cacheSettings(settingsService.loadSettings().copy(
            isOfflineModeEnabled = isOfflineModeEnabled
        ))

        settingsService.loggingService.info("SETTING UPDATE: isOfflineModeEnabled = $isOfflineModeEnabled")

        viewModel.offlineModeEnabledState.value = settingsService.loadSettings().isOfflineModeEnabled
    }
}
