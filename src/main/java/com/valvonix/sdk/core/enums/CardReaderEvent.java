package com.valvonix.sdk.core.enums;

/**
 * Events fall into groups: connection, card reads, firmware update, missing Android permissions,
 * fatal reader error, battery, timeout and provisioning. Most actions have both a success event
 * and an *_ERRORED event, such as CONNECTED and CONNECTION_ERRORED, or CARD_TAPPED and
 * CARD_TAP_ERRORED. A handler waiting on one should also handle the other. CARD_REMOVED has no
 * error counterpart. The constants carry no serialized names, so renaming one changes its name().
 */
public enum CardReaderEvent {
    /**
     * Card reader is not connected to the device.
     */
    DISCONNECTED,
    /**
     * Card reader is connected to the device.
     */
    CONNECTED,
    /**
     * Card reader is in the process of connecting to the device.
     */
    CONNECTING,
    /**
     * Card reader could not successfully connect to the device.
     */
    CONNECTION_ERRORED,
    /**
     * Card was swiped.
     */
    CARD_SWIPED,
    /**
     * Card swipe could not be completed/errored.
     */
    CARD_SWIPE_ERRORED,
    /**
     * Card was dipped into the reader.
     */
    CARD_DIPPED,
    /**
     * Card dip could not be completed/errored.
     */
    CARD_DIP_ERRORED,
    /**
     * Card was removed from the reader.
     */
    CARD_REMOVED,
    /**
     * Card was tapped over the reader.
     */
    CARD_TAPPED,
    /**
     * Card tap could not be completed/errored.
     */
    CARD_TAP_ERRORED,
    /**
     * Firmware update was successfully completed.
     */
    FIRMWARE_UPDATE_SUCCESSFUL,
    /**
     * Firmware update errored.
     */
    FIRMWARE_UPDATE_ERRORED,
    /**
     * User has not yet enabled Bluetooth permission on this device.
     */
    BLUETOOTH_PERMISSION_NOT_GRANTED,
    /**
     * User has not yet enabled Bluetooth ADMIN permission on this device.
     */
    BLUETOOTH_ADMIN_PERMISSION_NOT_GRANTED,
    /**
     * User has not yet enabled Bluetooth SCAN permission on this device.
     */
    BLUETOOTH_SCAN_PERMISSION_NOT_GRANTED,
    /**
     * User has not yet enabled Bluetooth CONNECT permission on this device.
     */
    BLUETOOTH_CONNECT_PERMISSION_NOT_GRANTED,
    /**
     * User has not yet enabled Audio recording permission on this device.
     */
    RECORD_AUDIO_PERMISSION_NOT_GRANTED,
    /**
     * User has not yet enabled coarse location access on this device.
     */
    ACCESS_COARSE_LOCATION_PERMISSION_NOT_GRANTED,
    /**
     * A fatal error has occurred with the reader.
     */
    READER_FATAL_ERROR,
    /**
     * Battery status of the device has been updated
     */
    BATTERY_STATUS_UPDATED,
    /**
     * Time out error has occurred
     */
    TIME_OUT,
    /**
     * Card data is missing
     */
    MISSING_CARD_DATA,
    /**
     * Provisioning has started.
     */
    PROVISIONING_STARTED,
    /**
     * Provisioning is successful.
     */
    PROVISIONING_SUCCESSFUL,
    /**
     * Provisioning failed.
     */
    PROVISIONING_ERRORED
}
