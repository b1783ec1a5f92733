/*
 * Stateless singleton Function1 that maps a MerchantAccount to its merchant account id; the view
 * model applies it to each account emitted by the current-account subject.
 */
package com.valvonix.swipesimple.ui.settings.merchantAccount;

import com.valvonix.sdk.core.MerchantAccount;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class MerchantAccountIdSelector extends Lambda implements Function1 {
    public static final MerchantAccountIdSelector INSTANCE = new MerchantAccountIdSelector();

    public MerchantAccountIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A null input throws NullPointerException at the getter call below.
        MerchantAccount merchantAccount = (MerchantAccount) o;
        return merchantAccount.getMerchantAccountId();
    }
}
