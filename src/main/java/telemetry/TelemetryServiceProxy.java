/*
 * Proxy around a remote IBinder, tagged with the same telemetry service descriptor that
 * TelemetryServiceClient queries.
 */
package telemetry;

import android.os.IBinder;

public final class TelemetryServiceProxy extends cf.a_2 {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
