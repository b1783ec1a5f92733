/*
 * Watches USB attach and detach broadcasts and the devices already attached, picks out those with
 * one fixed vendor id, and works out which reader type is plugged in before handing the device to
 * a type-specific manager. The type is first looked for in the USB product name. When that finds
 * nothing, a connection is opened and a read-version command is sent, and the hardware type in the
 * reply decides. initialize must run first: it stores the Context that the attach and release
 * steps use, registers the receiver and scans the attached devices.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.valnetia.roamreaderunifiedapi.AutoDetectDeviceManager;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.LedPairingCallback;
import com.valnetia.roamreaderunifiedapi.callback.ReleaseHandler;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.data.CalibrationParameters;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;
import com.valnetia.roamreaderunifiedapi.data.ReaderVersionInfo;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors.USBForcedUserModeConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.utils.LandiCommandHelper;
import com.valnetia.roamreaderunifiedapi.utils.LandiResponseParser;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class USBAutoDetectDeviceManager extends AutoDetectDeviceManager {
    private static final String logTag = "USBAutoDetectDeviceManager";

    /**
     * Types this USB path can serve; isCommunicationTypeSupportedByPreferredDevices checks every
     * preferred type against this list.
     */
    private static final List<DeviceType> supportedDeviceTypes = Arrays.asList(
            DeviceType.RP450c,
            DeviceType.RP45BT,
            DeviceType.RP45USB,
            DeviceType.RP750x,
            DeviceType.MOBY3000,
            DeviceType.MOBY8500,
            DeviceType.MOBY9500,
            DeviceType.MOBY5500,
            DeviceType.MOBY6500
    );

    /**
     * Maps a device type to substrings looked for in the upper-cased USB product name. Only two
     * types have entries, so other types are found through the read-version command. The static
     * block makes the map unmodifiable after filling it.
     */
    private static Map<DeviceType, String[]> deviceTypeProductNames = new HashMap<>();

    static {
        deviceTypeProductNames.put(DeviceType.RP750x, new String[] { "RP75XX"});
        deviceTypeProductNames.put(DeviceType.MOBY8500, new String[] { "MOBX5XX", "MOB85" });

        deviceTypeProductNames = Collections.unmodifiableMap(deviceTypeProductNames);
    }

    /**
     * Set by initialize and read on attach and release; it is null until initialize runs.
     */
    private Context context;

    /**
     * Replaced on each supported attach by a callback for that device. release sets it to null, so
     * any close made after that passes a null callback.
     */
    private ConnectionCallback connectionCallback;

    /**
     * The same receiver instance is reused, which is why registration unregisters it first.
     */
    private UsbReceiver usbReceiver = new UsbReceiver();
    /**
     * Delay in milliseconds before connecting to an attached device
     * whose USB permission is already granted
     */
    int connectionDelay = 0;

    public USBAutoDetectDeviceManager(List<DeviceType> preferredDeviceTypes) {
        super(preferredDeviceTypes);

        communicationManager = new LandiCommunicationManager();
    }

    /**
     * A constructor that also sets connectionDelay
     * @param preferredDeviceTypes
     * @param connectionDelayMs
     */
    public USBAutoDetectDeviceManager(List<DeviceType> preferredDeviceTypes, int connectionDelayMs) {
        super(preferredDeviceTypes);

        communicationManager = new LandiCommunicationManager();
        // Stored as given; the default of zero means the wait on attach adds no delay.
        connectionDelay = connectionDelayMs;
    }

    private void registerUsbAttachmentMonitor(Context context,
                                              final BroadcastReceiver mUsbReceiver) {
        LogUtils.write(logTag, "registerUSBAttachmentMonitor");

        // A null Context or receiver skips registration silently.
        if(context != null && mUsbReceiver != null) {
            // Unregistering first keeps the same receiver from being registered twice when
            // initialize runs again; the helper ignores the error raised if it was not registered.
            unregisterUsbReceiver(context, mUsbReceiver);

            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            context.registerReceiver(mUsbReceiver, filter);
        }
    }

    private void onUsbDeviceAttached(UsbDevice usbDevice) {
        // The device starts as UNKNOWN; once the real type is known, it is passed separately to
        // updateDeviceManager.
        Device device = Device.newUsbDeviceInstance(DeviceType.UNKNOWN, usbDevice);
        DeviceType detectedDeviceType = detectDeviceTypeFromProductName(usbDevice);

        // A new callback per attach ties the open, command and close results to this device, and
        // it replaces any earlier one.
        connectionCallback = new InternalUSBConnectionCallback(device);

        UsbManager usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
        // Without permission there is no wait, only a log line; the type detection below goes on
        // either way.
        if (usbManager.hasPermission(usbDevice)) {
            //wait connectionDelay (if any) before connecting when permission is already granted
            try {
                LogUtils.write(logTag, "Delayed connection for " + connectionDelay + "ms");
                // Blocks the calling thread for connectionDelay ms; if interrupted, it logs and
                // carries on.
                Thread.sleep(connectionDelay);
            } catch (InterruptedException e) {
                LogUtils.write(logTag, e);
            }
        } else {
            LogUtils.write(logTag, "USB permission should be granted by user");
        }

        // UNKNOWN means the product name matched nothing, so the type must come from a
        // read-version exchange over a real connection.
        if (detectedDeviceType == DeviceType.UNKNOWN) {
            determineDeviceType(device);
        } else {
            LogUtils.write(logTag, "Detected device type from UsbDevice");
            // Detection ends here without opening a connection.
            isDetectionInProgress = false;
            if (preferredDeviceTypes.contains(detectedDeviceType)) {
                updateDeviceManager(device, detectedDeviceType);
                // On this path no success status is posted directly; the chosen manager is given
                // the stored context and status handler instead.
                currentDeviceManager.initialize(context, statusHandler);
            } else {
                // The reason text is passed along with connectionCallback, whose onClose posts a
                // failure status carrying that text.
                communicationManager.close("Non-preferred device attached", connectionCallback);
                postOnDetectionStopped();
            }
        }
    }

    /**
     * If product name matches with any key-value pair in a deviceTypeProductNames,
     * then return corresponding DeviceType from Map, otherwise returns UNKNOWN
     * @param usbDevice
     * @return DeviceType (UNKNOWN is default)
     */
    private DeviceType detectDeviceTypeFromProductName(UsbDevice usbDevice) {
        // UNKNOWN is returned for a null device, an empty product name, or no match.
        DeviceType detectedDeviceType = DeviceType.UNKNOWN;

        if(usbDevice != null && !TextUtils.isEmpty(usbDevice.getProductName())) {
            // Both sides are upper-cased, so matching ignores case: an entry listing "AB" matches
            // a product name "xaby", which becomes "XABY".
            String productName = usbDevice.getProductName().toUpperCase();

            LogUtils.write(logTag, "UsbDevice::productName::" + productName);

            for (Map.Entry<DeviceType, String[]> entry : deviceTypeProductNames.entrySet()) {
                for (String productName2 : entry.getValue()) {
                    if (productName.contains(productName2.toUpperCase())) {
                        detectedDeviceType = entry.getKey();
                        LogUtils.write(logTag, "Detected DeviceType::" + detectedDeviceType);
                        // This break leaves only the inner loop over one entry's strings; the
                        // outer loop goes on to the remaining entries.
                        break;
                    }
                }
            }
        }

        return detectedDeviceType;
    }

    private void checkAlreadyAttachedDevices(Context context) {
        UsbManager usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceMap = usbManager.getDeviceList();
        boolean found = false;
        // With no USB devices at all, nothing is posted and detection is not started; later
        // attaches arrive through the receiver.
        if(deviceMap.size() > 0) {
            postOnDetectionStarted();

            for(UsbDevice usbDevice : deviceMap.values()){
                // Each device with the vendor id is handled in turn, so with several attached, the
                // last call's callback is the one left in connectionCallback.
                if(isSupportedVendor(usbDevice)) {
                    found = true;

                    LogUtils.write(logTag, "USB device was already attached");

                    onUsbDeviceAttached(usbDevice);
                }
            }

            // Devices were present but none had the vendor id, so a failure status is posted.
            if(!found) {
                postDeviceStatusOnUiThread(statusHandler, false, "Unsupported device attached");
            }
        }
    }

    private void unregisterUsbReceiver(Context context, BroadcastReceiver mUsbReceiver) {
        // Any exception, such as for a receiver that is not registered, is swallowed, so callers
        // can unregister without checking first.
        try {
            context.unregisterReceiver(mUsbReceiver);
        } catch(Exception ex) { }
    }

    private boolean isNoCurrentDeviceConnected() {
        // True when no type-specific manager has taken over yet but the detection connection is
        // still open; release then closes that connection itself.
        return currentDeviceManager == null && communicationManager.isConnected();
    }

    private boolean isSupportedVendor(UsbDevice usbDevice) {
        // Only the vendor id is compared; the product id is not checked.
        return usbDevice != null && 9969 == usbDevice.getVendorId();
    }

    public void determineDeviceType(Device device) {
        DeviceConnectionInfo connectionInfo = new DeviceConnectionInfo(device, null);
        // The callback's onOpenSuccess sends the read-version command that settles the type;
        // connectionCallback must already have been set by onUsbDeviceAttached.
        communicationManager.open(connectionInfo, new USBForcedUserModeConnectionBehavior(), connectionCallback);
    }

    @Override
    public void getAlreadyPairedDevices(Context context, String macAddressFilter, DeviceResponseHandler responseHandler) {
        sendCommandNotSupportedError(Command.alreadyPairedDevices, responseHandler);
    }

    @Override
    public boolean initialize(Context context, DeviceStatusHandler statusHandler) {
        this.context = context;

        // The parent runs first and its result is returned, while the USB steps after it run
        // regardless of that result.
        boolean result = super.initialize(this.context, statusHandler);

        registerUsbAttachmentMonitor(this.context, usbReceiver);
        // Covers devices plugged in before the receiver was registered.
        checkAlreadyAttachedDevices(this.context);

        return result;
    }

    @Override
    public boolean initialize(Context context, boolean bluetoothEnabled, DeviceStatusHandler handler) {
        // The extra arguments of these overloads are ignored, and each ends in the two-argument
        // form.
        return initialize(context, handler);
    }

    @Override
    public boolean initialize(Context context, boolean isLongRange, int scanTimeout, DeviceStatusHandler handler) {
        return initialize(context, handler);
    }

    @Override
    public boolean initialize(Context context, boolean isLongRange, int scanTimeout, String macAddressFilter, DeviceStatusHandler handler) {
        return initialize(context, handler);
    }

    @Override
    public boolean initialize(Context context, Boolean isLongRange, DeviceStatusHandler handler, LedPairingCallback ledPairingCallback) {
        // ledPairingCallback is told LED pairing is not supported before setup goes on; it and
        // isLongRange must be non-null, since both are dereferenced.
        ledPairingCallback.notSupported();

        return initialize(context, isLongRange.booleanValue(), handler);
    }

    @Override
    public boolean initialize(Context context, DeviceStatusHandler handler, CalibrationParameters calibrationParameters) {
        return initialize(context, handler);
    }

    @Override
    public boolean isCommunicationTypeSupportedByPreferredDevices() {
        // Returns false at the first preferred type missing from supportedDeviceTypes; an empty
        // preferred list yields true.
        for(DeviceType dt: preferredDeviceTypes) {
            if (!supportedDeviceTypes.contains(dt)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean release() {
        // Clearing the callback and unregistering the receiver stop further attach handling before
        // the parent release.
        connectionCallback = null;
        unregisterUsbReceiver(context, usbReceiver);

        if(isNoCurrentDeviceConnected()) {
            LogUtils.write(logTag, "Closing device because currentDeviceManager is null");
            // Closes the detection connection that no manager took over, passing a null reason and
            // a null callback.
            communicationManager.close(null, null);
        }

        return super.release();
    }

    @Override
    public void release(final ReleaseHandler releaseHandler) {
        connectionCallback = null;
        unregisterUsbReceiver(context, usbReceiver);

        if(isNoCurrentDeviceConnected()) {
            LogUtils.write(logTag, "Closing device because currentDeviceManager is null");

            // Here the parent release is deferred to onClose, so the release handler is reached
            // only after the detection connection closes; the open callbacks do nothing.
            communicationManager.close(null, new ConnectionCallback() {
                @Override
                public void onOpenSuccess() {

                }

                @Override
                public void onClose(String reason) {
                    LogUtils.write(logTag, "release::onClose");

                    USBAutoDetectDeviceManager.super.release(releaseHandler);
                }

                @Override
                public void onOpenError(DeviceStatus error) {

                }


            });
        } else {
            // With a current manager, or with no open connection, the parent release runs at once.
            super.release(releaseHandler);
        }
    }

    /**
     * Registered only for the attach and detach actions, which are the two cases the switch
     * handles.
     */
    public final class UsbReceiver extends BroadcastReceiver {
        private UsbReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

            switch (action) {
                case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                    LogUtils.write(logTag, "USB device is attached");

                    // A device of another vendor is left alone, as on detach.
                    if(isSupportedVendor(usbDevice)) {
                        postOnDetectionStarted();
                        onUsbDeviceAttached(usbDevice);
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    LogUtils.write(logTag, "USB device is detached");

                    if (isSupportedVendor(usbDevice)) {
                        // Detach only marks detection as stopped; it neither closes the connection
                        // nor releases a manager.
                        postOnDetectionStopped();
                    }
                    break;
            }
        }
    }

    public class InternalUSBConnectionCallback implements ConnectionCallback {
        private Device device;

        public InternalUSBConnectionCallback(Device device) {
            this.device = device;
        }

        @Override
        public void onOpenSuccess() {
            LogUtils.write(logTag, "InternalUSBConnectionCallback::onOpenSuccess");
            LogUtils.write(logTag, "Sending ReadVersion command");

            // Asks the reader for its version with a 10000 ms timeout; the reply goes to a command
            // callback bound to the same device.
            communicationManager.execute(Command.ReadVersion,
                                         LandiCommandHelper.getReadVersionCommand(),
                                         10000,
                                         new InternalCommandCallback(device));
        }

        @Override
        public void onClose(final String message) {
            LogUtils.write(logTag, "InternalUSBConnectionCallback::onClose");

            // Closes requested with a reason during detection end here and post a failure status
            // with that reason.
            postDeviceStatusOnUiThread(statusHandler, false, message);
        }

        @Override
        public void onOpenError(DeviceStatus error) {
            LogUtils.write(logTag, "InternalUSBConnectionCallback::onOpenError");

            postDeviceStatusOnUiThread(statusHandler, false, error.toString());
        }
    }

    public class InternalCommandCallback implements CommandCallback {
        private Device device;

        public InternalCommandCallback(Device device) {
            this.device = device;
        }

        @Override
        public void onSuccess(Command command, byte[] response) {
            LogUtils.write(logTag, "InternalCommandCallback::onSuccess");

            // The parsed map may lack version info, which is handled by the null check below.
            Map<Parameter, Object> result = LandiResponseParser.parseReaderVersion(response, getType());
            ReaderVersionInfo readerVersionInfo = (ReaderVersionInfo) result.get(Parameter.ReaderVersionInfo);

            if (readerVersionInfo != null) {
                String hardwareType = readerVersionInfo.getHardwareType();
                DeviceType detectedDeviceType = DeviceType.getDeviceType(hardwareType);

                LogUtils.write(logTag, "Detected DeviceType::" + detectedDeviceType + "::HardwareType::" + hardwareType);

                if (detectedDeviceType != DeviceType.UNKNOWN) {
                    //RP45BT without a Bluetooth MAC address is treated as RP45USB
                    if ((detectedDeviceType == DeviceType.RP45BT) && TextUtils.isEmpty(readerVersionInfo.getBluetoothMacAddress())) {
                        detectedDeviceType = DeviceType.RP45USB;
                    }

                    // Detection ends for any known type, whether or not it is preferred.
                    isDetectionInProgress = false;

                    if (preferredDeviceTypes.contains(detectedDeviceType)) {
                        updateDeviceManager(device, detectedDeviceType);

                        // Success is posted only here, after the manager has switched to the
                        // detected type.
                        postDeviceStatusOnUiThread(statusHandler, true, null);
                    } else {
                        // Each of these close reasons goes with connectionCallback, whose onClose
                        // turns it into the failure message.
                        communicationManager.close("Non-preferred device attached", connectionCallback);
                    }
                } else {
                    communicationManager.close("Unknown device attached", connectionCallback);
                }
            } else {
                communicationManager.close("Unable to determine type of device attached", connectionCallback);
            }
        }

        @Override
        public void onError(Command command, ErrorCode errorCode, String additionalInfo, byte[] commandData) {
            LogUtils.write(logTag, "InternalCommandCallback::onError::code"+ errorCode + "::message::" + additionalInfo);

            // A command error posts a failure with the extra info, but no close is requested here.
            postDeviceStatusOnUiThread(statusHandler, false, additionalInfo);
        }

        @Override
        public void onSuspended(Command command) {
            LogUtils.write(logTag, "InternalCommandCallback::onSuspended");
        }

        @Override
        public void onCommandSent(Command command, String additionalInfo) {
            LogUtils.write(logTag, "InternalCommandCallback::onCommandSent");
        }

        @Override
        public void onProgress(Command command, ProgressMessage message, String additionalInfo) {
            LogUtils.write(logTag, "InternalCommandCallback::onProgress::message" + message);
        }

        @Override
        public void onCommandTimeout(Command command, String message) {
            // A timeout is only logged; no status is posted and no close is requested.
            LogUtils.write(logTag, "InternalCommandCallback::onCommandTimeout");
        }
    }
}
