/*
 * Backs the reset-password form. It holds the new and confirm password text, the session token, a
 * flag for whether resetting is allowed, and four LiveEvent channels that the fragment turns into
 * dialogs. The constructor starts the flag at true and both passwords empty. onStart then reads
 * the session token, notifies bound views, and turns the flag off in demo mode.
 */
package com.valvonix.swipesimple.ui.settings.reset_password;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import demo.DemoService;

import kotlin.jvm.internal.Intrinsics;

import logging.LoggingService;

import password.PasswordService;

import session.SessionService;

import viewmodels.BaseViewModel;
import viewmodels.LiveEvent;

import kotlin.Unit;

public final class ResetPasswordSettingsViewModel extends BaseViewModel {
    /**
     * Starts as true so the form is usable by default; only the demo-mode branch in onStart posts
     * false.
     */
    public final MutableLiveData<Boolean> canResetPassword;
    public final LoggingService loggingService;
    public final PasswordService passwordService;
    public final LiveEvent<Unit> showProgress;
    public final LiveEvent<Unit> hideProgress;
    public final LiveEvent<Unit> passwordUpdated;
    public final LiveEvent<String> errorMessage;
    public final DemoService demoService;
    public String newPassword;
    public String confirmPassword;
    /**
     * Null until onStart runs, since the constructor never sets it.
     */
    public String sessionToken;
    public final SessionService sessionService;

    public ResetPasswordSettingsViewModel(Application app, DemoService demoService, LoggingService loggingService, PasswordService passwordService, SessionService sessionService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(demoService, "demoService");
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        Intrinsics.checkNotNullParameter(passwordService, "passwordService");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        this.demoService = demoService;
        this.loggingService = loggingService;
        this.passwordService = passwordService;
        this.sessionService = sessionService;
        this.canResetPassword = new MutableLiveData<>(Boolean.TRUE);
        this.showProgress = new LiveEvent<>();
        this.hideProgress = new LiveEvent<>();
        this.passwordUpdated = new LiveEvent<>();
        this.errorMessage = new LiveEvent<>();
        this.newPassword = "";
        this.confirmPassword = "";
    }

    @Override
    public final void onStart() {
        SessionService currentSessionService = this.sessionService;
        currentSessionService.getClass();
        // The token is read before the change notification so bound views pick up the new value.
        this.sessionToken = SessionService.getSessionToken();
        // Tell bound views that the property with binding id 41 changed
        notifyPropertyChanged(41);
        if (this.demoService.isDemo()) {
            // postValue delivers false to the fragment's observer later on the main thread,
            // disabling both inputs and the reset button.
            this.canResetPassword.postValue(Boolean.FALSE);
        }
    }
}
