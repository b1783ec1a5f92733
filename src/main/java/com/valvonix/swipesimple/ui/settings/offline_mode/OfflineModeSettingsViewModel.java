package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import session.SessionService;

import settings.SettingsService;

import viewmodels.BaseViewModel;

/**
 * Holds the three values the offline mode screen observes. They start empty and are filled only in
 * onStart.
 */
public final class OfflineModeSettingsViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> canEditSettings;
    public final MutableLiveData<Boolean> offlineModeSwitch;
    public final MutableLiveData<Integer> maxTransactionAmount;
    public final SessionService sessionService;
    public final SettingsService settingsService;

    public OfflineModeSettingsViewModel(Application application, SessionService sessionService, SettingsService settingsService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.sessionService = sessionService;
        this.settingsService = settingsService;
        this.canEditSettings = new MutableLiveData<>();
        this.offlineModeSwitch = new MutableLiveData<>();
        this.maxTransactionAmount = new MutableLiveData<>();
    }

    @Override
    public final void onStart() {
        this.sessionService.getClass();
        this.canEditSettings.postValue(Boolean.valueOf(SessionService.canEditSettings()));
        this.offlineModeSwitch.postValue(Boolean.valueOf(this.settingsService.getSettings().isOfflineModeEnabled()));
        this.maxTransactionAmount.postValue(Integer.valueOf(this.settingsService.getSettings().getOfflineModeMaxTransactionAmount()));
    }
}
