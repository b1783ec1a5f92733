/*
 * Backs the save card settings binding. onLoad posts the admin flag and reads the stored save card
 * mode into a field before calling notifyChange. setSaveCardMode writes a new mode by saving a
 * copy of the loaded settings on the io scheduler, then logs the change.
 */
package com.valvonix.swipesimple.ui.settings.save_card;

import android.app.Application;

import app.model.ToggleSetting;
import app.settings2.SettingsRepository;
import app.viewmodel.BaseViewModel;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import io.reactivex.schedulers.Schedulers;
import session.SessionRepository;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SaveCardSettingsViewModel extends BaseViewModel {
    /**
     * Null until onLoad fills it from the stored settings; setSaveCardMode saves the new mode
     * without assigning this field.
     */
    public ToggleSetting saveCardMode;
    public final SessionRepository sessionService;
    public final SettingsRepository settingsService;
    public final MutableLiveData<Boolean> sessionActive = new MutableLiveData<>(Boolean.FALSE);

    public SaveCardSettingsViewModel(Application app, SessionRepository sessionService, SettingsRepository settingsService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.sessionService = sessionService;
        this.settingsService = settingsService;
    }

    @Override
    public void onLoad() {
        this.sessionActive.postValue(Boolean.valueOf(SessionRepository.isAdmin()));
        this.saveCardMode = this.settingsService.loadSettings().getSaveCardMode();
        notifyChange(50);
    }

    public final void setSaveCardMode(ToggleSetting saveCardMode) {
        Intrinsics.checkNotNullParameter(saveCardMode, "saveCardMode");
        SettingsRepository settingsService = this.settingsService;
        Objects.requireNonNull(settingsService);
        Intrinsics.checkNotNullParameter(saveCardMode, "saveCardMode");
        // Store a copy of the current settings with only the save card mode replaced
        Settings s = settingsService.loadSettings();
        // copy takes the fields by position, so this list must follow copy's parameter order;
        // saveCardMode is the tenth of nineteen, and every other value is read back from s.
        // subscribeOn moves the save onto the io scheduler, and subscribe starts it without
        // waiting.
        settingsService.saveSettings(s.copy(s.getAutomaticAdjustment(), s.getSignatureMode(), s.isCollectTaxEnabled(), s.isPromptForTipEnabled(),
                s.getTipLevel1(), s.getTipLevel2(), s.getTipLevel3(), s.isOfflineModeEnabled(), s.getOfflineModeMaxAmount(),
                saveCardMode, s.getCanUseSavedCard(), s.getReceiptCount(), s.getReceiptHeader(), s.getReceiptFooter(),
                s.getSoftwarePackage(), s.getSoftwarePackageDisplay(), s.isPrintBatchReportEnabled(), s.isQuickItemTaxable(),
                s.getQuickItemTaxRateIds())).subscribeOn(Schedulers.io()).subscribe();
        // Runs as soon as subscribe returns, so the log line appears before the save has finished,
        // and appears even if the save fails.
        settingsService.loggingService.info(Intrinsics.stringPlus("SETTING UPDATE: saveCardMode = ", saveCardMode));
    }
}
