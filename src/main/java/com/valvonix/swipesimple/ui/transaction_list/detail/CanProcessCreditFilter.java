/*
 * Maps a merchant account's capability list to a Boolean that is true only when the list holds the
 * credit-processing capability; one shared instance serves every caller.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanProcessCreditFilter extends Lambda implements Function1 {
    public static final CanProcessCreditFilter INSTANCE = new CanProcessCreditFilter();

    public CanProcessCreditFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-List argument fails this cast, and a null list throws in the check before contains
        // runs.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "capabilities");
        return Boolean.valueOf(list.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT));
    }
}
