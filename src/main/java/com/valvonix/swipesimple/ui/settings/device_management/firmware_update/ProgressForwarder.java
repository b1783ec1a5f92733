/*
 * Forwards each reader progress value into the processing view model's progress LiveData, for that
 * view model's updateProgress subscription.
 */
package com.valvonix.swipesimple.ui.settings.device_management.firmware_update;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ProgressForwarder extends Lambda implements Function1 {
    public final FirmwareUpdateProcessingViewModel model;

    public ProgressForwarder(FirmwareUpdateProcessingViewModel firmwareUpdateProcessingViewModel) {
        super(1);
        this.model = firmwareUpdateProcessingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // postValue works from any thread; values posted in quick succession may be coalesced, and
        // the last one wins.
        this.model.progress.postValue((Integer) obj);
        return Unit.INSTANCE;
    }
}
