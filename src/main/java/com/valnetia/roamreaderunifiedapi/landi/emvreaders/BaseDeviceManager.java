package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import android.content.Context;
import android.media.AudioManager;

import com.valnetia.roamreaderunifiedapi.DisplayControl;
import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.data.Device;

/**
 * Base of the Landi EMV reader models: adds to LandiReader what the models share for their display,
 * keypad and PIN prompts, and closing the link from a model.
 */
public abstract class BaseDeviceManager extends LandiReader {

    /**
     * Kind of the last PIN prompt sent to the keypad.
     */
    public enum PIN_TYPE {
        MASTER_SESSION_PIN,
        TDES_BLOCK_PIN
    }

    protected DisplayControl mDisplayControl;
    protected KeyPadControl mKeyPadControl;
    /**
     * Raised by keypad and menu commands that wait for the user, so a pending wait may be
     * cancelled.
     */
    protected boolean canCallCancelWait;
    /**
     * PAN of the last card read with OnGuard encryption, sent with OnGuard PIN prompts.
     */
    protected String mOnGuardEncryptedPan;
    private PIN_TYPE pinType;

    protected void setPinType(PIN_TYPE pinType) {
        this.pinType = pinType;
    }

    /**
     * Link of the activated device, or UNKNOWN when none is activated.
     */
    protected CommunicationType getActivatedDeviceCommunicationType() {
        Device device = communicationManager.getActivatedDevice();
        return device != null ? device.getConnectionType() : CommunicationType.UNKNOWN;
    }

    /**
     * Whether something is plugged into the audio jack; false before initialize gave a context.
     */
    protected boolean isHeadsetPluggedIn() {
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isWiredHeadsetOn();
    }

    /**
     * Closes the link; the status handler is then told the reader is disconnected, with the
     * reason as an error when there is one.
     */
    protected void closeDevice(final String reason) {
        communicationManager.close(reason, new ConnectionCallback() {
            @Override
            public void onOpenSuccess() {
            }

            @Override
            public void onOpenError(DeviceStatus deviceStatus) {
            }

            @Override
            public void onClose(String message) {
                postDeviceStatusOnUiThread(currentDeviceStatusHandler, false, message);
            }
        });
    }
}
