/*
 * Forwards each update-finished Boolean into the processing view model's updateResult, from which
 * the activity's CompletionObserver picks success or failure.
 */
package com.valvonix.swipesimple.ui.settings.device_management.firmware_update;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResultForwarder extends Lambda implements Function1 {
    public final FirmwareUpdateProcessingViewModel model;

    public ResultForwarder(FirmwareUpdateProcessingViewModel firmwareUpdateProcessingViewModel) {
        super(1);
        this.model = firmwareUpdateProcessingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null Boolean passes through unchanged and selects neither branch in
        // CompletionObserver.
        this.model.updateResult.postValue((Boolean) obj);
        return Unit.INSTANCE;
    }
}
