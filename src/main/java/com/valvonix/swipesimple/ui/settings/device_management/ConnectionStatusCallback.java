/*
 * Copies each reader connection state into the view model and turns it into the screen's Resource
 * state. The connectionStatus write happens first, so it updates even when the screen state falls
 * back to Idle.
 */
package com.valvonix.swipesimple.ui.settings.device_management;

import app.cardreader.ValvoNixCardReaderService;

import com.valvonix.sdk.core.CardReaderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resource.Resource;

public final class ConnectionStatusCallback extends Lambda<Unit> implements Function1<ValvoNixCardReaderService.ConnectionState, Unit> {
    public final DeviceManagementViewModel viewModel;

    public ConnectionStatusCallback(DeviceManagementViewModel deviceManagementViewModel) {
        super(1);
        this.viewModel = deviceManagementViewModel;
    }

    @Override
    public final Unit invoke(ValvoNixCardReaderService.ConnectionState connectionStatus) {
        Intrinsics.checkNotNullExpressionValue(connectionStatus, "connectionStatus");
        DeviceManagementViewModel deviceManagementViewModel = this.viewModel;
        deviceManagementViewModel.connectionStatus.setValue(connectionStatus);
        // The screen state follows the position of the status in its enum.
        int ordinal = connectionStatus.ordinal();
        Resource state;
        // Ordinal 2 gives Loading(0), 3 gives Error carrying the connected reader's name, 4 gives
        // Success and forgets connectedReader, and any other ordinal, such as 0 or 5, gives Idle.
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal == 4) {
                    deviceManagementViewModel.setScreenState(new Resource.Success<>(Unit.INSTANCE));
                    deviceManagementViewModel.connectedReader = null;
                } else {
                    state = Resource.Idle.INSTANCE;
                    deviceManagementViewModel.setScreenState(state);
                }
            } else {
                CardReaderInfo cardReaderInfo = deviceManagementViewModel.connectedReader;
                // With no connected reader the Error carries null, for example when ordinal 3
                // arrives right after ordinal 4 cleared the reader.
                state = new Resource.Error<>(cardReaderInfo != null ? cardReaderInfo.getName() : null);
                deviceManagementViewModel.setScreenState(state);
            }
        } else {
            state = new Resource.Loading(0);
            deviceManagementViewModel.setScreenState(state);
        }
        return Unit.INSTANCE;
    }
}
