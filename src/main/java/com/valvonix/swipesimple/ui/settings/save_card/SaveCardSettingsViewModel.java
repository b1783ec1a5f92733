package com.valvonix.swipesimple.ui.settings.save_card;

import android.app.Application;

import app.client.main.common.model.api.merchant.account.settings.AppSettings;
import app.client.main.common.payment.SaveCardMode;
import app.client.main.common.viewmodel.BaseViewModel;
import app.client.main.services.session.SessionService;
import app.client.main.services.settings.SettingsService;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the save card mode and session state for the save card screen and fragment.
 */
public final class SaveCardSettingsViewModel extends BaseViewModel {
    /**
     * Null until load runs.
     */
    public SaveCardMode saveCardMode;
    public final SessionService sessionService;
    public final SettingsService settingsService;
    public final MutableLiveData<Boolean> sessionActive = new MutableLiveData<>(Boolean.FALSE);

    public SaveCardSettingsViewModel(Application app, SessionService sessionService, SettingsService settingsService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.sessionService = sessionService;
        this.settingsService = settingsService;
    }

    @Override
    public void load() {
        this.sessionActive.postValue(Boolean.valueOf(this.sessionService.isSessionActive()));
        this.saveCardMode = this.settingsService.getSettings().getSaveCardMode();
        // Fired only after the field is assigned, so listeners read the new mode.
        notifyPropertyChanged(50);
    }

    /**
     * Writes the new mode through the settings service, then logs it. A null mode is rejected with
     * an exception before anything is stored.
     */
    public final void setSaveCardMode(SaveCardMode saveCardMode) {
        Intrinsics.checkNotNullParameter(saveCardMode, "saveCardMode");
        SettingsService settingsService = this.settingsService;
        Objects.requireNonNull(settingsService);
        Intrinsics.checkNotNullParameter(saveCardMode, "saveCardMode");
        // Store a copy of the current settings with only the save card mode replaced
        settingsService.setSettings(AppSettings.copy$default(settingsService.getSettings(), null, null, false, false, 0.0F, 0.0F, 0.0F, false, 0,
                saveCardMode, 0, null, null, null, false, 32255));
        // Logged only after the settings have been stored.
        settingsService.logger.log(Intrinsics.stringPlus("SETTING UPDATE: saveCardMode = ", saveCardMode));
    }
}
