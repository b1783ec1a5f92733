/*
 * Exposes three LiveData values to the offline-mode screen: whether the current session may edit,
 * whether offline mode is on, and the stored maximum transaction amount. The constructor only
 * creates empty holders, and onLoad fills them from SessionRepository and SettingsRepository.
 * Observers see nothing until onLoad runs.
 */
package com.valvonix.swipesimple.ui.settings.offline_mode;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.settings2.SettingsRepository;
import app.viewmodel.BaseViewModel;

import session.SessionRepository;

public final class OfflineModeSettingsViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> canEditSettings;
    public final MutableLiveData<Boolean> offlineModeSwitch;
    public final MutableLiveData<Integer> maxTransactionAmount;
    public final SessionRepository sessionService;
    public final SettingsRepository settingsService;

    public OfflineModeSettingsViewModel(Application application, SessionRepository sessionService, SettingsRepository settingsService) {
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
    public final void onLoad() {
        this.sessionService.getClass();
        // Only admin sessions post true, which keeps the switch and amount input enabled; any
        // other session gets both disabled.
        this.canEditSettings.postValue(Boolean.valueOf(SessionRepository.isAdmin()));
        this.offlineModeSwitch.postValue(Boolean.valueOf(this.settingsService.loadSettings().isOfflineModeEnabled()));
        // postValue may be called from any thread, and the value reaches observers later on the
        // main thread; settings are loaded a second time here rather than reusing the earlier
        // load.
        this.maxTransactionAmount.postValue(this.settingsService.loadSettings().getOfflineModeMaxAmount());
    }
}
