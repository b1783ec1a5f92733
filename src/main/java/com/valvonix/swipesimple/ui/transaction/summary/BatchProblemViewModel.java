/*
 * Holds the batch-problem dialog's state: the injected BatchProblemState and two one-shot events,
 * checkEvent and dismissEvent, for observers to consume. Nothing in this class posts either event.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import kotlin.Unit;

import android.app.Application;

import app.transaction.summary.BatchProblemState;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class BatchProblemViewModel extends BaseViewModel {
    public final BatchProblemState batchProblemCheckCoordinator;
    public final SingleEventLiveData<Unit> checkEvent;
    public final SingleEventLiveData<Unit> dismissEvent;

    /**
     * Both arguments are checked for null before assignment, so a missing dependency fails here
     * with the parameter's name.
     */
    public BatchProblemViewModel(Application application, BatchProblemState batchProblemCheckCoordinator) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(batchProblemCheckCoordinator, "batchProblemCheckCoordinator");
        this.batchProblemCheckCoordinator = batchProblemCheckCoordinator;
        this.checkEvent = new SingleEventLiveData<>();
        this.dismissEvent = new SingleEventLiveData<>();
    }
}
