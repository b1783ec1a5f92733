/*
 * Describes a reader reached over USB or Bluetooth and keeps one shared instance of it.
 * BaseDeviceManager does the device work, and this class supplies only the type, the capability
 * flags and the singleton. getInstance creates the instance on first use and release clears it, so
 * the manager can be built again afterwards.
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
 * RP45BT implementation of EMV reader
 */
public final class RP45BTDeviceManager extends BaseDeviceManager {
    /**
     * Held until release; until then every getInstance call returns it and ignores any
     * communication manager passed in.
     */
    private static DeviceManager instance = null;

    private RP45BTDeviceManager(BaseCommunicationManager communicationManager) {
        this.communicationManager = communicationManager;
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new RP45BTDeviceManager(new LandiCommunicationManager());
        }

        return instance;
    }

    public static DeviceManager getInstance(BaseCommunicationManager communicationManager) {
        if (instance == null) {
            instance = new RP45BTDeviceManager(communicationManager);
        }

        return instance;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.RP45BT;
    }

    @Override
    public DisplayControl getDisplayControl() {
        return getNotSupportedDisplayControl();
    }

    @Override
    public KeyPadControl getKeypadControl() {
        return getNotSupportedKeyPadControl();
    }

    /**
     * Remote key injection depends on the active link: false only when the activated type is
     * AudioJack, so any other type, or null, gives true.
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
        return true;
    }

    @Override
    public boolean supportsNFC() {
        return true;
    }

    /**
     * Clearing the singleton before the base release lets the next getInstance build a new
     * manager.
     */
    @Override
    public boolean release() {
        instance = null;
        return super.release();
    }


}
