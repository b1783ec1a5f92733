/*
 * Turns a check in a three-button radio group into a receipt count of 0, 1 or 2. It then loads the
 * current settings and saves a copy with only the receipt count changed. The save runs on an IO
 * thread and is not awaited, and the new count is logged. A checked id that matches none of the
 * three buttons changes nothing, for example -1 when the group's check is cleared.
 */
package com.valvonix.swipesimple.ui.settings.receipt_printing;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import app.settings2.SettingsRepository;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the receipt option of the checked button as the receipt count, keeping every other setting
 * as it is.
 */
public final class ReceiptOptionCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioButton option0;
    public final RadioButton option1;
    public final RadioButton option2;
    public final ReceiptPrintingSettingsActivity activity;

    public ReceiptOptionCheckedChangeListener(RadioButton option0, RadioButton option1, RadioButton option2, ReceiptPrintingSettingsActivity activity) {
        this.option0 = option0;
        this.option1 = option1;
        this.option2 = option2;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int receiptCount;
        // Buttons are matched by view id, so the count comes from the button rather than from its
        // label; checking option1 saves receiptCount 1.
        if (checkedId == this.option0.getId()) {
            receiptCount = 0;
        } else if (checkedId == this.option1.getId()) {
            receiptCount = 1;
        } else if (checkedId == this.option2.getId()) {
            receiptCount = 2;
        } else {
            return;
        }
        ReceiptPrintingSettingsViewModel viewModel = this.activity.viewModel;
        // Reading the view model before the activity assigns it throws the uninitialized-property
        // exception; the throw null is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        SettingsRepository repository = viewModel.settingsService;
        Settings s = repository.loadSettings();
        // receiptCount goes in the twelfth position of copy, after canUseSavedCard, and every
        // other argument is the value just loaded; a change to the Settings field order has to be
        // repeated here and in the other settings listeners.
        Settings updated = s.copy(s.getAutomaticAdjustment(), s.getSignatureMode(), s.isCollectTaxEnabled(), s.isPromptForTipEnabled(),
                s.getTipLevel1(), s.getTipLevel2(), s.getTipLevel3(), s.isOfflineModeEnabled(), s.getOfflineModeMaxAmount(),
                s.getSaveCardMode(), s.getCanUseSavedCard(), receiptCount, s.getReceiptHeader(), s.getReceiptFooter(),
                s.getSoftwarePackage(), s.getSoftwarePackageDisplay(), s.isPrintBatchReportEnabled(), s.isQuickItemTaxable(),
                s.getQuickItemTaxRateIds());
        // The save is started on the IO scheduler and not waited for, so the log message below is
        // written right away.
        repository.saveSettings(updated).subscribeOn(Schedulers.io()).subscribe();
        repository.loggingService.info("SETTING UPDATE: receiptCount = " + receiptCount);
    }
}
