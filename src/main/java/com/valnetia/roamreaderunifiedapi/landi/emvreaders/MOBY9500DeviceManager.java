/*
 * Single shared manager for the MOBY9500 reader on the Bluetooth keypad-and-display base class. It
 * reports its device type and interface support, and ties RKI support to the activated transport.
 * It builds a system language command from a fixed payload with the language code inserted, then
 * executes it as a RuaCommand. The result goes back through LandiReader.DeviceResponseAdapter to
 * the caller's DeviceResponseHandler.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.communicationmanager.RuaCommand;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.LanguageCode;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;

public final class MOBY9500DeviceManager extends BaseBluetoothDeviceManagerWithKeypadAndDisplay {

    /**
     * Holds the manager between getInstance calls; release sets it back to null.
     */
    private static DeviceManager instance;

    private MOBY9500DeviceManager(BaseCommunicationManager communicationManager) {
        super();
        this.communicationManager = communicationManager;
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new MOBY9500DeviceManager(new LandiCommunicationManager());
        }
        return instance;
    }

    /**
     * Only the first call, or the first call after release, uses the given communication manager.
     * Any later argument is ignored.
     */
    public static DeviceManager getInstance(BaseCommunicationManager communicationManager) {
        if (instance == null) {
            instance = new MOBY9500DeviceManager(communicationManager);
        }
        return instance;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.MOBY9500;
    }

    @Override
    public boolean release() {
        // Resetting the instance before the base release makes the next getInstance build a new
        // manager.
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
        // Checked against the activated transport on every call. RKI is unavailable only over the
        // audio jack.
        return this.getActivatedDeviceCommunicationType() != CommunicationType.AudioJack;
    }

    @Override
    public boolean supportsUSBInterface() {
        return true;
    }

    @Override
    public void changeSystemLanguage(LanguageCode code, DeviceResponseHandler deviceResponseHandler) {
        // The language command string replaces %s between the fixed prefix and suffix. For
        // example, CD gives FF89030101CD00.
        String data = String.format("FF890301" + "01%s" + "00", code.getSystemLanguageCommand());
        // The command timeout comes from the inherited mTimeout field.
        RuaCommand changeSystemLanguageCommand = new RuaCommand(Command.ChangeSystemLanguage, data, mTimeout);
        changeSystemLanguageCommand.execute(this.communicationManager, new LandiReader.DeviceResponseAdapter(deviceResponseHandler));
    }
}
