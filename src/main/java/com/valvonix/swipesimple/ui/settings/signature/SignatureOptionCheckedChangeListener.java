/*
 * Turns a check in the never, always or above-25 group into a signature mode, then loads the
 * current settings. It saves a copy with only that mode replaced, on an IO thread without waiting,
 * and logs the new mode. A checked id that belongs to none of the three buttons, such as -1 when
 * the group is cleared, returns before anything is loaded or saved.
 */
package com.valvonix.swipesimple.ui.settings.signature;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import app.settings2.SettingsRepository;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the signature mode of the checked option, keeping every other setting as it is.
 */
public final class SignatureOptionCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioButton neverOption;
    public final RadioButton alwaysOption;
    public final RadioButton above25Option;
    public final SignatureSettingsActivity activity;

    public SignatureOptionCheckedChangeListener(RadioButton neverOption, RadioButton alwaysOption, RadioButton above25Option, SignatureSettingsActivity activity) {
        this.neverOption = neverOption;
        this.alwaysOption = alwaysOption;
        this.above25Option = above25Option;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Settings.SignatureMode signatureMode;
        // Buttons are matched by view id; checking above25Option saves ABOVE_25.
        if (checkedId == this.neverOption.getId()) {
            signatureMode = Settings.SignatureMode.NEVER;
        } else if (checkedId == this.alwaysOption.getId()) {
            signatureMode = Settings.SignatureMode.ALWAYS;
        } else if (checkedId == this.above25Option.getId()) {
            signatureMode = Settings.SignatureMode.ABOVE_25;
        } else {
            return;
        }
        SignatureSettingsViewModel viewModel = this.activity.viewModel;
        // Reading the view model before the activity assigns it throws the uninitialized-property
        // exception; the throw null is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        SettingsRepository repository = viewModel.settingsService;
        Settings s = repository.loadSettings();
        // signatureMode replaces the second copy argument, and every other argument is passed
        // through from the loaded settings in the Settings field order, which the other settings
        // listeners follow too.
        Settings updated = s.copy(s.getAutomaticAdjustment(), signatureMode, s.isCollectTaxEnabled(), s.isPromptForTipEnabled(),
                s.getTipLevel1(), s.getTipLevel2(), s.getTipLevel3(), s.isOfflineModeEnabled(), s.getOfflineModeMaxAmount(),
                s.getSaveCardMode(), s.getCanUseSavedCard(), s.getReceiptCount(), s.getReceiptHeader(), s.getReceiptFooter(),
                s.getSoftwarePackage(), s.getSoftwarePackageDisplay(), s.isPrintBatchReportEnabled(), s.isQuickItemTaxable(),
                s.getQuickItemTaxRateIds());
        // The save starts on the IO scheduler and is not awaited, so the log line runs before the
        // save is known to be done.
        repository.saveSettings(updated).subscribeOn(Schedulers.io()).subscribe();
        repository.loggingService.info("SETTING UPDATE: signatureMode = " + signatureMode);
    }
}
