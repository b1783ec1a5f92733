/*
 * Builds a FeatureFlagRepository over a LaunchDarkly client initialised with a primary mobile key
 * and two secondary mobile keys. Before that, it stores a LaunchDarklyUserConfig as JSON in
 * preferences. The environment in that stored config decides how flags evaluate, so the same flags
 * are read once with STAGING and once with PRODUCTION.
 */
package app.featureflag

import android.app.Application
import android.content.Context
import app.config.Environment2
import com.google.gson.GsonBuilder
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDUser
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Feature flags as the app reads them: the user config stored at sign-in picks the environment,
 * and the LaunchDarkly stand-in answers from feature-flags.properties.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagRepositoryTest {

    private fun repositoryFor(environment: Environment2): FeatureFlagRepository {
        val application = RuntimeEnvironment.getApplication()
        val config = LDConfig.Builder()
            .mobileKey("YOUR_PRIMARY_MOBILE_KEY")
            .secondaryMobileKeys(mapOf("env.development" to "YOUR_DEVELOPMENT_MOBILE_KEY", "env.staging" to "YOUR_STAGING_MOBILE_KEY"))
            .build()
        // init returns a Future, and get() blocks until the client has started, so flags can be
        // evaluated as soon as the repository exists.
        LDClient.init(application, config, LDContext.fromUser(LDUser.Builder("user-1").build())).get()
        val prefs = application.getSharedPreferences("feature-flag-test", Context.MODE_PRIVATE)
        val userConfig = LaunchDarklyUserConfig("user-1", "user@example.com", "ADMIN", "company-1", "reseller-1", environment, "7.3.1")
        // commit writes synchronously, so the repository built next reads this config.
        prefs.edit().putString("launch_darkly_config_data", GsonBuilder().serializeNulls().create().toJson(userConfig)).commit()
        return FeatureFlagRepository(LaunchDarklyClient(application), prefs)
    }

    @Test
    fun flagsFollowTheStoredEnvironment() {
        val staging = repositoryFor(Environment2.STAGING)
        assertTrue(staging.isFeatureEnabled(FeatureFlag2.AUTHORIZATIONS))
        // The flag can be read synchronously or through a Single, and both give the evaluated
        // value.
        assertTrue(staging.observeFeatureFlag(FeatureFlag2.EMV).blockingGet() as Boolean)

        // Incomplete flags are never evaluated in production; complete ones are.
        val production = repositoryFor(Environment2.PRODUCTION)
        assertFalse(production.isFeatureEnabled(FeatureFlag2.AUTHORIZATIONS))
        assertTrue(production.isFeatureEnabled(FeatureFlag2.EMV))
    }
}
