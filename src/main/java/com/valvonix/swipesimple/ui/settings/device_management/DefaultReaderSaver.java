package com.valvonix.swipesimple.ui.settings.device_management;

import com.valvonix.sdk.core.CardReaderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.reader.CardReaderService;

import app.request.OptionalValue;

/**
 * Tracks the default reader and saves its name under default_reader_name, the key onLoad reads. An
 * empty value clears defaultReader but leaves the saved name as it was.
 * The screen shows a new reader's name at once.
 */
public final class DefaultReaderSaver extends Lambda<Unit> implements Function1<OptionalValue, Unit> {
    public final DeviceManagementViewModel viewModel;

    public DefaultReaderSaver(DeviceManagementViewModel deviceManagementViewModel) {
        super(1);
        this.viewModel = deviceManagementViewModel;
    }

    @Override
    public final Unit invoke(OptionalValue optionalValue) {
        CardReaderInfo cardReaderInfo = (CardReaderInfo) optionalValue.value;
        DeviceManagementViewModel deviceManagementViewModel = this.viewModel;
        deviceManagementViewModel.defaultReader = cardReaderInfo;
        if (cardReaderInfo != null) {
            CardReaderService cardReaderService = deviceManagementViewModel.cardReaderService;
            cardReaderService.getClass();
            String name = cardReaderInfo.getName();
            // apply writes the preference asynchronously; no result is awaited.
            cardReaderService.prefs.edit().putString("default_reader_name", name).apply();
            // The screen names the reader at once, as onLoad would from the saved name.
            deviceManagementViewModel.readerName.setValue(name == null ? "" : name);
        }
        return Unit.INSTANCE;
    }
}
