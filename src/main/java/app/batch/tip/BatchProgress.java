/*
 * Tracks tip-adjustment progress and publishes it as BatchState values; the BehaviorSubject starts
 * at Idle, so a new subscriber always receives a state.
 */
package app.batch.tip;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicInteger;

public final class BatchProgress {
    public final BehaviorSubject<BatchState> states;
    public final AtomicInteger currentIndex;
    public final AtomicInteger totalCount;

    public BatchProgress() {
        states = BehaviorSubject.createDefault(BatchState.Idle.INSTANCE);
        currentIndex = new AtomicInteger(0);
        totalCount = new AtomicInteger(1);
    }

    public final void updateProgress(final int currentIndex, final int totalCount) {
        // An index past the total resets the counters to 0 of 1 and goes back to Idle; e.g. (3, 2)
        // resets, while (2, 3) publishes Processing(2, 3) without writing the counters.
        if (currentIndex > totalCount) {
            this.currentIndex.set(0);
            this.totalCount.set(1);
            states.onNext(BatchState.Idle.INSTANCE);
        } else {
            states.onNext(new BatchState.Processing(currentIndex, totalCount));
        }
    }
}
