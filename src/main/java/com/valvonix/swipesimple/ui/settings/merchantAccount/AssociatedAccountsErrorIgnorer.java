/*
 * Singleton Function1 that returns Unit for any argument and does nothing else; as the
 * associated-accounts error handler, a failure leaves the stored list unchanged.
 */
package com.valvonix.swipesimple.ui.settings.merchantAccount;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AssociatedAccountsErrorIgnorer extends Lambda implements Function1 {
    public static final AssociatedAccountsErrorIgnorer INSTANCE = new AssociatedAccountsErrorIgnorer();

    public AssociatedAccountsErrorIgnorer() {
        super(1);
    }

    // Errors are ignored.
    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
