/*
 * Checks one settlement group against the clock. It records the group's expected settlement time
 * in the shared state, then either raises the batch problem alert or completes the state's pending
 * check subject.
 */
package app.transaction.summary;

import com.valvonix.sdk.core.SettlementGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class BatchClosureCheck extends Lambda implements Function1 {
    public final BatchProblemState state;

    public BatchClosureCheck(BatchProblemState batchProblemState) {
        super(1);
        this.state = batchProblemState;
    }

    @Override
    public final Object invoke(Object obj) {
        SettlementGroup settlementGroup = (SettlementGroup) obj;
        Calendar instance = Calendar.getInstance();
        Date expectedSettlementTime = settlementGroup.getExpectedSettlementTime();
        this.state.expectedSettlementTime = expectedSettlementTime;
        instance.setTime(expectedSettlementTime);
        TimeZone timeZone = instance.getTimeZone();
        Calendar instance3 = Calendar.getInstance(timeZone);
        // Field 11 is Calendar.HOUR_OF_DAY, so this is now minus 12 hours. Example: expected 08:00
        // and now 21:00 give a cutoff of 09:00, and 08:00 is earlier, so the alert is raised.
        instance3.add(11, -12);
        // A batch whose settlement was expected more than 12 hours ago did not close.
        if (instance.compareTo(instance3) == -1) {
            this.state.logger.info("Problem with batch closure, showing batch problem alert!.");
            // The pending check subject is left open on this path, so anything waiting on it keeps
            // waiting until onComplete is called on it elsewhere.
            this.state.batchAlertSubject.setValue(null);
            return CompletableEmpty.INSTANCE;
        }
        this.state.checkDisposable.onComplete();
        return CompletableEmpty.INSTANCE;
    }
}
