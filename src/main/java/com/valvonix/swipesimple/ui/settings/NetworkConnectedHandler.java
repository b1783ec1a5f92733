package com.valvonix.swipesimple.ui.settings;

import al.Unit;

import ll.Function1;

import ml.Lambda;

public final class NetworkConnectedHandler extends Lambda implements Function1 {

    public final SettingsViewModel viewModel;

    public NetworkConnectedHandler(SettingsViewModel settingsViewModel) {
        super(1);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean connected = (Boolean) obj;
        // Passes the mapped boolean straight through; the reduction from connection state happens
        // in ConnectionStateMapper.
        this.viewModel.networkConnected.postValue(connected);
        return Unit.INSTANCE;
    }
}
