// Stand-in for firebase-perf's FirebasePerfOkHttpClient. The one served firebase-perf (22.0.5)
// needs firebase-sessions 2.x, which the served firebase-crashlytics 18.4.3 cannot run with (see the
// README), so network timing is not recorded: enqueue() sends the call through OkHttp as it is.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
