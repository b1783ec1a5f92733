/*
 * Loads the receipt printing state for its screen: onLoad reads the stored receipt count from the
 * settings repository and the admin flag from SessionRepository, then posts both to LiveData.
 */
package com.valvonix.swipesimple.ui.settings.receipt_printing;

import android.app.Application;

import app.settings2.SettingsRepository;
import app.viewmodel.BaseViewModel;
import session.SessionRepository;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptPrintingSettingsViewModel extends BaseViewModel {
    public final SessionRepository sessionService;
    public final SettingsRepository settingsService;
    public final MutableLiveData<Integer> receiptOption = new MutableLiveData<>();
    /**
     * Starts at false so observers get a value before onLoad posts; receiptOption has no initial
     * value, so its observers wait for onLoad.
     */
    public final MutableLiveData<Boolean> sessionActive = new MutableLiveData<>(Boolean.FALSE);

    public ReceiptPrintingSettingsViewModel(Application application, SessionRepository sessionService, SettingsRepository settingsService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.sessionService = sessionService;
        this.settingsService = settingsService;
    }

    @Override
    public void onLoad() {
        // postValue hands the value to the main thread later, so onLoad may run off it; if two
        // posts land before delivery, only the last arrives.
        this.receiptOption.postValue(Integer.valueOf(this.settingsService.loadSettings().getReceiptCount()));
        this.sessionActive.postValue(Boolean.valueOf(SessionRepository.isAdmin()));
    }
}
