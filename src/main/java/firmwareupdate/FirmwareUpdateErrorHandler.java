/*
 * Error callback for presenting the firmware update alert: it posts false to the shared state's
 * updateInProgress, logs the throwable's message remotely, and returns TRUE to its caller.
 */
package firmwareupdate;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirmwareUpdateErrorHandler extends Lambda<Object> implements Function1<Throwable, Object> {
    public final FirmwareUpdateState state;

    @Override
    public final Object invoke(final Throwable error) {
        state.updateInProgress.postValue(Boolean.FALSE);
        state.errorLogger.error("Error presenting firmware update alert: " + error.getMessage());
        return Boolean.TRUE;
    }

    public FirmwareUpdateErrorHandler(final FirmwareUpdateState firmwareUpdateState) {
        super(1);
        state = firmwareUpdateState;
    }
}
