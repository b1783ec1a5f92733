package app.samples;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Counts events while active, and emits true once the [limit] has been reached.
 */
public final class ThresholdCounter {
    public final int limit;
    public final AtomicBoolean active;
    public final yk.a_2<Integer> count;

    public final yk.a_2<Boolean> thresholdReached;

    public ThresholdCounter(int limit) {
        this.limit = limit;
        this.active = new AtomicBoolean(false);
        this.count = yk.a_2.u(0);
        this.thresholdReached = yk.a_2.u(false);
    }

    public final boolean isActive() {
        return this.active.get();
    }

    public final void increment() {
        // Increments are dropped while inactive, and active starts false, so nothing counts until
        // it is switched on.
        if (!this.active.get()) return;

        yk.a_2<Integer> channel = this.count;
        Number number = channel.v();
        if (number == null)
            number = 0;

        int newValue = number.intValue() + 1;
        channel.d(newValue);

        // With >=, every increment at or past the limit sets the flag again.
        if (newValue >= this.limit) {
            this.thresholdReached.d(true);
        }
    }
}
