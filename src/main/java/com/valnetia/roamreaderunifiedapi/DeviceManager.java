/*
 * Declares what the manager of one reader model offers. It reports the type it serves, opens the
 * link through several initialize overloads, and searches through overloads that each add
 * arguments to the shorter one. It also exposes getters for the configuration, transaction,
 * display and keypad parts. Connection, search, pairing and calibration calls report through
 * listeners or handlers, while initialize and the plain release return a boolean at once. The
 * supports... queries report which interfaces and features the model has.
 */
package com.valnetia.roamreaderunifiedapi;

import android.content.Context;

import com.valnetia.roamreaderunifiedapi.callback.AudioJackPairingListener;
import com.valnetia.roamreaderunifiedapi.callback.AudioJackPairingListenerWithDevice;
import com.valnetia.roamreaderunifiedapi.callback.CalibrationListener;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.LedPairingCallback;
import com.valnetia.roamreaderunifiedapi.callback.ReleaseHandler;
import com.valnetia.roamreaderunifiedapi.callback.SearchListener;
import com.valnetia.roamreaderunifiedapi.callback.TurnOnDeviceCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.data.CalibrationParameters;
import com.valnetia.roamreaderunifiedapi.data.Device;

import java.util.List;

/**
 * One reader model: find readers, connect to the activated one (initialize), disconnect (release),
 * and reach its configuration, transaction, display and keypad parts. The connection outcome goes
 * to the DeviceStatusHandler given to initialize; command answers go to each call's handler.
 */
public interface DeviceManager {

    DeviceType getType();

    /**
     * Every initialize overload takes a DeviceStatusHandler and returns a boolean. The overloads
     * differ in pairing flag, timeout, LED pairing callback, calibration parameters or a supplied
     * communication adapter.
     */
    boolean initialize(Context context, DeviceStatusHandler deviceStatusHandler);

    boolean initialize(Context context, boolean enablePairing, DeviceStatusHandler deviceStatusHandler);

    boolean initialize(Context context, boolean enablePairing, int timeout, DeviceStatusHandler deviceStatusHandler);

    /**
     * Unlike the two overloads above, enablePairing is a boxed Boolean here, so null can be
     * passed.
     */
    boolean initialize(Context context, Boolean enablePairing, DeviceStatusHandler deviceStatusHandler, LedPairingCallback ledPairingCallback);

    boolean initialize(Context context, DeviceStatusHandler deviceStatusHandler, CalibrationParameters calibrationParameters);

    /**
     * The only overload that takes a CommunicationAdapterInterface, and it takes no pairing or
     * timeout choice.
     */
    boolean initialize(Context context, DeviceStatusHandler deviceStatusHandler, CommunicationAdapterInterface communicationAdapter);

    /**
     * Stops a connection that initialize is still opening.
     */
    void stopInitialization();

    boolean isInitialized();

    boolean isReady();

    /**
     * There are two ways to release: this one returns a boolean, and the next reports through the
     * ReleaseHandler's done callback.
     */
    boolean release();

    void release(ReleaseHandler releaseHandler);

    void searchDevices(Context context, SearchListener searchListener);

    void searchDevices(Context context, Boolean autoActivate, SearchListener searchListener);

    /**
     * Each longer searchDevices overload keeps the arguments of the shorter one and adds more
     * before the listener. Its boxed arguments let a caller pass null, and timeoutMillis is a
     * Long, unlike the int timeout of initialize.
     */
    void searchDevices(Context context, Boolean autoActivate, Long timeoutMillis, SearchListener searchListener);

    void searchDevices(Context context, Boolean autoActivate, Long timeoutMillis, Short numberOfSlots, Short connectionOption, SearchListener searchListener);

    void searchDevices(Context context, Boolean autoActivate, Long timeoutMillis, Short numberOfSlots, Short connectionOption, List<CommunicationType> communicationTypes, SearchListener searchListener);

    void cancelSearch();

    /**
     * Returns Device objects, the same type that ConfigurationManager.activateDevice takes.
     */
    List<Device> getAvailableDevices();

    boolean supportsUSBInterface();

    boolean supportsAudioJackInterface();

    boolean supportsBluetoothInterface();

    boolean supportsRKI();

    boolean supportsNFC();

    void turnOnDeviceViaAudioJack(Context context, TurnOnDeviceCallback turnOnDeviceCallback);

    /**
     * The two requestPairing overloads differ only in the listener. The WithDevice listener also
     * receives the Device on confirmation and on success. confirmPairing below carries the app's
     * yes or no as a boxed Boolean.
     */
    void requestPairing(AudioJackPairingListener pairingListener);

    void requestPairing(AudioJackPairingListenerWithDevice pairingListener);

    void confirmPairing(Boolean doPair);

    CommunicationType getActiveCommunicationType();

    /**
     * Getters for the four parts of the reader. DisplayControl and KeyPadControl calls each take a
     * DeviceResponseHandler.
     */
    ConfigurationManager getConfigurationManager();

    TransactionManager getTransactionManager();

    DisplayControl getDisplayControl();

    KeyPadControl getKeypadControl();

    void getBatteryStatus(DeviceResponseHandler handler);

    void getBatteryLevelWithChargingStatus(DeviceResponseHandler handler);

    void enableFirmwareUpdateMode(DeviceResponseHandler handler);

    void updateFirmware(String firmwarePackageFilePath, DeviceResponseHandler handler);

    /**
     * startCalibration reports through a CalibrationListener. stopCalibration takes only a
     * context, so it reports nothing itself.
     */
    void startCalibration(Context context, CalibrationListener calibrationListener);

    void stopCalibration(Context context);
}
