package app.transaction.summary;

import common.SingleLiveEvent;

import java.util.Date;

import kotlin.Unit;
import logging.Logger;
import io.reactivex.subjects.CompletableSubject;

/**
 * Shared by the closure check, the close-button checks and the problem dialog.
 */
public final class BatchProblemState {
    public final SingleLiveEvent<Unit> batchAlertSubject = new SingleLiveEvent<>();
    public CompletableSubject checkDisposable = new CompletableSubject();
    /**
     * Stays null until a settlement group is checked. The dialog then shows an empty time.
     */
    public Date expectedSettlementTime;
    public final Logger logger;

    public BatchProblemState(Logger logger) {
        this.logger = logger;
    }
}
