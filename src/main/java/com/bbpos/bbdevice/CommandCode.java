/*
 * Byte constants that ApduCommand takes as its header: getBytes copies the header, then appends
 * p1, p2, a one-byte data length and the data, and CommandConfig.sendCommand(code, parameter)
 * wraps a constant with p2 zero and no data. ApduCommand keeps the array reference it is given, so
 * these shared static arrays must be treated as read-only; writing into one would alter every
 * command later built from it.
 */
package com.bbpos.bbdevice;

/**
 * Command headers of the reader core protocol: class and instruction byte of each command, or
 * for the *_HEX ones the whole fixed command. The core appends parameters and data to them.
 */
final class CommandCode {
    /**
     * Instruction bytes run from 0x10 here to 0x40 on the last line, one per constant with none
     * repeated across either header form, so a new command needs a value not yet taken.
     */
    static final byte[] APPLICATION_SELECT = {(byte) 0xA0, (byte) 0x10};
    static final byte[] BUTTON_RESULT = {(byte) 0xA0, (byte) 0x11};
    static final byte[] CANCEL = {(byte) 0xA0, (byte) 0x12};
    static final byte[] CANCEL_CODE = {(byte) 0xA0, (byte) 0x13};
    static final byte[] CARD_DATA = {(byte) 0xA0, (byte) 0x14};
    /**
     * The four-byte headers start with 0xA5 and end in two zero bytes; wrapped in an ApduCommand
     * they still get p1, p2 and a length byte, so CHECK_CARD_HEX with no data becomes seven bytes.
     */
    static final byte[] CHECK_CARD_HEX = {(byte) 0xA5, (byte) 0x15, 0x00, 0x00};
    static final byte[] CHECK_CARD_SERIAL_HEX = {(byte) 0xA5, (byte) 0x16, 0x00, 0x00};
    static final byte[] CHECK_KEY_DEFAULT_HEX = {(byte) 0xA5, (byte) 0x17, 0x00, 0x00};
    static final byte[] CHECK_KEY_HEX = {(byte) 0xA5, (byte) 0x18, 0x00, 0x00};
    static final byte[] COMMAND_CODE = {(byte) 0xA0, (byte) 0x19};
    static final byte[] CONFIG_UPDATE = {(byte) 0xA0, (byte) 0x1A};
    static final byte[] DEVICE_INFO = {(byte) 0xA0, (byte) 0x1B};
    static final byte[] DISPLAY_MESSAGE = {(byte) 0xA0, (byte) 0x1C};
    static final byte[] DISPLAY_MESSAGE_ALT = {(byte) 0xA0, (byte) 0x1D};
    static final byte[] ENABLE_RESPONSE = {(byte) 0xA0, (byte) 0x1E};
    static final byte[] ENCRYPTED_PIN_DATA = {(byte) 0xA0, (byte) 0x1F};
    static final byte[] FUNCTION_KEY = {(byte) 0xA0, (byte) 0x20};
    static final byte[] GET_INFO_HEX = {(byte) 0xA5, (byte) 0x21, 0x00, 0x00};
    static final byte[] GET_KEY_HEX = {(byte) 0xA5, (byte) 0x22, 0x00, 0x00};
    static final byte[] GET_PHONE_NUMBER = {(byte) 0xA0, (byte) 0x23};
    static final byte[] GET_SERIAL_HEX = {(byte) 0xA5, (byte) 0x24, 0x00, 0x00};
    static final byte[] GET_STATUS_HEX = {(byte) 0xA5, (byte) 0x25, 0x00, 0x00};
    static final byte[] GET_STATUS_MODE_0 = {(byte) 0xA0, (byte) 0x26};
    static final byte[] GET_STATUS_MODE_1 = {(byte) 0xA0, (byte) 0x27};
    static final byte[] GET_TYPE_HEX = {(byte) 0xA5, (byte) 0x28, 0x00, 0x00};
    static final byte[] LANGUAGE_LIST = {(byte) 0xA0, (byte) 0x29};
    static final byte[] LOAD_ENC_KEYS = {(byte) 0xA0, (byte) 0x2A};
    static final byte[] LOAD_ENC_SESSION_KEY = {(byte) 0xA0, (byte) 0x2B};
    static final byte[] PIN_ENTRY_SETTING = {(byte) 0xA0, (byte) 0x2C};
    static final byte[] PRINT = {(byte) 0xA0, (byte) 0x2D};
    static final byte[] READ_PAN = {(byte) 0xA0, (byte) 0x2E};
    static final byte[] REQUEST_TAGS = {(byte) 0xA0, (byte) 0x2F};
    /**
     * For example sendCommand(RESET, (byte) 0x01) writes A0 30 01 00 00: header, p1, p2 and a zero
     * data length.
     */
    static final byte[] RESET = {(byte) 0xA0, (byte) 0x30};
    static final byte[] RESET_SERIAL_CODE = {(byte) 0xA0, (byte) 0x31};
    /**
     * The key-selection variants differ only in their instruction byte, 0x32 to 0x35, so a variant
     * is chosen by picking the array.
     */
    static final byte[] SELECT_KEY_MODE_0 = {(byte) 0xA0, (byte) 0x32};
    static final byte[] SELECT_KEY_MODE_0_INDEX_52 = {(byte) 0xA0, (byte) 0x33};
    static final byte[] SELECT_KEY_MODE_1 = {(byte) 0xA0, (byte) 0x34};
    static final byte[] SELECT_KEY_MODE_1_INDEX_57 = {(byte) 0xA0, (byte) 0x35};
    static final byte[] SEND_DATA = {(byte) 0xA0, (byte) 0x36};
    static final byte[] SEND_DEVICE_ID = {(byte) 0xA0, (byte) 0x37};
    static final byte[] SEND_DEVICE_SETTING = {(byte) 0xA0, (byte) 0x38};
    static final byte[] SEND_DF6F_DF71 = {(byte) 0xA0, (byte) 0x39};
    static final byte[] SEND_DF74 = {(byte) 0xA0, (byte) 0x3A};
    static final byte[] SEND_DF74_DF6F = {(byte) 0xA0, (byte) 0x3B};
    static final byte[] SEND_DF74_DF71_DF875F = {(byte) 0xA0, (byte) 0x3C};
    static final byte[] SEND_DF74_DF864A = {(byte) 0xA0, (byte) 0x3D};
    static final byte[] SET_CARD_READER_OPTIONS = {(byte) 0xA0, (byte) 0x3E};
    static final byte[] START_EMV = {(byte) 0xA0, (byte) 0x3F};
    static final byte[] SWITCH_USB_MODE = {(byte) 0xA0, (byte) 0x40};
}
