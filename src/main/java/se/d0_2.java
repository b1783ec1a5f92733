/*
 * Runnable whose constructor stores a kind and one target; run() casts the target according to the
 * kind. Kind 0 passes a new qe.b_2 to the listener of a g0_2 target, kind 1 copies one field, and
 * kind 2 drops a client's d reference and calls r(). Any other kind handles an l6_2 background
 * event: it logs, sets a stored flag, marks the tracker, and then either logs the timestamp or
 * records an "_ab" event.
 */
package se;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.ec_2;
import com.google.android.gms.internal.measurement.fc_2;

import hf.c4_2;
import hf.d6_2;
import hf.e6_2;
import hf.j5_2;
import hf.l2_2;
import hf.l3_2;
import hf.l6_2;
import hf.o6_2;
import hf.s5_2;
import hf.x2_2;

public final class d0_2 implements Runnable {
    public final int a;
    public final Object b;

    @Override
    public final void run() {
        Object target = this.b;
        switch (this.a) {
            case 0:
                {
                    f0_2 listener = ((g0_2) target).j;
                    qe.b_2 result = new qe.b_2(4);
                    ((w_2) listener).b(result);
                    return;
                }
            case 1:
                {
                    s5_2 state = (s5_2) target;
                    // Copies state.j into state.e; nothing else changes.
                    state.e = state.j;
                    return;
                }
            case 2:
                {
                    e6_2 client = ((d6_2) target).c;
                    // d is cleared before r() runs, so r() sees no held reference.
                    client.d = null;
                    client.r();
                    return;
                }
            default:
                {
                    l6_2 event = (l6_2) target;
                    m6.i_2 holder = event.c;
                    long timestamp = event.a;
                    ((o6_2) holder.c).h();
                    x2_2 logger = ((c4_2) ((o6_2) holder.c).a).i;
                    c4_2.k(logger);
                    logger.m.a("Application going to the background");
                    l3_2 prefs = ((c4_2) ((o6_2) holder.c).a).h;
                    c4_2.i(prefs);
                    prefs.q.a(true);
                    o6_2 tracker = (o6_2) holder.c;
                    // h() is called on the tracker before tracker.d is set to true.
                    tracker.h();
                    tracker.d = true;
                    // The two f calls run only when g.q() returns false.
                    if (!((c4_2) ((o6_2) holder.c).a).g.q()) {
                        ((o6_2) holder.c).f.c.a();
                        ((o6_2) holder.c).f.a(false, false, event.b);
                    }
                    ((fc_2) ec_2.b.a.c()).c();
                    // Flag l2_2.w0 chooses between only logging the timestamp and recording an
                    // "_ab" event with origin "auto" and an empty Bundle; exactly one of the two
                    // happens.
                    boolean flagEnabled = ((c4_2) ((o6_2) holder.c).a).g.p(null, l2_2.w0);
                    c4_2 app = (c4_2) ((o6_2) holder.c).a;
                    if (flagEnabled) {
                        x2_2 verboseLogger = app.i;
                        c4_2.k(verboseLogger);
                        verboseLogger.l.b(Long.valueOf(timestamp), "Application backgrounded at: timestamp_millis");
                    } else {
                        j5_2 events = app.p_2;
                        c4_2.j(events);
                        events.p(timestamp, new Bundle(), "auto", "_ab");
                    }
                    return;
                }
        }
    }

    public d0_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
