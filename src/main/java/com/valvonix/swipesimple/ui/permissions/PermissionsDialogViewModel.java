/*
 * Holds a PermissionsService for a permissions dialog; the constructor rejects a null application
 * or service before storing the service, and the class adds no logic of its own to BaseViewModel.
 */
package com.valvonix.swipesimple.ui.permissions;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import permissions.PermissionsService;

import viewmodels.BaseViewModel;

public final class PermissionsDialogViewModel extends BaseViewModel {
    public final PermissionsService permissionsService;

    public PermissionsDialogViewModel(Application application, PermissionsService permissionsService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(permissionsService, "permissionsService");
        this.permissionsService = permissionsService;
    }
}
