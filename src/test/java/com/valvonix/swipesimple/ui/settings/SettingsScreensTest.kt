package com.valvonix.swipesimple.ui.settings

import android.app.Application
import android.content.Context
import android.os.Looper
import app.di.RemoteLogger
import app.di4.AppComponentHolder
import app.model.ToggleSetting
import app.settings2.SettingsRepository
import com.valvonix.sdk.core.featureFlag.FeatureFlag
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore
import com.valvonix.swipesimple.ui.settings.offline_mode.OfflineModeSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import service.sdk.ValvoNixPreferenceService
import session.SessionRepository

/**
 * Saving a setting through the app's SettingsRepository and the offline mode screen's view model reading it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {

    @Test
    fun savingOneSettingKeepsTheOthersAndScreensReadThemBack() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val flags = object : FeatureFlagStore {
            override fun isB350EmvEnabled() = false
            override fun isFlagEnabled(featureFlag: FeatureFlag) = false
        }
        val repository = SettingsRepository(ValvoNixPreferenceService(app, flags), null, RemoteLogger(null, null, null, null), null, prefs)
        // Nothing stored yet: the defaults (offline mode off, up to $25.00, never save cards).
        val defaults = repository.loadSettings()
        assertEquals(false, defaults.isOfflineModeEnabled)
        assertEquals(2500, defaults.offlineModeMaxAmount)
        assertEquals(ToggleSetting.NEVER, defaults.saveCardMode)
        repository.cacheSettings(defaults.copy(isOfflineModeEnabled = true, saveCardMode = ToggleSetting.ALWAYS, tipLevel1 = 0.1f))

        // As the offline mode screen saves a new limit: a copy of the current settings with only the limit replaced.
        repository.saveSettings(repository.loadSettings().copy(offlineModeMaxAmount = 10000)).subscribe()
        val end = System.currentTimeMillis() + 5000
        while (repository.loadSettings().offlineModeMaxAmount != 10000 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        assertEquals(defaults.copy(isOfflineModeEnabled = true, offlineModeMaxAmount = 10000, tipLevel1 = 0.1f, saveCardMode = ToggleSetting.ALWAYS), repository.loadSettings())

        // No one is signed in (a log-in run earlier in this JVM leaves its session in the static holder).
        AppComponentHolder.component = null
        val offline = OfflineModeSettingsViewModel(app, SessionRepository(null, null, null), repository)
        offline.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, offline.offlineModeSwitch.value)
        assertEquals(10000, offline.maxTransactionAmount.value)
        // Without a signed-in admin the settings are read-only.
        assertEquals(false, offline.canEditSettings.value)
    }
}
