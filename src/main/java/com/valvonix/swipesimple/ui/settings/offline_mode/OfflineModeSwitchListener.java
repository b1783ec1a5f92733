/*
 * Reacts to each toggle of the offline mode switch. It reaches the settings repository through the
 * activity's view model and reads the current settings. It saves a copy in which only the offline
 * mode flag is replaced by the switch state, then logs the new value. The save is started on an IO
 * thread and is not waited for.
 */
package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.widget.CompoundButton;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import app.settings2.SettingsRepository;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the offline mode switch state, keeping every other setting as it is.
 */
public final class OfflineModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OfflineModeSettingsActivity activity;

    public OfflineModeSwitchListener(OfflineModeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OfflineModeSettingsViewModel viewModel = this.activity.viewModel;
        // The view model is set late on the activity, so reading it before it is assigned throws
        // the uninitialized-property exception; the throw null after that call is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        SettingsRepository repository = viewModel.settingsService;
        Settings s = repository.loadSettings();
        // copy takes every field by position, so the argument order must match the Settings field
        // order; isChecked goes in the eighth slot, where the other settings listeners pass
        // isOfflineModeEnabled.
        Settings updated = s.copy(s.getAutomaticAdjustment(), s.getSignatureMode(), s.isCollectTaxEnabled(), s.isPromptForTipEnabled(),
                s.getTipLevel1(), s.getTipLevel2(), s.getTipLevel3(), isChecked, s.getOfflineModeMaxAmount(),
                s.getSaveCardMode(), s.getCanUseSavedCard(), s.getReceiptCount(), s.getReceiptHeader(), s.getReceiptFooter(),
                s.getSoftwarePackage(), s.getSoftwarePackageDisplay(), s.isPrintBatchReportEnabled(), s.isQuickItemTaxable(),
                s.getQuickItemTaxRateIds());
        // Subscribing starts the save on the IO scheduler and returns at once, so the log line
        // below can be written before the save finishes.
        repository.saveSettings(updated).subscribeOn(Schedulers.io()).subscribe();
        repository.loggingService.info("SETTING UPDATE: offlineModeActive = " + isChecked);
    }
}
