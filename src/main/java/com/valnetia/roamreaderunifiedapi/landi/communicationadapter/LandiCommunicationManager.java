/*
 * Drives a Landi reader through the adapter held by BaseCommunicationManager. It keeps the device
 * status, an RKI-mode flag, the connection info and behavior captured by open, and a monotonic
 * timestamp of the last successful interaction. open must run first so execute can reconnect an
 * idle audio-jack reader through the same behavior. Commands are routed through
 * CommandCallbackWrapper, which refreshes the timestamp and tracks whether EnableRkiMode
 * succeeded; triggerRki is refused until it has. release clears the initialised state, the
 * connection info and the status.
 */
package com.valnetia.roamreaderunifiedapi.landi.communicationadapter;

import com.landicorp.emv.comm.api.CommunicationManagerBase;
import com.valnetia.roamreaderunifiedapi.callback.CalibrationListener;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;

public class LandiCommunicationManager extends BaseCommunicationManager {
    private static final String logTag = "LandiCommunicationManager";

    /**
     * Starts as not-open. It changes through the open callbacks, close's onClose and release.
     */
    private DeviceStatus deviceStatus = DeviceStatus.OPEN_DEVICE_FAILED;
    /**
     * Set true only when an EnableRkiMode command succeeds through the wrapper. It is cleared by
     * that command timing out and by any error or success from triggerRki.
     */
    private boolean rkiModeEnabled;
    /**
     * Captured by open and reused for reconnects in execute, firmware updates and RKI triggers;
     * release sets it to null.
     */
    private DeviceConnectionInfo connectionInfo;
    private ConnectionBehavior connectionBehavior;
    /**
     * Refreshed from System.nanoTime() on a successful open and on each successful command, and
     * read by shouldSetupConnection.
     */
    private long lastInteractionTime = -1;

    public LandiCommunicationManager() {
        LogUtils.write(logTag, "Landi API version::" + this.getApiVersion());
    }

    @Override
    public String getApiVersion() {
        return CommunicationManagerBase.getLibVersion();
    }

    @Override
    public void open(final DeviceConnectionInfo deviceConnectionInfo, ConnectionBehavior connectionBehavior,
            final ConnectionCallback connectionCallback) {
        // When already connected, open returns without invoking any callback.
        if (isConnected()) {
            return;
        }
        // Both values are stored before the initialisation check, so later reconnects use them
        // even if this open fails. With a null behavior, nothing connects and no callback fires.
        this.connectionInfo = deviceConnectionInfo;
        this.connectionBehavior = connectionBehavior;

        if (!isInitialized()) {
            LogUtils.write(logTag, "LandiCommunicationAdapter is null");
            connectionCallback.onOpenError(DeviceStatus.OPEN_DEVICE_FAILED);
            return;
        }
        if (connectionBehavior != null) {
            connectionBehavior.connect(getCommunicationAdapter(), deviceConnectionInfo, new ConnectionCallback() {
                @Override
                public void onClose(String reason) {
                    connectionCallback.onClose(reason);
                }

                @Override
                public void onOpenError(DeviceStatus deviceStatus) {
                    // The status is updated before the caller is notified, so getDeviceStatus
                    // already reflects the outcome inside the callback.
                    setDeviceStatus(deviceStatus);
                    connectionCallback.onOpenError(deviceStatus);
                }

                @Override
                public void onOpenSuccess() {
                    setDeviceStatus(DeviceStatus.OPEN_DEVICE_SUCCESS);
                    // Stamping the time here restarts the idle window that shouldSetupConnection
                    // measures.
                    setLastSuccessfulInteractionTimestamp();
                    connectionCallback.onOpenSuccess();
                }
            });
        }
    }

    @Override
    public void cancelOpen() {
        if (isInitialized()) {
            getCommunicationAdapter().cancelOpen();
        }
    }

    @Override
    public boolean cancelExecute() {
        // Short-circuits to false without touching the adapter when the manager is not
        // initialised.
        return isInitialized() && getCommunicationAdapter().cancelExecute();
    }

    @Override
    public void close(String reason, final ConnectionCallback listener) {
        // When not initialised, the listener is never called.
        if (!isInitialized()) {
            LogUtils.write(logTag, "Already closed");
            return;
        }
        getCommunicationAdapter().close(reason, new ConnectionCallback() {
            @Override
            public void onClose(String reason) {
                LogUtils.write(logTag, "close()::onClose");
                // The status resets only when the adapter reports onClose; the open callbacks are
                // merely logged during a close.
                setDeviceStatus(DeviceStatus.OPEN_DEVICE_FAILED);
                if (listener != null) {
                    listener.onClose(reason);
                }
            }

            @Override
            public void onOpenError(DeviceStatus deviceStatus) {
                LogUtils.write(logTag, "close()::onOpenError");
            }

            @Override
            public void onOpenSuccess() {
                LogUtils.write(logTag, "close()::onOpenSuccess");
            }
        });
    }

    @Override
    public void cancelFirmwareUpdate() {
        if (isInitialized()) {
            getCommunicationAdapter().cancelFirmwareUpdate();
        }
    }

    @Override
    public void execute(final Command command, final String commandString,
            final int timeout, final CommandCallback callback) {
        // The null command string is checked before initialisation, so InvalidParameters takes
        // precedence over ReaderNotInitialized.
        if (commandString == null) {
            callback.onError(command, ErrorCode.InvalidParameters, "", null);
            return;
        }

        if (!isInitialized()) {
            callback.onError(command, ErrorCode.ReaderNotInitialized, "", null);
            return;
        }

        LogUtils.write(logTag, "Sending command::" + command + "::commandString::" + commandString + "::timeout::" + timeout);

        // On reconnect, the command is sent only from onOpenSuccess, so it waits until the link is
        // reopened; an open error is reported to the caller as CardReaderNotConnected.
        if (shouldSetupConnection()) {
            LogUtils.write(logTag, "Reader inactive attempting to open connection");
            if (connectionBehavior == null) {
                callback.onError(command, ErrorCode.CardReaderNotConnected, "", null);
                return;
            }
            connectionBehavior.connect(getCommunicationAdapter(), connectionInfo, new ConnectionCallback() {
                @Override
                public void onClose(String reason) {
                    LogUtils.write(logTag, "execute()::onOpenClose");
                }

                @Override
                public void onOpenError(DeviceStatus deviceStatus) {
                    LogUtils.write(logTag, "execute()::onOpenError");
                    callback.onError(command, ErrorCode.CardReaderNotConnected, "", null);
                }

                @Override
                public void onOpenSuccess() {
                    LogUtils.write(logTag, "execute()::onOpenSuccess");

                    // The adapter is read again when the connection succeeds, and the command is
                    // sent only if it is non-null at that moment.
                    if (getCommunicationAdapter() != null) {
                        getCommunicationAdapter().execute(command, commandString, timeout, new CommandCallbackWrapper(command, callback));
                    }
                }
            });
        } else {
            getCommunicationAdapter().execute(command, commandString, timeout, new CommandCallbackWrapper(command, callback));
        }
    }

    /**
     * Every callback is forwarded with the command this wrapper was built with, ignoring the
     * command argument the adapter passes, so the caller always sees the command it issued.
     */
    public class CommandCallbackWrapper implements CommandCallback {

        private Command command;
        private CommandCallback callback;

        public CommandCallbackWrapper(Command command, CommandCallback callback) {
            this.command = command;
            this.callback = callback;
        }

        @Override
        public void onCommandSent(Command command, String message) {
            callback.onCommandSent(this.command, message);
        }

        @Override
        public void onCommandTimeout(Command command, String message) {
            // A timed-out EnableRkiMode leaves RKI mode off, so a following triggerRki is refused.
            if (this.command.equals(Command.EnableRkiMode)) {
                setRkiModeEnabled(false);
            }
            callback.onCommandTimeout(this.command, message);
        }

        @Override
        public void onError(Command command, ErrorCode errorCode, String errorDetails, byte[] payload) {
            callback.onError(this.command, errorCode, errorDetails, payload);
        }

        @Override
        public void onProgress(Command command, ProgressMessage progressType, String message) {
            callback.onProgress(this.command, progressType, message);
        }

        @Override
        public void onSuccess(Command command, byte[] response) {
            // The stamp is taken before the caller is notified, so a command issued from within
            // onSuccess sees a fresh interaction time.
            setLastSuccessfulInteractionTimestamp();
            if (this.command.equals(Command.EnableRkiMode)) {
                setRkiModeEnabled(true);
            }
            callback.onSuccess(this.command, response);
        }

        @Override
        public void onSuspended(Command command) {
            callback.onSuspended(this.command);
        }
    }

    @Override
    public void updateFirmware(String firmwarePackageFilePath, Integer retry,
            CommandCallback commandCallback, ConnectionCallback connectionCallback) {
        if (!isInitialized()) {
            commandCallback.onError(Command.UpdateFirmware, ErrorCode.ReaderNotInitialized, null, null);
            return;
        }
        ((LandiCommunicationAdapter) getCommunicationAdapter()).setRetryCount(retry);
        getCommunicationAdapter().updateFirmware(firmwarePackageFilePath, connectionInfo,
                commandCallback, connectionCallback);
    }

    @Override
    public void startCalibration(CalibrationListener startCalibrationListener) {
        if (isInitialized()) {
            getCommunicationAdapter().startCalibration(startCalibrationListener);
        }
    }

    @Override
    public void stopCalibration() {
        if (isInitialized()) {
            getCommunicationAdapter().stopCalibration();
        }
    }

    @Override
    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    private DeviceStatus setDeviceStatus(DeviceStatus status) {
        deviceStatus = status;
        return deviceStatus;
    }

    @Override
    public void triggerRki(String rkiTriggerCommand, CommandCallback callback) {
        if (!isInitialized()) {
            callback.onError(Command.TriggerRki, ErrorCode.ReaderNotInitialized, null, null);
            return;
        }
        // A successful EnableRkiMode must come first; the error here carries an empty details
        // string.
        if (!rkiModeEnabled) {
            callback.onError(Command.TriggerRki, ErrorCode.RkiModeNotEnabled, "", null);
            return;
        }
        // Only error and success reach the caller, both reported as TriggerRki; sent, progress,
        // timeout and suspend events are just logged. Both outcomes turn RKI mode off, so each
        // trigger needs a new EnableRkiMode.
        getCommunicationAdapter().triggerRki(rkiTriggerCommand, connectionInfo, new CommandCallback() {
            @Override
            public void onCommandSent(Command command, String message) {
                LogUtils.write(logTag, "triggerRki()::onCommandSent");
            }

            @Override
            public void onCommandTimeout(Command command, String message) {
                LogUtils.write(logTag, "triggerRki()::onCommandTimeout");
            }

            @Override
            public void onError(Command command, ErrorCode errorCode, String errorDetails, byte[] payload) {
                LogUtils.write(logTag, "triggerRki()::onError");
                setRkiModeEnabled(false);
                callback.onError(Command.TriggerRki, errorCode, errorDetails, payload);
            }

            @Override
            public void onProgress(Command command, ProgressMessage progressType, String message) {
                LogUtils.write(logTag, "triggerRki()::onProgress");
            }

            @Override
            public void onSuccess(Command command, byte[] response) {
                LogUtils.write(logTag, "triggerRki()::onSuccess");
                setRkiModeEnabled(false);
                callback.onSuccess(Command.TriggerRki, response);
            }

            @Override
            public void onSuspended(Command command) {
                LogUtils.write(logTag, "triggerRki()::onSuspended");
            }
        });
    }

    private boolean setRkiModeEnabled(boolean enabled) {
        rkiModeEnabled = enabled;
        return rkiModeEnabled;
    }

    @Override
    public void release() {
        // Afterwards isInitialized() is false, so most methods return early. connectionBehavior
        // and rkiModeEnabled keep their values.
        setInitialized(false);
        this.connectionInfo = null;
        deviceStatus = DeviceStatus.OPEN_DEVICE_FAILED;
    }

    public void setLastSuccessfulInteractionTimestamp() {
        // nanoTime is monotonic, so changes to the wall clock do not shift the idle measurement.
        lastInteractionTime = System.nanoTime();
    }

    /**
     * Applies only to a LandiCommunicationAdapter on AudioJack. The threshold is 180 s minus 10 s,
     * which is 170 s (170,000,000,000 ns). For example, a command 171 s after the last success
     * returns true and forces a reconnect, while one after 100 s returns false and is sent
     * directly.
     */
    public boolean shouldSetupConnection() {
        long threeMinutesInNanos = 180L * 1000000000L;
        return (getCommunicationAdapter() instanceof LandiCommunicationAdapter)
                && getActiveCommunicationType() == CommunicationType.AudioJack
                && (System.nanoTime() - lastInteractionTime) > (threeMinutesInNanos - (10 * 1000000000L));
    }
}
