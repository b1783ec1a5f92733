package com.valvonix.swipesimple.ui.batch_settlement_processing;

import al.n_2;

import ml.k_2;

/**
 * Callback that closes the processing activity. It keeps a reference to the activity for as long
 * as the callback is kept.
 */
public final class BatchActivityFinisher extends k_2 implements ll.a_2 {
    public final BatchSettlementProcessingActivity activity;

    public BatchActivityFinisher(BatchSettlementProcessingActivity batchSettlementProcessingActivity) {
        super(0);
        this.activity = batchSettlementProcessingActivity;
    }

    @Override
    public final Object c() {
        this.activity.finish();
        return n_2.a;
    }
}
