/*
 * Drives a BBPOS audio-jack swiper through the SwiperController library: it turns the unified
 * Command set into controller calls and sends the controller's asynchronous events back to the
 * caller's callbacks. execute records lastCommand. KSN and version reads go through Runner, while
 * swipe start and stop commands are queued. processNextCommand issues one queued command at a
 * time, guarded by the commandRunning flag. Most SwiperEvents handlers clear that flag and pull
 * the next command when the controller reports an outcome or a waiting state. setContext must be
 * called before open, which creates the controller and asks whether a swiper is present; close
 * stops and deletes the controller and drops queued commands.
 */
package com.valnetia.roamreaderunifiedapi.magstripereaders;

import android.content.Context;

import com.bbpos.swiper.SwiperController;
import com.valnetia.roamreaderunifiedapi.callback.CalibrationListener;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;
import com.valnetia.roamreaderunifiedapi.utils.Runner;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Communication protocol implementation for BBPOS Swiper
 */

public class BbposCommunicationAdapter implements CommunicationAdapterInterface {

    private static final String TAG = BbposCommunicationAdapter.class.getSimpleName();

    /**
     * Null until open creates it and again after close; getSwiperState, isConnected and
     * processNextCommand all treat null as having no usable device.
     */
    private SwiperController swiperController;
    private Context context;
    /**
     * True from the moment a queued command is handed to the controller until an event handler
     * releases it; processNextCommand claims it with getAndSet, so only one queued command is in
     * flight at a time.
     */
    private final AtomicBoolean commandRunning = new AtomicBoolean(false);
    /**
     * Holds at most 20 pending swipe start/stop commands; add throws IllegalStateException on a
     * 21st command queued before any is polled.
     */
    private final ArrayBlockingQueue<Command> commandQueue = new ArrayBlockingQueue<>(20);
    /**
     * Callback for the current swipe; set by execute and cleared after a decode result, a decode
     * error, a timeout, or a command issued with no controller present.
     */
    private CommandCallback swipeCallback;
    /**
     * Callback for a pending KSN read; nulled once a result, error, interrupt or timeout has been
     * reported, so each read is answered at most once.
     */
    private CommandCallback ksnCallback;
    /**
     * Last command passed to execute; onError and onGetKsnCompleted use it to decide which
     * callback an event belongs to.
     */
    private Command lastCommand;
    private ConnectionCallback connectionCallback;

    private void initSwiper(Context context) {
        SwiperEvents swiperEvents = new SwiperEvents();
        try {
            // createInstance throws IllegalStateException when a controller instance already
            // exists, in which case the existing instance is fetched instead; the application
            // context is passed to the library instead of the caller's context.
            swiperController = SwiperController.createInstance(context.getApplicationContext(), swiperEvents);
        } catch (IllegalStateException e) {
            swiperController = SwiperController.getInstance();
        }
        // Runs on either path, so a reused instance gets the same detection, FSK and charge-up
        // settings as a new one.
        configureSwiper();
    }

    /**
     * Listener for SwiperController events; handlers that end or park a command reset
     * commandRunning and call processNextCommand so the queue keeps moving.
     */
    public final class SwiperEvents implements SwiperController.SwiperStateChangedListener {

        private SwiperEvents() {
        }

        @Override
        public void onError(final String message) {
            LogUtils.write(TAG, "onError:: " + message);
            // Routing depends on lastCommand; for any other last command the error is only logged.
            // Unlike the timeout and decode paths, the swipe callback is left in place here.
            if (lastCommand == Command.RetrieveKSN) {
                if (ksnCallback != null) {
                    ksnCallback.onError(Command.RetrieveKSN, ErrorCode.ERROR_READING_KSN, message, null);
                    ksnCallback = null;
                }
            } else if (lastCommand == Command.WaitForMagneticCardSwipe) {
                if (swipeCallback != null) {
                    swipeCallback.onError(Command.WaitForMagneticCardSwipe, ErrorCode.ReaderGeneralError, message, null);
                }
            }

            commandRunning.set(false);
            processNextCommand();
        }

        @Override
        public void onWaitingForDevice() {
            LogUtils.write(TAG, "onWaitingForDevice");
        }

        @Override
        public void onDevicePlugged() {
            LogUtils.write(TAG, "onDevicePlugged");
            try {
                // Only an idle controller is asked isSwiperHere; its answer arrives later through
                // onSwiperHere.
                if (SwiperController.SwiperControllerState.STATE_IDLE == getSwiperState()) {
                    swiperController.isSwiperHere();
                }
            } catch (IllegalStateException exception) {
                LogUtils.write(TAG, "Invalid state");
                connectionCallback.onOpenError(DeviceStatus.UNKNOWN);
            }
            LogUtils.write(TAG, "device plugged in. clearing command running flag");
            commandRunning.set(false);
            processNextCommand();
        }

        @Override
        public void onDeviceUnplugged() {
            LogUtils.write(TAG, "onDeviceUnplugged");
            if (connectionCallback != null) {
                connectionCallback.onClose("");
            } else {
                LogUtils.write(TAG, "Connection callback is null.");
            }
            LogUtils.write(TAG, "device disconnected. clearing command running flag and command queue");
            // The queue is emptied here, but not in onError or onInterrupted, so commands queued
            // for the removed device are not sent to whatever is plugged in next.
            commandRunning.set(false);
            commandQueue.clear();
        }

        @Override
        public void onInterrupted() {
            LogUtils.write(TAG, "onInterrupted");
            ErrorCode error = ErrorCode.ReaderInterrupted;
            // The KSN callback takes precedence: if both callbacks are set, only the KSN callback
            // hears about the interrupt.
            if (ksnCallback != null) {
                ksnCallback.onError(Command.RetrieveKSN, error, null, null);
                ksnCallback = null;
            } else {
                if (swipeCallback == null) {
                    LogUtils.writeInfo(TAG, "onInterrupted::failed to notify handler of error::" + error.toString());
                } else {
                    swipeCallback.onError(Command.WaitForMagneticCardSwipe, error, null, null);
                }
            }

            LogUtils.write(TAG, "interrupted. clearing command running flag");
            commandRunning.set(false);
            processNextCommand();
        }

        @Override
        public void onTimeout() {
            LogUtils.write(TAG, "onTimeout");
            // Same precedence as onInterrupted. This handler leaves commandRunning and the queue
            // untouched.
            if (ksnCallback != null) {
                ksnCallback.onError(Command.RetrieveKSN, ErrorCode.ReaderTimeout, null, null);
                ksnCallback = null;
            } else if (swipeCallback != null) {
                swipeCallback.onError(Command.WaitForMagneticCardSwipe, ErrorCode.ReaderTimeout, null, null);
                swipeCallback = null;
            }
        }

        @Override
        public void onWaitingForCardSwipe() {
            LogUtils.write(TAG, "onWaitingForCardSwipe");
            swipeCallback.onProgress(Command.WaitForMagneticCardSwipe, ProgressMessage.WaitingforCardSwipe, "Waiting for card swipe...");
            LogUtils.write(TAG, "waiting for swipe. clearing command running flag");
            // Once the controller is waiting for a swipe, the start command counts as finished, so
            // a queued StopWaitingForMagneticCardSwipe can run and cancel the wait.
            commandRunning.set(false);
            processNextCommand();
        }

        @Override
        public void onCardSwipeDetected() {
            LogUtils.write(TAG, "onCardSwipeDetected");
            swipeCallback.onProgress(Command.WaitForMagneticCardSwipe, ProgressMessage.SwipeDetected, "Swipe detected...");
        }

        @Override
        public void onDecodeCompleted(HashMap<String, String> decodeData) {
            LogUtils.write(TAG, "onDecodeCompleted");
            LogUtils.write(TAG, decodeData.toString());

            if (swipeCallback != null) {
                // The result map is a copy of every decoded field plus packedEncryptedTrack, built
                // from formatID, encTrack and partialTrack; any of the three that is missing is
                // passed to packEncTrackData as null.
                HashMap<String, String> results = new HashMap<>(decodeData);
                String formatId = null;
                String encryptedTrack = null;
                String partialTrack = null;
                if (decodeData.containsKey("formatID")) {
                    formatId = decodeData.get("formatID");
                }
                if (decodeData.containsKey("encTrack")) {
                    encryptedTrack = decodeData.get("encTrack");
                }
                if (decodeData.containsKey("partialTrack")) {
                    partialTrack = decodeData.get("partialTrack");

                }
                String packedTrack = SwiperController.packEncTrackData(formatId, encryptedTrack, partialTrack);
                results.put("packedEncryptedTrack", packedTrack);
                ((G4XDeviceManager.BbposCommandCallback)swipeCallback).onSuccess(Command.WaitForMagneticCardSwipe, results);
                swipeCallback = null;
            }
            LogUtils.write(TAG, "decode completed. clearing command running flag");
            commandRunning.set(false);
            processNextCommand();
        }

        @Override
        public void onNoDeviceDetected() {
            LogUtils.write(TAG, "onNoDeviceDetected");
        }

        @Override
        public void onGetKsnCompleted(String ksn) {
            LogUtils.write(TAG, "onGetKsnCompleted::" + ksn);
            // The result is delivered only while lastCommand is still RetrieveKSN. A null or empty
            // KSN becomes ERROR_READING_KSN; otherwise the KSN string is sent as bytes in the
            // platform default charset.
            if (lastCommand == Command.RetrieveKSN) {
                if (ksn == null || ksn.isEmpty()) {
                    ksnCallback.onError(Command.RetrieveKSN, ErrorCode.ERROR_READING_KSN, null, null);
                } else {
                    ksnCallback.onSuccess(Command.RetrieveKSN, ksn.getBytes());
                }
                ksnCallback = null;
            }
        }

        @Override
        public void onDecodeError(SwiperController.DecodeResult decodeResult) {
            if (swipeCallback != null) {
                String errorMessage = "Unknown decode error";
                ErrorCode errorCode = ErrorCode.G4x_DECODE_UNKNOWN_ERROR;
                // A null DecodeResult, or one not listed below, keeps G4x_DECODE_UNKNOWN_ERROR
                // with "Unknown decode error".
                if (decodeResult != null) {
                    switch (decodeResult) {
                        case DECODE_SWIPE_FAIL:
                            errorMessage = "Swipe fail";
                            errorCode = ErrorCode.G4X_DECODE_SWIPE_FAIL;
                            break;
                        case DECODE_TAP_FAIL:
                            errorMessage = "Tap fail";
                            errorCode = ErrorCode.G4X_DECODE_TAP_FAIL;
                            break;
                        case DECODE_CRC_ERROR:
                            errorMessage = "CRC error";
                            errorCode = ErrorCode.G4X_DECODE_CRC_ERROR;
                            break;
                        case DECODE_COMM_ERROR:
                            errorMessage = "Communication error";
                            errorCode = ErrorCode.G4X_DECODE_COMM_ERROR;
                            break;
                        case DECODE_CARD_NOT_SUPPORTED:
                            errorMessage = "Card not supported";
                            errorCode = ErrorCode.G4X_DECODE_CARD_NOT_SUPPORTED;
                            break;
                    }
                }

                LogUtils.write(TAG, errorMessage);
                LogUtils.write(TAG, "Swiper state = " + getSwiperState().name());
                swipeCallback.onError(Command.WaitForMagneticCardSwipe, errorCode, errorMessage, null);
                swipeCallback = null;
            }
            LogUtils.write(TAG, "decode error. clearing command running flag");
            commandRunning.set(false);
            processNextCommand();
        }

        @Override
        public void onSwiperHere(boolean swiperHereStatus) {
            LogUtils.write(TAG, "onSwiperHere::" + swiperHereStatus);
            if (connectionCallback == null) {
                LogUtils.write(TAG, "connection callback is null");
                return;
            }

            // On false, the caller first gets onClose(null) and then
            // onOpenError(OPEN_DEVICE_FAILED), in that order.
            if (swiperHereStatus) {
                connectionCallback.onOpenSuccess();
            } else {
                LogUtils.write(TAG, "Swiper is in Invalid state.");
                connectionCallback.onClose(null);
                connectionCallback.onOpenError(DeviceStatus.OPEN_DEVICE_FAILED);
            }
        }

    }

    /**
     * Queues the command and tries to run it at once; if another command is in flight, it waits
     * until an event handler calls processNextCommand.
     */
    private void enqueueCommand(Command command) {
        commandQueue.add(command);
        processNextCommand();
    }

    private SwiperController.SwiperControllerState getSwiperState() {
        // A missing controller is reported as waiting for device, so checks against STATE_IDLE
        // treat it as not ready.
        if (swiperController == null) {
            return SwiperController.SwiperControllerState.STATE_WAITING_FOR_DEVICE;
        } else {
            return swiperController.getSwiperControllerState();
        }
    }

    private void processNextCommand() {
        // getAndSet claims the flag atomically; if it was already set, nothing is polled and the
        // command stays queued.
        if (!commandRunning.getAndSet(true)) {
            try {
                Command command = commandQueue.poll();
                if (command == null) {
                    commandRunning.set(false);
                    return;
                } else {
                    LogUtils.write(TAG, "about to execute command: " + command);
                    if (swiperController != null) {
                        SwiperController.SwiperControllerState state = getSwiperState();
                        String message = "no action for command. clearing command running flag";
                        // Only the swipe start and stop commands have actions. Each returns with
                        // the flag still set, so the resulting controller event releases it. Start
                        // is issued only from idle and stop only when not idle; for example, a
                        // start while a swipe is already active is dropped with a log.
                        switch (command) {
                            case StopWaitingForMagneticCardSwipe:
                                if (SwiperController.SwiperControllerState.STATE_IDLE != state) {
                                    swiperController.stopSwiper();
                                    return;
                                } else {
                                    message = "swiper idle. not stopping swiper";
                                }
                                break;
                            case WaitForMagneticCardSwipe:
                                if (SwiperController.SwiperControllerState.STATE_IDLE == state) {
                                    swiperController.startSwiper();
                                    return;
                                } else {
                                    message = "swiper not idle. not starting swiper";
                                }
                                break;
                        }
                        LogUtils.write(TAG, message);
                    } else {
                        LogUtils.write(TAG, "swiperController is not initialized");
                        if (swipeCallback != null) {
                            swipeCallback.onError(command, ErrorCode.ReaderNotInitialized, "", null);
                        }
                        swipeCallback = null;
                    }
                }
            } catch (IllegalStateException e) {
                LogUtils.write(TAG, "illegal state exception: " + e.toString());
            }
            // Reached only when no controller call was made; the flag is released here and the
            // method recurses to drain the remaining commands one at a time.
            commandRunning.set(false);
            if (commandQueue.size() > 0) {
                processNextCommand();
            }
        } else {
            LogUtils.write(TAG, "unable to execute next command. command already running");
        }
    }

    private void setSwipeTimeout(int timeout) {
        if (swiperController != null) {
            swiperController.setSwipeTimeout(timeout);
        }
    }

    private void configureSwiper() {
        swiperController.setDetectDeviceChange(true);
        swiperController.setFskRequired(false);
        swiperController.setSwipeTimeout(-1.0);
        swiperController.setChargeUpTime(0.6);
        swiperController.setKsnChargeUpTime(0.6);
    }

    private void requestKsn() {
        // The KSN request bypasses the queue and never touches commandRunning; its result comes
        // back through onGetKsnCompleted.
        Runner.getInstance().run(new Runnable() {
            @Override
            public void run() {
                if (swiperController != null) {
                    swiperController.getSwiperKsn();
                }
            }
        });
    }

    private void readVersion(final CommandCallback callback) {
        Runner.getInstance().run(new Runnable() {
            @Override
            public void run() {
                // The version stays empty when there is no controller or the library throws
                // NullPointerException, giving "Firmware version :  API Version: " followed by the
                // library API version.
                String firmwareVersion = "";
                try {
                    if (swiperController != null) {
                        firmwareVersion = swiperController.getSwiperFirmwareVersion();
                    }
                } catch (NullPointerException e) {
                    LogUtils.writeError(TAG, e.toString());
                }

                String result = "Firmware version : " + firmwareVersion + " API Version: " + SwiperController.getSwiperAPIVersion();
                if (null != callback) {
                    callback.onSuccess(Command.ReadVersion, result.getBytes());
                }
                // lastCommand is cleared only if it is still ReadVersion, so a command issued
                // while this ran is not erased.
                if (lastCommand == Command.ReadVersion) {
                    lastCommand = null;
                }
            }
        });
    }

    @Override
    public boolean cancelExecute() {
        // Returns true without stopping anything; a pending swipe is stopped by executing
        // StopWaitingForMagneticCardSwipe.
        return true;
    }

    @Override
    public void cancelFirmwareUpdate() {

    }

    @Override
    public void cancelOpen() {

    }

    @Override
    public void close(String currentReaderAddress, ConnectionCallback callback) {
        // The queue and flag are cleared first, so a late event calling processNextCommand finds
        // nothing to issue; a non-idle controller is stopped before deleteSwiper, and the next
        // open creates a fresh one.
        commandRunning.set(false);
        commandQueue.clear();
        if (swiperController != null) {
            if (swiperController.getSwiperControllerState() != SwiperController.SwiperControllerState.STATE_IDLE) {
                swiperController.stopSwiper();
            }
            swiperController.deleteSwiper();
            swiperController = null;
        }
    }

    @Override
    public void execute(Command command, String data, int timeout, CommandCallback callback) {
        if (command == null) {
            return;
        }
        // Commands other than the four below only update lastCommand.
        lastCommand = command;
        if (command == Command.RetrieveKSN) {
            ksnCallback = callback;
            requestKsn();
        } else if (command == Command.WaitForMagneticCardSwipe) {
            setSwipeTimeout(timeout);
            swipeCallback = callback;
            enqueueCommand(command);
        } else if (command == Command.ReadVersion) {
            readVersion(callback);
        } else if (command == Command.StopWaitingForMagneticCardSwipe) {
            enqueueCommand(command);
        }
    }

    @Override
    public CommunicationType getActiveCommunicationType() {
        // Always AudioJack, whatever reader is attached.
        return CommunicationType.AudioJack;
    }

    @Override
    public boolean isConnected() {
        if (swiperController == null) {
            return false;
        }
        // Relies on the controller's own device detection; false once close has deleted the
        // controller.
        return swiperController.isDevicePresent();
    }

    @Override
    public void open(DeviceConnectionInfo deviceConnectionInfo, ConnectionCallback callback) {
        // Without a context no controller can be created, so the open fails immediately.
        if (context == null) {
            if (callback != null) {
                callback.onOpenError(DeviceStatus.OPEN_DEVICE_FAILED);
            }
        } else {
            connectionCallback = callback;
            if (swiperController == null) {
                initSwiper(context);
            }
            LogUtils.write(TAG, "initReader: Swiper state = " + swiperController.getSwiperControllerState());
            // Only an idle controller is asked; otherwise presence is checked later by
            // onDevicePlugged, which also calls isSwiperHere when the controller is idle.
            if (swiperController.getSwiperControllerState() == SwiperController.SwiperControllerState.STATE_IDLE) {
                swiperController.isSwiperHere();
            }
        }
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void startCalibration(CalibrationListener calibrationListener) {

    }

    @Override
    public void stopCalibration() {

    }

    @Override
    public void triggerRki(String s, DeviceConnectionInfo deviceConnectionInfo, CommandCallback commandCallback) {

    }

    @Override
    public void updateFirmware(String s, DeviceConnectionInfo deviceConnectionInfo, CommandCallback commandCallback, ConnectionCallback connectionCallback) {

    }
}
