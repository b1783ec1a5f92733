/*
 * Single shared manager for the MOBY6500 reader, built on the Bluetooth keypad-and-display base
 * class. It fixes the device type and reports Bluetooth, USB, NFC and RKI as supported and the
 * audio jack as not. Unlike the MOBY8500 and MOBY9500 managers, its RKI support does not depend on
 * the active transport.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;

public final class MOBY6500DeviceManager extends BaseBluetoothDeviceManagerWithKeypadAndDisplay {

    /**
     * Cleared by release; getInstance recreates it on demand.
     */
    private static DeviceManager instance;

    private MOBY6500DeviceManager(BaseCommunicationManager communicationManager) {
        super();
        this.communicationManager = communicationManager;
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new MOBY6500DeviceManager(new LandiCommunicationManager());
        }
        return instance;
    }

    /**
     * The communication manager passed here is used only to create the first instance. Later calls
     * ignore it and return the existing manager.
     */
    public static DeviceManager getInstance(BaseCommunicationManager communicationManager) {
        if (instance == null) {
            instance = new MOBY6500DeviceManager(communicationManager);
        }
        return instance;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.MOBY6500;
    }

    @Override
    public boolean release() {
        // Dropping the instance first means a later getInstance builds a new manager instead of
        // returning the released one.
        instance = null;
        return super.release();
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

    @Override
    public boolean supportsRKI() {
        return true;
    }

    @Override
    public boolean supportsUSBInterface() {
        return true;
    }
}
