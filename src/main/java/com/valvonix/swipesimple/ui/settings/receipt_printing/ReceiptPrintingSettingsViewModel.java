package com.valvonix.swipesimple.ui.settings.receipt_printing;

import android.app.Application;

import app.client.main.common.viewmodel.BaseViewModel;
import app.client.main.services.session.SessionService;
import app.client.main.services.settings.SettingsService;

import g.p.u_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the receipt option and session state for the receipt printing screen. Both are read again
 * from the services on each load call.
 */
public final class ReceiptPrintingSettingsViewModel extends BaseViewModel {
    public final SessionService sessionService;
    public final SettingsService settingsService;
    public final u_2<Integer> receiptOption = new u_2<>();
    /**
     * Starts as FALSE, while receiptOption gets no initial argument and takes its value on load.
     */
    public final u_2<Boolean> sessionActive = new u_2<>(Boolean.FALSE);

    public ReceiptPrintingSettingsViewModel(Application application, SessionService sessionService, SettingsService settingsService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.sessionService = sessionService;
        this.settingsService = settingsService;
    }

    @Override
    public void load() {
        this.receiptOption.j(Integer.valueOf(this.settingsService.getSettings().getReceiptPrintingOption()));
        this.sessionActive.j(Boolean.valueOf(this.sessionService.isSessionActive()));
    }
}
