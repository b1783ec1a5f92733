/*
 * Static helpers for reader requests. They include a currency table filled once at class load,
 * checks and normalizers that turn loosely typed request values into text or enum constants, and a
 * BER-TLV tag splitter. The rest are converters from listener result types to EmvSwipeController2
 * types. The only shared state is that table; each single-value converter returns null for null,
 * and the two table converters return an empty table.
 */
package com.bbpos.bbdevice;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Currency tables for amounts (fraction digits per numeric ISO 4217 code, with and without the
 * leading zero), the reading of the loosely typed values callers put in request tables, and the
 * conversions from the reader core's result types to EmvSwipeController's.
 */
final class AmountLimits {
    /** Fraction digits by currency code, e.g. "840" and "0840" give 2. */
    static final Hashtable<String, Integer> currencyExponents = new Hashtable<String, Integer>();
    /**
     * Both names refer to the same table object as currencyExponents, so a put through any of the
     * three is seen through the others.
     */
    static final Hashtable<String, Integer> decimalPlaces = currencyExponents;
    static final Hashtable<String, Integer> limits = currencyExponents;

    static {
        String[][] currencies = {
                {"036", "2"}, {"124", "2"}, {"156", "2"}, {"208", "2"}, {"344", "2"}, {"356", "2"},
                {"360", "2"}, {"392", "0"}, {"410", "0"}, {"484", "2"}, {"554", "2"}, {"578", "2"},
                {"608", "2"}, {"643", "2"}, {"682", "2"}, {"702", "2"}, {"704", "0"}, {"710", "2"},
                {"752", "2"}, {"756", "2"}, {"764", "2"}, {"784", "2"}, {"826", "2"}, {"840", "2"},
                {"901", "2"}, {"946", "2"}, {"948", "2"}, {"978", "2"}, {"985", "2"}, {"986", "2"},
                {"048", "3"}, {"400", "3"}, {"414", "3"}, {"512", "3"}, {"788", "3"}};
        // Each code is stored twice, plain and with a zero in front, so "036" and "0036" find the
        // same value. The 35 rows give 70 keys.
        for (String[] currency : currencies) {
            int exponent = Integer.parseInt(currency[1]);
            currencyExponents.put(currency[0], exponent);
            currencyExponents.put("0" + currency[0], exponent);
        }
    }

    /** True when every value in the table is hex text. */
    static boolean isValidTable(Hashtable table) {
        // Null gives false. An empty table gives true because the loop finds nothing to reject,
        // and a value that is not a String, such as an Integer, gives false.
        if (table == null) {
            return false;
        }
        for (Object value : table.values()) {
            if (!(value instanceof String) || !EmvTlvUtil.isHex((String) value)) {
                return false;
            }
        }
        return true;
    }

    /** Splits concatenated hex tags, e.g. "9F1A5F2A" into "9F1A" and "5F2A". */
    static List<String> splitTags(String tags) {
        List<String> list = new ArrayList<String>();
        String data = tags.toUpperCase();
        int i = 0;
        while (i + 2 <= data.length()) {
            int start = i;
            i += 2;
            // A first byte whose low five bits are all set starts a multi-byte tag. Each following
            // byte with its top bit set means one more byte follows, and the first byte with that
            // bit clear ends the tag. In "9F1A5F2A", 9F has 1F set and 1A has no top bit, so the
            // tag is "9F1A" and i becomes 4; "5F2A" follows the same way. A byte such as "82" is a
            // tag by itself.
            if ((Integer.parseInt(data.substring(start, start + 2), 16) & 0x1F) == 0x1F) {
                while (i + 2 <= data.length() && (Integer.parseInt(data.substring(i, i + 2), 16) & 0x80) != 0) {
                    i += 2;
                }
                i += 2;
            }
            // A multi-byte tag cut off at the end, such as "9F" alone, pushes i past the length
            // and is dropped. A trailing odd character fails the loop test, and non-hex text
            // throws NumberFormatException.
            if (i > data.length()) {
                break;
            }
            list.add(data.substring(start, i));
        }
        return list;
    }

    /** A number or numeric text as plain text, or null for any other value. */
    static String toStringValue(Object value) {
        if (value instanceof String || value instanceof Integer || value instanceof Long) {
            return value.toString();
        }
        return null;
    }

    /**
     * Integer and Long come back as decimal text. A numeric string is parsed and rewritten, so
     * "007" gives "7" and "+5" gives "5". Text that is not a long, such as "12.5" or a number
     * beyond the long range, comes back unchanged.
     */
    static String toIntString(Object value) {
        if (value instanceof Integer || value instanceof Long) {
            return value.toString();
        }
        if (value instanceof String) {
            try {
                return String.valueOf(Long.parseLong((String) value));
            } catch (NumberFormatException e) {
                return (String) value;
            }
        }
        return null;
    }

    /** An amount as text; Float and Double are written with their fraction. */
    static String toAmountString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number) {
            // Going through the value's own text into BigDecimal and toPlainString avoids exponent
            // notation. A Double 1.0E10 gives "10000000000" and 10.0 gives "10.0", while NaN or
            // infinity makes BigDecimal throw NumberFormatException.
            return new java.math.BigDecimal(value.toString()).toPlainString();
        }
        return null;
    }

    /** A terminal time as yyMMddHHmmss text. */
    static String toTerminalTime(Object value) {
        // Only a String passes, with no check of its format; any other type gives null.
        return value instanceof String ? (String) value : null;
    }

    /**
     * An enum constant passes through. Text must match a constant name exactly, case included, or
     * null comes back.
     */
    static EmvSwipeController2.TransactionType2 toTransactionType(Object value) {
        if (value instanceof EmvSwipeController2.TransactionType2) {
            return (EmvSwipeController2.TransactionType2) value;
        }
        if (value instanceof String) {
            try {
                return EmvSwipeController2.TransactionType2.valueOf((String) value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * This converter and the four after it map by constant name, so a name with no counterpart in
     * the target enum throws IllegalArgumentException rather than giving null.
     */
    static CardReaderListener.TransactionTypeCode toTransactionTypeCode(EmvSwipeController2.TransactionType2 value) {
        return value == null ? null : CardReaderListener.TransactionTypeCode.valueOf(value.name());
    }

    static CardReaderListener.CardPrompt toCardPrompt(EmvSwipeController2.CardEntryMode value) {
        return value == null ? null : CardReaderListener.CardPrompt.valueOf(value.name());
    }

    static CardReaderListener.VasTerminalModeCode convertCardApplicationType(EmvSwipeController2.CardApplicationType value) {
        return value == null ? null : CardReaderListener.VasTerminalModeCode.valueOf(value.name());
    }

    static CardReaderListener.ReadNdefRecordCode convertReadPageMode(EmvSwipeController2.ReadPageMode value) {
        return value == null ? null : CardReaderListener.ReadNdefRecordCode.valueOf(value.name());
    }

    static EmvSwipeController2.CardEntryMode convertCardWaitMode(CardReaderListener.CardWaitMode value) {
        return value == null ? null : EmvSwipeController2.CardEntryMode.valueOf(value.name());
    }

    static EmvSwipeController2.CardDetectionStatus convertNfcCardType(CardReaderListener.NfcCardType value) {
        return value == null ? null : EmvSwipeController2.CardDetectionStatus.valueOf(value.name());
    }

    static EmvSwipeController2.VasResult convertVasResult(CardReaderListener.VasResultCode value) {
        return value == null ? null : EmvSwipeController2.VasResult.valueOf(value.name());
    }

    static EmvSwipeController2.SessionError convertSessionError(CardReaderListener.SessionErrorCode value) {
        if (value == null) {
            return null;
        }
        // Only three codes have their own match; every other code becomes SESSION_NOT_INITIALIZED.
        switch (value) {
            case SessionError_FirmwareNotSupported:
                return EmvSwipeController2.SessionError.FIRMWARE_NOT_SUPPORTED;
            case SessionError_InvalidSession:
                return EmvSwipeController2.SessionError.INVALID_SESSION;
            case SessionError_InvalidVendorToken:
                return EmvSwipeController2.SessionError.INVALID_VENDOR_TOKEN;
            default:
                return EmvSwipeController2.SessionError.SESSION_NOT_INITIALIZED;
        }
    }

    static EmvSwipeController2.SettingResult convertResultCode(CardReaderListener.ResultCode value) {
        if (value == null) {
            return null;
        }
        // Some names change on the way, e.g. INVALID_LENGTH becomes LENGTH_INCORRECT. Any code
        // without a case becomes INVALID_VALUE.
        switch (value) {
            case SUCCESS:
                return EmvSwipeController2.SettingResult.SUCCESS;
            case TAG_NOT_FOUND:
                return EmvSwipeController2.SettingResult.TAG_NOT_FOUND;
            case INVALID_LENGTH:
                return EmvSwipeController2.SettingResult.LENGTH_INCORRECT;
            case INVALID_TLV_FORMAT:
                return EmvSwipeController2.SettingResult.TLV_INCORRECT;
            case BOOTLOADER_NOT_SUPPORTED:
                return EmvSwipeController2.SettingResult.BOOTLOADER_NOT_SUPPORT;
            case TAG_NOT_ALLOWED_TO_ACCESS:
                return EmvSwipeController2.SettingResult.TAG_NOT_ALLOWED_TO_ACCESS;
            case USER_DEFINED_DATA_NOT_ENALBLED:
                return EmvSwipeController2.SettingResult.USER_DEFINED_DATA_NOT_ENALBLED;
            case TAG_NOT_WRITTEN_CORRECTLY:
                return EmvSwipeController2.SettingResult.TAG_NOT_WRITTEN_CORRECTLY;
            default:
                return EmvSwipeController2.SettingResult.INVALID_VALUE;
        }
    }

    static Hashtable<String, EmvSwipeController2.SettingResult> convertResultTable(
            Hashtable<String, CardReaderListener.ResultCode> table) {
        Hashtable<String, EmvSwipeController2.SettingResult> converted = new Hashtable<String, EmvSwipeController2.SettingResult>();
        // A null table gives an empty result instead of null. convertResultCode returns null only
        // for null input, which a Hashtable cannot hold, so every put gets a value.
        if (table != null) {
            for (Enumeration<String> keys = table.keys(); keys.hasMoreElements();) {
                String key = keys.nextElement();
                converted.put(key, convertResultCode(table.get(key)));
            }
        }
        return converted;
    }

    /** A settings table with any result codes in it converted; other values are kept. */
    static Hashtable<String, Object> convertSettings(Hashtable<String, Object> table) {
        Hashtable<String, Object> converted = new Hashtable<String, Object>();
        if (table != null) {
            for (Enumeration<String> keys = table.keys(); keys.hasMoreElements();) {
                String key = keys.nextElement();
                Object value = table.get(key);
                // Values of any other type go into the copy unchanged.
                if (value instanceof CardReaderListener.ResultCode) {
                    value = convertResultCode((CardReaderListener.ResultCode) value);
                }
                converted.put(key, value);
            }
        }
        return converted;
    }

    static Capk convertCapk(ApplicationEntry entry) {
        if (entry == null) {
            return null;
        }
        // A new Capk gets the entry's seven fields assigned one by one.
        Capk capk = new Capk();
        capk.location = entry.location;
        capk.rid = entry.rid;
        capk.index = entry.index;
        capk.exponent = entry.exponent;
        capk.modulus = entry.modulus;
        capk.checksum = entry.checksum;
        capk.size = entry.size;
        return capk;
    }
}
