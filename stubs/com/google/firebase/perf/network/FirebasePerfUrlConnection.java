// Stand-in for firebase-perf's FirebasePerfUrlConnection. The one served firebase-perf (22.0.5)
// needs firebase-sessions 2.x, which the served firebase-crashlytics 18.4.3 cannot run with (see the
// README), so network timing is not recorded: instrument() hands back the connection it is given,
// and the request goes out through it unchanged.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
