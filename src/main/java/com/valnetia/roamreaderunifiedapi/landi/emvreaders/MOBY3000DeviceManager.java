/*
 * Describes the MOBY3000 reader to the unified API as a single shared instance built on a
 * communication manager, with a Landi manager by default. It reports USB and Bluetooth support but
 * no NFC, audio jack or RKI support, and it hands back not-supported display and keypad controls.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.DisplayControl;
import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;

public class MOBY3000DeviceManager extends BaseDeviceManager {

    /**
     * Shared by both getInstance methods. Release clears it.
     */
    private static DeviceManager instance;

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new MOBY3000DeviceManager(new LandiCommunicationManager());
        }
        return instance;
    }

    /**
     * The given communicationManager is used only when no instance exists yet. Otherwise the
     * existing instance is returned unchanged.
     */
    public static DeviceManager getInstance(BaseCommunicationManager communicationManager) {
        if (instance == null) {
            instance = new MOBY3000DeviceManager(communicationManager);
        }
        return instance;
    }

    private MOBY3000DeviceManager(BaseCommunicationManager communicationManager) {
        this.communicationManager = communicationManager;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.MOBY3000;
    }

    @Override
    public boolean supportsNFC() {
        return false;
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
    public DisplayControl getDisplayControl() {
        return getNotSupportedDisplayControl();
    }

    @Override
    public boolean supportsRKI() {
        return false;
    }

    @Override
    public KeyPadControl getKeypadControl() {
        return getNotSupportedKeyPadControl();
    }

    @Override
    public boolean release() {
        // Cleared before the base release so that the next getInstance call builds a new manager.
        instance = null;
        return super.release();
    }
}
