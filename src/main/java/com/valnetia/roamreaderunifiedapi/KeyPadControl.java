/*
 * An abstract class made only of abstract methods and one nested enum, so a subclass must supply
 * every keypad behaviour. Its calls cover key press capture, keyed card data, tip and zip code
 * entry, and PIN prompts. Keyed card data comes in plain and OnGuard forms, each with and without
 * a KeyedData argument. Every call takes a DeviceResponseHandler.
 */
package com.valnetia.roamreaderunifiedapi;

import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.constants.KeyedData;
import com.valnetia.roamreaderunifiedapi.constants.LanguageCode;

/**
 * Keypad of a reader that has one: key presses, keyed card data, tip and zip code entry and PIN
 * prompts. Every call answers through its handler.
 */
public abstract class KeyPadControl {

    /**
     * Whether the cardholder may skip PIN entry, and with which key.
     */
    public enum PinByPassOption {
        PinByPassOptionDefault,
        PinByPassOptionNotAllowed,
        PinByPassOptionAllowedRedKey,
        PinByPassOptionAllowedEnterKey
    }

    public abstract void captureKeyPress(Integer duration, DeviceResponseHandler handler);

    public abstract void collectKeyedCardData(DeviceResponseHandler handler);

    public abstract void collectKeyedCardData(KeyedData keyData, DeviceResponseHandler handler);

    public abstract void collectKeyedCardDataOnGuard(DeviceResponseHandler handler);

    public abstract void collectKeyedCardDataOnGuard(KeyedData keyData, DeviceResponseHandler handler);

    public abstract void collectTipAmount(DeviceResponseHandler handler);

    public abstract void collectZipCode(DeviceResponseHandler handler);

    /**
     * The master session key prompt is the only PIN prompt with no keySerialNumber and no
     * PinByPassOption.
     */
    public abstract void promptPinMasterSessionKeyWithEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String masterSessionTracks, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, DeviceResponseHandler handler);

    /**
     * This overload and the next differ only in the PinByPassOption argument. Both still take a
     * shouldBypass flag, so callers of this one pass both.
     */
    public abstract void promptPinTDESBlockWithEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String masterSessionTracks, String keySerialNumber, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, PinByPassOption pinByPassOption, DeviceResponseHandler handler);

    public abstract void promptPinTDESBlockWithEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String masterSessionTracks, String keySerialNumber, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, DeviceResponseHandler handler);

    /**
     * The OnGuard PIN prompt takes no masterSessionTracks argument, unlike the two TDES prompts
     * above.
     */
    public abstract void promptPinTDESBlockWithOnGuardEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String keySerialNumber, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, PinByPassOption pinByPassOption, DeviceResponseHandler handler);
}
