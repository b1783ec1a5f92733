/*
 * Handles a Boolean result by posting the keypad event when the result is false and either the
 * cart tab is selected or the device is a tablet.
 */
package com.valvonix.swipesimple.ui.new_charge;

import android.app.Application;
import app.device.DeviceChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.newcharge.NewChargeTab;

public final class PendingDismissHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final NewChargeViewModel viewModel;

    public PendingDismissHandler(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        Unit unit;
        boolean booleanValue = bool.booleanValue();
        NewChargeViewModel newChargeViewModel = this.viewModel;
        // A null selected tab counts as not the cart tab.
        boolean onCartTab = ((NewChargeTab) newChargeViewModel.selectedTab.getValue()) == NewChargeTab.CART;
        Application application = newChargeViewModel.getApplication();
        newChargeViewModel.deviceService.getClass();
        boolean isTablet = DeviceChecks.isTablet(application);
        // For example, false on a phone showing the items tab posts nothing, while false on a
        // tablet posts whatever the tab; true never posts.
        if (!booleanValue && (onCartTab || isTablet)) {
            newChargeViewModel.keypadEvent.postValue(null);
        }
        unit = Unit.INSTANCE;
        return unit;
    }
}
