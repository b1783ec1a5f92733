/*
 * Maps a merchant account to its isByod flag; onFirstLoad applies it to currentAccountSubject, so
 * each account change yields a new BYOD value as the sixth drawer source.
 */
package com.valvonix.swipesimple.ui.main;

import com.valvonix.sdk.core.MerchantAccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsByodAccount extends Lambda implements Function1 {
    public static final IsByodAccount INSTANCE = new IsByodAccount();

    public IsByodAccount() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        MerchantAccount merchantAccount2 = (MerchantAccount) o;
        Intrinsics.checkNotNullParameter(merchantAccount2, "it");
        return Boolean.valueOf(merchantAccount2.isByod());
    }
}
