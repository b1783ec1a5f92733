/*
 * Client that sends telemetry data through a shared API descriptor, built once in the static
 * initializer from TelemetryClientBuilder. Each call to sendTelemetry wraps the data in a call
 * object and posts it to the manager's Handler. It returns the result held by a fresh completion
 * source that the posted call receives.
 */
package telemetry;

import android.content.Context;
import android.os.Handler;

import cf.f_2;

import kf.y_2;

import app.util.tasks.b0_2;
import app.util.tasks.h0_2;
import app.util.tasks.j0_2;
import app.util.tasks.j_2;

import te.o_2;

public final class TelemetryClient extends re.c_2 {
    public static final re.a_2 telemetryApi;

    static {
        // Built once per process, so every TelemetryClient instance shares the same descriptor and
        // builder.
        re.a_2.f_2 apiKey = new re.a_2.f_2<>();
        TelemetryClientBuilder builder = new TelemetryClientBuilder();
        telemetryApi = new re.a_2<>(builder, apiKey);
    }

    public TelemetryClient(Context context) {
        super(context, telemetryApi, re.c_2.a_2.b);
    }

    public final y_2 sendTelemetry(o_2 data) {
        j_2.a_2 builder = new j_2.a_2<>();
        qe.d_2[] features = {f_2.a};
        // The data is captured in the request builder here; the 7 is passed through as given.
        builder.a = new q6.d_2(7, data);
        h0_2 apiCall = new h0_2(builder, features, false);
        kf.j_2 taskSource = new kf.j_2<>();
        se.d_2 manager = this.h;
        // getClass serves as a null check on the manager before its Handler is used.
        manager.getClass();
        Handler handler = manager.m;
        j0_2 call = new j0_2(apiCall, taskSource, g);
        // Message code 4 carries the call, the current value of manager.i and this client to the
        // Handler thread.
        handler.sendMessage(handler.obtainMessage(4, new b0_2(call, manager.i.get(), this)));
        return taskSource.a;
    }
}
