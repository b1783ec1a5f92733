/*
 * Manages a MOBY5500 reader as a single shared instance and drives its LED pairing handshake over
 * a non-USB link. initialize opens the activated device and sends a start command. If the reply
 * equals the sent payload, the device is reported ready. Any other reply is parsed as LED sequence
 * data and handed to the app's LedPairingCallback together with a LedPairingConfirmationAdapter.
 * The app's confirm, restart or cancel choice comes back through that adapter as one command each,
 * and every path ends in reportSuccess, reportFailed or reportCanceled. The pairingCallback field
 * carries the app callback between these asynchronous steps and is cleared after one report.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.DisplayControl;
import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.LedPairingCallback;
import com.valnetia.roamreaderunifiedapi.callback.LedPairingConfirmationCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;
import com.valnetia.roamreaderunifiedapi.data.LedSequence;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors.BTConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.utils.ByteUtils;
import com.valnetia.roamreaderunifiedapi.utils.Runner;

import java.util.ArrayList;

public class MOBY5500DeviceManager extends BaseDeviceManager {

    private static final String TAG = "MOBY5500DeviceManager";

    /**
     * The one shared manager. It is set on the first getInstance call and cleared by release, so
     * the next getInstance builds a new one.
     */
    private static DeviceManager instance;

    /**
     * App callback for the current pairing attempt. It stays null until the start command answers
     * with LED data or fails, and each report method resets it to null. hasPairingCallback checks
     * this field.
     */
    private LedPairingCallback pairingCallback;

    /**
     * Created once in the constructor and handed to the app with every LED sequence, so confirm,
     * restart and cancel all route back to this manager.
     */
    private LedPairingConfirmationCallback confirmationCallback;

    private MOBY5500DeviceManager(BaseCommunicationManager communicationManager) {
        super();
        this.confirmationCallback = new LedPairingConfirmationAdapter(this);
        this.communicationManager = communicationManager;
    }

    /**
     * Lazily creates the manager over a new LandiCommunicationManager. Later calls return the
     * existing instance until release clears it.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new MOBY5500DeviceManager(new LandiCommunicationManager());
        }
        return instance;
    }

    /**
     * The communication manager argument is used only when no instance exists yet. Otherwise it is
     * ignored and the existing manager, with its original transport, is returned.
     */
    public static DeviceManager getInstance(BaseCommunicationManager communicationManager) {
        if (instance == null) {
            instance = new MOBY5500DeviceManager(communicationManager);
        }
        return instance;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.MOBY5500;
    }

    @Override
    public boolean initialize(final Context context, final Boolean freshInit, final DeviceStatusHandler deviceStatusHandler, final LedPairingCallback pairingCallback) {
        // Without an activated device there is nothing to open, so initialization fails at once
        // and no handler is stored.
        if (communicationManager.getActivatedDevice() == null) return false;
        // Stored before the branch so that both the USB path and the later asynchronous failures
        // post status to this handler.
        currentDeviceStatusHandler = deviceStatusHandler;
        // USB connections skip the LED pairing sequence
        if (communicationManager.getActivatedDevice().getConnectionType() == CommunicationType.Usb) {
            return initialize(context, deviceStatusHandler);
        }
        // On this path true is returned right away and the work runs on the Runner; the real
        // outcome arrives later through the status handler or the pairing callback. The
        // pairingCallback parameter is not stored in the field here. StartLedSequenceCallback
        // assigns it once the reader answers.
        Runner.getInstance().run(new Runnable() {
            @Override
            public void run() {
                initialize(context);
                startLedPairing(communicationManager.getActivatedDevice(), pairingCallback);
            }
        });
        return true;
    }

    @Override
    public boolean release() {
        // Clearing the instance before the base release means the next getInstance call creates a
        // manager with fresh pairing state.
        instance = null;
        return super.release();
    }

    private void startLedPairing(Device device, final LedPairingCallback callback) {
        // Opens the link with BTConnectionBehavior whatever the device's own connection type. Only
        // a successful open leads to the start command.
        communicationManager.open(new DeviceConnectionInfo(device), new BTConnectionBehavior(), new ConnectionCallback() {
            @Override

            public void onOpenSuccess() {

               startLedSequence(callback);
            }

            @Override
            public void onOpenError(DeviceStatus deviceStatus) {
                final String message = deviceStatus.toString();
                Log.e(TAG, "startLedPairing::onOpenError::message::" + message);
                // An open failure goes to the status handler as not connected, with the
                // DeviceStatus text as the message. The pairing callback is not told.
                postDeviceStatusOnUiThread(currentDeviceStatusHandler, false, message);
            }

            @Override
            public void onClose(String message) {

            }
        });
    }

    private void startLedSequence(LedPairingCallback callback) {

        StartLedSequenceCallback startLedSequenceAdapter = new StartLedSequenceCallback(callback);

        // StartLedSequenceCallback compares the reader's reply against this same payload string.
        // The value 30000 is passed as the command timeout.
        communicationManager.execute(Command.InternalUseOnly_StartLedSequence, "FFFFFFFF01", 30000, startLedSequenceAdapter);

    }

    void restartLedSequence() {

        // Waits 2000 ms on the main looper before asking the reader for a new sequence. The reply
        // goes through handleLedSequence again and reuses the pairingCallback set by the start
        // step, so the app gets a new confirmLedSequence call.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.wtf(TAG, "restartLedSequence");
                communicationManager.execute(Command.InternalUseOnly_RestartLedSequence, "FFFFFFFF04", 30000, new PairingCommandCallback() {
                    @Override
                    public void onSuccess(Command command, byte[] data) {
                        handleLedSequence(data);
                    }

                    @Override
                    public void onError(Command command, ErrorCode errorCode, String message, byte[] data) {
                        super.onError(command, errorCode, message, data);
                    }
                });
            }
        }, 2000);
    }

    void confirmPairing() {
        // Also delayed 2000 ms on the main looper. Success is reported when the command is sent,
        // not when the reader answers, so onSuccess is empty and a later timeout is ignored.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.wtf(TAG, "confirmPairing");
                communicationManager.execute(Command.InternalUseOnly_ConfirmLedSequence, "FFFFFFFF02", 30000, new PairingCommandCallback() {
                    @Override
                    public void onSuccess(Command command, byte[] data) {

                    }

                    @Override
                    public void onCommandSent(Command command, String message) {
                        super.onCommandSent(command, message);
                        // reportSuccess clears pairingCallback, so any later error from this
                        // command falls into the no-callback branch of
                        // PairingCommandCallback.onError.
                        if (hasPairingCallback()) reportSuccess();
                        else
                            Log.wtf(TAG, "pairing success - callback not initalized");
                        // The status handler is told the device is connected even when no pairing
                        // callback was present.
                        postDeviceStatusOnUiThread(currentDeviceStatusHandler, true, null);
                    }

                    // Pairing was reported done when the command was sent.
                    @Override
                    public void onCommandTimeout(Command command, String message) {
                    }

                    @Override
                    public void onError(Command command, ErrorCode errorCode, String message, byte[] data) {
                        super.onError(command, errorCode, message, data);
                    }
                });
            }
        }, 2000);
    }

    void cancelPairing() {
        Log.wtf(TAG, "cancelPairing");
        // Unlike confirm and restart, cancel is sent at once without the 2000 ms delay. Its
        // callback reports the cancel on send and ignores the reply, errors and timeouts.
        CancelLedSequenceCallback cancelLedSequenceAdapter = new CancelLedSequenceCallback();
        communicationManager.execute(Command.InternalUseOnly_CancelLedSequence, "FFFFFFFF03", 30000, cancelLedSequenceAdapter);
    }

    private boolean hasPairingCallback() {
        return pairingCallback != null;
    }

    private void reportSuccess() {
        // Calls back on the UI thread when the API is set to post responses there and the current
        // thread is not the UI thread; otherwise it calls directly. The posted runnable reads the
        // field when it runs, and the field is cleared after the call so later checks see no
        // active attempt.
        if (RoamReaderUnifiedAPI.postResponseOnUIThread() && !isUiThread())
            postRunnableOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pairingCallback.success();
                    pairingCallback = null;
                }
            });
        else {
            pairingCallback.success();
            pairingCallback = null;
        }
    }

    private void reportFailed() {
        // Same threading and clearing rule as reportSuccess. PairingCommandCallback uses it on
        // errors and timeouts while a pairing callback is set.
        if (RoamReaderUnifiedAPI.postResponseOnUIThread() && !isUiThread())
            postRunnableOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pairingCallback.fail();
                    pairingCallback = null;
                }
            });
        else {
            pairingCallback.fail();
            pairingCallback = null;
        }
    }

    private void reportCanceled() {
        // Same threading and clearing rule, reached only from
        // CancelLedSequenceCallback.onCommandSent.
        if (RoamReaderUnifiedAPI.postResponseOnUIThread() && !isUiThread())
            postRunnableOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pairingCallback.canceled();
                    pairingCallback = null;
                }
            });
        else {
            pairingCallback.canceled();
            pairingCallback = null;
        }
    }

    /**
     * Keeps the app's callback privately until the start command finishes. It publishes the
     * callback to the outer field only when the reply needs the app, that is LED data or an error.
     */
    class StartLedSequenceCallback extends PairingCommandCallback {
        private LedPairingCallback pairingCallback;

        StartLedSequenceCallback(LedPairingCallback callback) {
            super();
            this.pairingCallback = callback;

        }

        @Override
        public void onSuccess(Command command, byte[] data) {

            // A reply whose hex string equals the sent payload reports the device ready to the
            // status handler without involving the pairing callback. Every other reply is treated
            // as LED sequence data.
            if ("FFFFFFFF01".equals(ByteUtils.byteArray2HexString(data))) {
                postDeviceStatusOnUiThread(currentDeviceStatusHandler, true, null);
            } else {
                // Published before handleLedSequence because the posted runnable, restart and
                // confirm all read the outer field.
                MOBY5500DeviceManager.this.pairingCallback = pairingCallback;
                handleLedSequence(data);
            }

        }

        @Override
        public void onError(Command command, ErrorCode errorCode, String message, byte[] data) {
            // Assigned before calling super so that its hasPairingCallback check passes and the
            // failure reaches the app through reportFailed.
            MOBY5500DeviceManager.this.pairingCallback = pairingCallback;
            super.onError(command, errorCode, message, data);
        }
    }

    /**
     * Overrides each failure path with a no-op, so a cancel never triggers reportFailed or
     * closeDevice from the base callback.
     */
    class CancelLedSequenceCallback extends PairingCommandCallback {
        @Override
        public void onSuccess(Command command, byte[] data) {
            // Do nothing
        }

        @Override
        public void onError(Command command, ErrorCode errorCode, String message, byte[] data) {
            // Do nothing
        }

        @Override
        public void onCommandTimeout(Command command, String message) {
            // Do nothing
        }

        @Override
        public void onCommandSent(Command command, String message) {
            super.onCommandSent(command, message);
            // The cancel is reported as soon as the command has been sent, before any reply.
            if (hasPairingCallback()) reportCanceled();
            else
                Log.wtf(TAG, "pairing cancelled - callback not initalized");
        }
    }

    private void handleLedSequence(final byte[] data) {
        // Always posted to the UI thread, independent of postResponseOnUIThread. The data is
        // parsed inside the runnable, and pairingCallback is read when the runnable runs, so the
        // field must still be set then.
        postRunnableOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<LedSequence> sequence = LedSequence.getLedSequences(data);
                pairingCallback.confirmLedSequence(sequence, confirmationCallback);
            }
        });
    }

    // region Features supported
    @Override
    public boolean supportsBluetoothInterface() {
        return true;
    }

    @Override
    public boolean supportsUSBInterface() {
        return true;
    }

    @Override
    public boolean supportsAudioJackInterface() {
        return false;
    }

    @Override
    public boolean supportsNFC() {
        return true;
    }

    @Override
    public boolean supportsRKI() {
        return true;
    }
    // endregion

    // region Not supported controls
    @Override
    public DisplayControl getDisplayControl() {
        // Display and keypad requests get the base class's not-supported controls.
        return getNotSupportedDisplayControl();
    }

    @Override
    public KeyPadControl getKeypadControl() {
        return getNotSupportedKeyPadControl();
    }

    // endregion

    public abstract class PairingCommandCallback implements CommandCallback {
        @Override
        public void onCommandSent(Command command, String message) {
            // Logged at error level on every send. Subclasses call super first and then add their
            // own report.
            Log.e(TAG, "PairingCommandCallback::onCommandSent::Command::" + command.toString() + "::msg::" + message);
        }

        @Override
        public void onProgress(Command command, ProgressMessage progressMessage, String message) {
        }

        @Override
        public void onError(Command command, ErrorCode errorCode, String message, byte[] data) {
            Log.e(TAG, "PairingCommandCallback::onError::Command::" + command.toString() + "::errorCode::" + errorCode + "::message::" + message);
            // During pairing, any error fails the attempt. Without a pairing callback, only
            // CardReaderNotConnected is acted on; other codes are only logged.
            if (hasPairingCallback()) reportFailed();
            else {
                if (ErrorCode.CardReaderNotConnected == errorCode) {
                    // On Bluetooth the device is closed only when the message mentions the
                    // Bluetooth channel, and other not-connected errors there return without
                    // closing. On any other transport the device is closed.
                    if (getActivatedDeviceCommunicationType() == CommunicationType.Bluetooth &&
                            !message.contains("Bluetooth channel"))
                        return;
                    closeDevice(message);
                }
            }
        }

        @Override
        public void onCommandTimeout(Command command, String message) {
            Log.e(TAG, "PairingCommandCallback::onCommandTimeout::Command::" + command.toString() + "::message::" + message);
            // A timeout fails the pairing attempt if one is active. Otherwise it reports the
            // device as not connected, with the timeout message.
            if (hasPairingCallback()) reportFailed();
            else postDeviceStatusOnUiThread(currentDeviceStatusHandler, false, message);
        }

        @Override
        public void onSuspended(Command command) {
        }
    }

}
