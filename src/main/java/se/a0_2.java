/*
 * Packs one of several deferred jobs into a single Runnable: the constructor stores a kind, a
 * target and an argument, and run() switches on the kind and casts the two objects to the types
 * that branch expects. Kinds 1 to 5 each have their own branch and any other kind falls to the
 * default, so a mismatched kind and object pair fails with a ClassCastException only when the job
 * runs. Several branches hand follow-up work to the target through queues or listeners instead of
 * finishing it here.
 */
package se;

import app.currency.d1_2;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import hf.c4_2;
import hf.d4_2;
import hf.e6_2;
import hf.h7_2;
import hf.n4_2;
import hf.o2_2;
import hf.q4_2;
import hf.x2_2;
import hf.x6_2;

public final class a0_2 implements Runnable {
    /**
     * Selects the branch in run(); any value other than 1 to 5 takes the default branch.
     */
    public final int a;
    /**
     * Object the branch acts on; the constructor takes it first, before the kind.
     */
    public final Object c;
    public final Object b;

    @Override
    public final void run() {
        switch (a) {
            case 1:
                {
                    ((q4_2) this.b).c();
                    // When d1_2.B() is true, this same Runnable is passed back to g().p, so the
                    // check repeats there instead of touching c now.
                    if (d1_2.B()) {
                        ((q4_2) this.b).g().p(this);
                    } else {
                        // c is read and cleared before b() is called, so b() runs only when c was
                        // nonzero, and a second run right after finds zero and does nothing.
                        boolean pending = ((hf.k_2) this.c).c != 0L;
                        ((hf.k_2) this.c).c = 0L;
                        if (pending) {
                            ((hf.k_2) this.c).b();
                        }
                    }
                    return;
                }
            case 2:
                {
                    n4_2 owner = (n4_2) this.c;
                    owner.c.a();
                    hf.c_2 entry = (hf.c_2) this.b;
                    // Both paths look up a config by the entry's id and do nothing when y returns
                    // null; they differ only in calling q when entry.c.a() is non-null and n when
                    // it is null.
                    if (entry.c.a() == null) {
                        x6_2 processor = owner.c;
                        String id = entry.a;
                        te.l_2.g(id);
                        h7_2 config = processor.y(id);
                        if (config != null) {
                            processor.n(entry, config);
                        }
                    } else {
                        x6_2 processor = owner.c;
                        String id = entry.a;
                        te.l_2.g(id);
                        h7_2 config = processor.y(id);
                        if (config != null) {
                            processor.q(entry, config);
                        }
                    }
                    return;
                }
            case 3:
                {
                    e6_2 client = ((AppMeasurementDynamiteService) this.c).c.t();
                    com.google.android.gms.internal.measurement.s0_2 receiver = (com.google.android.gms.internal.measurement.s0_2) this.b;
                    // h() and i() run before q(false) builds the config; the d4_2 job then carries
                    // that config and the receiver to client.t.
                    client.h();
                    client.i();
                    h7_2 config = client.q(false);
                    client.t(new d4_2(client, config, receiver));
                    return;
                }
            case 4:
                {
                    Object argument = this.b;
                    e6_2 client = (e6_2) this.c;
                    o2_2 service = client.d;
                    // With no service held in client.d, the launch data is dropped and only
                    // logged; nothing here retries it.
                    if (service == null) {
                        x2_2 logger = ((c4_2) client.a).i;
                        c4_2.k(logger);
                        logger.f.a("Discarding data. Failed to send app launch");
                    } else {
                        // A RemoteException from any call in this block is logged, and the steps
                        // after the failing call are skipped.
                        try {
                            te.l_2.g((h7_2) argument);
                            service.A((h7_2) argument);
                            ((c4_2) client.a).q().n();
                            client.l(service, null, (h7_2) argument);
                            client.s();
                        } catch (RemoteException e) {
                            x2_2 logger = ((c4_2) client.a).i;
                            c4_2.k(logger);
                            logger.f.b(e, "Failed to send app launch to the service");
                        }
                    }
                    return;
                }
            case 5:
                {
                    Object target = this.c;
                    kf.i_2 result;
                    try {
                        // The target's b.d turns the argument into a new result; any failure is
                        // routed to the target's c.n instead of leaving run().
                        result = (kf.i_2) ((kf.o_2) target).b.d((kf.i_2) this.b);
                    } catch (kf.g_2 e) {
                        kf.o_2 continuation = (kf.o_2) target;
                        // A kf.g_2 is unwrapped: its cause is reported when that cause is an
                        // Exception, otherwise the wrapper itself is.
                        if (e.getCause() instanceof Exception) {
                            continuation.c.n((Exception) e.getCause());
                        } else {
                            continuation.c.n(e);
                        }
                        return;
                    } catch (Exception e) {
                        ((kf.o_2) target).c.n(e);
                        return;
                    }
                    // A null result is reported as a NullPointerException through target.c rather
                    // than c.n; a non-null result gets the target registered three times, as each
                    // kind of listener, on the executor kf.k_2.b.
                    if (result == null) {
                        ((kf.o_2) target).c(new NullPointerException("Continuation returned null"));
                    } else {
                        kf.w_2 executor = kf.k_2.b;
                        kf.o_2 continuation = (kf.o_2) target;
                        result.c(executor, continuation);
                        result.b(executor, continuation);
                        result.a(executor, continuation);
                    }
                    return;
                }
            default:
                // Reading c and calling it both happen while holding s_2.b, so code that changes c
                // under that same lock cannot interleave with the call.
                synchronized (((kf.s_2) this.c).b) {
                    kf.e listener = ((kf.s_2) this.c).c;
                    if (listener != null) {
                        Exception exception = ((kf.i_2) this.b).g();
                        te.l_2.g(exception);
                        listener.c(exception);
                    }
                    return;
                }
        }
    }

    /**
     * The parameter order is target, kind, argument, which differs from the field order.
     */
    public a0_2(Object target, int kind, Object argument) {
        a = kind;
        c = target;
        b = argument;
    }
}
