/*
 * Base for the managers that detect an attached reader. A subclass listens on one kind of link,
 * marks detection started and stopped, and once it knows the model calls updateDeviceManager. That
 * method picks the model's manager over the same communicationManager and activates the found
 * device. Status outcomes reach the handler kept by initialize, always posted to the main looper,
 * and unsupported commands get an error response the same way. Release drops the current manager
 * so that a new detection starts from none.
 */
package com.valnetia.roamreaderunifiedapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.LedPairingCallback;
import com.valnetia.roamreaderunifiedapi.callback.ReleaseHandler;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.data.CalibrationParameters;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationAdapter;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY3000DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY5500DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY6500DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY8500DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY9500DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.RP450cDeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.RP45BTDeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.RP45USBDeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.RP750XDeviceManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Finds which of the preferred reader models is attached and hands it to that model's device
 * manager (currentDeviceManager). Subclasses watch one kind of link (audio jack, USB); the
 * connection outcome goes to the status handler given to initialize.
 */
public abstract class AutoDetectDeviceManager {
    /**
     * Tried in this order. A copy of the caller's list, which subclasses reorder.
     */
    protected final List<DeviceType> preferredDeviceTypes;
    /**
     * Null until updateDeviceManager picks a manager, and null again after either release.
     */
    protected DeviceManager currentDeviceManager;
    protected DeviceStatusHandler statusHandler;
    protected BaseCommunicationManager communicationManager;
    /**
     * Set only by the detection start and stop hooks and cleared by both releases; this class
     * reads it nowhere.
     */
    protected boolean isDetectionInProgress;

    /**
     * Copying keeps a subclass's reordering away from the caller's list, and a later change by the
     * caller leaves detection alone; a null list throws here.
     */
    public AutoDetectDeviceManager(List<DeviceType> preferredDeviceTypes) {
        this.preferredDeviceTypes = new ArrayList<>(preferredDeviceTypes);
    }

    public abstract boolean isCommunicationTypeSupportedByPreferredDevices();

    public abstract void getAlreadyPairedDevices(Context context, String filter, DeviceResponseHandler responseHandler);

    public abstract boolean initialize(Context context, boolean enablePairing, DeviceStatusHandler handler);

    public abstract boolean initialize(Context context, boolean enablePairing, int timeout, DeviceStatusHandler handler);

    public abstract boolean initialize(Context context, boolean enablePairing, int timeout, String deviceName, DeviceStatusHandler handler);

    public abstract boolean initialize(Context context, Boolean enablePairing, DeviceStatusHandler handler, LedPairingCallback ledPairingCallback);

    public abstract boolean initialize(Context context, DeviceStatusHandler handler, CalibrationParameters calibrationParameters);

    /**
     * Keeps the status handler that detection outcomes are reported to, and readies this manager's
     * own link (a Landi adapter unless the subclass set another).
     */
    public boolean initialize(Context context, DeviceStatusHandler handler) {
        // The handler is stored before the link check, so it is kept even when there is no link to
        // prepare.
        this.statusHandler = handler;
        if (communicationManager != null) {
            // An adapter set earlier is left in place; only a missing one is filled with a Landi
            // adapter before the link is initialized.
            if (communicationManager.getCommunicationAdapter() == null) {
                communicationManager.setCommunicationAdapter(new LandiCommunicationAdapter());
            }
            communicationManager.initialize(context);
        }
        // Always true, so a problem during link setup does not show in this result.
        return true;
    }

    public DeviceType getType() {
        return DeviceType.UNKNOWN;
    }

    /**
     * Releases the detected reader's manager, if any.
     */
    public boolean release() {
        if (currentDeviceManager != null) {
            currentDeviceManager.release();
            currentDeviceManager = null;
        }
        isDetectionInProgress = false;
        return true;
    }

    public void release(ReleaseHandler releaseHandler) {
        // The manager is taken and the fields cleared before releasing, so a call made from the
        // release callback finds no current manager.
        DeviceManager deviceManager = currentDeviceManager;
        currentDeviceManager = null;
        isDetectionInProgress = false;
        if (deviceManager != null) {
            deviceManager.release(releaseHandler);
        } else {
            // With nothing to release, the handler is told at once, on the calling thread.
            releaseHandler.done();
        }
    }

    protected void postOnDetectionStarted() {
        isDetectionInProgress = true;
    }

    protected void postOnDetectionStopped() {
        isDetectionInProgress = false;
    }

    /**
     * Makes the manager of the detected model current, sharing this link, and activates the device
     * on it.
     */
    protected void updateDeviceManager(Device device, DeviceType deviceType) {
        // Switching on a null type throws NullPointerException. The nine models listed here get a
        // manager bound to this object's communicationManager.
        switch (deviceType) {
            case RP450c:
                currentDeviceManager = RP450cDeviceManager.getInstance(communicationManager);
                break;
            case RP45BT:
                currentDeviceManager = RP45BTDeviceManager.getInstance(communicationManager);
                break;
            case RP45USB:
                currentDeviceManager = RP45USBDeviceManager.getInstance(communicationManager);
                break;
            case RP750x:
                currentDeviceManager = RP750XDeviceManager.getInstance(communicationManager);
                break;
            case MOBY3000:
                currentDeviceManager = MOBY3000DeviceManager.getInstance(communicationManager);
                break;
            case MOBY5500:
                currentDeviceManager = MOBY5500DeviceManager.getInstance(communicationManager);
                break;
            case MOBY6500:
                currentDeviceManager = MOBY6500DeviceManager.getInstance(communicationManager);
                break;
            case MOBY8500:
                currentDeviceManager = MOBY8500DeviceManager.getInstance(communicationManager);
                break;
            case MOBY9500:
                currentDeviceManager = MOBY9500DeviceManager.getInstance(communicationManager);
                break;
            default:
                // Other types come from RoamReaderUnifiedAPI's lookup, which does not receive this
                // link.
                currentDeviceManager = RoamReaderUnifiedAPI.getDeviceManager(deviceType);
                break;
        }
        // Activation runs only when a manager was found, so a type with no manager leaves
        // currentDeviceManager null and reports nothing.
        if (currentDeviceManager != null) {
            currentDeviceManager.getConfigurationManager().activateDevice(device);
        }
    }

    /**
     * Connected reports onConnected; otherwise a message reports onError and no message
     * onDisconnected. Runs on the UI thread; a null handler is skipped.
     */
    protected void postDeviceStatusOnUiThread(final DeviceStatusHandler handler, final boolean connected, final String message) {
        if (handler == null) {
            return;
        }
        // The flag and message are captured now, so the handler sees the state at posting time
        // even though it runs later. For example, connected false with message "timeout" calls
        // onError("timeout").
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    handler.onConnected();
                } else if (message != null) {
                    handler.onError(message);
                } else {
                    handler.onDisconnected();
                }
            }
        });
    }

    protected void sendCommandNotSupportedError(Command command, final DeviceResponseHandler handler) {
        final Map<Parameter, Object> response = new EnumMap<>(Parameter.class);
        response.put(Parameter.Command, command);
        response.put(Parameter.ResponseCode, ResponseCode.Error);
        response.put(Parameter.ErrorCode, ErrorCode.NOT_SUPPORTED_BY_READER);
        // The response is built before posting, and the handler is called later on the main
        // thread, never inside this call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onResponse(response);
            }
        });
    }

    protected void registerAudioJackListener(Context context, BroadcastReceiver receiver) {
        // The filter matches the system headset plug broadcast, so the receiver hears jack
        // insertions and removals. It is a sticky broadcast, so the current state is delivered
        // right after registering.
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    /**
     * Unregistering a receiver that is not registered is ignored.
     */
    protected void unregisterAudioJackListener(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
