/*
 * Internal card reader events, each optionally paired with a public CardReaderEvent. Entries
 * written as (null, 1, null) go through the default-argument constructor and store a null public
 * event, so getExternalCardReaderEvent returns null for them. Callers that map these events to
 * public ones must handle null.
 */
package com.valvonix.sdk.internal.enums;

import com.valvonix.sdk.core.enums.CardReaderEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum InternalCardReaderEvent {
    DISCONNECTED(CardReaderEvent.DISCONNECTED),
    CONNECTED(CardReaderEvent.CONNECTED),
    CONNECTING(CardReaderEvent.CONNECTING),
    CONNECTION_ERRORED(CardReaderEvent.CONNECTION_ERRORED),
    CARD_SWIPED(CardReaderEvent.CARD_SWIPED),
    CARD_SWIPE_ERRORED(CardReaderEvent.CARD_SWIPE_ERRORED),
    CARD_DIPPED(CardReaderEvent.CARD_DIPPED),
    CARD_DIP_ERRORED(CardReaderEvent.CARD_DIP_ERRORED),
    CARD_REMOVED(CardReaderEvent.CARD_REMOVED),
    /**
     * Mask 1 selects the default, so this event has no public counterpart; the null first argument
     * is ignored.
     */
    RECEIVED_TRANSACTION_DATA(null, 1, null),
    CARD_TAPPED(CardReaderEvent.CARD_TAPPED),
    CARD_TAP_ERRORED(CardReaderEvent.CARD_TAP_ERRORED),
    SENSOR_TIMED_OUT(null, 1, null),
    FIRMWARE_UPDATE_SUCCESSFUL(CardReaderEvent.FIRMWARE_UPDATE_SUCCESSFUL),
    FIRMWARE_UPDATE_ERRORED(CardReaderEvent.FIRMWARE_UPDATE_ERRORED),
    /**
     * Firmware update progress has no public event, unlike FIRMWARE_UPDATE_SUCCESSFUL and
     * FIRMWARE_UPDATE_ERRORED.
     */
    FIRMWARE_UPDATE_PROGRESS(null, 1, null),
    BLUETOOTH_PERMISSION_NOT_GRANTED(CardReaderEvent.BLUETOOTH_PERMISSION_NOT_GRANTED),
    BLUETOOTH_ADMIN_PERMISSION_NOT_GRANTED(CardReaderEvent.BLUETOOTH_ADMIN_PERMISSION_NOT_GRANTED),
    BLUETOOTH_SCAN_PERMISSION_NOT_GRANTED(CardReaderEvent.BLUETOOTH_SCAN_PERMISSION_NOT_GRANTED),
    BLUETOOTH_CONNECT_PERMISSION_NOT_GRANTED(CardReaderEvent.BLUETOOTH_CONNECT_PERMISSION_NOT_GRANTED),
    RECORD_AUDIO_PERMISSION_NOT_GRANTED(CardReaderEvent.RECORD_AUDIO_PERMISSION_NOT_GRANTED),
    ACCESS_COARSE_LOCATION_PERMISSION_NOT_GRANTED(CardReaderEvent.ACCESS_COARSE_LOCATION_PERMISSION_NOT_GRANTED),
    /**
     * All five REQUEST_* events here map to null, as does READER_MESSAGE, so none of them has a
     * public CardReaderEvent.
     */
    REQUEST_CARD_AID_SELECTION(null, 1, null),
    REQUEST_CONFIRM(null, 1, null),
    REQUEST_DECLINE(null, 1, null),
    REQUEST_REVERSE(null, 1, null),
    REQUEST_FINISH(null, 1, null),
    READER_FATAL_ERROR(CardReaderEvent.READER_FATAL_ERROR),
    READER_MESSAGE(null, 1, null),
    /**
     * The reader asks for the PIN on its keypad (no "pin_entry_event" in the data), then reports each
     * key as its PinEntryEvent.
     */
    PIN_ENTRY(null, 1, null),
    UPDATE_CARD_INPUT_METHODS(null, 1, null),
    BATTERY_STATUS_UPDATED(CardReaderEvent.BATTERY_STATUS_UPDATED),
    READER_COMPATIBILITY_DISCOVERED(null, 1, null),
    MISSING_CARD_DATA(CardReaderEvent.MISSING_CARD_DATA),
    PROVISIONING_STARTED(CardReaderEvent.PROVISIONING_STARTED),
    /**
     * PROVISIONING maps to null, while PROVISIONING_STARTED, PROVISIONING_SUCCESSFUL and
     * PROVISIONING_ERRORED each map to a public event.
     */
    PROVISIONING(null, 1, null),
    PROVISIONING_SUCCESSFUL(CardReaderEvent.PROVISIONING_SUCCESSFUL),
    PROVISIONING_ERRORED(CardReaderEvent.PROVISIONING_ERRORED);
    
    /**
     * Set once at construction; null for every entry declared through the mask constructor.
     */
    private final CardReaderEvent externalCardReaderEvent;

    /**
     * Primary constructor; the default-argument constructor below delegates here.
     */
    InternalCardReaderEvent(CardReaderEvent externalCardReaderEvent) {
        this.externalCardReaderEvent = externalCardReaderEvent;
    }

    public final CardReaderEvent getExternalCardReaderEvent() {
        return this.externalCardReaderEvent;
    }

    /**
     * Kotlin default-argument bridge: when bit 0 of mask is set, the public event defaults to null
     * whatever is passed.
     */
    InternalCardReaderEvent(CardReaderEvent cardReaderEvent, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Every entry that uses this constructor passes mask 1 together with null, so the stored
        // value is null either way.
        this((mask & 1) != 0 ? null : cardReaderEvent);
    }
}
