package app.featureflag;

import java.util.Date;

import kf.i_2;

/**
 * The callback R8 merged into ConfigListener that is Firebase Remote Config's fetch handler (it
 * records the fetch status and time). Nothing in the app builds it; it stays out of the build.
 */
final class ConfigListenerLibraryParts implements kf.a_2 {
    public final Object owner;
    public final Object payload;

    ConfigListenerLibraryParts(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object d(i_2 task) {
        com.google.firebase.remoteconfig.internal.a_2
        fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
        Date date = (Date) this.payload;
        int[] staticValues = com.google.firebase.remoteconfig.internal.a_2.j;
        fetchHandler.getClass();
        if (task.k()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata =
            fetchHandler.g;
            synchronized (metadata.b) {
                // Status and time go into one edit under the metadata lock, so readers see them
                // together.
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.g();
            if (exception != null) {
                // wi.d_2 failures and all other failures update metadata differently. A failed
                // task with no exception changes nothing.
                if (exception instanceof wi.d_2) {
                    fetchHandler.g.d();
                } else {
                    fetchHandler.g.c();
                }
            }
        }
        // The same task is returned, so the chain continues with the fetch result.
        return task;
    }
}
