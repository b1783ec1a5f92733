/*
 * Detects a reader attached through the audio jack by reacting to headset plug broadcasts and
 * trying each preferred device type in turn. Starting at preferredIndex, tryNextDeviceType
 * initializes that type's device manager with DetectionStatusHandler. An error moves the index
 * forward, releases the current manager and tries the next type once the release is done. For a
 * LandiReader the connection is reported only after a version read confirms the hardware type.
 * After a confirmed connection drops, the type that connected is moved to the front of the list.
 * preferredIndex, currentDeviceManager and reconnectPending are shared by the receiver, the
 * handler and the release callback.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnetia.roamreaderunifiedapi.AutoDetectDeviceManager;
import com.valnetia.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.LedPairingCallback;
import com.valnetia.roamreaderunifiedapi.callback.ReleaseHandler;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.data.CalibrationParameters;
import com.valnetia.roamreaderunifiedapi.data.ReaderVersionInfo;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AJAutoDetectDeviceManager extends AutoDetectDeviceManager {
    private static final String TAG = AJAutoDetectDeviceManager.class.getSimpleName();
    /**
     * Position in preferredDeviceTypes of the type being tried. It may equal the list size, which
     * means every type has been tried.
     */
    private int preferredIndex;
    private Context context;
    /**
     * When set, tryNextDeviceType uses the initialize overload that takes calibration. It is
     * cleared by release.
     */
    private CalibrationParameters calibrationParameters;
    /**
     * True from a confirmed connection until the next disconnect. Only then is a disconnect
     * reported and the list reordered.
     */
    private boolean reconnectPending;
    private boolean receiverRegistered;
    private DetectionStatusHandler detectionStatusHandler = new DetectionStatusHandler();
    private HeadsetPlugReceiver headsetPlugReceiver = new HeadsetPlugReceiver();
    private final List<DeviceType> communicationSupportedTypes = Arrays.asList(DeviceType.G4x, DeviceType.RP450c, DeviceType.RP750x, DeviceType.RP350x);

    public AJAutoDetectDeviceManager(List<DeviceType> preferredDeviceTypes) {
        super(preferredDeviceTypes);
    }

    @Override
    public boolean isCommunicationTypeSupportedByPreferredDevices() {
        // An empty preference list yields true.
        boolean result = true;
        for (DeviceType deviceType : this.preferredDeviceTypes) {
            if (!communicationSupportedTypes.contains(deviceType)) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public void getAlreadyPairedDevices(Context context, String applicationExternalDirectoryPath, DeviceResponseHandler response) {
        sendCommandNotSupportedError(Command.alreadyPairedDevices, response);
    }

    @Override
    public boolean initialize(Context context, final DeviceStatusHandler handler) {
        // Unregisters the receiver from the earlier context before registering again, so a
        // repeated initialize does not leave two registrations.
        if (this.context != null && receiverRegistered) {
            unregisterAudioJackListener(this.context, headsetPlugReceiver);
        }

        // The application context is kept rather than the given one, because it is reused for
        // registration and for every candidate manager's initialize.
        this.context = context.getApplicationContext();
        registerAudioJackListener(this.context, headsetPlugReceiver);
        receiverRegistered = true;
        return super.initialize(context, handler);
    }

    @Override
    public boolean initialize(Context context, boolean enablePairDeviceFunctionality, final DeviceStatusHandler handler) {
        // The pairing, timeout and name options of these overloads are ignored, and all of them
        // end in the two-argument initialize.
        return initialize(context, handler);
    }

    @Override
    public boolean initialize(Context context, boolean enablePairDeviceFunctionality, int blueToothTimeout, String blueToothDeviceName, final DeviceStatusHandler handler) {
        return initialize(context, handler);
    }

    @Override
    public boolean initialize(Context context, boolean deviceListShowFlag, int timeoutBetweenPingPongInSeconds, final DeviceStatusHandler handler) {
        return initialize(context, handler);
    }

    @Override
    public boolean initialize(Context context, final DeviceStatusHandler handler, CalibrationParameters calibrationParameters) {
        this.calibrationParameters = calibrationParameters;
        return initialize(context, handler);
    }

    @Override
    public boolean initialize(Context context, Boolean enablePairDeviceFunctionality, final DeviceStatusHandler handler, LedPairingCallback ledPairingCallback) {
        // Reports that LED pairing is not supported, then continues with a normal initialize.
        ledPairingCallback.notSupported();
        return initialize(context, enablePairDeviceFunctionality, handler);
    }

    @Override
    public void release(ReleaseHandler releaseHandler) {
        this.calibrationParameters = null;
        unregisterAudioJackListener(context, headsetPlugReceiver);
        super.release(releaseHandler);
    }

    @Override
    public boolean release() {
        this.calibrationParameters = null;
        unregisterAudioJackListener(context, headsetPlugReceiver);
        return super.release();
    }

    /**
     * Given to every candidate device manager. It turns that manager's events into detection
     * progress for the outer statusHandler.
     */
    public final class DetectionStatusHandler implements DeviceStatusHandler {

        private DetectionStatusHandler() {

        }

        @Override
        public void onConnected() {
            LogUtils.writeInfo(TAG, "onConnected() " + describeCurrentDevice());
            // A LandiReader counts as connected only after readVersion confirms its hardware type.
            // Other managers are reported at once.
            if (currentDeviceManager instanceof LandiReader) {
                // Confirm the hardware type before reporting the connection
                currentDeviceManager.getConfigurationManager().readVersion(new VersionResponseHandler());
            } else {
                handleReallyConnected();
            }
        }

        private void handleReallyConnected() {
            LogUtils.write(TAG, "onReallyConnected() " + describeCurrentDevice());

            if (currentDeviceManager != null) {
                // Set even when no statusHandler is present, so a later disconnect still reorders
                // the list.
                AJAutoDetectDeviceManager.this.reconnectPending = true;
                if (statusHandler != null) {
                    isDetectionInProgress = false;
                    statusHandler.onConnected();
                }
            }
        }

        @Override
        public void onDisconnected() {
            LogUtils.writeInfo(TAG, "onDisconnected() " + describeCurrentDevice());
            // A disconnect that arrives before a confirmed connection is ignored here.
            if (AJAutoDetectDeviceManager.this.reconnectPending) {
                AJAutoDetectDeviceManager.this.reconnectPending = false;
                if (statusHandler != null) {
                    statusHandler.onDisconnected();
                }
                // Move the last connected type to the front so it is tried first next time
                preferredDeviceTypes.add(0, preferredDeviceTypes.remove(preferredIndex));
                preferredIndex = 0;
            }
        }

        @Override
        public void onError(String s) {
            LogUtils.write(TAG, "onError() " + describeCurrentDevice());
            // Moves to the next type. The attempt itself is started from the release callback, not
            // here.
            preferredIndex++;
            releaseCurrentDeviceManager();
        }

        private String describeCurrentDevice() {
            return currentDeviceManager == null ?
                    "null" :
                    currentDeviceManager.getType().getDisplayName();
        }

        public final class VersionResponseHandler implements DeviceResponseHandler {

            @Override
            public void onResponse(Map<Parameter, Object> responseMap) {
                Object errorObject = responseMap.get(Parameter.ResponseCode);
                // Compared by identity with ResponseCode.Error, so a map without a response code
                // counts as success.
                if (ResponseCode.Error != errorObject) {
                    ReaderVersionInfo readerVersionInfo = (ReaderVersionInfo) responseMap.get(Parameter.ReaderVersionInfo);
                    if (readerVersionInfo != null) {
                        // Compares the hardware type reported by the reader with the one expected
                        // for the current manager's type.
                        boolean verifyHardwareType = currentDeviceManager.getType().matchesHardwareType(readerVersionInfo.getHardwareType());
                        if (verifyHardwareType) {
                            DetectionStatusHandler.this.handleReallyConnected();
                        } else {
                            if (statusHandler != null) {
                                DetectionStatusHandler.this.onError("Hardware Type Mismatch");
                            }
                        }
                    } else {
                        DetectionStatusHandler.this.onError("ReadVersionInfo tag not in response");
                    }
                } else {
                    DetectionStatusHandler.this.onError("Read version failed");
                }
            }

            @Override
            public void onProgress(ProgressMessage progressMessage, String s) {

            }
        }

    }

    private void releaseCurrentDeviceManager() {
        // With no current manager nothing is released, and detection does not move on.
        if (currentDeviceManager != null) {
            currentDeviceManager.release(new ReleaseHandler() {
                @Override
                public void done() {
                    // Clearing the state before tryNextDeviceType makes the next attempt start
                    // only after the old manager has finished releasing.
                    currentDeviceManager = null;
                    reconnectPending = false;
                    tryNextDeviceType();
                }
            });
        }
    }

    public final class HeadsetPlugReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // The Android state extra is 0 for unplugged and 1 for plugged. A missing extra
                // reads as -1 and is ignored.
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        LogUtils.write(TAG, "Headset is unplugged");
                        postOnDetectionStopped();
                        break;
                    case 1:
                        LogUtils.write(TAG, "Headset is plugged");
                        postOnDetectionStarted();
                        // Wraps to the start when the previous pass ran past the end, so each
                        // plug-in can run through the list again.
                        if (preferredIndex >= preferredDeviceTypes.size()) {
                            preferredIndex = 0;
                        }
                        tryNextDeviceType();
                        break;
                    default:
                        break;
                }
            }
        }

    }

    private void tryNextDeviceType() {
        // Running past the end stops detection rather than wrapping. Only a new plug-in event
        // wraps the index.
        if (preferredIndex >= preferredDeviceTypes.size()) {
            LogUtils.writeInfo(TAG, "End of the preferred device types list, stop detection");
            postOnDetectionStopped();
            return;
        }

        LogUtils.writeInfo(TAG, "initialize(" + preferredIndex + ")");
        DeviceType deviceType = preferredDeviceTypes.get(preferredIndex);
        // If this returns null, nothing is initialized and the index does not move, so detection
        // waits for the next plug-in event.
        currentDeviceManager = RoamReaderUnifiedAPI.getDeviceManager(deviceType);
        if (currentDeviceManager != null) {
            LogUtils.writeInfo(TAG, "DM.init: " + currentDeviceManager.getType().getDisplayName());
            if (calibrationParameters != null) {
                currentDeviceManager.initialize(context, detectionStatusHandler, calibrationParameters);
            } else {
                currentDeviceManager.initialize(context, detectionStatusHandler);
            }
        }
    }
}
