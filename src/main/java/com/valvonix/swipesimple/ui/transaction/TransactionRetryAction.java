package com.valvonix.swipesimple.ui.transaction;

import al.Unit;

import ll.Function0;

import ml.Intrinsics;
import ml.Lambda;

public final class TransactionRetryAction extends Lambda implements Function0 {
    public final TransactionActivity activity;

    public TransactionRetryAction(TransactionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TransactionViewModel model = this.activity.viewModel;
        if (model == null) {
            Intrinsics.k("viewModel");
            throw null;
        }
        model.resumeTransaction();
        return Unit.a;
    }
}
