/*
 * Singleton Function1 that accepts any argument and returns Unit, acting on nothing; the view
 * model uses it as the error handler of the active-account stream.
 */
package com.valvonix.swipesimple.ui.settings.merchantAccount;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AccountFetchErrorIgnorer extends Lambda implements Function1 {
    public static final AccountFetchErrorIgnorer INSTANCE = new AccountFetchErrorIgnorer();

    public AccountFetchErrorIgnorer() {
        super(1);
    }

    // Errors are ignored.
    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
