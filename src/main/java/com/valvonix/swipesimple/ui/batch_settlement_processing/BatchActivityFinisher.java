/*
 * No-argument callback that closes the batch settlement processing screen by calling finish on the
 * activity it was built with, then returns Unit.
 */
package com.valvonix.swipesimple.ui.batch_settlement_processing;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BatchActivityFinisher extends Lambda implements Function0 {
    public final BatchSettlementProcessingActivity activity;

    public BatchActivityFinisher(BatchSettlementProcessingActivity batchSettlementProcessingActivity) {
        super(0);
        this.activity = batchSettlementProcessingActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
