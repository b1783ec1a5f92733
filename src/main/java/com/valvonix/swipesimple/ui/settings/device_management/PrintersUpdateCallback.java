/*
 * Stores each printer-name list from the printer search in the view model's printers state,
 * replacing the previous list.
 */
package com.valvonix.swipesimple.ui.settings.device_management;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintersUpdateCallback extends Lambda<Unit> implements Function1<List<String>, Unit> {
    public final DeviceManagementViewModel viewModel;

    public PrintersUpdateCallback(DeviceManagementViewModel deviceManagementViewModel) {
        super(1);
        this.viewModel = deviceManagementViewModel;
    }

    @Override
    public final Unit invoke(List<String> printers) {
        // A null list is rejected here, before printers is touched, so the old list stays.
        Intrinsics.checkNotNullExpressionValue(printers, "printers");
        DeviceManagementViewModel deviceManagementViewModel = this.viewModel;
        deviceManagementViewModel.getClass();
        deviceManagementViewModel.printers.setValue(printers);
        return Unit.INSTANCE;
    }
}
