/*
 * Service-client binding for the telemetry service interface. Overrides supply the interface
 * descriptor, the start action, the connection bundle and the features to report. q turns the
 * connected IBinder into a typed interface, reusing an in-process object when one exists and
 * otherwise wrapping the binder in TelemetryServiceProxy.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.util.tasks.i_2;

import te.f_2;
import te.p;

public final class TelemetryServiceClient extends f_2 {
    public final p clientOptions;

    public TelemetryServiceClient(Context context, Looper looper, te.c_2 settings, p options, se.c_2 callbacks, i_2 listener) {
        // The integer 270 is handed to the superclass unchanged.
        super(context, looper, 270, settings, callbacks, listener);
        // The options are kept so u can add their api value to the connection bundle.
        this.clientOptions = options;
    }

    @Override
    public final int j() {
        return 203400000;
    }

    @Override
    public final qe.d_2[] s() {
        return cf.f_2.b;
    }

    /**
     * The bundle gets an "api" entry only when options.a is non-null; otherwise an empty bundle is
     * returned.
     */
    @Override
    public final Bundle u() {
        p options = this.clientOptions;
        // getClass acts as a null check, so a null options value throws here rather than later.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.a;
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String x() {
        // This descriptor must match the one used in q and in TelemetryServiceProxy for the binder
        // lookup to succeed.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String y() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface q(IBinder iBinder) {
        // A null binder yields null instead of a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the object itself when the service runs in the same process;
        // reusing it skips the wrapper.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) localInterface;
        }
        // Otherwise the binder is remote and calls go through the proxy.
        return new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final boolean z() {
        return true;
    }
}
