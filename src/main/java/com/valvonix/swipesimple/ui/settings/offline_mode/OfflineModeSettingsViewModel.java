package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.app.Application;

import androidx.lifecycle.u_2;

import jl.j_2;

import session.SessionService;

import settings.SettingsService;

import viewmodels.BaseViewModel;

/**
 * Holds the three values the offline mode screen observes. They start empty and are filled only in
 * onStart.
 */
public final class OfflineModeSettingsViewModel extends BaseViewModel {
    public final u_2<Boolean> canEditSettings;
    public final u_2<Boolean> offlineModeSwitch;
    public final u_2<Integer> maxTransactionAmount;
    public final SessionService sessionService;
    public final SettingsService settingsService;

    public OfflineModeSettingsViewModel(Application application, SessionService sessionService, SettingsService settingsService) {
        super(application);
        j_2.g(application, "application");
        j_2.g(sessionService, "sessionService");
        j_2.g(settingsService, "settingsService");
        this.sessionService = sessionService;
        this.settingsService = settingsService;
        this.canEditSettings = new u_2<>();
        this.offlineModeSwitch = new u_2<>();
        this.maxTransactionAmount = new u_2<>();
    }

    @Override
    public final void onStart() {
        this.sessionService.getClass();
        this.canEditSettings.i(Boolean.valueOf(SessionService.canEditSettings()));
        this.offlineModeSwitch.i(Boolean.valueOf(this.settingsService.getSettings().isOfflineModeEnabled()));
        this.maxTransactionAmount.i(Integer.valueOf(this.settingsService.getSettings().getOfflineModeMaxTransactionAmount()));
    }
}
