/*
 * Describes a reader reached over USB, audio jack or Bluetooth, with NFC, and keeps one shared
 * instance of it. Display, keypad and device work are inherited from
 * BaseBluetoothDeviceManagerWithKeypadAndDisplay, and this class adds the type, the capability
 * flags and the singleton.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;

/**
 * RP750x Series device implementation.
 */
public final class RP750XDeviceManager extends BaseBluetoothDeviceManagerWithKeypadAndDisplay {
    /**
     * Created lazily by getInstance and cleared by release; while it is set, getInstance ignores
     * any communication manager passed in.
     */
    private static DeviceManager instance = null;

    private RP750XDeviceManager(BaseCommunicationManager communicationManager) {
        this.communicationManager = communicationManager;
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new RP750XDeviceManager(new LandiCommunicationManager());
        }

        return instance;
    }

    public static DeviceManager getInstance(BaseCommunicationManager communicationManager) {
        if (instance == null) {
            instance = new RP750XDeviceManager(communicationManager);
        }
        return instance;
    }

    /**
     * returns the type of reader
     *
     * @return RP750x
     */
    @Override
    public DeviceType getType() {
        return DeviceType.RP750x;
    }

    /**
     * Depends on the active link: false over the audio jack, which this reader supports, and true
     * for any other type.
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
        return true;
    }

    @Override
    public boolean supportsBluetoothInterface() {
        return true;
    }

    @Override
    public boolean supportsNFC() {
        return true;
    }

    @Override
    public boolean release() {
        // Nulled before the base release so the next getInstance builds a fresh manager.
        instance = null;

        return super.release();
    }


}
