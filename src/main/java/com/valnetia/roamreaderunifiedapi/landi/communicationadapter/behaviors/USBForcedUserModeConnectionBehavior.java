/*
 * Connects to a reader over USB HID, sends it a boot command, and then reconnects to the same
 * device over USB TLV. connect stores the adapter and builds two callbacks that share it.
 * ForwardingConnectionCallback drives the HID phase: when HID opens it sends the boot command
 * instead of reporting success. Once the command is sent, the HID link is closed with
 * UsbHidCloseConnectionCallback, whose onClose opens TLV with the caller's own callback. connect
 * must run before any of these callbacks fire, because they read the fields it sets.
 */
package com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors;

import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;
import com.valnetia.roamreaderunifiedapi.utils.LandiCommandHelper;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;

public class USBForcedUserModeConnectionBehavior implements ConnectionBehavior {

    private static final String TAG = USBForcedUserModeConnectionBehavior.class.getSimpleName();

    private ConnectionBehavior hidBehavior = new USBHIDConnectionBehavior();
    private ConnectionBehavior tlvBehavior = new USBTLVConnectionBehavior();
    /**
     * Also passed to close when the boot command fails before sending, so the caller receives
     * onClose through it.
     */
    private ForwardingConnectionCallback forwardingCallback;
    private UsbHidCloseConnectionCallback closeCallback;
    /**
     * Set by connect and read by both inner callbacks and by the boot command callback.
     */
    private CommunicationAdapterInterface communicationAdapter;

    public USBForcedUserModeConnectionBehavior() {
    }

    @Override
    public void connect(CommunicationAdapterInterface communicationAdapter, DeviceConnectionInfo deviceInfo, ConnectionCallback connectionCallback) {
        this.communicationAdapter = communicationAdapter;
        // Each connect replaces both callbacks, so events from an earlier connect go to the
        // callbacks built for it.
        this.forwardingCallback = new ForwardingConnectionCallback(connectionCallback);
        closeCallback = new UsbHidCloseConnectionCallback(deviceInfo, connectionCallback);
        LogUtils.write(TAG, "Opening USB_HID connection");
        hidBehavior.connect(communicationAdapter, deviceInfo, forwardingCallback);
    }

    /**
     * Passes HID open errors and closes straight to the caller but swallows open success, so the
     * caller sees success only from the later TLV connection.
     */
    public class ForwardingConnectionCallback implements ConnectionCallback {
        private ConnectionCallback wrappedCallback;

        public ForwardingConnectionCallback(ConnectionCallback connectionCallback) {
            this.wrappedCallback = connectionCallback;
        }

        @Override
        public void onOpenSuccess() {
            // Send boot command after the USB_HID connection is open
            sendBootCommand2();
        }

        @Override
        public void onOpenError(DeviceStatus deviceStatus) {
            wrappedCallback.onOpenError(deviceStatus);
        }

        @Override
        public void onClose(String disconnectMessage) {
            wrappedCallback.onClose(disconnectMessage);
        }
    }

    /**
     * Only handed to close, so its open events are just logged. Its onClose starts the TLV phase.
     */
    public class UsbHidCloseConnectionCallback implements ConnectionCallback {

        private ConnectionCallback delegateCallback;
        private DeviceConnectionInfo deviceInfo;

        public UsbHidCloseConnectionCallback(DeviceConnectionInfo deviceInfo, ConnectionCallback delegateCallback) {
            this.deviceInfo = deviceInfo;
            this.delegateCallback = delegateCallback;
        }

        @Override
        public void onOpenSuccess() {
            LogUtils.write(TAG, "UsbHidCloseConnectionCallback::onOpenSuccess");
        }

        @Override
        public void onOpenError(DeviceStatus deviceStatus) {
            LogUtils.write(TAG, "UsbHidCloseConnectionCallback::onOpenError");
        }

        @Override
        public void onClose(String disconnectMessage) {
            // Once the USB_HID connection is closed, reconnect over USB_TLV
            LogUtils.write(TAG, "UsbHidCloseConnectionCallback::onClose::Opening USB_TLV Connection");
            // The caller's callback is passed on unwrapped, so the TLV open success or error
            // reaches the caller directly.
            tlvBehavior.connect(communicationAdapter, deviceInfo, delegateCallback);
        }

    }

    /**
     * Passes 10000 as the command timeout. Success and progress replies are ignored, because only
     * onCommandSent, onError and onCommandTimeout move the sequence forward.
     */
    private void sendBootCommand2() {
        LogUtils.write(TAG, "Sending boot command");
        // The reply has no effect on the connection sequence. An error or timeout before the
        // command is sent closes the USB_HID connection and reports the close to the caller.
        communicationAdapter.execute(Command.InternalUseOnly_BootCommand, LandiCommandHelper.getBootCommand(),
                10000, new CommandCallback() {
                    // Once set, later errors or timeouts are ignored, so the HID link is not
                    // closed a second time after the switch to TLV has begun.
                    private boolean sent;

                    @Override
                    public void onProgress(Command command, ProgressMessage progressMessage, String s) {

                    }

                    @Override
                    public void onSuccess(Command command, byte[] bytes) {
                    }

                    @Override
                    public void onError(Command command, ErrorCode errorCode, String s, byte[] bytes) {
                        if (!sent) {
                            LogUtils.write(TAG, "sendBootCommand()::onError::Closing USB_HID connection");
                            communicationAdapter.close(null, forwardingCallback);
                        }
                    }

                    @Override
                    public void onSuspended(Command command) {

                    }

                    @Override
                    public void onCommandSent(Command command, String s) {
                        sent = true;
                        // Close Connection
                        LogUtils.write(TAG, "sendBootCommand()::onCommandSent::Closing USB_HID connection");
                        // Closing through closeCallback is what triggers the TLV reconnect once
                        // the close completes.
                        communicationAdapter.close(null, closeCallback);
                    }

                    @Override
                    public void onCommandTimeout(Command command, String s) {
                        if (!sent) {
                            LogUtils.write(TAG, "sendBootCommand()::onCommandTimeout::Closing USB_HID connection");
                            communicationAdapter.close(null, forwardingCallback);
                        }
                    }
                });
    }
}
