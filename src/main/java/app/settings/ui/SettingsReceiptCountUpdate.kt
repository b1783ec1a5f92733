/*
 * Applies a new receipt count: updates the view model's observable value, caches the loaded
 * settings with only receiptCount replaced, then logs the change.
 */
package app.settings.ui

import com.valvonix.swipesimple.ui.settings.SettingsViewModel
import kotlin.jvm.internal.Lambda

class SettingsReceiptCountUpdate(
    private val viewModel: SettingsViewModel,
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(intValue: Int) {
        viewModel.receiptCount.value = intValue
        val settingsService = viewModel.settingsService
        settingsService.cacheSettings(settingsService.loadSettings().copy(receiptCount = intValue))
        settingsService.loggingService.info("SETTING UPDATE: receiptCount = $intValue")
    }
}
