/*
 * Declares the settings and information calls of a reader's configuration part. Most calls take a
 * DeviceResponseHandler and return nothing, so their answer can only come back through that
 * handler. activateDevice instead returns a Boolean, and setCommandTimeout and the five
 * setExpected...DOL calls take no handler at all. The calls fall into these groups: device choice
 * and timing, version and capability queries, provisioning and keys, EMV data object lists, user
 * interface and power timers, log recording, and value added service merchants and status.
 */
package com.valnetia.roamreaderunifiedapi;

import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.constants.ApplicationSelectionOption;
import com.valnetia.roamreaderunifiedapi.constants.FirmwareComponentType;
import com.valnetia.roamreaderunifiedapi.constants.LanguageCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.VasMode;
import com.valnetia.roamreaderunifiedapi.data.Device;

import java.util.List;
import java.util.Set;

/**
 * Reader setup and information: which device to use, command timeout, versions and capabilities,
 * provisioning and keys, EMV data object lists, user interface, logs and value added services.
 */
public interface ConfigurationManager {

    /**
     * Returns its outcome directly rather than through a handler, and the result is a boxed
     * Boolean, so it can be null.
     */
    Boolean activateDevice(Device device);

    /**
     * Timeout of every later command, in seconds.
     */
    void setCommandTimeout(int seconds);

    void readVersion(DeviceResponseHandler handler);

    void getDeviceCapabilities(DeviceResponseHandler handler);

    void getFirmwareVersion(FirmwareComponentType componentType, DeviceResponseHandler handler);

    void performJsonProvisioning(String configFilePath, DeviceResponseHandler handler);

    void selectE2EKey(int keySlot, DeviceResponseHandler handler);

    /**
     * Each of the five DOL setters takes a list of Parameter values and no handler, so none of
     * them gives an answer of its own.
     */
    void setExpectedAmountDOL(List<Parameter> dataObjects);

    void setExpectedOnlineDOL(List<Parameter> dataObjects);

    void setExpectedResponseDOL(List<Parameter> dataObjects);

    void setExpectedContactlessOnlineDOL(List<Parameter> dataObjects);

    void setExpectedContactlessResponseDOL(List<Parameter> dataObjects);

    void setApplicationSelectionFlag(ApplicationSelectionOption option, DeviceResponseHandler handler);

    void generateBeep(DeviceResponseHandler handler);

    void changeSystemLanguage(LanguageCode languageCode, DeviceResponseHandler handler);

    /**
     * Shorter form of the overload below, without the supported language set and the manual entry
     * flag. All its numeric arguments are boxed, so a caller can pass null.
     */
    void setUserInterfaceOptions(Integer timeoutSeconds, LanguageCode defaultLanguage, Byte minimumPINLength, Byte maximumPINLength, DeviceResponseHandler handler);

    void setUserInterfaceOptions(Integer timeoutSeconds, LanguageCode defaultLanguage, Set<LanguageCode> supportedLanguages, Boolean enableManualEntry, Byte minimumPINLength, Byte maximumPINLength, DeviceResponseHandler handler);

    void setEnergySaverModeTime(Integer time, DeviceResponseHandler handler);

    void setShutDownModeTime(Integer time, DeviceResponseHandler handler);

    void resetDevice(DeviceResponseHandler handler);

    void startLogRecord(DeviceResponseHandler handler);

    /**
     * Same call as the one above, with a boxed loadAll flag added before the handler.
     */
    void startLogRecord(Boolean loadAll, DeviceResponseHandler handler);

    void stopLogRecord(DeviceResponseHandler handler);

    void retrieveLog(DeviceResponseHandler handler);

    void deleteLog(DeviceResponseHandler handler);

    void resetLog(DeviceResponseHandler handler);

    void updateRsaOaepPublicKeyDynamically(String modulus, String exponent, String keyIndex, DeviceResponseHandler handler);

    void addVasMerchant(VasMode mode, String merchantId, String merchantName, String merchantUrl, DeviceResponseHandler handler);

    void clearVasMerchants(DeviceResponseHandler handler);

    void enableVasMode(VasMode mode, DeviceResponseHandler handler);

    /**
     * Like enableVasMode, but also takes a merchantId, the same String type that addVasMerchant
     * takes.
     */
    void enableVasModeForMerchant(VasMode mode, String merchantId, DeviceResponseHandler handler);

    void enableVasPlseState(Boolean state, DeviceResponseHandler handler);

    void getVasVersion(DeviceResponseHandler handler);

    void getVasMerchantCount(DeviceResponseHandler handler);

    void getVasErrorMessage(DeviceResponseHandler handler);

    void getVasExchangedMessageLog(DeviceResponseHandler handler);
}
