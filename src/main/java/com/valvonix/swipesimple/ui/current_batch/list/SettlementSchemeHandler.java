/*
 * Updates the view model's automatic-settlement flag from each merchant account the account
 * subscription emits; SettlementGroupHandler reads that flag to decide whether to post the
 * expected settlement time.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Unit;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountSettlementScheme;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SettlementSchemeHandler extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;

    public SettlementSchemeHandler(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MerchantAccount.Settlement settlement = ((MerchantAccount) obj).getSettlement();
        MerchantAccountSettlementScheme scheme = settlement != null ? settlement.getScheme() : null;
        // An account without settlement data or scheme leaves the previous value, initially true;
        // any scheme other than GATEWAY_AUTO or BROADPOS_AUTO sets it to false.
        if (scheme != null) {
            this.viewModel.autoSettlementEnabled.set(scheme == MerchantAccountSettlementScheme.GATEWAY_AUTO || scheme == MerchantAccountSettlementScheme.BROADPOS_AUTO);
        }
        return Unit.INSTANCE;
    }
}
