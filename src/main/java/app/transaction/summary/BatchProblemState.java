/*
 * Mutable state shared by the batch closure check, its error handler and the close-button checks:
 * the alert event, the current pending check subject, the expected settlement time and a logger.
 */
package app.transaction.summary;

import app.di.RemoteLogger;
import app.viewmodel.SingleEventLiveData;

import java.util.Date;

import kotlin.Unit;
import io.reactivex.subjects.CompletableSubject;

public final class BatchProblemState {
    public final SingleEventLiveData<Unit> batchAlertSubject = new SingleEventLiveData<>();
    public CompletableSubject checkDisposable = CompletableSubject.create();
    public Date expectedSettlementTime;
    public final RemoteLogger logger;

    public BatchProblemState(RemoteLogger logger) {
        this.logger = logger;
    }
}
