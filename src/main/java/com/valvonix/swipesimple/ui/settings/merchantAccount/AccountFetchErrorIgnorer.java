package com.valvonix.swipesimple.ui.settings.merchantAccount;

import al.n_2;

import ll.l_2;

import ml.k_2;

/**
 * Error handler for the active-account stream; it has no side effects, so the last stored id
 * stays.
 */
public final class AccountFetchErrorIgnorer extends k_2 implements l_2 {
    public static final AccountFetchErrorIgnorer INSTANCE = new AccountFetchErrorIgnorer();

    public AccountFetchErrorIgnorer() {
        super(1);
    }

    // Errors are ignored.
    @Override
    public final Object i(Object o) {
        return n_2.a;
    }
}
