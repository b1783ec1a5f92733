/*
 * Maps a capability list to true when it contains MERCHANT_ACCOUNT_CAN_VIEW_SETTLEMENT_GROUPS and
 * to false otherwise, including for an empty list; onFirstLoad applies it to capabilitiesSubject
 * to produce the second drawer source.
 */
package com.valvonix.swipesimple.ui.main;

import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettlementGroupsCapability extends Lambda implements Function1 {
    public static final SettlementGroupsCapability INSTANCE = new SettlementGroupsCapability();

    public SettlementGroupsCapability() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "capabilities");
        return Boolean.valueOf(list.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_VIEW_SETTLEMENT_GROUPS));
    }
}
