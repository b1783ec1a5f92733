/*
 * Supplies its screen's signature settings: onLoad posts the stored signature mode from the
 * settings repository and the admin flag from SessionRepository into two LiveData fields.
 */
package com.valvonix.swipesimple.ui.settings.signature;

import android.app.Application;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import app.settings2.SettingsRepository;
import app.viewmodel.BaseViewModel;
import session.SessionRepository;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureSettingsViewModel extends BaseViewModel {
    public final SessionRepository sessionService;
    public final SettingsRepository settingsService;
    /**
     * Has no initial value, so SignatureModeObserver is not called until onLoad posts;
     * sessionActive instead starts at false.
     */
    public final MutableLiveData<Settings.SignatureMode> signatureMode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sessionActive = new MutableLiveData<>(Boolean.FALSE);

    public SignatureSettingsViewModel(Application application, SessionRepository sessionService, SettingsRepository settingsService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.sessionService = sessionService;
        this.settingsService = settingsService;
    }

    @Override
    public void onLoad() {
        // postValue delivers on the main thread later, so onLoad can run on a background thread.
        this.signatureMode.postValue(this.settingsService.loadSettings().getSignatureMode());
        // The flag comes from the static SessionRepository.isAdmin(), not from the sessionService
        // field.
        this.sessionActive.postValue(Boolean.valueOf(SessionRepository.isAdmin()));
    }
}
