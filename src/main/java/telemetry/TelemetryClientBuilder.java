/*
 * Factory callback that creates a TelemetryServiceClient; options must be a te.p, or the cast
 * throws ClassCastException.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import app.util.tasks.i_2;

import te.p;

public final class TelemetryClientBuilder extends re.a_2.a_3 {
    @Override
    public final re.a_2.e b(Context context, Looper looper, te.c_2 settings, re.a_2.c_2 options, se.c_2 callbacks, i_2 listener) {
        return new TelemetryServiceClient(context, looper, settings, (p) options, callbacks, listener);
    }
}
