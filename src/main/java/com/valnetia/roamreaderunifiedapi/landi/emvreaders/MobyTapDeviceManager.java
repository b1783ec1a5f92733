/*
 * Exposes the Moby Tap reader as a singleton device manager built on LandiReader and reached only
 * through a Local link. A caller first runs the adapter overload of initialize, which stores the
 * status handler and schedules the adapter open 500 ms later. The adapter reports back through the
 * shared MobyTapConnectionCallback, which turns open and close events into device status posts.
 * searchDevices reports one fixed device at once without using the adapter. Display operations
 * check their input, build a command with LandiCommandHelper and run it on the shared
 * communication manager, while most other features answer with a not-supported error.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import android.content.Context;
import android.os.Handler;

import com.valnetia.roamreaderunifiedapi.ConfigurationManager;
import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.DisplayControl;
import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.TransactionManager;
import com.valnetia.roamreaderunifiedapi.callback.CalibrationListener;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.LedPairingCallback;
import com.valnetia.roamreaderunifiedapi.callback.ReleaseHandler;
import com.valnetia.roamreaderunifiedapi.callback.SearchListener;
import com.valnetia.roamreaderunifiedapi.callback.TurnOnDeviceCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.communicationmanager.RuaCommand;
import com.valnetia.roamreaderunifiedapi.constants.CalibrationResult;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.DisplayTextCharset;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.LanguageCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.constants.VasMode;
import com.valnetia.roamreaderunifiedapi.data.CalibrationParameters;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;
import com.valnetia.roamreaderunifiedapi.utils.LandiCommandHelper;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

/**
 * Plays the device, configuration and transaction manager roles in one object, since
 * getConfigurationManager and getTransactionManager both return this.
 */
public class MobyTapDeviceManager extends LandiReader
{
    /**
     * Set only by the adapter overload of initialize and cleared by release; isInitialized,
     * isReady and activateDevice all report this flag.
     */
    private boolean initialized;
    private static DeviceManager instance = null;
    /**
     * One callback per manager, handed to both adapter.open and adapter.close, so open and close
     * events for this reader all arrive in the same place.
     */
    private final MobyTapConnectionCallback connectionCallback = new MobyTapConnectionCallback();
    private static final String TAG = "MobyTapDeviceManager";
    /**
     * Kept so cancelSearch can signal completion to the last search's listener.
     */
    private SearchListener searchListener;
    /**
     * Null until the first search; afterwards it holds the fixed device that getAvailableDevices
     * returns.
     */
    private Device device;
    /**
     * Built on the first call to getDisplayControl and reused after that.
     */
    private DisplayControl displayControl;
    /**
     * Handler and runnable of the delayed open, kept so release can remove the open if it has not
     * run yet.
     */
    private Handler openHandler;
    private Runnable openRunnable;

    /**
     * The first call creates the manager with a new LandiCommunicationManager, and every later
     * call returns that same object.
     */
    public static DeviceManager getInstance()
    {
        if (instance == null)
        {
            instance = new MobyTapDeviceManager(new LandiCommunicationManager());
        }

        return instance;
    }

    /**
     * Private so getInstance is the only way to get a manager; it stores the given communication
     * manager in the inherited field that every command path uses.
     */
    private MobyTapDeviceManager(BaseCommunicationManager communicationManager)
    {
        super();
        this.communicationManager = communicationManager;
    }

    /**
     * Turns adapter connection events into device status posts on whatever handler initialize last
     * stored.
     */
    public class MobyTapConnectionCallback implements ConnectionCallback
    {
        @Override
        public void onClose(String reason)
        {
            LogUtils.write(TAG, "MobyTapConnectionCallback::onClose::");

            // Posts a false status with the adapter's reason, then drops the handler so later
            // events are not sent to a closed session; the next initialize stores a new one.
            postCloseStatus(MobyTapDeviceManager.this, currentDeviceStatusHandler, false, reason);
            currentDeviceStatusHandler = null;
        }

        @Override
        public void onOpenError(DeviceStatus error)
        {
            LogUtils.write(TAG, "MobyTapConnectionCallback::onOpenError::");

            // Passes a false status with the error's text as the message.
            postOpenErrorStatus(MobyTapDeviceManager.this, currentDeviceStatusHandler, false, error.toString());
        }

        @Override
        public void onOpenSuccess()
        {
            LogUtils.write(TAG, "MobyTapConnectionCallback::onOpenSuccess::");

            // Passes a true status with no message.
            postOpenSuccessStatus(MobyTapDeviceManager.this, currentDeviceStatusHandler, true, null);
        }
    }

    //region - RUA APIS
    @Override
    public boolean initialize(Context context, DeviceStatusHandler deviceStatus,
                              CommunicationAdapterInterface communicationAdapterInterface)
    {
        // Marked initialized before the adapter is even opened, so isReady is already true during
        // the 500 ms wait.
        initialized = true;
        currentDeviceStatusHandler = deviceStatus;

        communicationManager.setCommunicationAdapter(communicationAdapterInterface);
        this.context = context;

        final CommunicationAdapterInterface adapter = communicationAdapterInterface;

        // A Handler made with no arguments is bound to the calling thread's Looper, so this
        // overload must run on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                // No open parameters are given; the shared callback receives the result.
                adapter.open(null, connectionCallback);
            }
        };
        // Opens the adapter 500 ms after initialize returns rather than inside this call; release
        // removes this runnable if it runs first.
        handler.postDelayed(runnable, 500);
        openHandler = handler;
        openRunnable = runnable;

        // The result comes from LandiReader's own initialize, not from the open, which has not
        // happened yet.
        return super.initialize(context);
    }

    @Override
    public boolean initialize(Context context, DeviceStatusHandler deviceStatusHandler) {
        // Only the overload that takes a CommunicationAdapterInterface sets up this reader; this
        // overload and the other ones return false and change nothing.
        return false;
    }

    @Override
    public boolean initialize(Context context, boolean b, DeviceStatusHandler deviceStatusHandler) {
        return false;
    }

    @Override
    public boolean initialize(Context context, boolean b, int i, DeviceStatusHandler deviceStatusHandler) {
        return false;
    }

    @Override
    public boolean initialize(Context context, Boolean b, DeviceStatusHandler deviceStatus,
                              LedPairingCallback ledPairingCallback) {
        return false;
    }

    /**
     * searchListener is assigned only by searchDevices, so before any search this does nothing.
     */
    @Override
    public void cancelSearch() {
        if (searchListener != null) {
            searchListener.onDiscoveryComplete();
        }
    }

    @Override
    public Boolean activateDevice(Device device) {
        // Ignores the given device and only reports whether initialize has run.
        return initialized;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean isReady() {
        return initialized;
    }

    @Override
    public List<Device> getAvailableDevices()
    {
        // Wraps the stored device in a new, changeable list; before any search the device is null,
        // so the list holds one null element rather than being empty.
        List<Device> devices =  new ArrayList<>(Collections.singletonList(device));
        return devices;
    }

    @Override
    public void searchDevices(Context context, SearchListener searchListener)
    {
        // Fills in autoActivate true.
        searchDevices(context, true, searchListener);
    }

    @Override
    public void searchDevices(Context context, Boolean autoActivate, SearchListener searchListener)
    {
        // Fills in a 30000 ms timeout.
        searchDevices(context, autoActivate, 30000L, searchListener);
    }

    @Override
    public void searchDevices(Context context, Boolean autoActivate, Long timeoutMillis, SearchListener searchListener)
    {
        // the given timeout is not used; the default one is passed on
        searchDevices(context, autoActivate, 30000L, (short) 0, (short) 0, searchListener);
    }

    @Override
    public void searchDevices(Context context, Boolean autoActivate, Long timeoutMillis, Short numberOfSlots, Short connectionOption, SearchListener searchListener)
    {
        // Fills in an empty filter list.
        searchDevices(context, autoActivate, timeoutMillis, numberOfSlots, connectionOption, new ArrayList<CommunicationType>(), searchListener);
    }

    /**
     * autoActivate, timeout, slot count, connection option and filters do not change the outcome:
     * the listener hears about the same single device every time.
     */
    @Override
    public void searchDevices(Context context, Boolean autoActivate, Long timeoutMillis, Short numberOfSlots,
                              Short connectionOption, List<CommunicationType> filteredCommunicationTypes,
                              SearchListener searchListener)
    {
        // Stored before the callbacks so that cancelSearch, even if called from inside one of
        // them, reaches this listener.
        this.searchListener = searchListener;
        device = new Device(DeviceType.MOBYTAP, CommunicationType.Local, "MOBY-TAP", "MOBY-TAP");
        // Both listener callbacks run at once on the calling thread, so searchDevices returns only
        // after discovery has completed.
        searchListener.onDeviceDiscovered(device);
        DeviceConnectionInfo confInfo = new DeviceConnectionInfo(device);
        confInfo.setCommunicationChannel(4);
        searchListener.onDiscoveryComplete();
    }

    @Override
    public boolean release()
    {
        // Cleared first, so isReady is false while the adapter is closing.
        initialized = false;
        if (openHandler != null)
        {
            // Stops an open that initialize scheduled but that has not run yet, so a release
            // within 500 ms of initialize does not leave the adapter opened.
            openHandler.removeCallbacks(openRunnable);
        }
        if (communicationManager.getCommunicationAdapter() != null)
        {
            // The shared callback is passed with an empty reason, so a close reported by the
            // adapter goes through onClose and reaches the status handler.
            communicationManager.getCommunicationAdapter().close("", connectionCallback);
            // Clearing the adapter makes a second release skip the close; both branches return
            // true.
            communicationManager.setCommunicationAdapter(null);
            return true;
        }
        else
        {
            return true;
        }
    }

    @Override
    public void release(ReleaseHandler releaseHandler)
    {
        // release does its work at once, so done is called only after the adapter has been closed
        // and cleared.
        release();
        releaseHandler.done();
    }

    @Override
    public boolean supportsUSBInterface() {
        return false;
    }

    @Override
    public boolean supportsAudioJackInterface()
    {
        return false;
    }

    @Override
    public boolean supportsBluetoothInterface()
    {
        return false;
    }

    @Override
    public boolean supportsRKI()
    {
        return false;
    }

    @Override
    public boolean supportsNFC()
    {
        // NFC is the only interface reported as supported; USB, audio jack, Bluetooth and RKI all
        // return false.
        return true;
    }

    @Override
    public void turnOnDeviceViaAudioJack(Context context, TurnOnDeviceCallback turnOnDeviceCallback) {
        // Reports not-supported at once, since the reader has no audio jack link.
        turnOnDeviceCallback.notSupported();
    }

    @Override
    public DisplayControl getDisplayControl()
    {
        // Built once and cached; every method below checks its input, posts an InvalidParameters
        // error map on a bad value, and otherwise sends a LandiCommandHelper command with the
        // inherited mTimeout.
        if(displayControl == null) {
            displayControl = new DisplayControl() {
                @Override
                public void showMenuOptions(String title, List<String> options, DisplayTextCharset charSet, DeviceResponseHandler responseHandler) {
                    // A menu with no options is rejected before any command is built.
                    if(options.size() == 0) {
                        // Each error map holds the Command, ResponseCode.Error and
                        // ErrorCode.InvalidParameters, the same three entries in every rejecting
                        // method.
                        EnumMap<Parameter, Object> response = new EnumMap<>(Parameter.class);
                        response.put(Parameter.Command, Command.CustomMenuSelection);
                        response.put(Parameter.ResponseCode, ResponseCode.Error);
                        response.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);

                        postShowMenuOptionsError(MobyTapDeviceManager.this, responseHandler, response);
                        return;
                    }
                    RuaCommand command = new RuaCommand(Command.CustomMenuSelection, LandiCommandHelper.getCustomMenuSelectionCommand(title, options, charSet), mTimeout);
                    // The handler is wrapped in DeviceResponseWrapper before execute, so the
                    // device reply reaches the caller through that wrapper.
                    command.execute(getMenuCommunicationManager(MobyTapDeviceManager.this), new DeviceResponseWrapper(responseHandler));
                }

                @Override
                public void setBacklightControl(Boolean enable, Byte percentage, DeviceResponseHandler responseHandler) {
                    // Allows 1 to 100 inclusive: 0 or a negative value is rejected, 50 is sent,
                    // and 101 to 127 is rejected; larger values cannot be held in a Byte.
                    if(percentage < 1 || percentage > 100) {
                        EnumMap<Parameter, Object> response = new EnumMap<>(Parameter.class);
                        response.put(Parameter.Command, Command.SetBacklightControl);
                        response.put(Parameter.ResponseCode, ResponseCode.Error);
                        response.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);

                        postSetBacklightError(MobyTapDeviceManager.this, responseHandler, response);
                        return;
                    }
                    RuaCommand command = new RuaCommand(Command.SetBacklightControl, LandiCommandHelper.getSetBacklightControlCommand(enable,percentage), mTimeout);
                    // All of the get*CommunicationManager helpers return the same manager field,
                    // so every display command shares the one link.
                    command.execute(getBacklightCommunicationManager(MobyTapDeviceManager.this), new DeviceResponseWrapper(responseHandler));
                }

                @Override
                public void clearDisplay(DeviceResponseHandler responseHandler) {
                    RuaCommand command = new RuaCommand(Command.ClearDisplay, LandiCommandHelper.getClearDisplayCommand(), mTimeout);
                    command.execute(getClearDisplayCommunicationManager(MobyTapDeviceManager.this), new DeviceResponseWrapper(responseHandler));
                }

                @Override
                public void returnToHomeScreen(DeviceResponseHandler responseHandler) {
                    RuaCommand command = new RuaCommand(Command.ReturnToHomeScreen, LandiCommandHelper.getReturnToHomeScreenCommand(), mTimeout);
                    command.execute(getReturnToHomeCommunicationManager(MobyTapDeviceManager.this), new DeviceResponseWrapper(responseHandler));
                }

                @Override
                public void changeBackgroundImage(String imagePath, DeviceResponseHandler responseHandler) {
                    // Only null is rejected; an empty path is sent to the device unchanged.
                    if(imagePath == null) {
                        EnumMap<Parameter, Object> response = new EnumMap<>(Parameter.class);
                        response.put(Parameter.Command, Command.ChangeBackgroundImage);
                        response.put(Parameter.ResponseCode, ResponseCode.Error);
                        response.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);

                        postChangeBackgroundImageError(MobyTapDeviceManager.this, responseHandler, response);
                        return;
                    }
                    RuaCommand command = new RuaCommand(Command.ChangeBackgroundImage, LandiCommandHelper.getChangeBackgroundImageCommand(imagePath), mTimeout);
                    command.execute(getBackgroundImageCommunicationManager(MobyTapDeviceManager.this), new DeviceResponseWrapper(responseHandler));
                }

                @Override
                public void changeBackgroundColor(int red, int green, int blue, DeviceResponseHandler responseHandler) {
                    // Red, green and blue are passed on unchecked.
                    RuaCommand command = new RuaCommand(Command.ChangeBackgroundColor, LandiCommandHelper.getChangeBackgroundColorCommand(red, green, blue), mTimeout);
                    command.execute(getBackgroundColorCommunicationManager(MobyTapDeviceManager.this), new DeviceResponseWrapper(responseHandler));
                }

                @Override
                public void enableBackLight(boolean enable, DeviceResponseHandler responseHandler) {
                    RuaCommand command = new RuaCommand(Command.EnableBacklight, LandiCommandHelper.getEnableBacklightCommand(enable), mTimeout);
                    command.execute(getEnableBacklightCommunicationManager(MobyTapDeviceManager.this), new DeviceResponseWrapper(responseHandler));
                }

                @Override
                public void writeText(Integer row, Integer column, DisplayTextCharset displayTextCharset, String text, DeviceResponseHandler responseHandler) {
                    // Row and column must both be set, and the EMVL9 charset is refused for this
                    // reader.
                    if(row == null || column == null || displayTextCharset == DisplayTextCharset.EMVL9) {
                        EnumMap<Parameter, Object> response = new EnumMap<>(Parameter.class);
                        response.put(Parameter.Command, Command.DisplayText);
                        response.put(Parameter.ResponseCode, ResponseCode.Error);
                        response.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);

                        postWriteTextError(MobyTapDeviceManager.this, responseHandler, response);
                        return;
                    }
                    RuaCommand command = new RuaCommand(Command.DisplayText, LandiCommandHelper.getWriteTextCommand(row, column, displayTextCharset, text), mTimeout);
                    command.execute(getWriteTextCommunicationManager(MobyTapDeviceManager.this), new DeviceResponseWrapper(responseHandler));
                }

                @Override
                public void writeTextUsingCodeTable(Integer row, Integer column, DisplayTextCharset displayTextCharset, String codeTable, DeviceResponseHandler responseHandler) {
                    if(row == null || column == null || displayTextCharset == DisplayTextCharset.EMVL9) {
                        EnumMap<Parameter, Object> response = new EnumMap<>(Parameter.class);
                        // Both the error and the command use Command.DisplayText, the same as
                        // writeText.
                        response.put(Parameter.Command, Command.DisplayText);
                        response.put(Parameter.ResponseCode, ResponseCode.Error);
                        response.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);

                        postWriteTextUsingCodeTableError(MobyTapDeviceManager.this, responseHandler, response);
                        return;
                    }
                    RuaCommand command = new RuaCommand(Command.DisplayText, LandiCommandHelper.getWriteTextUsingCodeTableCommand(row, column, displayTextCharset, codeTable), mTimeout);
                    command.execute(getWriteTextUsingCodeTableCommunicationManager(MobyTapDeviceManager.this), new DeviceResponseWrapper(responseHandler));
                }
            };
        }

        return displayControl;
    }

    @Override
    public CommunicationType getActiveCommunicationType()
    {
        // Always Local, matching the device that searchDevices creates.
        return CommunicationType.Local;
    }

    @Override
    public ConfigurationManager getConfigurationManager()
    {
        return this;
    }

    @Override
    public void generateBeep(DeviceResponseHandler handler) {
        // Reports an error for this Command rather than sending anything; the features below that
        // use the same call, from VAS and logs to battery, reset, swipe and the RSA key update,
        // are handled the same way.
        sendCommandNotSupportedError(Command.GenerateBeep, handler);
    }

    @Override
    public void enableVasModeForMerchant(VasMode mode, String pMerchantID, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.EnableVasModeForMerchant, handler);
    }

    @Override
    public KeyPadControl getKeypadControl()
    {
        return getNotSupportedKeyPadControl();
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
    public void addVasMerchant(VasMode mode, String pMerchantID, String pMerchantName,final String pMerchantURL, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.AddVasMerchant, handler);
    }

    @Override
    public void stopLogRecord(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.StopLogRecord, handler);
    }

    @Override
    public void enableVasPlseState(Boolean newState, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.EnableVasPlseState, handler);
    }

    @Override
    public void resetLog(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ResetLog, handler);
    }

    @Override
    public void getVasErrorMessage(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasErrorMessage, handler);
    }

    @Override
    public void getVasVersion(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasVersion, handler);
    }

    @Override
    public void resetDevice(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ResetDevice, handler);
    }

    @Override
    public void clearVasMerchants(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ClearVasMerchants, handler);
    }

    /**
     * Left empty: nothing is sent and the handler is never called.
     */
    @Override
    public void changeSystemLanguage(LanguageCode newLanguageCode, DeviceResponseHandler handler) {

    }

    @Override
    public void enableVasMode(VasMode mode, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.EnableVasMode, handler);
    }

    @Override
    public void getVasMerchantCount(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasMerchantCount, handler);
    }

    @Override
    public void getVasExchangedMessageLog(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasExchangedMessageLog, handler);
    }

    @Override
    public void getBatteryStatus(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.BatteryInfo, handler);
    }

    @Override
    public void waitForMagneticCardSwipe(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.WaitForMagneticCardSwipe, handler);
    }

    @Override
    public boolean initialize(Context context, DeviceStatusHandler deviceStatusHandler, CalibrationParameters calibrationParameters) {
        return false;
    }

    @Override
    public void startVas(Integer mode, Boolean pLoadRecord0, Boolean pUseCustomParameters, Boolean pLoadLocalOffer, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.StartVas, handler);
    }

    /**
     * Nothing to stop, since waitForMagneticCardSwipe never starts a swipe wait and only reports
     * not-supported.
     */
    @Override
    public void stopWaitingForMagneticCardSwipe() {

    }

    @Override
    @Deprecated
    public void setEnergySaverModeTime(Integer timeMS, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.EnergySaverModeTime, handler);
    }

    @Override
    @Deprecated
    public void setShutDownModeTime(Integer timeMS, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.ShutDownModeTime, handler);
    }

    @Override
    public void getVasDataForMerchant(Integer merchantIndex, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.GetVasDataForMerchant, handler);
    }

    @Override
    public void getBatteryLevelWithChargingStatus(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.BatteryInfoWithChargingStatus, handler);
    }

    @Override
    public void startCalibration(Context context, CalibrationListener calibrationListener) {
        // Completes at once with Ignored and no data, so there is never a calibration to stop
        // later.
        calibrationListener.onComplete(CalibrationResult.Ignored, null);
    }

    @Override
    public void stopCalibration(Context context) {

    }

    @Override
    public void startLogRecord(DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.StartLogRecord, handler);
    }

    @Override
    public void startLogRecord(Boolean loadAll, DeviceResponseHandler handler) {
        // Both startLogRecord overloads report the same Command, whatever loadAll is.
        sendCommandNotSupportedError(Command.StartLogRecord, handler);
    }

    @Override
    public DeviceType getType() {
        // Matches the DeviceType given to the device that searchDevices creates.
        return DeviceType.MOBYTAP;
    }

    @Override
    public TransactionManager getTransactionManager() {
        return this;
    }

    @Override
    public void updateRsaOaepPublicKeyDynamically(String modulus, String exponent, String keyIndex, DeviceResponseHandler handler) {
        sendCommandNotSupportedError(Command.UpdateRsaOaepPublicKeyDynamically, handler);
    }


    public static String getTag() {
        return TAG;
    }

    /**
     * Gives other code the manager's own callback, the same object used for open and close.
     */
    public static MobyTapConnectionCallback getConnectionCallback(MobyTapDeviceManager instance) {
        return instance.connectionCallback;
    }

    /**
     * The error helpers below all forward a prepared response map to the inherited
     * postResponseOnUiThread; they differ only in name and in the caller that uses them.
     */
    public static void postChangeBackgroundImageError(MobyTapDeviceManager instance, DeviceResponseHandler responseHandler, EnumMap<Parameter, Object> paramObjectHashMap) {
        instance.postResponseOnUiThread(responseHandler, paramObjectHashMap);
    }

    /**
     * The status helpers pass the success flag and message on unchanged to the inherited
     * postDeviceStatusOnUiThread.
     */
    public static void postOpenSuccessStatus(MobyTapDeviceManager instance, DeviceStatusHandler deviceStatusHandler, boolean b, String message) {
        instance.postDeviceStatusOnUiThread(deviceStatusHandler, b, message);
    }

    /**
     * Like the other get*CommunicationManager helpers, it returns the single communication manager
     * set in the constructor, whatever command it is used for.
     */
    public static BaseCommunicationManager getMenuCommunicationManager(MobyTapDeviceManager instance) {
        return instance.communicationManager;
    }

    public static void postSetBacklightError(MobyTapDeviceManager instance, DeviceResponseHandler responseHandler, EnumMap<Parameter, Object> paramObjectHashMap) {
        instance.postResponseOnUiThread(responseHandler, paramObjectHashMap);
    }

    public static void postOpenErrorStatus(MobyTapDeviceManager instance, DeviceStatusHandler deviceStatusHandler, boolean b, String message) {
        instance.postDeviceStatusOnUiThread(deviceStatusHandler, b, message);
    }

    public static BaseCommunicationManager getBackgroundImageCommunicationManager(MobyTapDeviceManager instance) {
        return instance.communicationManager;
    }

    public static void postWriteTextError(MobyTapDeviceManager instance, DeviceResponseHandler responseHandler, EnumMap<Parameter, Object> paramObjectHashMap) {
        instance.postResponseOnUiThread(responseHandler, paramObjectHashMap);
    }

    /**
     * onClose uses this helper with a false flag and the adapter's reason.
     */
    public static void postCloseStatus(MobyTapDeviceManager instance, DeviceStatusHandler deviceStatusHandler, boolean b, String message) {
        instance.postDeviceStatusOnUiThread(deviceStatusHandler, b, message);
    }

    public static BaseCommunicationManager getBacklightCommunicationManager(MobyTapDeviceManager instance) {
        return instance.communicationManager;
    }

    public static void postWriteTextUsingCodeTableError(MobyTapDeviceManager instance, DeviceResponseHandler responseHandler, EnumMap<Parameter, Object> paramObjectHashMap) {
        instance.postResponseOnUiThread(responseHandler, paramObjectHashMap);
    }

    public static BaseCommunicationManager getBackgroundColorCommunicationManager(MobyTapDeviceManager instance) {
        return instance.communicationManager;
    }

    public static void postShowMenuOptionsError(MobyTapDeviceManager instance, DeviceResponseHandler responseHandler, EnumMap<Parameter, Object> paramObjectHashMap) {
        instance.postResponseOnUiThread(responseHandler, paramObjectHashMap);
    }

    /**
     * Used by enableBackLight; it returns the same manager as setBacklightControl's helper.
     */
    public static BaseCommunicationManager getEnableBacklightCommunicationManager(MobyTapDeviceManager instance) {
        return instance.communicationManager;
    }

    public static BaseCommunicationManager getClearDisplayCommunicationManager(MobyTapDeviceManager instance) {
        return instance.communicationManager;
    }

    public static BaseCommunicationManager getReturnToHomeCommunicationManager(MobyTapDeviceManager instance) {
        return instance.communicationManager;
    }

    public static BaseCommunicationManager getWriteTextCommunicationManager(MobyTapDeviceManager instance) {
        return instance.communicationManager;
    }

    /**
     * Used by writeTextUsingCodeTable; it returns the same manager as the writeText helper.
     */
    public static BaseCommunicationManager getWriteTextUsingCodeTableCommunicationManager(MobyTapDeviceManager instance) {
        return instance.communicationManager;
    }
}
