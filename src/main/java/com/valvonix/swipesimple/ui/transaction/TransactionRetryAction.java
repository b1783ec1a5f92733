/*
 * Retry callback bound to a TransactionActivity; invoking it calls resumeTransaction on the
 * activity's view model, the same call the dismiss action makes.
 */
package com.valvonix.swipesimple.ui.transaction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionRetryAction extends Lambda implements Function0 {
    public final TransactionActivity activity;

    public TransactionRetryAction(TransactionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TransactionViewModel model = this.activity.viewModel;
        // Throws UninitializedPropertyAccessException when viewModel is unset; throw null is never
        // reached.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        model.resumeTransaction();
        return Unit.INSTANCE;
    }
}
