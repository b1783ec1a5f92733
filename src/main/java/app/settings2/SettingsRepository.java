/*
 * Keeps Settings as JSON in SharedPreferences and answers setting queries from that copy.
 * saveSettings writes the print-batch-report flag through ValvoNixPreferenceService and, once that
 * succeeds, caches the whole Settings object. Every query method calls loadSettings. loadSettings
 * parses the cached JSON again on each call, or returns built-in defaults when nothing has been
 * cached.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.di.RemoteLogger;
import app.featureflag.FeatureFlagRepository;
import app.merchant.account.FunctionAdapter;
import app.model.ToggleSetting;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentLineItemMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.SettingsApi;
import com.google.gson.Gson;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import service.sdk.ValvoNixPreferenceService;
import io.reactivex.Single;
import kotlinx.coroutines.rx2.RxSingleKt;

public final class SettingsRepository {
    public final ValvoNixPreferenceService valvoNixPreferenceService;
    public final FeatureFlagRepository featureFlagService;
    public final RemoteLogger loggingService;
    public final SettingsApi settingsApi;
    public final SharedPreferences sharedPreferences;

    public SettingsRepository(ValvoNixPreferenceService valvoNixPreferenceService, FeatureFlagRepository featureFlagService, RemoteLogger loggingService, SettingsApi settingsApi, SharedPreferences sharedPreferences) {
        this.valvoNixPreferenceService = valvoNixPreferenceService;
        this.featureFlagService = featureFlagService;
        this.loggingService = loggingService;
        this.settingsApi = settingsApi;
        this.sharedPreferences = sharedPreferences;
    }

    public final void cacheSettings(Settings settings) {
        String json = new Gson().toJson(settings);
        // apply() commits to memory at once and writes to disk in the background. A later
        // loadSettings on the same SharedPreferences already sees the new JSON.
        this.sharedPreferences.edit().putString("_swipe_simple_app_settings_cache_", json).apply();
    }

    public final Settings loadSettings() {
        // The key must match the one used in cacheSettings; a missing entry gives null.
        String string = this.sharedPreferences.getString("_swipe_simple_app_settings_cache_", null);
        if (string == null) {
            // Defaults used until something is cached; they are returned as a new object and never
            // written to preferences.
            return new Settings(null, Settings.SignatureMode.ABOVE_25, false, false, 0.15f, 0.18f, 0.2f, false, 2500, ToggleSetting.NEVER, false, 0, "", "", Settings.SoftwarePackage.PAYMENTS_OR_TERMINAL, "Unknown", false, true, EmptyList.INSTANCE);
        }
        // Malformed cached JSON makes Gson throw, and a stored JSON null fails the check below.
        // Either way, a bad cache makes every query method throw.
        Object fromJson = new Gson().fromJson(string, Settings.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       …ngs::class.java\n        )");
        return (Settings) fromJson;
    }

    /**
     * Returns the chain without subscribing, so nothing is written until the caller subscribes.
     */
    public final SingleDoOnSuccess saveSettings(Settings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        boolean isPrintBatchReportEnabled = settings.isPrintBatchReportEnabled();
        ValvoNixPreferenceService valvoNixPreferenceService = this.valvoNixPreferenceService;
        // rxSingle runs the suspending setPrintBatchReport on the service's dispatcher. Only the
        // print-batch flag goes to the preference service.
        Single request = RxSingleKt.rxSingle(valvoNixPreferenceService.dispatcher, (scope, continuation) -> valvoNixPreferenceService.setPrintBatchReport(isPrintBatchReportEnabled, continuation));
        SaveSettingsAction saveSettingsAction = new SaveSettingsAction(this, settings);
        FunctionAdapter functionAdapter = new FunctionAdapter(4, saveSettingsAction);
        // The cache write is attached with doOnSuccess, so it runs only after the preference write
        // succeeds, on the thread that emits that success.
        return new SingleDoOnSuccess<>(request, functionAdapter);
    }

    /**
     * True when any automatic adjustment is configured at all.
     */
    public final boolean isAutomaticAdjustmentEnabled() {
        return loadSettings().getAutomaticAdjustment() != null;
    }

    public final boolean isCollectTaxEnabled() {
        return loadSettings().isCollectTaxEnabled();
    }

    public final boolean isDualPricingEnabled() {
        AutomaticAdjustmentLineItemMode lineItemMode;
        AutomaticAdjustmentSettings automaticAdjustment = loadSettings().getAutomaticAdjustment();
        // When there is no automatic adjustment or no line-item mode, ADDITIONAL_LINE is assumed,
        // and that mode's isDualPricingEnabled gives the answer.
        if (automaticAdjustment == null || (lineItemMode = automaticAdjustment.getLineItemMode()) == null) {
            lineItemMode = AutomaticAdjustmentLineItemMode.ADDITIONAL_LINE;
        }
        return lineItemMode.isDualPricingEnabled();
    }
}
