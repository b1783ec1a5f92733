/*
 * Watches the reader's provisioning state and marks the view model connected once a
 * ProvisioningState.Started value arrives.
 */
package com.valvonix.swipesimple.ui.settings.device_management;

import app.cardreader.ProvisioningState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectedStatusCallback extends Lambda<Unit> implements Function1<ProvisioningState, Unit> {
    public final DeviceManagementViewModel viewModel;

    public ConnectedStatusCallback(DeviceManagementViewModel deviceManagementViewModel) {
        super(1);
        this.viewModel = deviceManagementViewModel;
    }

    @Override
    public final Unit invoke(ProvisioningState provisioningState) {
        // Every other state is ignored, so this callback only ever sets isConnected to true and
        // never sets it back to false.
        if (provisioningState instanceof ProvisioningState.Started) {
            this.viewModel.isConnected.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
