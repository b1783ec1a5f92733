/*
 * Maps a merchant account's capability list to true when it contains
 * MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT, and an empty list gives false. onFirstLoad applies it to
 * capabilitiesSubject for the first drawer source, falling back to false on error.
 */
package com.valvonix.swipesimple.ui.main;

import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProcessCreditCapability extends Lambda implements Function1 {
    public static final ProcessCreditCapability INSTANCE = new ProcessCreditCapability();

    public ProcessCreditCapability() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List list2 = (List) o;
        Intrinsics.checkNotNullParameter(list2, "capabilities");
        return Boolean.valueOf(list2.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT));
    }
}
