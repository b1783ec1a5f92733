package com.valvonix.swipesimple.ui.settings.merchantAccount;

import al.n_2;

import ll.l_2;

import ml.k_2;

/**
 * Error handler for the available-accounts stream; associatedMerchantAccounts keeps whatever list
 * it last held.
 */
public final class AssociatedAccountsErrorIgnorer extends k_2 implements l_2 {
    public static final AssociatedAccountsErrorIgnorer INSTANCE = new AssociatedAccountsErrorIgnorer();

    public AssociatedAccountsErrorIgnorer() {
        super(1);
    }

    // Errors are ignored.
    @Override
    public final Object i(Object o) {
        return n_2.a;
    }
}
