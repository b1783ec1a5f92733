/*
 * Drives an audio-jack reader through one shared instance whose lifetime is tied to a headset plug
 * receiver. initialize stores the application context and registers the receiver; release later
 * unregisters it from that same stored context, and a repeated initialize first drops the earlier
 * registration. Discovery never scans; it reports one fixed audio-jack device. Supported commands
 * are sent as RuaCommand objects with the shared mTimeout and their replies reach the caller
 * through DeviceResponseAdapter, while unsupported requests get an error at once.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import android.content.Context;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.DisplayControl;
import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.SearchListener;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.communicationmanager.RuaCommand;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.LanguageCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;
import com.valnetia.roamreaderunifiedapi.utils.LandiCommandHelper;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Set;

/**
 * RP 350x Series device implementation.
 */
public final class RP350XDeviceManager extends LandiReader {
    /**
     * Created lazily by getInstance and cleared by release, so a later getInstance builds a fresh
     * manager.
     */
    private static DeviceManager instance = null;

    private RP350XDeviceManager(BaseCommunicationManager communicationManager) {
        this.communicationManager = communicationManager;
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new RP350XDeviceManager(new LandiCommunicationManager());
        }

        return instance;
    }

    /**
     * The given communication manager is used only when no instance exists yet; otherwise the
     * argument is ignored and the existing manager is returned.
     */
    public static DeviceManager getInstance(BaseCommunicationManager communicationManager) {
        if (instance == null) {
            instance = new RP350XDeviceManager(communicationManager);
        }
        return instance;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.RP350x;
    }

    @Override
    public DisplayControl getDisplayControl() {
        return getNotSupportedDisplayControl();
    }

    @Override
    public KeyPadControl getKeypadControl() {
        return getNotSupportedKeyPadControl();
    }

    @Override
    public boolean supportsRKI() {
        return false;
    }

    @Override
    public boolean supportsUSBInterface() {
        return false;
    }

    @Override
    public boolean supportsAudioJackInterface() {
        return true;
    }

    @Override
    public boolean supportsBluetoothInterface() {
        return false;
    }

    @Override
    public boolean supportsNFC() {
        return false;
    }

    @Override
    public boolean initialize(final Context context, DeviceStatusHandler deviceStatusHandler) {
        LogUtils.write("RP350XDeviceManager", "initialize");

        // A second initialize would otherwise leave the receiver registered on the earlier
        // context, so it is removed while this.context still holds that context.
        if (this.context != null && isRegisteredForHeadsetPlugStateUpdates) {
            unregisterAudioJackListener(this.context, mHeadsetPlugStateReceiver);
        }

        // The application context is kept for the receiver registration, but the superclass still
        // receives the caller's own context.
        this.context = context.getApplicationContext();

        this.currentDeviceStatusHandler = deviceStatusHandler;

        //maximize volume
        raiseVolume();

        registerAudioJackListener(this.context, mHeadsetPlugStateReceiver);
        // This flag tells release and any later initialize that the receiver must be unregistered.
        isRegisteredForHeadsetPlugStateUpdates = true;

        return super.initialize(context, deviceStatusHandler);
    }

    @Override
    public boolean release() {
        LogUtils.write("RP350XDeviceManager", "release");

        // Checking the flag avoids unregistering a receiver that was never registered, for example
        // when release runs without initialize; the flag is then cleared either way.
        if (isRegisteredForHeadsetPlugStateUpdates) {
            unregisterAudioJackListener(this.context, mHeadsetPlugStateReceiver);
        }
        isRegisteredForHeadsetPlugStateUpdates = false;

        instance = null;

        return super.release();
    }


    @Override
    public void searchDevices(Context context, SearchListener listener) {
        searchDevices(context, true, listener);
    }

    /**
     * No scan happens: one audio-jack Device is reported and discovery completes at once, on the
     * calling thread, whatever isForPairing is.
     */
    @Override
    public void searchDevices(Context context, Boolean isForPairing, SearchListener listener) {
        Device device = new Device(getType(), CommunicationType.AudioJack, "RP350x", "Audio Jack");
        listener.onDeviceDiscovered(device);
        listener.onDiscoveryComplete();
    }

    /**
     * Timeouts are ignored; this and the longer overloads below all fall back to the
     * three-argument form with true.
     */
    @Override
    public void searchDevices(Context context, Boolean isForPairing, Long discoveryTimeout, SearchListener listener) {
        searchDevices(context, true, listener);
    }

    @Override
    public void searchDevices(Context context, Boolean isForPairing, Long discoveryTimeout, Short interByteCharacterTimeout, Short readTimeout, SearchListener listener) {
        searchDevices(context, true, listener);
    }

    @Override
    public void searchDevices(Context context, Boolean isForPairing, Long discoveryTimeout, Short interByteCharacterTimeout, Short readTimeout, List<CommunicationType> protocolsToSearch, SearchListener listener) {
        searchDevices(context, true, listener);
    }

    /**
     * Sends the capability-read command with the shared mTimeout; the reply reaches the handler
     * through DeviceResponseAdapter, and generateBeep follows the same path.
     */
    @Override
    public void getDeviceCapabilities(DeviceResponseHandler deviceResponseHandler) {
        RuaCommand command = new RuaCommand(Command.ReadCapabilities, LandiCommandHelper.getReadCapabilitiesCommand(), mTimeout);
        command.execute(communicationManager, new DeviceResponseAdapter(deviceResponseHandler));
    }

    @Override
    public void generateBeep(DeviceResponseHandler deviceResponseHandler) {
        RuaCommand command = new RuaCommand(Command.GenerateBeep, LandiCommandHelper.getGenerateBeepCommand(), mTimeout);
        command.execute(communicationManager, new DeviceResponseAdapter(deviceResponseHandler));
    }

    /**
     * Answered locally with NOT_SUPPORTED_BY_READER; nothing is sent to the reader, and the
     * seven-argument setUserInterfaceOptions does the same.
     */
    @Override
    public void changeSystemLanguage(LanguageCode language, DeviceResponseHandler deviceResponseHandler) {
        notifyHandlerOfError(Command.ChangeSystemLanguage, ErrorCode.NOT_SUPPORTED_BY_READER, deviceResponseHandler);
    }

    @Deprecated
    @Override
    public void setUserInterfaceOptions(Integer timeoutSeconds, LanguageCode defaultLanguage, Set<LanguageCode> supportedLanguages, Boolean enableManualEntry, Byte minimumPINLength, Byte maximumPINLength, DeviceResponseHandler deviceResponseHandler) {
        notifyHandlerOfError(Command.ConfigureUserInterfaceOptions, ErrorCode.NOT_SUPPORTED_BY_READER, deviceResponseHandler);
    }

    /**
     * The millisecond timeout is sent in two bytes, so 65 seconds passes (65000, at most 0xFFFF)
     * while 66 fails (66000). A null timeoutSeconds throws NullPointerException on unboxing before
     * any check.
     */
    @Deprecated
    @Override
    public void setUserInterfaceOptions(Integer timeoutSeconds, LanguageCode defaultLanguage, Byte minimumPINLength, Byte maximumPINLength, DeviceResponseHandler deviceResponseHandler) {
        //Note: Timeout is in seconds whereas what we transmit down to the device is in milliseconds.
        if (timeoutSeconds * 1000 > 0xFFFF || // 2 bytes
                (maximumPINLength != 0 && maximumPINLength != 1)) {
            // Invalid input never reaches the device; the handler gets a map of the command, Error
            // and InvalidParameters on the UI thread.
            EnumMap<Parameter, Object> results = new EnumMap<Parameter, Object>(Parameter.class);
            results.put(Parameter.Command, Command.ConfigureUserInterfaceOptions);
            results.put(Parameter.ResponseCode, ResponseCode.Error);
            results.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
            postResponseOnUiThread(deviceResponseHandler, results);
        } else {
            // The payload is four hex digits of milliseconds, then the language hex, then one byte
            // each for the minimum and maximum PIN length; 30 seconds is written as 7530.
            String value = String.format("%04X%s%02X%02X", (timeoutSeconds * 1000), defaultLanguage.getISO689CodeInHex(), minimumPINLength, maximumPINLength);
            // Prepends the payload length in bytes, which is half its hex character count, as four
            // hex digits and appends 00; a 14-character payload gets the prefix 0007.
            value = String.format("%04X%s00", (value.length() / 2), value);
            RuaCommand command = new RuaCommand(Command.ConfigureUserInterfaceOptions, "FF810600" + value, mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(deviceResponseHandler));
        }
    }
}
