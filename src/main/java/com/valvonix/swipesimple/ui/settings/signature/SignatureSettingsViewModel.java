package com.valvonix.swipesimple.ui.settings.signature;

import android.app.Application;

import app.client.main.common.model.api.merchant.account.settings.AppSettings;
import app.client.main.common.viewmodel.BaseViewModel;
import app.client.main.services.session.SessionService;
import app.client.main.services.settings.SettingsService;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the signature mode and session state for the signature screen. Both are read again from
 * the services on each load call.
 */
public final class SignatureSettingsViewModel extends BaseViewModel {
    public final SessionService sessionService;
    public final SettingsService settingsService;
    public final MutableLiveData<AppSettings.SignatureMode> signatureMode = new MutableLiveData<>();
    /**
     * Starts as FALSE, while signatureMode gets no initial argument and takes its value on load.
     */
    public final MutableLiveData<Boolean> sessionActive = new MutableLiveData<>(Boolean.FALSE);

    /**
     * A null argument is rejected with an exception.
     */
    public SignatureSettingsViewModel(Application application, SessionService sessionService, SettingsService settingsService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.sessionService = sessionService;
        this.settingsService = settingsService;
    }

    @Override
    public void load() {
        this.signatureMode.postValue(this.settingsService.getSettings().getSignatureMode());
        this.sessionActive.postValue(Boolean.valueOf(this.sessionService.isSessionActive()));
    }
}
