/*
 * Adapts a Landi communication manager to this library's reader adapter interface. open() creates
 * the manager for the requested channel and close() clears it, and every other operation works on
 * that one shared field, failing or doing nothing when it is null. open, close, execute,
 * downloadFirmware and performRki hand their work to the Runner, and results come back through
 * nested adapters that turn Landi callbacks and integer codes into Command, ErrorCode and
 * ProgressMessage values. Firmware update and remote key injection on a USB_TLV session first
 * close it and reopen the reader as USB_HID. Failed firmware downloads are retried up to the count
 * given to setRetryCount.
 */
package com.valnetia.roamreaderunifiedapi.landi.communicationadapter;

import android.content.Context;

import com.landicorp.download.download;
import com.landicorp.emv.comm.api.AudioJackManager;
import com.landicorp.emv.comm.api.BluetoothManager;
import com.landicorp.emv.comm.api.CalibrateParamCallback;
import com.landicorp.emv.comm.api.CommParameter;
import com.landicorp.emv.comm.api.CommunicationCallBack;
import com.landicorp.emv.comm.api.CommunicationManagerBase;
import com.landicorp.emv.comm.api.DownloadCallback;
import com.landicorp.rkmssrc.RKMSInjection;
import com.valnetia.roamreaderunifiedapi.callback.CalibrationListener;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.constants.CalibrationResult;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.data.CalibrationParameters;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors.USBHIDConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors.USBTLVConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.utils.ByteUtils;
import com.valnetia.roamreaderunifiedapi.utils.LandiCommandHelper;
import com.valnetia.roamreaderunifiedapi.utils.LandiHelper;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;
import com.valnetia.roamreaderunifiedapi.utils.Runner;

import java.util.List;

/**
 * Holds one active communication manager at a time. Channel switches inside firmware update and
 * RKI go through the USB connection behaviors, which receive this adapter so they can replace that
 * manager.
 */
public class LandiCommunicationAdapter implements CommunicationAdapterInterface {
    private final static String TAG = LandiCommunicationAdapter.class.getSimpleName();
    /**
     * Static, so it is shared by every adapter instance. It is written only by
     * CommandExchangeCallback, for Error responses that are not turned into success, and never
     * cleared here.
     */
    public static ErrorCode lastErrorCode;
    private Context context;
    /**
     * Set in open() and set to null in close(). Every method checks it or relies on it being
     * non-null.
     */
    private CommunicationManagerBase communicationManager;
    /**
     * Used only for the USB_HID channel. All other channels download through the communication
     * manager itself.
     */
    private download downloader = new download();
    /**
     * Read when updateFirmware builds its download callback, so setRetryCount has to be called
     * before updateFirmware for a new value to apply to that update.
     */
    private int retryCount;

    /**
     * Returns true whenever a manager exists, whether or not an exchange was pending. The
     * manager's cancel-success error is then ignored in CommandExchangeCallback.onError, so the
     * command callback gets no error for a cancel.
     */
    @Override
    public boolean cancelExecute() {
        if (communicationManager != null) {
            communicationManager.cancelExchange();
            return true;
        }

        return false;
    }

    @Override
    public void cancelFirmwareUpdate() {
        // Only USB_HID is cancelled through downloader. Every other channel is cancelled through
        // the manager.
        if (this.getDeviceCommunicationChannel() != CommunicationManagerBase.DeviceCommunicationChannel.USB_HID) {
            if (communicationManager != null)
                communicationManager.cancelDownload();
        } else {
            this.downloader.cancelDownload();
        }
    }

    @Override
    public void cancelOpen() {
        if (communicationManager != null)
            communicationManager.breakOpenProcess();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void startCalibration(final CalibrationListener listener) {
        CommunicationManagerBase manager = CommunicationManagerBase.getInstance(CommunicationManagerBase.DeviceCommunicationChannel.AUDIOJACK, context);
        manager.calibrateCommParameter("", new CalibrationCallbackAdapter(listener));
    }

    @Override
    public void stopCalibration() {
        CommunicationManagerBase manager = CommunicationManagerBase.getInstance(CommunicationManagerBase.DeviceCommunicationChannel.AUDIOJACK, context);
        manager.stopCalibrate();
    }

    @Override
    public void updateFirmware(final String filePath, final DeviceConnectionInfo connectionInfo, final CommandCallback callback, final ConnectionCallback connectCallback) {
        if (this.communicationManager == null) {
            callback.onError(Command.UpdateFirmware, ErrorCode.ReaderNotInitialized, null, null);
            return;
        }
        // Logs UNKNOWN when the manager exists but reports itself not connected.
        LogUtils.write(TAG, "Updating firmware via " + this.getActiveCommunicationType());

        // On a USB_TLV session the firmware is downloaded over USB_HID, so the TLV device is
        // closed and the reader reopened as HID. Only this path uses the reconnecting callback,
        // which can later switch the reader back to USB_TLV.
        if (this.getDeviceCommunicationChannel() == CommunicationManagerBase.DeviceCommunicationChannel.USB_TLV) {
            LogUtils.write(TAG, "Closing USB_TLV connection");
            this.communicationManager.closeDevice();

            LogUtils.write(TAG, "Opening USB_HID connection");
            new USBHIDConnectionBehavior().connect(this, connectionInfo, new ConnectionCallback() {
                @Override
                public void onOpenSuccess() {
                    LogUtils.write(TAG, "updateFirmware()::onOpenSuccess::Starting firmware update");
                    // getDeviceCommunicationChannel is read again after the reconnect, so the
                    // download goes to the downloader when the reopened manager reports USB_HID.
                    downloadFirmware(getDeviceCommunicationChannel(), filePath, new ReconnectingFirmwareDownloadCallback(
                                    filePath, connectionInfo, retryCount, callback, connectCallback
                            )
                    );
                }

                @Override
                public void onOpenError(DeviceStatus error) {
                    LogUtils.write(TAG, "updateFirmware()::onOpenError");
                    callback.onError(Command.UpdateFirmware, ErrorCode.CardReaderNotConnected, null, null);
                }

                @Override
                public void onClose(String reason) {
                    LogUtils.write(TAG, "updateFirmware()::onClose");
                }
            });
        } else {
            // Any channel other than USB_TLV downloads on the current channel, and retries stay on
            // that channel.
            downloadFirmware(this.getDeviceCommunicationChannel(), filePath, new FirmwareDownloadCallback(filePath, retryCount, callback, connectCallback));
        }
    }

    @Override
    public void triggerRki(final String data, final DeviceConnectionInfo connectionInfo, final CommandCallback callback) {
        if (this.communicationManager == null) {
            callback.onError(Command.TriggerRki, ErrorCode.ReaderNotInitialized, null, null);
            return;
        }
        LogUtils.write(TAG, "Triggering RKI via " + this.getActiveCommunicationType());

        if (this.getDeviceCommunicationChannel() == CommunicationManagerBase.DeviceCommunicationChannel.USB_TLV) {
            LogUtils.write(TAG, "Closing USB_TLV connection");
            this.communicationManager.closeDevice();

            LogUtils.write(TAG, "Opening USB_HID connection");
            new USBHIDConnectionBehavior().connect(this, connectionInfo, new ConnectionCallback() {
                @Override
                public void onOpenSuccess() {
                    LogUtils.write(TAG, "triggerRki()::onOpenSuccess::Starting RKI");
                    performRki(data, LandiCommunicationAdapter.this.getDeviceCommunicationChannel(), connectionInfo, callback);
                }

                @Override
                public void onOpenError(DeviceStatus error) {
                    LogUtils.write(TAG, "triggerRki()::onOpenError");
                    callback.onError(Command.TriggerRki, ErrorCode.CardReaderNotConnected, null, null);
                }

                @Override
                public void onClose(String reason) {
                    LogUtils.write(TAG, "triggerRki()::onClose");
                }
            });
        } else {
            performRki(data, this.getDeviceCommunicationChannel(), connectionInfo, callback);
        }
    }

    @Override
    public CommunicationType getActiveCommunicationType() {
        if (communicationManager != null && communicationManager.isConnected())
            return LandiHelper.getCommunicationType(communicationManager.getDeviceCommunicationChannel());
        else
            return CommunicationType.UNKNOWN;
    }

    @Override
    public boolean isConnected() {
        return communicationManager != null && communicationManager.isConnected();
    }

    @Override
    public void open(final DeviceConnectionInfo connectionInfo, final ConnectionCallback callback) {
        Runner.getInstance().run(new Runnable() {
            @Override
            public void run() {
                CommunicationManagerBase.DeviceCommunicationChannel channel = LandiHelper.getDeviceCommunicationChannel(connectionInfo.getCommunicationChannel());
                communicationManager = CommunicationManagerBase.getInstance(channel, context);

                Device device = connectionInfo.getDevice();
                CalibrationParameters params = connectionInfo.getCalibrationParameters();
                // Stays null when connectionInfo has no device, and the open call is then made
                // with a null identifier.
                String deviceIdentifier = null;

                if (device != null) {
                    deviceIdentifier = device.getIdentifier();
                }
                // The Bluetooth opening timeout is set before openDevice so that it applies to
                // this open. The cast is safe only because the channel was just checked to be
                // BLUETOOTH.
                if (channel == CommunicationManagerBase.DeviceCommunicationChannel.BLUETOOTH) {
                    ((BluetoothManager) communicationManager).setOpeningBreakTimeout(connectionInfo.getBluetoothConnectionTimeout());
                }

                DeviceStatus deviceStatus;
                // Without calibration parameters the overload that takes no CommParameter is used.
                // Otherwise the parameters stored in CalibrationParameters are passed through.
                // Both overloads open in duplex mode and wrap the callback for later asynchronous
                // events.
                if (params == null) {
                    deviceStatus = DeviceStatus.getReaderState(communicationManager.openDevice(deviceIdentifier, new ConnectionCallbackAdapter(callback), CommunicationManagerBase.CommunicationMode.MODE_DUPLEX));
                } else {
                    deviceStatus = DeviceStatus.getReaderState(communicationManager.openDevice(deviceIdentifier, params.getParams(), new ConnectionCallbackAdapter(callback), CommunicationManagerBase.CommunicationMode.MODE_DUPLEX));
                }

                LogUtils.write(TAG, "openDevice::deviceStatus::" + deviceStatus.toString());

                // The result is synchronous. Only OPEN_DEVICE_SUCCESS counts as success, and every
                // other reader state is passed to onOpenError as it is.
                switch (deviceStatus) {
                    case OPEN_DEVICE_SUCCESS:
                        if (callback != null)
                            callback.onOpenSuccess();
                        break;
                    default:
                        if (callback != null)
                            callback.onOpenError(deviceStatus);
                        break;
                }
            }
        });
    }

    @Override
    public void close(final String reason, final ConnectionCallback callback) {
        Runner.getInstance().run(new Runnable() {
            @Override
            public void run() {
                if (communicationManager != null) {
                    communicationManager.closeDevice();
                }

                // getDeviceCommunicationChannel is read before the field is nulled, because
                // afterwards it would always report AUDIOJACK.
                if (getDeviceCommunicationChannel() == CommunicationManagerBase.DeviceCommunicationChannel.AUDIOJACK && communicationManager != null) {
                    try {
                        ((AudioJackManager) communicationManager).closeAudioResource();
                    } catch (Exception e) {
                        LogUtils.write(TAG, e);
                    }
                    communicationManager = null;
                }
                communicationManager = null;

                if (callback != null) {
                    callback.onClose(reason);
                }
            }
        });
    }

    @Override
    public void execute(final Command command, final String commandData, final int timeoutSeconds, final CommandCallback callback) {
        Runner.getInstance().run(new Runnable() {
            @Override
            public void run() {
                // Checked inside the runnable, so a close queued earlier on the Runner is seen
                // here.
                if (communicationManager == null || !communicationManager.isConnected()) {
                    callback.onError(command, ErrorCode.CardReaderNotConnected, "", null);
                    return;
                }

                List<Byte> commandBytes = ByteUtils.hexString2ByteArrayList(commandData.replaceAll(" ", ""));
                // A null or empty byte list, for example from empty commandData, is reported as
                // InvalidParameters without touching the device.
                if (commandBytes != null && commandBytes.size() > 0) {
                    LogUtils.write(TAG, "Sent command");
                    int status = communicationManager.exchangeData(commandBytes, timeoutSeconds, new CommandExchangeCallback(command, commandData, callback));
                    // 0: sent, -2: reader not connected, any other result is reported as busy
                    switch (status) {
                        case 0:
                            break;
                        case -2:
                            callback.onError(command, ErrorCode.CardReaderNotConnected, "", null);
                            break;
                        case -4:
                        case -3:
                        case -1:
                        default:
                            // A busy status produces a DeviceBusy progress call first and then a
                            // CardReaderBusy error, in that order.
                            callback.onProgress(command, ProgressMessage.DeviceBusy, null);
                            callback.onError(command, ErrorCode.CardReaderBusy, "", null);
                            break;
                    }
                } else {
                    callback.onError(command, ErrorCode.InvalidParameters, "", null);
                }
            }
        });
    }

    /**
     * Falls back to AUDIOJACK when no manager exists. Callers such as cancelFirmwareUpdate and the
     * ConnectionCallbackAdapter error check depend on this default rather than on null.
     */
    private CommunicationManagerBase.DeviceCommunicationChannel getDeviceCommunicationChannel() {
        return this.communicationManager != null ?
                this.communicationManager.getDeviceCommunicationChannel() :
                CommunicationManagerBase.DeviceCommunicationChannel.AUDIOJACK;
    }

    /**
     * The channel is the one captured by the caller, not read again inside the runnable. The
     * download call is asynchronous in effect, and all results arrive through the given
     * BaseDownloadCallback.
     */
    private void downloadFirmware(final CommunicationManagerBase.DeviceCommunicationChannel channel, final String filePath, final BaseDownloadCallback callback) {
        Runner.getInstance().run(new Runnable() {
            @Override
            public void run() {
                if (channel == CommunicationManagerBase.DeviceCommunicationChannel.USB_HID) {
                    downloader.downLoad(communicationManager, filePath, callback, true);
                } else {
                    communicationManager.downLoad(filePath, callback);
                }
            }
        });
    }

    /**
     * Creates a fresh RKMSInjection for each call and runs InjectionJob on the Runner with the
     * shared manager and the context. The returned byte code is 0 on success, and any other code
     * is reported as TriggerRkiFailed with the code formatted in hex.
     */
    private void performRki(final String data, final CommunicationManagerBase.DeviceCommunicationChannel channel, final DeviceConnectionInfo containerConnectInfo, final CommandCallback commandCallback) {
        final RKMSInjection injection = new RKMSInjection();
        Runner.getInstance().run(new Runnable() {
            @Override
            public void run() {
                receiveInjectionResultCode(injection.InjectionJob(context, communicationManager, data, null));
            }

            /** After RKI over USB_HID the device is reopened with the USB_TLV connection before the result is reported. */
            private void receiveInjectionResultCode(Byte resultCode) {
                // When injection ran over USB_HID, the result is held back until the reader has
                // been reopened as USB_TLV. If that reopen fails, CardReaderNotConnected is
                // reported instead and the injection code is lost.
                if (channel == CommunicationManagerBase.DeviceCommunicationChannel.USB_HID) {
                    LogUtils.write(TAG, "Closing USB_HID connection");
                    communicationManager.closeDevice();

                    LogUtils.write(TAG, "Opening USB_TLV connection");
                    new USBTLVConnectionBehavior().connect(LandiCommunicationAdapter.this, containerConnectInfo, new ConnectionCallback() {
                        @Override
                        public void onOpenSuccess() {
                            LogUtils.write(TAG, "triggerRki()::onOpenSuccess::Finished RKI, reopen in TLV success");

                            // The Byte is unboxed for the comparison. A code of 5, for example, is
                            // formatted as "0x05 " with a trailing space, and that string is both
                            // logged and passed as the error message.
                            if (resultCode == 0)
                                commandCallback.onSuccess(Command.TriggerRki, null);
                            else {
                                LogUtils.write(TAG, "RKI failed with error::"+String.format( "0x%02X ", resultCode));
                                commandCallback.onError(Command.TriggerRki, ErrorCode.TriggerRkiFailed, String.format( "0x%02X ", resultCode), null);
                            }
                        }

                        @Override
                        public void onOpenError(DeviceStatus error) {
                            LogUtils.write(TAG, "triggerRki()::onOpenError::Finished RKI, reopen in TLV error");
                            commandCallback.onError(Command.TriggerRki, ErrorCode.CardReaderNotConnected, null, null);
                        }

                        @Override
                        public void onClose(String reason) {
                            LogUtils.write(TAG, "triggerRki()::onClose");
                        }
                    });
                } else {
                    // On other channels the result is reported right away, with no reconnect.
                    if (resultCode == 0)
                        commandCallback.onSuccess(Command.TriggerRki, null);
                    else {
                        LogUtils.write(TAG, "RKI failed with error::"+String.format( "0x%02X ", resultCode));
                        commandCallback.onError(Command.TriggerRki, ErrorCode.TriggerRkiFailed, String.format( "0x%02X ", resultCode), null);
                    }
                }
            }
        });
    }

    /**
     * Translates one exchangeData call's Landi callbacks into the CommandCallback for the command
     * it was created with. commandData is kept only so that onSendOK can echo it back.
     */
    public class CommandExchangeCallback implements CommunicationCallBack {
        private final CommandCallback callback;
        private final String commandData;
        private final Command command;

        public CommandExchangeCallback(Command command, String commandData, CommandCallback callback) {
            this.command = command;
            this.commandData = commandData;
            this.callback = callback;
        }

        @Override
        public void onReceive(byte[] data) {
            LogUtils.write(TAG, "LandiCommandCallback::onReceive::" + "command::" + command + "::" + "data::" + ByteUtils.byteArray2HexString(data));
            if (command == Command.InternalUseOnly_StartLedSequence ||
                    command == Command.InternalUseOnly_RestartLedSequence ||
                    command == Command.InternalUseOnly_CancelLedSequence ||
                    command == Command.InternalUseOnly_ConfirmLedSequence) {
                callback.onSuccess(command, data);
                return;
            }

            try {
                LandiResponse landiResponse = new LandiResponse(data);
                ErrorCode errorCode = landiResponse.getErrorCode();
                ResponseCode responseCode = landiResponse.responseCode();

                if (command == Command.EchoCommand) {
                    // The echo command succeeds only when the reply data exactly matches this
                    // fixed string. Any other data is an error carrying the parsed error code,
                    // whatever the response code was.
                    if ("FFFFFFFF000901020304050607".equals(landiResponse.getData())) {
                        callback.onSuccess(command, landiResponse.getDataBytes());
                    } else {
                        callback.onError(command, landiResponse.getErrorCode(), String.format("Error Message: %s", landiResponse.getResponseCode()), landiResponse.getDataBytes());
                    }

                    return;
                }

                // Only these three response codes lead to a callback. A reply with any other
                // ResponseCode value is only logged, in the line above.
                switch (responseCode) {
                    case Success:
                        callback.onSuccess(command, landiResponse.getDataBytes());
                        break;
                    case Suspended:
                        callback.onSuspended(command);
                        break;
                    case Error:
                        // These three card or key errors are passed on as success with the reply
                        // data, so callers must inspect the data themselves. They also leave
                        // lastErrorCode unchanged.
                        if (errorCode == ErrorCode.CardNotYetValid || errorCode == ErrorCode.RSAKeyNotFound || errorCode == ErrorCode.CardExpired) {
                            callback.onSuccess(command, landiResponse.getDataBytes());
                        } else {
                            lastErrorCode = errorCode;
                            // A device-reported timeout arrives as onCommandTimeout, the same as
                            // the manager's own onTimeout below, not as onError.
                            if (errorCode == ErrorCode.TimeoutExpired) {
                                callback.onCommandTimeout(command, String.format("Error Message: %s", landiResponse.getResponseCode()));
                            } else {
                                callback.onError(command, landiResponse.getErrorCode(), String.format("Error Message: %s", landiResponse.getResponseCode()), landiResponse.getDataBytes());
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                LogUtils.write(TAG, e);
                callback.onError(command, ErrorCode.InvalidCommandResponse, "received empty response", null);
            }
        }

        @Override
        public void onSendOK() {
            LogUtils.write(TAG, "LandiCommandCallback::onSendOK");
            callback.onCommandSent(command, commandData);
        }

        @Override
        public void onTimeout() {
            LogUtils.write(TAG, "LandiCommandCallback::onTimeout");
            callback.onCommandTimeout(command, "Timeout exceeded");
        }

        @Override
        public void onProgress(byte[] message) {
            String progress = ByteUtils.byteArray2HexString(message);
            ProgressMessage progressMessage = LandiHelper.getProgressMessage(progress);

            LogUtils.write(TAG, "LandiCommandCallback::onProgress::" + progress + "::" + progressMessage);

            callback.onProgress(command, progressMessage, progress);
        }

        @Override
        public void onError(int msgInt, String msg) {
            LogUtils.write(TAG, "LandiCommandCallback::onError::" + "msgInt::" + msgInt + "::" + "msg::" + msg);

            ErrorCode errorCode = ErrorCode.getEnum(msgInt);

            if (ErrorCode.CANCEL_EXCHANGE_SUCCESS == errorCode) {
                return;
            }

            // Codes that mean the link to the reader is gone are merged into
            // CardReaderNotConnected. The download exchange-error code counts only when the
            // message is exactly "usb device unpluged". Any other code passes through unchanged.
            ErrorCode code = ErrorCode.BLUETOOTH_CHANNEL_DISCONNECTED == errorCode ||
                    ErrorCode.AUDIO_STREAM_INTERRUPTED == errorCode ||
                    ErrorCode.MEDIA_SERVICE_TERMINATED_OR_RESTARTED == errorCode ||
                    ErrorCode.AUDIO_PLAYED_BY_ANOTHER_APPLICATION == errorCode ||
                    ErrorCode.DEVICE_NOT_DETECTED == errorCode ||
                    (ErrorCode.DOWNLOAD_ERROR_EXCHANGE_ERROR_STATE == errorCode && msg.equals("usb device unpluged")) ?
                    ErrorCode.CardReaderNotConnected : errorCode;

            callback.onError(command, code, msg, null);
        }
    }

    /**
     * Receives the manager's asynchronous events for an open connection. Data, send, timeout and
     * progress events are only logged, and only onError can close the connection.
     */
    public class ConnectionCallbackAdapter implements CommunicationCallBack {
        private ConnectionCallback connectionCallback;

        public ConnectionCallbackAdapter(ConnectionCallback connectionCallback) {
            this.connectionCallback = connectionCallback;
        }

        @Override
        public void onReceive(byte[] data) {
            // Parse failures are only logged, because a stray reply on the connection callback
            // must not break the session.
            try {
                LandiResponse landiResponse = new LandiResponse(data);
                if (landiResponse.responseCode() == ResponseCode.Success)
                    LogUtils.write(TAG, "LandiReaderConnectionHandler::onReceive::" + landiResponse.getData());
                else
                    LogUtils.write(TAG, "LandiReaderConnectionHandler::onReceive::" + landiResponse.getResponseCode());
            } catch (Exception e) {
                LogUtils.write(TAG, e);
            }
        }

        @Override
        public void onSendOK() {
            LogUtils.write(TAG, "LandiConnectionCallback::onSendOK::");
        }

        @Override
        public void onTimeout() {
            LogUtils.write(TAG, "LandiConnectionCallback::onTimeout::");
        }

        @Override
        public void onProgress(byte[] message) {
            String data = ByteUtils.byteArray2HexString(message);
            LogUtils.write(TAG, "LandiConnectionCallback::onProgress::" + data);
        }

        @Override
        public void onError(int msgInt, String msg) {
            LogUtils.write(TAG, "LandiConnectionCallback::onError::" + ErrorCode.getEnum(msgInt) + "::message::" + msg);
            // Any error on a non-Bluetooth channel closes the connection, and close() then reports
            // onClose with the error message to the original callback. On Bluetooth only error
            // code 20 closes it, and other Bluetooth errors leave the connection open.
            if (msgInt == 20 ||
                    getDeviceCommunicationChannel() != CommunicationManagerBase.DeviceCommunicationChannel.BLUETOOTH) {
                close(msg, connectionCallback);
            }
        }
    }

    /**
     * Forwards audio-jack calibration events to the listener, converting the integer result and
     * wrapping the Landi CommParameter in CalibrationParameters.
     */
    public class CalibrationCallbackAdapter implements CalibrateParamCallback {
        private final CalibrationListener listener;

        public CalibrationCallbackAdapter(CalibrationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(final int result, final CommParameter param) {
            listener.onComplete(toCalibrationResult(result), new CalibrationParameters(param));
        }

        @Override
        public void onInformation(final String info) {
            listener.onInformation(info);
        }

        @Override
        public void onProgress(double msg) {
            listener.onProgress(msg);
        }

        /**
         * Maps 0 to Succeeded, -1 to Failed and -2 to Interrupted. Any other value, such as -3,
         * also counts as Failed.
         */
        private CalibrationResult toCalibrationResult(int result) {
            switch (result) {
                case 0:
                    return CalibrationResult.Succeeded;
                case -1:
                    return CalibrationResult.Failed;
                case -2:
                    return CalibrationResult.Interrupted;
            }

            return CalibrationResult.Failed;
        }
    }

    /**
     * Final reporting for a firmware download. The two subclasses override onDownloadError to
     * retry first and call this version once they stop retrying.
     */
    public class BaseDownloadCallback implements DownloadCallback {
        /**
         * Package-visible, not private, so that the subclasses' anonymous callbacks can forward to
         * it.
         */
        CommandCallback commandCallback;
        private ConnectionCallback connectionCallback;

        public BaseDownloadCallback(CommandCallback callback, ConnectionCallback connectionCallback) {
            this.commandCallback = callback;
            this.connectionCallback = connectionCallback;
        }

        @Override
        public void onDownloadComplete() {
            LogUtils.writeInfo(TAG, "LandiDownloadCallback::onDownloadComplete");
            commandCallback.onSuccess(Command.UpdateFirmware, null);
            connectionCallback.onClose(null);
        }

        @Override
        public void onDownloadError(int msgInt) {
            LogUtils.writeError(TAG, "LandiDownloadCallback::onDownloadError::" + msgInt);
            ErrorCode errorCode;
            switch (msgInt) {
                case -1:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_NOT_SURPPORT_FILE_TYPE;
                    break;
                case -2:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_NOT_SURPPORT_FILE_TYPE_IN_UNS;
                    break;
                case -3:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_HANDSHAKE_FAILED;
                    break;
                case -4:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_FILEPATH_WRONG;
                    break;
                case -5:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_FILE_OPERATE_FAILED;
                    break;
                case -6:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_DEVICE_NOT_OPEN;
                    break;
                case -7:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_IS_DOWNLOADING_STATE;
                    break;
                case -8:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_NO_RESPOND_ACK;
                    break;
                case -9:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_WRONG_FRAM;
                    break;
                case -10:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_EXCHANGE_ERROR_STATE;
                    break;
                case -11:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_BLUETOOTH_DISCONNECTED;
                    connectionCallback.onClose(null);
                    break;
                case -12:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_HANDSHAKE_TIMEOUT;
                    break;
                case -13:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_UNS_FILE_CRC_ERROR;
                    break;
                case -14:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_SUSPEND_OK;
                    break;
                case -15:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_SUSPEND_FAILED;
                    break;
                default:
                    errorCode = ErrorCode.DOWNLOAD_ERROR_UNKNOWN_ERROR;
                    break;
            }
            commandCallback.onError(Command.UpdateFirmware, errorCode, null, null);
        }

        @Override
        public void onDownloadProgress(int totalSize, int packageSize) {
            LogUtils.write(TAG, "LandiDownloadCallback::onDownloadProgress::" + totalSize + "/" + packageSize);
            commandCallback.onProgress(Command.UpdateFirmware, ProgressMessage.UpdatingFirmware, totalSize + "/" + packageSize);
        }
    }

    /**
     * Sets the number of extra download attempts for the next updateFirmware call. For example, 2
     * allows up to three downloads in all before the error is reported.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Handles errors for downloads started by switching from USB_TLV to USB_HID. Each retry goes
     * back to USB_TLV to send the enable-firmware-update-mode command, then reopens USB_HID and
     * downloads again with this same callback, so the retry count carries over.
     */
    public class ReconnectingFirmwareDownloadCallback extends BaseDownloadCallback {
        private final DeviceConnectionInfo connectionInfo;
        private final String filePath;
        private final String className = ReconnectingFirmwareDownloadCallback.class.getSimpleName();
        private int maxRetries;
        /**
         * A per-update counter starting at 0, separate from the adapter's retryCount field, which
         * only sets maxRetries.
         */
        private int retryCount = 0;

        public ReconnectingFirmwareDownloadCallback(String filePath, DeviceConnectionInfo connectionInfo, Integer retries, CommandCallback callback, ConnectionCallback connectionCallback) {
            super(callback, connectionCallback);
            this.filePath = filePath;
            this.connectionInfo = connectionInfo;
            this.maxRetries = retries;
        }

        @Override
        public void onDownloadComplete() {
            super.onDownloadComplete();
        }

        @Override
        public void onDownloadProgress(int totalSize, int packageSize) {
            super.onDownloadProgress(totalSize, packageSize);
        }

        @Override
        public void onDownloadError(int msgInt) {
            LogUtils.write(className, "onDownloadError::" + msgInt);
            if (retryCount == maxRetries || msgInt == -14) {
                // On the final failure the reader is returned to USB_TLV. super.onDownloadError
                // runs right after connect is called, without waiting for the reopen, so a failed
                // reopen can add a second CardReaderNotConnected error after the download error.
                LandiCommunicationAdapter.this.communicationManager.closeDevice();
                new USBTLVConnectionBehavior().connect(LandiCommunicationAdapter.this, connectionInfo, new ConnectionCallback() {
                    @Override
                    public void onOpenSuccess() {
                        LogUtils.write(className, "onOpenSuccess reopen USB_TLV connection");
                    }

                    @Override
                    public void onOpenError(DeviceStatus error) {
                        LogUtils.write(className, "onOpenError, reopen USB_TLV connection");
                        commandCallback.onError(Command.UpdateFirmware, ErrorCode.CardReaderNotConnected, null, null);
                    }

                    @Override
                    public void onClose(String reason) {
                        LogUtils.write(className, "onClose, reopen USB_TLV connection");
                    }
                });

                super.onDownloadError(msgInt);
            } else {
                retryCount++;
                // Reports each retry as progress, for example "Failed, retry attempt: 1 / 2".
                commandCallback.onProgress(Command.UpdateFirmware, ProgressMessage.UpdatingFirmware, String.format("Failed, retry attempt: %s / %s", retryCount, maxRetries));
                LogUtils.write(className, String.format("retry firmware update : %s / %s", retryCount, maxRetries));

                // With no manager there is no device to switch, so the current error is reported
                // as final even though retries remain.
                if (LandiCommunicationAdapter.this.communicationManager == null) {
                    super.onDownloadError(msgInt);
                    return;
                }

                LogUtils.write(className, "Closing USB_HID connection");
                LandiCommunicationAdapter.this.communicationManager.closeDevice();

                LogUtils.write(className, "Opening USB_TLV connection");
                new USBTLVConnectionBehavior().connect(LandiCommunicationAdapter.this, connectionInfo, new ConnectionCallback() {
                    @Override
                    public void onOpenSuccess() {
                        // The enable command goes through execute, so it needs the TLV connection
                        // just opened. Its failures and timeouts are forwarded as the update's
                        // result and end the retry chain.
                        LandiCommunicationAdapter.this.execute(Command.EnableFirmwareUpdateMode, LandiCommandHelper.getEnableFirmwareUpdateCommand(), 10000, new CommandCallback() {
                            @Override
                            public void onCommandSent(Command command, String message) {

                            }

                            @Override
                            public void onSuspended(Command command) {
                                commandCallback.onSuspended(command);
                            }

                            @Override
                            public void onSuccess(Command command, byte[] data) {
                                LogUtils.write(className, "Closing USB_TLV connection");
                                communicationManager.closeDevice();

                                LogUtils.write(className, "Opening USB_HID connection");
                                new USBHIDConnectionBehavior().connect(LandiCommunicationAdapter.this, connectionInfo, new ConnectionCallback() {
                                    @Override
                                    public void onOpenSuccess() {
                                        // Downloads with the HID downloader and this same
                                        // callback, so the next error comes back to
                                        // onDownloadError with the increased count.
                                        downloader.downLoad(communicationManager, filePath, ReconnectingFirmwareDownloadCallback.this, true);
                                    }

                                    @Override
                                    public void onOpenError(DeviceStatus error) {
                                        LogUtils.write(className, "onOpenError, reopen USB_HID connection");
                                        commandCallback.onError(Command.UpdateFirmware, ErrorCode.CardReaderNotConnected, null, null);
                                    }

                                    @Override
                                    public void onClose(String reason) {
                                        LogUtils.write(className, "onClose, reopen USB_HID connection");
                                    }
                                });
                            }

                            @Override
                            public void onError(Command command, ErrorCode error, String message, byte[] data) {
                                commandCallback.onError(command, error, message, data);
                            }

                            @Override
                            public void onCommandTimeout(Command command, String message) {
                                // Timeouts and progress are re-tagged as UpdateFirmware so the
                                // caller sees one command. Errors keep the inner command,
                                // EnableFirmwareUpdateMode.
                                commandCallback.onCommandTimeout(Command.UpdateFirmware, message);
                            }

                            @Override
                            public void onProgress(Command command, ProgressMessage progressMessage, String progress) {
                                commandCallback.onProgress(Command.UpdateFirmware, progressMessage, progress);
                            }
                        });
                    }

                    @Override
                    public void onOpenError(DeviceStatus error) {
                        LogUtils.write(className, "onOpenError, reopen USB_TLV connection");
                        commandCallback.onError(Command.UpdateFirmware, ErrorCode.CardReaderNotConnected, null, null);
                    }

                    @Override
                    public void onClose(String reason) {
                        LogUtils.write(className, "onClose, reopen USB_TLV connection");
                    }
                });
            }
        }
    }

    /**
     * Handles errors for downloads that stay on the channel they started on. A retry re-sends the
     * enable-firmware-update-mode command and downloads again through the manager with this same
     * callback, without reconnecting.
     */
    public class FirmwareDownloadCallback extends BaseDownloadCallback {
        private final String filePath;
        private final String className = FirmwareDownloadCallback.class.getSimpleName();
        private int retryCount = 0;
        private int maxRetries;

        public FirmwareDownloadCallback(String filePath, Integer retries, CommandCallback callback, ConnectionCallback connectionCallback) {
            super(callback, connectionCallback);
            this.filePath = filePath;
            this.maxRetries = retries;
        }

        @Override
        public void onDownloadComplete() {
            super.onDownloadComplete();
        }

        @Override
        public void onDownloadProgress(int totalSize, int packageSize) {
            super.onDownloadProgress(totalSize, packageSize);
        }

        @Override
        public void onDownloadError(int msgInt) {
            LogUtils.write(className, "onDownloadError::" + msgInt);
            // Same stopping rule as the reconnecting callback: retryCount reaching maxRetries, or
            // code -14, reports through the base mapping. No channel switch is made here.
            if (retryCount == maxRetries || msgInt == -14) {
                super.onDownloadError(msgInt);
            } else {
                retryCount++;
                commandCallback.onProgress(Command.UpdateFirmware, ProgressMessage.UpdatingFirmware, String.format("Failed, retry attempt: %s / %s", retryCount, maxRetries));
                LogUtils.write(className, String.format("retry firmware update : %s / %s", retryCount, maxRetries));

                // A null manager means execute could only fail, so the download error is reported
                // directly instead.
                if (LandiCommunicationAdapter.this.communicationManager == null) {
                    super.onDownloadError(msgInt);
                    return;
                }

                LandiCommunicationAdapter.this.execute(Command.EnableFirmwareUpdateMode, LandiCommandHelper.getEnableFirmwareUpdateCommand(), 10000, new CommandCallback() {
                    @Override
                    public void onCommandSent(Command command, String message) {

                    }

                    @Override
                    public void onSuspended(Command command) {
                        commandCallback.onSuspended(command);
                    }

                    @Override
                    public void onSuccess(Command command, byte[] data) {
                        // Restarts through the manager rather than the HID downloader, using this
                        // callback so the retry count carries into the next error.
                        communicationManager.downLoad(filePath, FirmwareDownloadCallback.this);
                    }

                    @Override
                    public void onError(Command command, ErrorCode error, String message, byte[] data) {
                        // Errors from the enable command end the update. They are reported with
                        // the enable command, not UpdateFirmware.
                        commandCallback.onError(command, error, message, data);
                    }

                    @Override
                    public void onCommandTimeout(Command command, String message) {
                        commandCallback.onCommandTimeout(Command.UpdateFirmware, message);
                    }

                    @Override
                    public void onProgress(Command command, ProgressMessage progressMessage, String progress) {
                        commandCallback.onProgress(Command.UpdateFirmware, progressMessage, progress);
                    }
                });
            }
        }
    }
}
