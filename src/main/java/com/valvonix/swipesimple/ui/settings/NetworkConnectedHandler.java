/*
 * Receives each mapped connection flag and posts it to the view model's networkConnected value.
 * posting it so that observers get it on the main thread.
 */
package com.valvonix.swipesimple.ui.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NetworkConnectedHandler extends Lambda implements Function1 {

    public final SettingsViewModel viewModel;

    public NetworkConnectedHandler(SettingsViewModel settingsViewModel) {
        super(1);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean connected = (Boolean) obj;
        this.viewModel.networkConnected.postValue(connected);
        return Unit.INSTANCE;
    }
}
