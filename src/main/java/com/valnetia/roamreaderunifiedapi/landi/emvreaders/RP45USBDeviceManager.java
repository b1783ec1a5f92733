/*
 * Describes a USB-only reader with NFC and keeps one shared instance of it. BaseDeviceManager does
 * the device work, and this class supplies the type, the capability flags and the singleton.
 * Display and keypad requests return the base class's not-supported controls, and release clears
 * the instance so getInstance can build a new one.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.DisplayControl;
import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;

/**
 * RP45USB implementation of EMV device
 */
public final class RP45USBDeviceManager extends BaseDeviceManager {
    //region Constructor
    private static DeviceManager instance = null;

    /**
     * Private, so instances come only from getInstance, which passes in the communication manager
     * stored here.
     */
    private RP45USBDeviceManager(BaseCommunicationManager communicationManager) {
        this.communicationManager = communicationManager;
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new RP45USBDeviceManager(new LandiCommunicationManager());
        }

        return instance;
    }

    /**
     * A communication manager passed here is used only if no instance exists yet; otherwise the
     * existing manager is returned unchanged.
     */
    public static DeviceManager getInstance(BaseCommunicationManager communicationManager) {
        if (instance == null) {
            instance = new RP45USBDeviceManager(communicationManager);
        }
        return instance;
    }
    //endregion

    //region Get Interface Capabilities
    @Override
    public DisplayControl getDisplayControl() {
        return getNotSupportedDisplayControl();
    }

    @Override
    public KeyPadControl getKeypadControl() {
        return getNotSupportedKeyPadControl();
    }

    @Override
    public DeviceType getType() {
        return DeviceType.RP45USB;
    }

    /**
     * False only while the activated link is AudioJack; any other type, including null, gives
     * true.
     */
    @Override
    public boolean supportsRKI() {
        return (getActivatedDeviceCommunicationType() != CommunicationType.AudioJack ? true : false);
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
    public boolean supportsBluetoothInterface() {
        return false;
    }

    @Override
    public boolean supportsNFC() {
        return true;
    }
    //endregion


    @Override
    public boolean release() {
        // Clearing the singleton lets getInstance create a new manager after release.
        instance = null;
        return super.release();
    }


}
