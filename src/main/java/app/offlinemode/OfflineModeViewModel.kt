/*
 * Holds Compose state for the offline-mode screen, with each value seeded from the settings when
 * the view model is constructed. setMaxTransactionAmount caches updated settings, logs, then
 * refreshes maxAmountState.
 */
package app.offlinemode

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.settings2.SettingsRepository
import session.SessionRepository

class OfflineModeViewModel(
    sessionRepository: SessionRepository,
    val settingsService: SettingsRepository
) : ViewModel() {
    val sessionState = mutableStateOf(SessionRepository.isAdmin())
    val offlineModeEnabledState = mutableStateOf(settingsService.loadSettings().isOfflineModeEnabled)
    val maxAmountState = mutableStateOf(settingsService.loadSettings().offlineModeMaxAmount)

    fun setMaxTransactionAmount(amount: Int?) {
        settingsService.cacheSettings(settingsService.loadSettings().copy(
            offlineModeMaxAmount = amount
        ))

        settingsService.loggingService.info("SETTING UPDATE: offlineModeMaxTransactionAmount = $amount")

        // Reads back through loadSettings rather than using amount, so the state matches what
        // loadSettings returns after caching; a null amount passes straight through.
        maxAmountState.value = settingsService.loadSettings().offlineModeMaxAmount
    }
}
