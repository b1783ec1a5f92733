package com.valvonix.swipesimple.ui.batch_settlement_processing;

import io.reactivex.Single;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.SettlementGroup;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Pairs each settlement group with the account it was settled for, so the print step receives
 * both.
 */
public final class SettlementGroupPairer extends k_2 implements l_2 {
    public final MerchantAccount account;

    public SettlementGroupPairer(MerchantAccount merchantAccount) {
        super(1);
        this.account = merchantAccount;
    }

    @Override
    public final Object i(Object obj) {
        SettlementGroup settlementGroup = (SettlementGroup) obj;
        j_2.f(settlementGroup, "settlementGroup");
        // Pair order is (account, group). PrintSummaryFlow reads the values in that order.
        return Single.just(new al.f_2<>(this.account, settlementGroup));
    }
}
