/*
 * Pairs a closed settlement group with the merchant account captured at construction and wraps the
 * pair in an already-successful Single, so it can serve as a flatMap step.
 */
package com.valvonix.swipesimple.ui.batch_settlement_processing;

import io.reactivex.Single;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.SettlementGroup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class SettlementGroupPairer extends Lambda implements Function1 {
    public final MerchantAccount account;

    public SettlementGroupPairer(MerchantAccount merchantAccount) {
        super(1);
        this.account = merchantAccount;
    }

    @Override
    public final Object invoke(Object obj) {
        SettlementGroup settlementGroup = (SettlementGroup) obj;
        // A null group throws here instead of producing a pair with a null second value.
        Intrinsics.checkNotNullParameter(settlementGroup, "settlementGroup");
        return Single.just(new Pair<>(this.account, settlementGroup));
    }
}
