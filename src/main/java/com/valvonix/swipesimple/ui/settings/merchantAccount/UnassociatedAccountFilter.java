/*
 * Stateless singleton Function1 that takes a list of MerchantAccount and returns a new ArrayList
 * of those whose status is not UNASSOCIATED, keeping their order.
 */
package com.valvonix.swipesimple.ui.settings.merchantAccount;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UnassociatedAccountFilter extends Lambda implements Function1 {
    public static final UnassociatedAccountFilter INSTANCE = new UnassociatedAccountFilter();

    public UnassociatedAccountFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        ArrayList arrayList = new ArrayList();
        // Example: [a with UNASSOCIATED, b with null status] gives [b]; an empty list gives an
        // empty list, and the input list is not modified.
        for (Object obj : list) {
            if (((MerchantAccount) obj).getStatus() != MerchantAccountStatus.UNASSOCIATED) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
