// Stand-in for the reader API's Landi reader base (LandiReader), the device manager that sends
// every configuration and transaction command to the card reader. There is no card reader here:
// the link is still opened through the API's own communication manager (which ends in the
// stand-in Landi links), but the commands the payments SDK sends are answered by SimulatedReader:
// versions, capabilities, battery, provisioning, keys, EMV data object lists, firmware update, and
// the EMV start / final application selection / complete / stop steps with a test card. Commands
// the SDK does not send are answered NOT_SUPPORTED_BY_READER. A search finds one simulated reader.
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.valnetia.roamreaderunifiedapi.ConfigurationManager;
import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.DisplayControl;
import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.valnetia.roamreaderunifiedapi.TransactionManager;
import com.valnetia.roamreaderunifiedapi.callback.AudioJackPairingListener;
import com.valnetia.roamreaderunifiedapi.callback.AudioJackPairingListenerWithDevice;
import com.valnetia.roamreaderunifiedapi.callback.CalibrationListener;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.LedPairingCallback;
import com.valnetia.roamreaderunifiedapi.callback.ReleaseHandler;
import com.valnetia.roamreaderunifiedapi.callback.SearchListener;
import com.valnetia.roamreaderunifiedapi.callback.TurnOnDeviceCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.ApplicationSelectionOption;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.constants.DisplayTextCharset;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.FirmwareComponentType;
import com.valnetia.roamreaderunifiedapi.constants.KeyedData;
import com.valnetia.roamreaderunifiedapi.constants.LanguageCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.constants.VasMode;
import com.valnetia.roamreaderunifiedapi.data.CalibrationParameters;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationAdapter;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors.BTConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors.USBTLVConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.utils.ByteUtils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Before any initialize, search or command, communicationManager must be set, since every path
 * dereferences it. reader() looks up the SimulatedReader for getType() on each call. Every answer,
 * progress step and device status goes through postRunnableOnUiThread. That method posts to the
 * main looper when RoamReaderUnifiedAPI.postResponseOnUIThread() is true; otherwise it runs on the
 * calling thread. Connecting needs an activated device, set by activateDevice or by a search with
 * autoActivate. The open callbacks reach the handler given last, as onConnected, onError or
 * onDisconnected. Only sendCommand checks that the link is open before answering; the other
 * simulated commands answer either way.
 */
public abstract class LandiReader implements DeviceManager, ConfigurationManager, TransactionManager {
    /** Milliseconds; setCommandTimeout changes it. */
    protected int mTimeout = 30000;
    protected BaseCommunicationManager communicationManager;
    protected Context context;
    protected DeviceStatusHandler currentDeviceStatusHandler;
    protected boolean isRegisteredForHeadsetPlugStateUpdates;

    /**
     * Unplugging the audio jack reports the reader as disconnected.
     */
    protected final BroadcastReceiver mHeadsetPlugStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_HEADSET_PLUG reports state 0 for unplugged. A missing extra reads as -1 and
            // is ignored, as is a plug-in.
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && intent.getIntExtra("state", -1) == 0) {
                postDeviceStatusOnUiThread(currentDeviceStatusHandler, false, null);
            }
        }
    };

    private final List<Device> availableDevices = new ArrayList<>();

    private SimulatedReader reader() {
        return SimulatedReader.forType(getType());
    }

    // region connection

    /**
     * Readies the link: a Landi adapter unless one was set, handed the context.
     */
    protected boolean initialize(Context context) {
        this.context = context;
        if (communicationManager.getCommunicationAdapter() == null) {
            communicationManager.setCommunicationAdapter(new LandiCommunicationAdapter());
        }
        communicationManager.initialize(context);
        return true;
    }

    /**
     * Opens the link to the activated device; the outcome goes to deviceStatusHandler on the UI
     * thread. False when no device is activated.
     */
    @Override
    public boolean initialize(Context context, DeviceStatusHandler deviceStatusHandler) {
        return connect(context, deviceStatusHandler, null);
    }

    @Override
    public boolean initialize(Context context, boolean enablePairing, DeviceStatusHandler deviceStatusHandler) {
        return initialize(context, deviceStatusHandler);
    }

    @Override
    public boolean initialize(Context context, boolean enablePairing, int timeout, DeviceStatusHandler deviceStatusHandler) {
        return initialize(context, deviceStatusHandler);
    }

    /**
     * LED pairing is not used by this reader: the callback is told so and the link opens as usual.
     */
    @Override
    public boolean initialize(Context context, Boolean enablePairing, DeviceStatusHandler deviceStatusHandler, LedPairingCallback ledPairingCallback) {
        ledPairingCallback.notSupported();
        return initialize(context, deviceStatusHandler);
    }

    @Override
    public boolean initialize(Context context, DeviceStatusHandler deviceStatusHandler, CalibrationParameters calibrationParameters) {
        return connect(context, deviceStatusHandler, calibrationParameters);
    }

    @Override
    public boolean initialize(Context context, DeviceStatusHandler deviceStatusHandler, CommunicationAdapterInterface communicationAdapter) {
        communicationManager.setCommunicationAdapter(communicationAdapter);
        return initialize(context, deviceStatusHandler);
    }

    /**
     * The handler is stored before the device check, so it is kept even when false comes back.
     * True only means the open has started: USB devices use the USB TLV behavior and any other
     * type uses the Bluetooth one. The outcome arrives later through the callback.
     */
    private boolean connect(Context context, DeviceStatusHandler deviceStatusHandler, CalibrationParameters calibrationParameters) {
        currentDeviceStatusHandler = deviceStatusHandler;
        initialize(context);
        Device device = communicationManager.getActivatedDevice();
        if (device == null) {
            return false;
        }
        ConnectionBehavior behavior = device.getConnectionType() == CommunicationType.Usb
                ? new USBTLVConnectionBehavior() : new BTConnectionBehavior();
        communicationManager.open(new DeviceConnectionInfo(device, calibrationParameters), behavior, new ConnectionCallback() {
            @Override
            public void onOpenSuccess() {
                postDeviceStatusOnUiThread(currentDeviceStatusHandler, true, null);
            }

            @Override
            public void onOpenError(DeviceStatus deviceStatus) {
                postDeviceStatusOnUiThread(currentDeviceStatusHandler, false, deviceStatus.toString());
            }

            @Override
            public void onClose(String message) {
                postDeviceStatusOnUiThread(currentDeviceStatusHandler, false, null);
            }
        });
        return true;
    }

    @Override
    public void stopInitialization() {
        communicationManager.cancelOpen();
    }

    @Override
    public boolean isInitialized() {
        return communicationManager.isInitialized();
    }

    @Override
    public boolean isReady() {
        return communicationManager.isConnected();
    }

    @Override
    public boolean release() {
        communicationManager.close(null, null);
        communicationManager.release();
        return true;
    }

    /**
     * The handler is told on the UI thread once the link is closed.
     */
    @Override
    public void release(final ReleaseHandler releaseHandler) {
        // With no link initialized there is nothing to wait for, so release runs at once and done
        // is posted without waiting for an onClose.
        if (!communicationManager.isInitialized()) {
            release();
            postRunnableOnUiThread(releaseHandler::done);
            return;
        }
        communicationManager.close(null, new ConnectionCallback() {
            @Override
            public void onOpenSuccess() {
            }

            @Override
            public void onOpenError(DeviceStatus deviceStatus) {
            }

            @Override
            public void onClose(String message) {
                release();
                postRunnableOnUiThread(releaseHandler::done);
            }
        });
    }

    @Override
    public CommunicationType getActiveCommunicationType() {
        return communicationManager.getActiveCommunicationType();
    }

    // endregion

    // region search

    @Override
    public void searchDevices(Context context, SearchListener searchListener) {
        searchDevices(context, true, searchListener);
    }

    @Override
    public void searchDevices(Context context, Boolean autoActivate, SearchListener searchListener) {
        searchDevices(context, autoActivate, 30000L, searchListener);
    }

    @Override
    public void searchDevices(Context context, Boolean autoActivate, Long timeoutMillis, SearchListener searchListener) {
        searchDevices(context, autoActivate, timeoutMillis, (short) 0, (short) 0, searchListener);
    }

    @Override
    public void searchDevices(Context context, Boolean autoActivate, Long timeoutMillis, Short numberOfSlots, Short connectionOption, SearchListener searchListener) {
        searchDevices(context, autoActivate, timeoutMillis, numberOfSlots, connectionOption, new ArrayList<CommunicationType>(), searchListener);
    }

    /**
     * Finds the one simulated reader of this model, over Bluetooth; with autoActivate it becomes
     * the activated device.
     */
    @Override
    public void searchDevices(Context context, Boolean autoActivate, Long timeoutMillis, Short numberOfSlots, Short connectionOption, List<CommunicationType> communicationTypes, final SearchListener searchListener) {
        final Device device = reader().device();
        availableDevices.clear();
        // The list holds only the reader from the latest search. getAvailableDevices hands out a
        // copy, so callers cannot change it.
        availableDevices.add(device);
        if (Boolean.TRUE.equals(autoActivate)) {
            activateDevice(device);
        }
        postRunnableOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchListener.onDeviceDiscovered(device);
                searchListener.onDiscoveryComplete();
            }
        });
    }

    @Override
    public void cancelSearch() {
    }

    @Override
    public List<Device> getAvailableDevices() {
        return new ArrayList<>(availableDevices);
    }

    // endregion

    // region pairing and calibration

    @Override
    public void turnOnDeviceViaAudioJack(Context context, TurnOnDeviceCallback turnOnDeviceCallback) {
        turnOnDeviceCallback.notSupported();
    }

    @Override
    public void requestPairing(AudioJackPairingListener pairingListener) {
        pairingListener.onPairFailed();
    }

    @Override
    public void requestPairing(AudioJackPairingListenerWithDevice pairingListener) {
        pairingListener.onPairFailed();
    }

    @Override
    public void confirmPairing(Boolean doPair) {
    }

    @Override
    public void startCalibration(Context context, CalibrationListener calibrationListener) {
        initialize(context);
        communicationManager.startCalibration(calibrationListener);
    }

    @Override
    public void stopCalibration(Context context) {
        communicationManager.stopCalibration();
    }

    // endregion

    @Override
    public ConfigurationManager getConfigurationManager() {
        return this;
    }

    @Override
    public TransactionManager getTransactionManager() {
        return this;
    }

    // region commands answered by the simulated reader

    @Override
    public Boolean activateDevice(Device device) {
        communicationManager.setActivatedDevice(device);
        return true;
    }

    @Override
    public void setCommandTimeout(int seconds) {
        // Converts seconds to milliseconds; for example, 45 gives 45000.
        mTimeout = seconds * 1000;
    }

    @Override
    public void readVersion(DeviceResponseHandler handler) {
        answer(handler, reader().readVersion());
    }

    @Override
    public void getDeviceCapabilities(DeviceResponseHandler handler) {
        answer(handler, reader().readCapabilities());
    }

    @Override
    public void getFirmwareVersion(FirmwareComponentType componentType, DeviceResponseHandler handler) {
        answer(handler, reader().firmwareVersion(componentType));
    }

    @Override
    public void performJsonProvisioning(String configFilePath, DeviceResponseHandler handler) {
        // These are posted in order ahead of the answer, so the handler sees 1/2, then 2/2, then
        // the response. This holds whether they run on the main looper or at once.
        progress(handler, ProgressMessage.CommandSent, "1/2");
        progress(handler, ProgressMessage.CommandSent, "2/2");
        answer(handler, reader().provision(configFilePath));
    }

    @Override
    public void selectE2EKey(int keySlot, DeviceResponseHandler handler) {
        answer(handler, reader().success(Command.SelectE2EKey));
    }

    @Override
    public void setExpectedAmountDOL(List<Parameter> dataObjects) {
        reader().setDataObjectList(Command.ConfigureAmountDOLData, dataObjects);
    }

    @Override
    public void setExpectedOnlineDOL(List<Parameter> dataObjects) {
        reader().setDataObjectList(Command.ConfigureOnlineDOLData, dataObjects);
    }

    @Override
    public void setExpectedResponseDOL(List<Parameter> dataObjects) {
        reader().setDataObjectList(Command.ConfigureResponseDOLData, dataObjects);
    }

    @Override
    public void setExpectedContactlessOnlineDOL(List<Parameter> dataObjects) {
        reader().setDataObjectList(Command.ConfigureContactlessOnlineDOLData, dataObjects);
    }

    @Override
    public void setExpectedContactlessResponseDOL(List<Parameter> dataObjects) {
        reader().setDataObjectList(Command.ConfigureContactlessResponseDOLData, dataObjects);
    }

    @Override
    public void getBatteryStatus(DeviceResponseHandler handler) {
        answer(handler, reader().batteryInfo(Command.BatteryInfo));
    }

    @Override
    public void getBatteryLevelWithChargingStatus(DeviceResponseHandler handler) {
        answer(handler, reader().batteryInfo(Command.BatteryInfoWithChargingStatus));
    }

    @Override
    public void enableFirmwareUpdateMode(DeviceResponseHandler handler) {
        answer(handler, reader().success(Command.EnableFirmwareUpdateMode));
    }

    @Override
    public void updateFirmware(String firmwarePackageFilePath, DeviceResponseHandler handler) {
        progress(handler, ProgressMessage.UpdatingFirmware, "1/2");
        progress(handler, ProgressMessage.UpdatingFirmware, "2/2");
        answer(handler, reader().updateFirmware(firmwarePackageFilePath));
    }

    /**
     * EMV start, final application selection, complete and stop; for the start, the progress of
     * the card read comes first.
     */
    @Override
    public void sendCommand(Map<Parameter, Object> input, DeviceResponseHandler handler) {
        if (!communicationManager.isConnected()) {
            // An input map without Parameter.Command yields an error response whose Command is
            // null.
            notifyHandlerOfError((Command) input.get(Parameter.Command), ErrorCode.CardReaderNotConnected, handler);
            return;
        }
        // Each progress step of the simulated card read is posted before the answer, so the
        // handler receives all of them first.
        for (SimulatedReader.ProgressStep step : reader().transactionProgress(input)) {
            progress(handler, step.message, step.additionalMessage);
        }
        answer(handler, reader().transaction(input));
    }

    private void answer(DeviceResponseHandler handler, Map<Parameter, Object> response) {
        postResponseOnUiThread(handler, response);
    }

    private void progress(final DeviceResponseHandler handler, final ProgressMessage message, final String additionalMessage) {
        postRunnableOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.onProgress(message, additionalMessage);
            }
        });
    }

    // endregion

    // region commands this reader does not support

    @Override
    public void waitForMagneticCardSwipe(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.WaitForMagneticCardSwipe, handler);
    }

    @Override
    public void stopWaitingForMagneticCardSwipe() {
    }

    @Override
    public void startVas(Integer mode, Boolean loadRecord0, Boolean useCustomParameters, Boolean loadLocalOffer, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.StartVas, handler);
    }

    @Override
    public void getVasDataForMerchant(Integer merchantIndex, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasDataForMerchant, handler);
    }

    @Override
    public void setApplicationSelectionFlag(ApplicationSelectionOption option, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.SetApplicationSelectionFlag, handler);
    }

    @Override
    public void generateBeep(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GenerateBeep, handler);
    }

    @Override
    public void changeSystemLanguage(LanguageCode languageCode, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ChangeSystemLanguage, handler);
    }

    @Override
    public void setUserInterfaceOptions(Integer timeoutSeconds, LanguageCode defaultLanguage, Byte minimumPINLength, Byte maximumPINLength, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ConfigureUserInterfaceOptions, handler);
    }

    @Override
    public void setUserInterfaceOptions(Integer timeoutSeconds, LanguageCode defaultLanguage, Set<LanguageCode> supportedLanguages, Boolean enableManualEntry, Byte minimumPINLength, Byte maximumPINLength, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ConfigureUserInterfaceOptions, handler);
    }

    @Override
    public void setEnergySaverModeTime(Integer time, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.EnergySaverModeTime, handler);
    }

    @Override
    public void setShutDownModeTime(Integer time, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ShutDownModeTime, handler);
    }

    @Override
    public void resetDevice(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ResetDevice, handler);
    }

    @Override
    public void startLogRecord(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.StartLogRecord, handler);
    }

    @Override
    public void startLogRecord(Boolean loadAll, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.StartLogRecord, handler);
    }

    @Override
    public void stopLogRecord(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.StopLogRecord, handler);
    }

    @Override
    public void retrieveLog(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.RetrieveLog, handler);
    }

    @Override
    public void deleteLog(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.DeleteLog, handler);
    }

    @Override
    public void resetLog(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ResetLog, handler);
    }

    @Override
    public void updateRsaOaepPublicKeyDynamically(String modulus, String exponent, String keyIndex, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.UpdateRsaOaepPublicKeyDynamically, handler);
    }

    @Override
    public void addVasMerchant(VasMode mode, String merchantId, String merchantName, String merchantUrl, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.AddVasMerchant, handler);
    }

    @Override
    public void clearVasMerchants(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ClearVasMerchants, handler);
    }

    @Override
    public void enableVasMode(VasMode mode, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.EnableVasMode, handler);
    }

    @Override
    public void enableVasModeForMerchant(VasMode mode, String merchantId, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.EnableVasModeForMerchant, handler);
    }

    @Override
    public void enableVasPlseState(Boolean state, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.EnableVasPlseState, handler);
    }

    @Override
    public void getVasVersion(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasVersion, handler);
    }

    @Override
    public void getVasMerchantCount(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasMerchantCount, handler);
    }

    @Override
    public void getVasErrorMessage(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasErrorMessage, handler);
    }

    @Override
    public void getVasExchangedMessageLog(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasExchangedMessageLog, handler);
    }

    // endregion

    // region helpers for the reader models

    protected void sendCommandNotSupportedError(Command command, DeviceResponseHandler handler) {
        notifyHandlerOfError(command, ErrorCode.NOT_SUPPORTED_BY_READER, handler);
    }

    protected void notifyHandlerOfError(Command command, ErrorCode errorCode, DeviceResponseHandler handler) {
        Map<Parameter, Object> response = new EnumMap<>(Parameter.class);
        response.put(Parameter.Command, command);
        response.put(Parameter.ResponseCode, ResponseCode.Error);
        response.put(Parameter.ErrorCode, errorCode);
        postResponseOnUiThread(handler, response);
    }

    /**
     * Delivers on the UI thread when RoamReaderUnifiedAPI.postResponseOnUIThread is set, otherwise
     * at once.
     */
    protected void postResponseOnUiThread(final DeviceResponseHandler handler, final Map<Parameter, Object> response) {
        postRunnableOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.onResponse(response);
            }
        });
    }

    /**
     * Connected reports onConnected; otherwise a message reports onError and no message
     * onDisconnected. A null handler is skipped.
     */
    protected void postDeviceStatusOnUiThread(final DeviceStatusHandler handler, final boolean connected, final String message) {
        if (handler == null) {
            return;
        }
        postRunnableOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    handler.onConnected();
                } else if (message != null) {
                    handler.onError(message);
                } else {
                    handler.onDisconnected();
                }
            }
        });
    }

    protected void postRunnableOnUiThread(Runnable runnable) {
        if (RoamReaderUnifiedAPI.postResponseOnUIThread()) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
    }

    protected boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    protected void registerAudioJackListener(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    /**
     * Unregistering a receiver that is not registered is ignored.
     */
    protected void unregisterAudioJackListener(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    /**
     * Audio-jack readers are driven by the music stream, so it is set to full volume.
     */
    protected void raiseVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Flag 0 changes the volume without showing the system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }
    }

    protected DisplayControl getNotSupportedDisplayControl() {
        return new DisplayControl() {
            @Override
            public void changeBackgroundColor(int red, int green, int blue, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.ChangeBackgroundColor, handler);
            }

            @Override
            public void changeBackgroundImage(String image, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.ChangeBackgroundImage, handler);
            }

            @Override
            public void clearDisplay(DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.ClearDisplay, handler);
            }

            @Override
            public void enableBackLight(boolean enable, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.EnableBacklight, handler);
            }

            @Override
            public void returnToHomeScreen(DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.ReturnToHomeScreen, handler);
            }

            @Override
            public void setBacklightControl(Boolean backLightOn, Byte intensity, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.SetBacklightControl, handler);
            }

            @Override
            public void showMenuOptions(String menuTitle, List<String> menuOptions, DisplayTextCharset codeTable, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.CustomMenuSelection, handler);
            }

            @Override
            public void writeText(Integer line, Integer column, DisplayTextCharset codeTable, String text, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.DisplayText, handler);
            }

            @Override
            public void writeTextUsingCodeTable(Integer line, Integer column, DisplayTextCharset codeTable, String text, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.DisplayText, handler);
            }
        };
    }

    protected KeyPadControl getNotSupportedKeyPadControl() {
        return new KeyPadControl() {
            @Override
            public void captureKeyPress(Integer duration, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.CaptureKeyPress, handler);
            }

            @Override
            public void collectKeyedCardData(DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.CollectKeyedCardData, handler);
            }

            @Override
            public void collectKeyedCardData(KeyedData keyData, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.CollectKeyedCardData, handler);
            }

            @Override
            public void collectKeyedCardDataOnGuard(DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.CollectKeyedCardDataOnGuard, handler);
            }

            @Override
            public void collectKeyedCardDataOnGuard(KeyedData keyData, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.CollectKeyedCardDataOnGuard, handler);
            }

            @Override
            public void collectTipAmount(DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.CollectTipAmount, handler);
            }

            @Override
            public void collectZipCode(DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.CollectZipCode, handler);
            }

            @Override
            public void promptPinMasterSessionKeyWithEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String masterSessionTracks, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.KeyPadControl, handler);
            }

            @Override
            public void promptPinTDESBlockWithEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String masterSessionTracks, String keySerialNumber, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, PinByPassOption pinByPassOption, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.KeyPadControl, handler);
            }

            @Override
            public void promptPinTDESBlockWithEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String masterSessionTracks, String keySerialNumber, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.KeyPadControl, handler);
            }

            @Override
            public void promptPinTDESBlockWithOnGuardEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String keySerialNumber, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, PinByPassOption pinByPassOption, DeviceResponseHandler handler) {
                sendCommandNotSupportedError(Command.KeyPadControl, handler);
            }
        };
    }

    // endregion

    /**
     * Hands the answer of a command sent over the link to a DeviceResponseHandler, on the UI
     * thread: success carries the reader's data as hex under RawResponse; errors and timeouts
     * carry their ErrorCode. Progress with a known message is passed on.
     */
    public class DeviceResponseAdapter implements CommandCallback {
        private final DeviceResponseHandler handler;

        public DeviceResponseAdapter(DeviceResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onCommandSent(Command command, String message) {
        }

        @Override
        public void onProgress(Command command, final ProgressMessage progressMessage, final String message) {
            if (progressMessage != null) {
                progress(handler, progressMessage, message);
            }
        }

        @Override
        public void onSuccess(Command command, byte[] data) {
            Map<Parameter, Object> response = new EnumMap<>(Parameter.class);
            response.put(Parameter.Command, command);
            response.put(Parameter.ResponseCode, ResponseCode.Success);
            response.put(Parameter.RawResponse, ByteUtils.byteArray2HexString(data));
            postResponseOnUiThread(handler, response);
        }

        @Override
        public void onError(Command command, ErrorCode errorCode, String message, byte[] data) {
            Map<Parameter, Object> response = new EnumMap<>(Parameter.class);
            response.put(Parameter.Command, command);
            response.put(Parameter.ResponseCode, ResponseCode.Error);
            response.put(Parameter.ErrorCode, errorCode);
            if (message != null) {
                response.put(Parameter.ErrorDetails, message);
            }
            postResponseOnUiThread(handler, response);
        }

        @Override
        public void onSuspended(Command command) {
        }

        @Override
        public void onCommandTimeout(Command command, String message) {
            // A timeout is turned into the error path, so the response carries TimeoutExpired and,
            // when the message is not null, that message as ErrorDetails.
            onError(command, ErrorCode.TimeoutExpired, message, null);
        }
    }

    /**
     * DeviceResponseAdapter as the Moby readers name it.
     */
    public class DeviceResponseWrapper extends DeviceResponseAdapter {
        public DeviceResponseWrapper(DeviceResponseHandler handler) {
            super(handler);
        }
    }
}
