/*
 * Reacts to each new merchant capability list by posting to two of the view model's LiveData
 * fields whether settlement groups may be closed manually.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CapabilityHandler extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;

    public CapabilityHandler(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An empty list has no capability, so both flags are posted as false.
        boolean canCloseManually = ((List) obj).contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_CLOSE_SETTLEMENT_GROUPS_MANUALLY);
        this.viewModel.canCloseSettlementGroupsManually.postValue(Boolean.valueOf(canCloseManually));
        MutableLiveData<Boolean> showManualClose = this.viewModel.showManualClose;
        boolean show;
        // show always ends up equal to canCloseManually, so showManualClose mirrors
        // canCloseSettlementGroupsManually; both values reach observers later, on the main thread,
        // because postValue is used.
        if (canCloseManually) {
            show = true;
        } else {
            show = false;
        }
        showManualClose.postValue(Boolean.valueOf(show));
        return Unit.INSTANCE;
    }
}
