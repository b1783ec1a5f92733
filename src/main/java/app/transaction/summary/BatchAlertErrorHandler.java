/*
 * Error predicate for the batch closure check: it logs the throwable's message through the shared
 * state's logger and always returns true, so every error becomes normal completion.
 */
package app.transaction.summary;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BatchAlertErrorHandler extends Lambda implements Function1 {
    public final BatchProblemState state;

    public BatchAlertErrorHandler(BatchProblemState batchProblemState) {
        super(1);
        this.state = batchProblemState;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.state.logger.error("Error presenting batch problem alert: " + th.getMessage());
        return Boolean.TRUE;
    }
}
