/*
 * Builds the offline-mode settings screen: it obtains the view model, inflates the layout, wires
 * the toolbar, then connects the switch and the maximum-amount input in both directions. User
 * edits flow out through the switch listener and a NumberTextWatcher whose callback rewrites the
 * stored settings. The view model's three LiveData values flow back in through observers that
 * enable, check or fill the widgets. The view model must be assigned before anything is
 * registered, because each registration reads the viewModel field and throws if it is still null.
 */
package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.settings2.SettingsRepository;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.ui.settings.support_info.LiveDataObserver;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public final class OfflineModeSettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public OfflineModeSettingsViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = (OfflineModeSettingsViewModel) initViewModel();
        setContentView(R.layout.activity_offline_mode_settings);
        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        setSupportActionBar((Toolbar) toolbarView);
        enableHomeAsUp();
        View switchView = findViewById(R.id.offline_mode_enabled_switch);
        Intrinsics.checkNotNullExpressionValue(switchView, "findViewById(R.id.offline_mode_enabled_switch)");
        Switch offlineModeSwitch = (Switch) switchView;
        offlineModeSwitch.setOnCheckedChangeListener(new OfflineModeSwitchListener(this));
        View inputView = findViewById(R.id.offline_mode_max_transaction_amount_input);
        Intrinsics.checkNotNullExpressionValue(inputView, "findViewById(R.id.offlin…transaction_amount_input)");
        EditText editText = (EditText) inputView;
        // Callback for the NumberTextWatcher: takes the number it is given and saves it as the new
        // offline-mode maximum, leaving every other setting as loaded.
        final class MaxAmountChangedCallback extends Lambda implements Function1 {
            public MaxAmountChangedCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                int intValue = ((Number) obj).intValue();
                OfflineModeSettingsViewModel offlineModeSettingsViewModel = OfflineModeSettingsActivity.this.viewModel;
                // The viewModel field is read when the text changes, not when this callback is
                // built; if it were still null the Kotlin check below throws
                // UninitializedPropertyAccessException.
                if (offlineModeSettingsViewModel != null) {
                    SettingsRepository settingsService = offlineModeSettingsViewModel.settingsService;
                    // Copy the current settings, replacing only the max transaction amount
                    Settings s = settingsService.loadSettings();
                    // loadSettings runs on the calling thread, but the save runs on the IO
                    // scheduler and subscribe() takes no arguments, so the result is not awaited.
                    // All nineteen fields are passed back unchanged except the ninth, which is the
                    // new amount.
                    settingsService.saveSettings(s.copy(s.getAutomaticAdjustment(), s.getSignatureMode(), s.isCollectTaxEnabled(), s.isPromptForTipEnabled(),
                            s.getTipLevel1(), s.getTipLevel2(), s.getTipLevel3(), s.isOfflineModeEnabled(), Integer.valueOf(intValue),
                            s.getSaveCardMode(), s.getCanUseSavedCard(), s.getReceiptCount(), s.getReceiptHeader(), s.getReceiptFooter(),
                            s.getSoftwarePackage(), s.getSoftwarePackageDisplay(), s.isPrintBatchReportEnabled(), s.isQuickItemTaxable(),
                            s.getQuickItemTaxRateIds())).subscribeOn(Schedulers.io()).subscribe();
                    // This line runs as soon as the save is scheduled, before it completes, so it
                    // records the request rather than a confirmed write.
                    settingsService.loggingService.info("SETTING UPDATE: offlineModeMaxTransactionAmount = " + intValue);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        // Registered before the amount observer below, so text that MaxAmountTextObserver later
        // writes into this input also passes through this watcher.
        editText.addTextChangedListener(new NumberTextWatcher(editText, new MaxAmountChangedCallback()));
        OfflineModeSettingsViewModel offlineModeSettingsViewModel = this.viewModel;
        if (offlineModeSettingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The view model's admin flag enables or disables both the switch and the input at once
        // through EditableStateObserver.
        offlineModeSettingsViewModel.canEditSettings.observe(this, new LiveDataObserver(new EditableStateObserver(offlineModeSwitch, editText)));
        OfflineModeSettingsViewModel offlineModeSettingsViewModel2 = this.viewModel;
        if (offlineModeSettingsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // These observers use this activity as lifecycle owner, so they receive values only while
        // it is started and are removed when it is destroyed.
        offlineModeSettingsViewModel2.offlineModeSwitch.observe(this, new LiveDataObserver(new OfflineModeEnabledObserver(offlineModeSwitch)));
        OfflineModeSettingsViewModel offlineModeSettingsViewModel3 = this.viewModel;
        if (offlineModeSettingsViewModel3 != null) {
            offlineModeSettingsViewModel3.maxTransactionAmount.observe(this, new LiveDataObserver(new MaxAmountTextObserver(editText)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
