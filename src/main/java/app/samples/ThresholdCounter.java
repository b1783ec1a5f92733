/*
 * Gates a running count on the active flag: increment does nothing until active is set, then adds
 * one to the last value in count and publishes it. Each increment whose new value is at least
 * limit pushes true to thresholdReached, so with limit 3 the third and every later increment emit
 * true; a limit of 0 or less triggers on the first.
 */
package app.samples;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Counts events while active, and emits true once the [limit] has been reached.
 */
public final class ThresholdCounter {
    public final int limit;
    public final AtomicBoolean active;
    public final BehaviorSubject<Integer> count;

    public final BehaviorSubject<Boolean> thresholdReached;

    public ThresholdCounter(int limit) {
        this.limit = limit;
        this.active = new AtomicBoolean(false);
        this.count = BehaviorSubject.createDefault(0);
        this.thresholdReached = BehaviorSubject.createDefault(false);
    }

    public final boolean isActive() {
        return this.active.get();
    }

    public final void increment() {
        if (!this.active.get()) return;

        BehaviorSubject<Integer> channel = this.count;
        Number number = channel.getValue();
        if (number == null)
            number = 0;

        int newValue = number.intValue() + 1;
        channel.onNext(newValue);

        if (newValue >= this.limit) {
            this.thresholdReached.onNext(true);
        }
    }
}
