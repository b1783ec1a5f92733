package com.valvonix.swipesimple.ui.settings.merchantAccount;

import com.valvonix.sdk.core.MerchantAccount;

import ll.l_2;

import ml.k_2;

/**
 * Reduces an emitted MerchantAccount to its merchant account id; any other input type fails the
 * cast.
 */
public final class MerchantAccountIdSelector extends k_2 implements l_2 {
    public static final MerchantAccountIdSelector INSTANCE = new MerchantAccountIdSelector();

    public MerchantAccountIdSelector() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        MerchantAccount merchantAccount = (MerchantAccount) o;
        return merchantAccount.getMerchantAccountId();
    }
}
