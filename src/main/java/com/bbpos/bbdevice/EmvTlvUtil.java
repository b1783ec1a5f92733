/*
 * Helpers that sit between the public controller API and the card-reader layer: they encode values
 * as hex TLV strings for the reader, translate enum values both ways between BBDeviceController
 * and CardReaderListener types, check CAPK fields and hex text, and render objects as log strings.
 * The encoders build a hex value first, then put the tag and a BER length from encodeTlvLength in
 * front, so each value must have an even digit count. hexToBytes, bytesToHex and isHex do most of
 * the hex work for the other methods. The only shared state is the currency exponent table filled
 * by the static initializer and read by buildAmountTlv.
 */
package com.bbpos.bbdevice;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.bbpos.bbdevice.BBDeviceController.AmountInputType;
import com.bbpos.bbdevice.BBDeviceController.CardScheme;
import com.bbpos.bbdevice.BBDeviceController.CheckCardMode;
import com.bbpos.bbdevice.BBDeviceController.CurrencyCharacter;
import com.bbpos.bbdevice.BBDeviceController.DisplayPromptIcon;
import com.bbpos.bbdevice.BBDeviceController.DisplayPromptOption;
import com.bbpos.bbdevice.BBDeviceController.EncryptionKeySource;
import com.bbpos.bbdevice.BBDeviceController.EncryptionKeyUsage;
import com.bbpos.bbdevice.BBDeviceController.EncryptionMethod;
import com.bbpos.bbdevice.BBDeviceController.EncryptionPaddingMethod;
import com.bbpos.bbdevice.BBDeviceController.LEDMode;
import com.bbpos.bbdevice.BBDeviceController.PinEntryOrientation;
import com.bbpos.bbdevice.BBDeviceController.ReadNdefRecord;
import com.bbpos.bbdevice.BBDeviceController.TerminalSettingStatus;
import com.bbpos.bbdevice.BBDeviceController.TransactionType;
import com.bbpos.bbdevice.BBDeviceController.VASTerminalMode;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * All members are static, so callers never need an instance.
 */
final class EmvTlvUtil {

    /**
     * Uppercase nibble lookup where index 0 to 15 gives the digit, so toHexByte, bytesToHex and
     * bytesToHexLimited always return uppercase hex, unlike the lowercase output of
     * Integer.toHexString used by encodeValue and toEvenHexString.
     */
    static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Filled in the static block with 4-character zero-padded keys; buildAmountTlv pads the
     * caller's currency code to the same 4 characters before looking it up, and a code with no
     * entry makes it return null.
     */
    private static final Hashtable<String, Integer> currencyExponents;    //  <currency code, exponent>
    /**
     * Builds a log string of the form {[name, address, type, identity hash], } and keeps the
     * trailing comma and space inside the braces; the identity hash tells apart two device objects
     * that report the same name and address.
     */
    public static String describeDevice(BluetoothDevice bluetoothDevice) {
        String strReturn = "";
        strReturn += "[";
        strReturn += bluetoothDevice.getName();
        strReturn += ", ";
        strReturn += bluetoothDevice.getAddress();
        strReturn += ", ";
        strReturn += bluetoothDevice.getType();
        strReturn += ", ";
        strReturn += System.identityHashCode(bluetoothDevice);
        strReturn += "], ";
        return "{" + strReturn + "}";
    }

    /**
     * Wraps each describeCapk result in its own braces and separates entries with a comma, e.g.
     * two keys give {{location : ...}, {location : ...}}; an empty list yields {}.
     */
    public static String describeCapks(List<CAPK> list) {
        String strReturn = "";
        strReturn += "{";
        for (int i = 0; i < list.size(); i++) {
            strReturn += "{";
            strReturn += describeCapk(list.get(i));
            strReturn += "}";
            if (i < (list.size() - 1)) {
                strReturn += ", ";
            }
        }
        strReturn += "}";
        return strReturn;
    }

    /**
     * The value is hex text, so its byte count is half its character count: tag DF01 with value
     * 0A0B gets length 02 and gives DF01020A0B. A null value is encoded as empty, giving the tag
     * followed by 00, while a null tag returns null.
     */
    public static String buildTlv(String tag, String value) {
        String strReturn = null;
        if (tag == null) {
            return null;
        }
        if (value == null) {
            value = "";
        }
        strReturn = tag + EmvTlvUtil.encodeTlvLength(value.length() / 2) + value;
        return strReturn;
    }

    /**
     * Walks keys in sorted order so the same table always logs the same way. Primitive arrays need
     * their own Arrays.toString overloads because none of them is an Object[]; the isArray branch
     * takes any remaining object array, and the last branch uses the value's own toString. A null
     * table gives {}.
     */
    public static String describeTable(Hashtable<String, Object> table) {
        String strReturn = "";
        strReturn += "{";
        if (table != null) {
            Object[] keySet = HashtableUtils.sortedKeys(table);

            for (int i = 0; i < keySet.length; i++) {
                strReturn += (String) keySet[i] + "=";

                Object obj = table.get((String) keySet[i]);

                // Currency character arrays are tested before the generic object-array branch so
                // they print through describeCurrencyChars rather than Arrays.toString.
                if (obj instanceof BBDeviceController.CurrencyCharacter[]) {
                    strReturn += describeCurrencyChars((BBDeviceController.CurrencyCharacter[]) obj);
                } else if (obj instanceof String[]) {
                    strReturn += Arrays.toString((String[]) obj);
                } else if (obj instanceof int[]) {
                    strReturn += Arrays.toString((int[]) obj);
                } else if (obj instanceof float[]) {
                    strReturn += Arrays.toString((float[]) obj);
                } else if (obj instanceof double[]) {
                    strReturn += Arrays.toString((double[]) obj);
                } else if (obj instanceof short[]) {
                    strReturn += Arrays.toString((short[]) obj);
                } else if (obj instanceof long[]) {
                    strReturn += Arrays.toString((long[]) obj);
                } else if (obj instanceof byte[]) {
                    strReturn += Arrays.toString((byte[]) obj);
                } else if (obj instanceof char[]) {
                    strReturn += Arrays.toString((char[]) obj);
                } else if (obj instanceof boolean[]) {
                    strReturn += Arrays.toString((boolean[]) obj);
                } else if (obj.getClass().isArray()) {
                    strReturn += Arrays.toString((Object[]) obj);
                } else {
                    strReturn += obj;
                }

                if (i < (keySet.length - 1)) {
                    strReturn += ", ";
                }
            }
        }
        strReturn += "}";
        return strReturn;
    }

    /**
     * Checks CAPK fields given as hex strings: each recognised key, matched ignoring case, must be
     * hex with exactly two characters per expected byte, while modulus only has to be hex of any
     * even length. Keys not listed are ignored, so a table of unknown keys passes, and the first
     * failing key ends the scan with false.
     */
    public static boolean validateFields(Hashtable<String, String> h) {
        Object[] keys = HashtableUtils.sortedKeys(h);

        for (int i = 0; i < keys.length; i++) {
            String key = (String) keys[i];
            String value = h.get(key);
            boolean checkLength = false;
            int length = 0;

            if (key.equalsIgnoreCase("location")) {
                checkLength = true;
                length = 1;
            } else if (key.equalsIgnoreCase("rid")) {
                checkLength = true;
                length = 5;
            } else if (key.equalsIgnoreCase("exponent")) {
                checkLength = true;
                // Exponent is the one field with two allowed sizes: a 6-character value is checked
                // as 3 bytes and anything else as 1 byte, so 03 and 010001 pass while 0003 fails.
                length = (value.length() == 6) ? 3 : 1;
            } else if (key.equalsIgnoreCase("checksum")) {
                checkLength = true;
                length = 20;
            } else if (key.equalsIgnoreCase("size")) {
                checkLength = true;
                length = 2;
            } else if (key.equalsIgnoreCase("index")) {
                checkLength = true;
                length = 1;
            } else if (key.equalsIgnoreCase("modulus")) {
                if (!isHex(value)) {
                    return false;
                }
            }

            // Length is compared in hex characters, two per byte; for rid that is 10 characters,
            // so A000000003 passes and A0000003 fails.
            if (checkLength) {
                if ((value.length() != (length * 2)) || !isHex(value)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Encodes one value as hex text for the reader, choosing the encoding by the target type. A
     * value whose class does not fit the target type, or a target type not handled here, returns
     * null because strReturn starts as null. encodeTagValue then puts the tag and length in front.
     */
    public static <T> String encodeValue(Object value, Class<T> type) {
        String strReturn = null;

        if (type == byte[].class) {
            // A string is taken as hex already: it is left-padded with 0 to an even length and
            // then checked, so ABC becomes 0ABC, while an empty or non-hex string returns null.
            if (value instanceof String) {
                strReturn = (String) value;
                while (strReturn.length() % 2 != 0) {
                    strReturn = "0" + strReturn;
                }
                if (isHex(strReturn)) {
                    return strReturn;
                }
                return null;
            } else if (value instanceof byte[]) {
                // A byte array is converted with bytesToHex, giving uppercase output with no
                // further check.
                strReturn = bytesToHex((byte[]) value);
            }
        } else if (type == CheckCardMode.class) {
            if (value instanceof CheckCardMode) {
                CheckCardMode mode = (CheckCardMode) value;
                // Only these four modes have a one-byte code and any other mode returns null;
                // SWIPE_OR_INSERT is 03, the bitwise OR of the SWIPE and INSERT codes.
                switch (mode) {
                    case SWIPE: strReturn = "01"; break;
                    case INSERT: strReturn = "02"; break;
                    case TAP: strReturn = "04"; break;
                    case SWIPE_OR_INSERT: strReturn = "03"; break;
                    default: return null;
                }
            }
        } else if (type == Integer.class) {
            // Integers become big-endian hex with an even digit count and lowercase letters from
            // Integer.toHexString, so 255 gives ff and 256 gives 0100. A negative value returns
            // null, and a string that is not a decimal integer throws NumberFormatException from
            // parseInt rather than returning null.
            int intValue = 0;
            if (value instanceof String) {
                intValue = Integer.parseInt((String) value);
            } else if (value instanceof Integer) {
                intValue = (int) value;
            } else {
                return null;
            }
            if (intValue < 0) {
                return null;
            }
            String hex = Integer.toHexString(intValue);
            while (hex.length() % 2 != 0) {
                hex = "0" + hex;
            }
            return hex;
        } else if (type == CurrencyCharacter[].class) {
            if (value instanceof CurrencyCharacter[]) {
                CurrencyCharacter[] arr = (CurrencyCharacter[]) value;
                // An empty array is replaced by one SPACE character, so the value still carries
                // one character code.
                if (arr.length == 0) {
                    arr = new CurrencyCharacter[] { CurrencyCharacter.SPACE };
                }
                strReturn = "";
                for (int i = 0; i < arr.length; i++) {
                    // Each character's code comes from CurrencyCharacterTable and is sent as the
                    // hex of its bytes; a character with no code adds nothing because stringToHex
                    // maps null to an empty string, and if nothing is added at all the result is
                    // null.
                    strReturn += EmvTlvUtil.stringToHex(CurrencyCharacterTable.codes.get(arr[i]));
                }
                if (strReturn.equals("")) {
                    return null;
                }
                return strReturn;
            }
        } else if (type == Boolean.class) {
            // Booleans are one byte, 01 for true and 00 for false. A string is first tried as a
            // decimal number where anything above zero means true, so 2 gives 01 and -1 gives 00;
            // only when that parse fails is Boolean.parseBoolean used, so true in any letter case
            // gives 01 and any other word gives 00.
            if (value instanceof String) {
                int intValue = 0;
                try {
                    intValue = Integer.parseInt((String) value);
                } catch (Exception e) {
                    if (Boolean.parseBoolean((String) value)) {
                        return "01";
                    } else {
                        return "00";
                    }
                }
                if (intValue > 0) {
                    return "01";
                } else {
                    return "00";
                }
            } else if (value instanceof Boolean) {
                if ((Boolean) value) {
                    return "01";
                } else {
                    return "00";
                }
            } else if (value instanceof Integer) {
                if ((int) value > 0) {
                    return "01";
                } else {
                    return "00";
                }
            }
        } else if (type == String.class) {
            // Strings pass through unchanged, so the caller must already supply the value as hex
            // text.
            if (value instanceof String) {
                return (String) value;
            }
        } else if (type == CardScheme.class) {
            if (value instanceof CardScheme) {
                CardScheme scheme = (CardScheme) value;
                // The three schemes map to 01, 02 and 03; any other scheme returns null.
                switch (scheme) {
                    case VISA: strReturn = "01"; break;
                    case MASTER: strReturn = "02"; break;
                    case UNIONPAY: strReturn = "03"; break;
                    default: return null;
                }
            }
        } else if (type == EmptyHolder.class) {
            if (value instanceof Boolean) {
                if ((Boolean)value) {
                    return "00";
                }
                else
                    return "01";
            }
        }
        return strReturn;
    }

    /**
     * Returns a new table with the same pairs, so later puts and removes on the copy leave the
     * input alone; keys are read through HashtableUtils.sortedKeys.
     */
    public static Hashtable<String, String> copyTable(Hashtable<String, String> hash) {
        Hashtable<String, String> hRet = new Hashtable<String, String>();
        Object[] keySet = HashtableUtils.sortedKeys(hash);
        for (Object key : keySet) {
            hRet.put((String) key, hash.get(key));
        }
        return hRet;
    }

    /**
     * Builds five TLVs in a fixed order: total amount, other amount, currency code, currency
     * exponent and a one-byte transaction type code. Amounts are checked against the currency's
     * decimal places and written as 12 decimal digits with no point. Any invalid input returns
     * null, and so does a currency code missing from currencyExponents, because strReturn is only
     * set inside the lookup branch.
     */
    public static String buildAmountTlv(Object totalAmount, Object otherAmount, Object paddedCurrencyCode, Object transactionType) {
        if (paddedCurrencyCode == null || transactionType == null) {
            return null;
        }

        String strReturn = null;
        String strTotalAmount = "";
        String strOtherAmount = "";
        String strCurrencyCode = "";
        TransactionType type = null;

        // Only numeric boxes and strings are accepted; their text from HexUtil.toHexString must
        // later match the decimal pattern built from the exponent.
        if (totalAmount != null) {
            if (!(totalAmount instanceof Float) && !(totalAmount instanceof Double) && !(totalAmount instanceof Short) && !(totalAmount instanceof Integer) && !(totalAmount instanceof Long) && !(totalAmount instanceof String)) {
                return null;
            }
            strTotalAmount = HexUtil.toHexString(totalAmount);
        }

        if (otherAmount != null) {
            if (!(otherAmount instanceof Float) && !(otherAmount instanceof Double) && !(otherAmount instanceof Short) && !(otherAmount instanceof Integer) && !(otherAmount instanceof Long) && !(otherAmount instanceof String)) {
                return null;
            }
            strOtherAmount = HexUtil.toHexString(otherAmount);
        }

        // The currency code may be hex text or raw bytes; it is left-padded to 4 hex digits, so
        // 840 becomes 0840, and anything longer than 4 digits or not hex returns null.
        if (paddedCurrencyCode instanceof String) {
            strCurrencyCode = (String) paddedCurrencyCode;
        } else if (paddedCurrencyCode instanceof byte[]) {
            strCurrencyCode = EmvTlvUtil.bytesToHex((byte[]) paddedCurrencyCode);
        } else {
            return null;
        }

        if (strCurrencyCode.equalsIgnoreCase("")) {
            return null;
        }
        if (strCurrencyCode.length() > 4) {
            return null;
        } else {
            while (strCurrencyCode.length() < 4) {
                strCurrencyCode = "0" + strCurrencyCode;
            }
        }

        if (!EmvTlvUtil.isHex(strCurrencyCode)) {
            return null;
        }

        if (transactionType instanceof TransactionType) {
            type = (TransactionType) transactionType;
        } else {
            return null;
        }

        // A missing amount counts as zero, which still fails the positive-amount check below for
        // the transaction types that need one.
        if (strTotalAmount.equals("")) {
            strTotalAmount = "0";
        }

        if (strOtherAmount.equals("")) {
            strOtherAmount = "0";
        }

        // The pattern allows at most 12 digits in all: with exponent 2 it is up to 10 whole digits
        // and an optional point with 1 or 2 decimals, so 12.5 and 12.50 pass while 12.505, -1 and
        // 1,000 fail. With exponent 0 no point is allowed.
        if (currencyExponents.containsKey(strCurrencyCode)) {
            int exponent = currencyExponents.get(strCurrencyCode);
            String regex = ((exponent > 0) ? ("\\d{1," + (12-exponent) + "}(\\.\\d{1," + exponent + "})?") : ("\\d{1,12}"));
            if (!Pattern.matches(regex, strTotalAmount)) {
                return null;
            }
            if (!Pattern.matches(regex, strOtherAmount)) {
                return null;
            }

            double totalAmountDouble = Double.parseDouble(strTotalAmount);
            double otherAmountDouble = Double.parseDouble(strOtherAmount);
            // These six types need a total above zero and CASHBACK needs an other amount above
            // zero; every other type, such as INQUIRY, accepts zero amounts.
            if (type == TransactionType.GOODS ||
                type == TransactionType.SERVICES ||
                type == TransactionType.TRANSFER ||
                type == TransactionType.PAYMENT ||
                type == TransactionType.REFUND ||
                type == TransactionType.CASH)
            {
                if (totalAmountDouble <= 0) {
                    return null;
                }
            } else if (type == TransactionType.CASHBACK) {
                if (otherAmountDouble <= 0) {
                    return null;
                }
            }

            // Splits at the point and pads both sides so the whole part fills 12 minus exponent
            // digits and the fraction fills exponent digits. With exponent 2, 12.5 becomes
            // 0000000012 and 50, joined as 000000001250, which is 6 bytes, so the TLV is
            // 9F0206000000001250.
            String amountBeforesTr = "";
            String amountAfterStr = "";
            int index = strTotalAmount.indexOf(".");
            if (index != -1) {
                amountBeforesTr = strTotalAmount.substring(0, index);
                amountAfterStr = strTotalAmount.substring(index + 1);
            } else {
                amountBeforesTr = strTotalAmount;
            }
            while (amountBeforesTr.length() < (12 - exponent)) {
                amountBeforesTr = "0" + amountBeforesTr;
            }
            while (amountAfterStr.length() < exponent) {
                amountAfterStr += "0";
            }
            String amount = amountBeforesTr + amountAfterStr;
            String TLV_9F02 = "9F02" + EmvTlvUtil.encodeTlvLength(amount.length() / 2) + amount;

            // The other amount goes through the same padding, so a zero other amount becomes
            // twelve zeros under 9F03.
            amountBeforesTr = "";
            amountAfterStr = "";
            index = strOtherAmount.indexOf(".");
            if (index != -1) {
                amountBeforesTr = strOtherAmount.substring(0, index);
                amountAfterStr = strOtherAmount.substring(index + 1);
            } else {
                amountBeforesTr = strOtherAmount;
            }
            while (amountBeforesTr.length() < (12 - exponent)) {
                amountBeforesTr = "0" + amountBeforesTr;
            }
            while (amountAfterStr.length() < exponent) {
                amountAfterStr += "0";
            }
            String otherAmountTotal = amountBeforesTr + amountAfterStr;

            String TLV_9F03 = "9F03" + EmvTlvUtil.encodeTlvLength(otherAmountTotal.length() / 2) + otherAmountTotal;

            String TLV_5F2A = "5F2A" + EmvTlvUtil.encodeTlvLength(strCurrencyCode.length() / 2) + strCurrencyCode;

            // The exponent is written with encodeValue, so exponent 2 gives value 02 and the TLV
            // 5F360102.
            String valueString = EmvTlvUtil.encodeValue(exponent, Integer.class);
            String TLV_5F36 = "5F36" + EmvTlvUtil.encodeTlvLength(valueString.length() / 2) + valueString;

            // Each transaction type maps to a one-byte code; a type not listed leaves the value
            // empty, and the TLV is then 9C with length 00.
            String valueTrnType = "";
            if (type == TransactionType.GOODS) {
                valueTrnType = "04";
            } else if (type == TransactionType.SERVICES) {
                valueTrnType = "08";
            } else if (type == TransactionType.CASHBACK) {
                valueTrnType = "02";
            } else if (type == TransactionType.INQUIRY) {
                valueTrnType = "06";
            } else if (type == TransactionType.TRANSFER) {
                valueTrnType = "10";
            } else if (type == TransactionType.PAYMENT) {
                valueTrnType = "12";
            } else if (type == TransactionType.REFUND) {
                valueTrnType = "14";
            } else if (type == TransactionType.CASH) {
                valueTrnType = "17";
            } else if (type == TransactionType.VOID) {
                valueTrnType = "5A";
            } else if (type == TransactionType.REVERSAL) {
                valueTrnType = "5B";
            }
            String TLV_9C = "9C" + EmvTlvUtil.encodeTlvLength(valueTrnType.length() / 2) + valueTrnType;
            // For GOODS with total 12.5, no other amount and currency 0840, which the table maps
            // to exponent 2, the result is 9F0206000000001250, 9F0306000000000000, 5F2A020840,
            // 5F360102 and 9C0104 joined with nothing between them.
            strReturn = TLV_9F02 + TLV_9F03 + TLV_5F2A + TLV_5F36 + TLV_9C;
        }

        return strReturn;
    }

    /**
     * Splits a hex string of tags written back to back, with no lengths or values, into single
     * tags. A first byte whose low five bits are all set starts a multi-byte tag, and following
     * bytes extend it while their top bit is set. For 9F025F2A9C the result is 9F02, 5F2A and 9C;
     * bytes of an unfinished tag at the end are not added.
     */
    public static List<String> splitTlv(String data) {
        List<String> ret = new ArrayList<String>();
        byte[] bytes = hexToBytes(data);
        String tlvEach = "";
        int lastTagIndex = 0;
        for (int i = 0; i < bytes.length; i++) {
            tlvEach += EmvTlvUtil.toHexByte(bytes[i]);
            // Continue the current tag when its first byte has the low five bits set, or when a
            // later byte has its top bit set; otherwise this byte ends the tag.
            if (((lastTagIndex == 0) && ((bytes[i] & 0x1F) == 0x1F)) || ((lastTagIndex > 0) && ((bytes[i] & 0x80) == 0x80))) {
                lastTagIndex++;
            } else {
                ret.add(tlvEach);
                lastTagIndex = 0;
                tlvEach = "";
            }
        }
        return ret;
    }

    /**
     * Lists the characters by enum name inside braces, e.g. {DOLLAR, DOT}; a null array gives {}.
     */
    public static String describeCurrencyChars(BBDeviceController.CurrencyCharacter[] string) {
        String strReturn = "";
        strReturn += "{";
        if (string != null) {
            for (int i = 0; i < string.length; i++) {
                strReturn += string[i];
                if (i < (string.length - 1)) {
                    strReturn += ", ";
                }
            }
        }
        strReturn += "}";
        return strReturn;
    }

    /**
     * Keeps string values as they are and turns ResultCode values into TerminalSettingStatus;
     * values of any other type are left out of the returned table.
     */
    public static Hashtable<String, Object> convertTableValues(Hashtable<String, Object> table) {
        Hashtable<String, Object> ret = new Hashtable<String, Object>();
        for (Object key : HashtableUtils.sortedKeys(table)) {
            if (table.get(key) instanceof String) {
                ret.put((String) key, (String) table.get(key));
            } else if (table.get(key) instanceof CardReaderListener.ResultCode) {
                ret.put((String) key, EmvTlvUtil.toTerminalSettingStatus((CardReaderListener.ResultCode) table.get(key)));
            }
        }
        return ret;
    }

    /**
     * Encodes a value for one known tag and returns the whole TLV: tag, BER length and hex value.
     * Each group of tags has its own encoding and size rule, and a value that breaks it returns
     * null. A tag not listed here also returns null because strValue stays null; the tag is
     * matched ignoring case but copied into the result as given.
     */
    public static String encodeTagValue(Object value, String tag) {
        String strReturn = null;
        String strValue = null;

        if (tag.equalsIgnoreCase("DF0E")) {
            strValue = EmvTlvUtil.encodeValue(value, CheckCardMode.class);
        } else if (tag.equalsIgnoreCase("DF65") ||
                   tag.equalsIgnoreCase("DF60") ||
                   tag.equalsIgnoreCase("DF68") ||
                   tag.equalsIgnoreCase("DF67") ||
                   tag.equalsIgnoreCase("DF61") ||
                   tag.equalsIgnoreCase("DF64") ||
                   tag.equalsIgnoreCase("DF62") ||
                   tag.equalsIgnoreCase("DF63")) {

            // These tags take a number written as four decimal digits, not hex: 30 gives 0030 and
            // the TLV DF65020030, while values above 9999 return null. A non-numeric string throws
            // NumberFormatException.
            int intValue = 0;
            if (value instanceof String) {
                intValue = Integer.parseInt((String) value);
            } else if (value instanceof Integer) {
                intValue = (int) value;
            } else {
                return null;
            }
            if (intValue < 0) {
                return null;
            }
            strValue = "" + intValue;
            while (strValue.length() < 4) {
                strValue = "0" + strValue;
            }
            if (strValue.length() > 4) {
                return null;
            }
        } else if (tag.equalsIgnoreCase("DF8234")) {
            // Same decimal scheme with two digits: 5 gives 05 and 100 returns null.
            int intValue = 0;
            if (value instanceof String) {
                intValue = Integer.parseInt((String) value);
            } else if (value instanceof Integer) {
                intValue = (int) value;
            } else {
                return null;
            }
            if (intValue < 0) {
                return null;
            }
            strValue = "" + intValue;
            while (strValue.length() < 2) {
                strValue = "0" + strValue;
            }
            if (strValue.length() > 2) {
                return null;
            }
        } else if (tag.equalsIgnoreCase("DF8729") || tag.equalsIgnoreCase("DF874F")) {
            // At most one byte of hex: 200 gives c8, lowercase from Integer.toHexString, while 256
            // returns null because its hex 0100 has more than 2 digits.
            strValue = EmvTlvUtil.encodeValue(value, Integer.class);
            if (strValue == null || strValue.length() > 2) {
                return null;
            }
            while (strValue.length() % 2 != 0) {
                strValue = "0" + strValue;
            }
        } else if (tag.equalsIgnoreCase("DF39")) {
            // Up to two bytes of hex, always padded to four digits: 10 gives 000a, and 65536
            // returns null because 010000 is too long.
            strValue = EmvTlvUtil.encodeValue(value, Integer.class);
            if (strValue == null || strValue.length() > 4) {
                return null;
            }
            while (strValue.length() < 4) {
                strValue = "0" + strValue;
            }
        } else if (tag.equalsIgnoreCase("DF8236") ||
                   tag.equalsIgnoreCase("DF826C") ||
                   tag.equalsIgnoreCase("DF826D") ||
                   tag.equalsIgnoreCase("DF8235")) {
            // These tags take the caller's string as the hex value unchanged.
            strValue = EmvTlvUtil.encodeValue(value, String.class);
        } else if (tag.equalsIgnoreCase("DF32")) {
            strValue = EmvTlvUtil.encodeValue(value, CurrencyCharacter[].class);
        } else if (tag.equalsIgnoreCase("DF14") ||
                   tag.equalsIgnoreCase("DF21") ||
                   tag.equalsIgnoreCase("CA") ||
                   tag.equalsIgnoreCase("DF824B") ||
                   tag.equalsIgnoreCase("9F22") ||
                   tag.equalsIgnoreCase("DF824F") ||
                   tag.equalsIgnoreCase("DF824D") ||
                   tag.equalsIgnoreCase("DF824A") ||
                   tag.equalsIgnoreCase("DF824E") ||
                   tag.equalsIgnoreCase("DF8250") ||
                   tag.equalsIgnoreCase("DF8254") ||
                   tag.equalsIgnoreCase("DF8255") ||
                   tag.equalsIgnoreCase("DF8256") ||
                   tag.equalsIgnoreCase("DF5C") ||
                   tag.equalsIgnoreCase("DF1E") ||
                   tag.equalsIgnoreCase("DF1D") ||
                   tag.equalsIgnoreCase("DF827D") ||
                   tag.equalsIgnoreCase("DF8303") ||
                   tag.equalsIgnoreCase("DF6F") ||
                   tag.equalsIgnoreCase("DF8666") ||
                   tag.equalsIgnoreCase("DF6C")) {
            // Byte values given as hex text or a byte array; an empty or non-hex value returns
            // null.
            strValue = EmvTlvUtil.encodeValue(value, byte[].class);
            if (strValue == null || strValue.length() == 0) {
                return null;
            }
        } else if (tag.equalsIgnoreCase("DF872B")) {
            // Exactly 3 bytes, i.e. 6 hex digits after encodeValue's even-length padding, so a
            // 5-digit string padded to 6 is accepted.
            strValue = EmvTlvUtil.encodeValue(value, byte[].class);
            if (strValue == null || strValue.length() != 6) {
                return null;
            }
        } else if (tag.equalsIgnoreCase("DF872F")) {
            // The string is lowercased with the root locale and its bytes are sent as hex, so AB
            // becomes ab and then 6162; a non-string value gives no TLV.
            if (value instanceof String) {
                String tmpStr = (String) value;
                if (tmpStr != null) {
                    tmpStr = tmpStr.toLowerCase(Locale.ROOT);
                    strValue = EmvTlvUtil.stringToHex(tmpStr);
                } else {
                    strValue = null;
                }
            }
        } else if (tag.equalsIgnoreCase("DF8318")) {
            // Only the three schemes handled by encodeValue are accepted.
            strValue = EmvTlvUtil.encodeValue(value, CardScheme.class);
            if (strValue == null) {
                return null;
            }
        } else if (tag.equalsIgnoreCase("DF03")) {
            // Accepts 13 to 19 decimal digits and sends their character bytes, so 1234567890123
            // becomes 31323334353637383930313233; anything else, or a non-string value, gives no
            // TLV.
            if (value instanceof String) {
                String tmpStr = (String) value;
                if (!Pattern.matches("\\d{13,19}", tmpStr)) {
                    return null;
                } else {
                    strValue = EmvTlvUtil.bytesToHex(tmpStr.getBytes());
                }
            }
        } else if (tag.equalsIgnoreCase("DF875A")) {
            // One byte, 00 or 01, following encodeValue's rules for strings, Booleans and
            // Integers.
            strValue = EmvTlvUtil.encodeValue(value, Boolean.class);
            if (strValue == null) {
                return null;
            }
        } else if (tag.equalsIgnoreCase("DF875C")) {
            // Exactly 4 bytes, each 00 or 01, e.g. 01000101; any other byte value returns null.
            strValue = EmvTlvUtil.encodeValue(value, byte[].class);
            if (strValue == null || strValue.length() != 8) {
                return null;
            }
            byte[] byteArray = EmvTlvUtil.hexToBytes(strValue);
            for (int i = 0; i < byteArray.length; i++) {
                if (!(byteArray[i] == 0x00 || byteArray[i] == 0x01)) {
                    return null;
                }
            }
        } else if (tag.equalsIgnoreCase("DF875D") ||
                   tag.equalsIgnoreCase("DF877E") ||
                   tag.equalsIgnoreCase("DF8762")) {
            // Non-negative integers as even-length hex, with no size check beyond encodeValue's.
            strValue = EmvTlvUtil.encodeValue(value, Integer.class);
            if (strValue == null) {
                return null;
            }
        } else if (tag.equalsIgnoreCase("DF2F") ||
                   tag.equalsIgnoreCase("DF30")) {
            // Same non-empty byte rule as the larger byte-valued group above.
            strValue = EmvTlvUtil.encodeValue(value, byte[].class);
            if (strValue == null || strValue.length() == 0) {
                return null;
            }
        } else if (tag.equalsIgnoreCase("DE")) {
            // Encoded through EmptyHolder, so true gives value 00 and false gives 01.
            strValue = EmvTlvUtil.encodeValue(value, EmptyHolder.class);
            if (strValue == null) {
                return null;
            }
        }

        // The length counts bytes, half the hex digit count: tag DF875A with value 01 yields
        // DF875A0101.
        if (strValue != null) {
            strReturn = new StringBuilder(tag).append(EmvTlvUtil.encodeTlvLength(strValue.length() / 2)).append(strValue).toString();
        }
        return strReturn;
    }

    /**
     * Concatenates describeDevice output inside outer braces, relying on each entry's own trailing
     * comma and space as the separator.
     */
    public static String describeDeviceList(List<BluetoothDevice> list) {
        String strReturn = "";
        strReturn += "{";
        for (int i = 0; i < list.size(); i++) {
            strReturn += EmvTlvUtil.describeDevice(list.get(i));
        }
        strReturn += "}";
        return strReturn;
    }

    /**
     * Converts every result code with toTerminalSettingStatus into a new table under the same key,
     * reading keys through HashtableUtils.sortedKeys.
     */
    public static Hashtable<String, TerminalSettingStatus> convertTerminalStatusTable(Hashtable<String, CardReaderListener.ResultCode> table) {
        Hashtable<String, TerminalSettingStatus> ret = new Hashtable<String, TerminalSettingStatus>();
        Object[] keySet = HashtableUtils.sortedKeys(table);
        for (Object key : keySet) {
            ret.put((String) key, EmvTlvUtil.toTerminalSettingStatus(table.get(key)));
        }
        return ret;
    }

    /**
     * Turns a string of 0 and 1 characters into one printer raster line of about 384 dots: each
     * character is repeated 384 / length times, the bits are padded with 0 to whole bytes and
     * packed eight to a byte, most significant first. The output is a fixed 3-byte header, the
     * density byte, the bit count as two bytes low byte first, then the packed bits.
     */
    public static byte[] buildPrintCommand(String string, int density) {
        String bitString = "";
        // Integer division: a 5-character string gives 76 copies of each, 380 bits, padded to 384;
        // a 3-character string gives exactly 384 bits, 48 data bytes.
        int multiplier = 384 / string.length();
        for (int i = 0; i < string.length(); i++) {
            for (int j = 0; j < multiplier; j++) {
                bitString += string.charAt(i);
            }
        }
        while (bitString.length() % 8 != 0) {
            bitString += "0";
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] rasterHeader = hexToBytes("1D6B21");
        baos.write(rasterHeader, 0, 3);
        baos.write(density);
        // ByteArrayOutputStream.write keeps only the low 8 bits of its argument, so a count of
        // 384, hex 0180, is written as 80 then 01.
        baos.write((byte)bitString.length());
        baos.write((byte)(bitString.length() >> 8));
        for (int i = 0; i<bitString.length(); i+=8) {
            // Each 8-character slice is parsed in base 2, so characters other than 0 and 1 throw
            // NumberFormatException.
            baos.write(Integer.parseInt(bitString.substring(i,i+8),2));
        }
        return baos.toByteArray();
    }

    /**
     * Maps reader codes to the public enum by matching names; null input and any code not listed
     * return null.
     */
    public static BBDeviceController.AccountSelectionResult toAccountSelectionResult(CardReaderListener.AccountSelectionCode code) {
        if (code == null) return null;
        BBDeviceController.AccountSelectionResult value = null;
        switch (code) {
            case CANCEL: value = BBDeviceController.AccountSelectionResult.CANCEL; break;
            case INVALID_SELECTION: value = BBDeviceController.AccountSelectionResult.INVALID_SELECTION; break;
            case SUCCESS: value = BBDeviceController.AccountSelectionResult.SUCCESS; break;
            case TIMEOUT: value = BBDeviceController.AccountSelectionResult.TIMEOUT; break;
            default: break;
        }
        return value;
    }

    /**
     * Six contactless states carry over by name; null or any other code gives null.
     */
    public static BBDeviceController.ContactlessStatus toContactlessStatus(CardReaderListener.ContactlessStatusCode code) {
        if (code == null) return null;
        BBDeviceController.ContactlessStatus value = null;
        switch (code) {
            case CARD_READ_SUCCESS: value = BBDeviceController.ContactlessStatus.CARD_READ_SUCCESS; break;
            case IDLE: value = BBDeviceController.ContactlessStatus.IDLE; break;
            case NOT_READY: value = BBDeviceController.ContactlessStatus.NOT_READY; break;
            case PROCESSING: value = BBDeviceController.ContactlessStatus.PROCESSING; break;
            case PROCESSING_ERROR_OR_CARD_NOT_REMOVED: value = BBDeviceController.ContactlessStatus.PROCESSING_ERROR_OR_CARD_NOT_REMOVED; break;
            case READY_TO_READ: value = BBDeviceController.ContactlessStatus.READY_TO_READ; break;
            default: break;
        }
        return value;
    }

    /**
     * Only ALERT and SUCCESS tones map across; every other tone code gives null.
     */
    public static BBDeviceController.ContactlessStatusTone toContactlessStatusTone(CardReaderListener.ContactlessToneCode code) {
        if (code == null) return null;
        BBDeviceController.ContactlessStatusTone value = null;
        switch (code) {
            case ALERT: value = BBDeviceController.ContactlessStatusTone.ALERT; break;
            case SUCCESS: value = BBDeviceController.ContactlessStatusTone.SUCCESS; break;
            default: break;
        }
        return value;
    }

    /**
     * Only the five button and display outcomes map across; other card events return null, since
     * they are not prompt results.
     */
    public static BBDeviceController.DisplayPromptResult toDisplayPromptResult(CardReaderListener.CardEvent code) {
        if (code == null) return null;
        BBDeviceController.DisplayPromptResult value = null;
        switch (code) {
            case CANCEL_BUTTON_PRESSED: value = BBDeviceController.DisplayPromptResult.CANCEL_BUTTON_PRESSED; break;
            case CANCELLED_BY_COMMAND: value = BBDeviceController.DisplayPromptResult.CANCELLED_BY_COMMAND; break;
            case DISPLAY_END: value = BBDeviceController.DisplayPromptResult.DISPLAY_END; break;
            case CONFIRM_BUTTON_PRESSED: value = BBDeviceController.DisplayPromptResult.CONFIRM_BUTTON_PRESSED; break;
            case BUTTON_CONFIRMATION_TIMEOUT: value = BBDeviceController.DisplayPromptResult.BUTTON_CONFIRMATION_TIMEOUT; break;
            default: break;
        }
        return value;
    }

    /**
     * Maps the F1 to F4 report kinds to function keys; every other report kind gives null.
     */
    public static BBDeviceController.FunctionKey toFunctionKey(CardReaderListener.EmvReportKind code) {
        if (code == null) return null;
        BBDeviceController.FunctionKey value = null;
        switch (code) {
            case F1: value = BBDeviceController.FunctionKey.F1; break;
            case F2: value = BBDeviceController.FunctionKey.F2; break;
            case F3: value = BBDeviceController.FunctionKey.F3; break;
            case F4: value = BBDeviceController.FunctionKey.F4; break;
            default: break;
        }
        return value;
    }

    /**
     * NFC detection states carry over by name; null or any other card type gives null.
     */
    public static BBDeviceController.NfcDetectCardResult toNfcDetectCardResult(CardReaderListener.NfcCardType code) {
        if (code == null) return null;
        BBDeviceController.NfcDetectCardResult value = null;
        switch (code) {
            case CARD_DETECTED: value = BBDeviceController.NfcDetectCardResult.CARD_DETECTED; break;
            case CARD_NOT_SUPPORTED: value = BBDeviceController.NfcDetectCardResult.CARD_NOT_SUPPORTED; break;
            case CARD_REMOVED: value = BBDeviceController.NfcDetectCardResult.CARD_REMOVED; break;
            case MULTIPLE_CARD_DETECTED: value = BBDeviceController.NfcDetectCardResult.MULTIPLE_CARD_DETECTED; break;
            case TIMEOUT: value = BBDeviceController.NfcDetectCardResult.TIMEOUT; break;
            case WAITING_CARD_REMOVAL: value = BBDeviceController.NfcDetectCardResult.WAITING_CARD_REMOVAL; break;
            case WAITING_FOR_CARD: value = BBDeviceController.NfcDetectCardResult.WAITING_FOR_CARD; break;
            default: break;
        }
        return value;
    }

    /**
     * The reader names carry a SessionError_ prefix and the public names are upper case; unlisted
     * codes give null.
     */
    public static BBDeviceController.SessionError toSessionError(CardReaderListener.SessionErrorCode code) {
        if (code == null) return null;
        BBDeviceController.SessionError value = null;
        switch (code) {
            case SessionError_FirmwareNotSupported: value = BBDeviceController.SessionError.FIRMWARE_NOT_SUPPORTED; break;
            case SessionError_InvalidSession: value = BBDeviceController.SessionError.INVALID_SESSION; break;
            case SessionError_InvalidVendorToken: value = BBDeviceController.SessionError.INVALID_VENDOR_TOKEN; break;
            case SessionError_SessionNotInitialized: value = BBDeviceController.SessionError.SESSION_NOT_INITIALIZED; break;
            default: break;
        }
        return value;
    }

    /**
     * Most names carry over, but three are renamed: INVALID_LENGTH becomes LENGTH_INCORRECT,
     * INVALID_TLV_FORMAT becomes TLV_INCORRECT and BOOTLOADER_NOT_SUPPORTED becomes
     * BOOTLOADER_NOT_SUPPORT. Unlisted codes give null.
     */
    public static BBDeviceController.TerminalSettingStatus toTerminalSettingStatus(CardReaderListener.ResultCode status) {
        if (status == null) return null;
        BBDeviceController.TerminalSettingStatus value = null;
        switch (status) {
            case SUCCESS: value = BBDeviceController.TerminalSettingStatus.SUCCESS; break;
            case TAG_NOT_FOUND: value = BBDeviceController.TerminalSettingStatus.TAG_NOT_FOUND; break;
            case INVALID_LENGTH: value = BBDeviceController.TerminalSettingStatus.LENGTH_INCORRECT; break;
            case INVALID_TLV_FORMAT: value = BBDeviceController.TerminalSettingStatus.TLV_INCORRECT; break;
            case BOOTLOADER_NOT_SUPPORTED: value = BBDeviceController.TerminalSettingStatus.BOOTLOADER_NOT_SUPPORT; break;
            case TAG_NOT_ALLOWED_TO_ACCESS: value = BBDeviceController.TerminalSettingStatus.TAG_NOT_ALLOWED_TO_ACCESS; break;
            case USER_DEFINED_DATA_NOT_ENALBLED: value = BBDeviceController.TerminalSettingStatus.USER_DEFINED_DATA_NOT_ENALBLED; break;
            case TAG_NOT_WRITTEN_CORRECTLY: value = BBDeviceController.TerminalSettingStatus.TAG_NOT_WRITTEN_CORRECTLY; break;
            case INVALID_VALUE: value = BBDeviceController.TerminalSettingStatus.INVALID_VALUE; break;
            default: break;
        }
        return value;
    }

    /**
     * VAS outcomes carry over by name; null or any other code gives null.
     */
    public static BBDeviceController.VASResult toVasResult(CardReaderListener.VasResultCode code) {
        if (code == null) return null;
        BBDeviceController.VASResult value = null;
        switch (code) {
            case SUCCESS: value = BBDeviceController.VASResult.SUCCESS; break;
            case VAS_DATA_NOT_FOUND: value = BBDeviceController.VASResult.VAS_DATA_NOT_FOUND; break;
            case VAS_DATA_NOT_ACTIVATED: value = BBDeviceController.VASResult.VAS_DATA_NOT_ACTIVATED; break;
            case USER_INTERVENTION_REQUIRED: value = BBDeviceController.VASResult.USER_INTERVENTION_REQUIRED; break;
            case INCORRECT_COMMAND_DATA: value = BBDeviceController.VASResult.INCORRECT_COMMAND_DATA; break;
            case UNSUPPORTED_APP_VERSION: value = BBDeviceController.VASResult.UNSUPPORTED_APP_VERSION; break;
            case NON_VAS_CARD_DETECTED: value = BBDeviceController.VASResult.NON_VAS_CARD_DETECTED; break;
            default: break;
        }
        return value;
    }

    /**
     * Assigns the seven key fields one to one into a new CAPK; toInternalCapk does the reverse.
     */
    public static CAPK toCapk(ApplicationEntry e) {
        if (e == null) return null;
        CAPK jniCapk = new CAPK();
        jniCapk.checksum = e.checksum;
        jniCapk.exponent = e.exponent;
        jniCapk.index = e.index;
        jniCapk.location = e.location;
        jniCapk.modulus = e.modulus;
        jniCapk.rid = e.rid;
        jniCapk.size = e.size;
        return jniCapk;
    }

    /**
     * From here the mappings run the other way, public enum to reader code, again by name, with
     * null or an unlisted value giving null.
     */
    public static CardReaderListener.AmountInputCode toAmountInputType(AmountInputType type) {
        if (type == null) return null;
        CardReaderListener.AmountInputCode value = null;
        switch (type) {
            case AMOUNT_ONLY: value = CardReaderListener.AmountInputCode.AMOUNT_ONLY; break;
            case AMOUNT_AND_TIPS: value = CardReaderListener.AmountInputCode.AMOUNT_AND_TIPS; break;
            case AMOUNT_AND_CASHBACK: value = CardReaderListener.AmountInputCode.AMOUNT_AND_CASHBACK; break;
            case CASHBACK_ONLY: value = CardReaderListener.AmountInputCode.CASHBACK_ONLY; break;
            case TIPS_ONLY: value = CardReaderListener.AmountInputCode.TIPS_ONLY; break;
            case AMOUNT_AND_TIPS_IN_PERCENTAGE: value = CardReaderListener.AmountInputCode.AMOUNT_AND_TIPS_IN_PERCENTAGE; break;
            default: break;
        }
        return value;
    }

    /**
     * Nine card modes map to reader prompts of the same name; any other mode gives null.
     */
    public static CardReaderListener.CardPrompt toCheckCardMode(CheckCardMode mode) {
        if (mode == null) return null;
        CardReaderListener.CardPrompt value = null;
        switch (mode) {
            case INSERT: value = CardReaderListener.CardPrompt.INSERT; break;
            case SWIPE: value = CardReaderListener.CardPrompt.SWIPE; break;
            case SWIPE_OR_INSERT: value = CardReaderListener.CardPrompt.SWIPE_OR_INSERT; break;
            case TAP: value = CardReaderListener.CardPrompt.TAP; break;
            case SWIPE_OR_TAP: value = CardReaderListener.CardPrompt.SWIPE_OR_TAP; break;
            case INSERT_OR_TAP: value = CardReaderListener.CardPrompt.INSERT_OR_TAP; break;
            case SWIPE_OR_INSERT_OR_TAP: value = CardReaderListener.CardPrompt.SWIPE_OR_INSERT_OR_TAP; break;
            case MANUAL_PAN_ENTRY: value = CardReaderListener.CardPrompt.MANUAL_PAN_ENTRY; break;
            case QR_CODE: value = CardReaderListener.CardPrompt.QR_CODE; break;
            default: break;
        }
        return value;
    }

    /**
     * Three prompt icons map by name; any other icon gives null.
     */
    public static CardReaderListener.DisplayPromptIconCode toDisplayPromptIcon(DisplayPromptIcon code) {
        if (code == null) return null;
        CardReaderListener.DisplayPromptIconCode value = null;
        switch (code) {
            case CHECK_MARK: value = CardReaderListener.DisplayPromptIconCode.CHECK_MARK; break;
            case CROSS_MARK: value = CardReaderListener.DisplayPromptIconCode.CROSS_MARK; break;
            case EXCLAMATION_MARK: value = CardReaderListener.DisplayPromptIconCode.EXCLAMATION_MARK; break;
            default: break;
        }
        return value;
    }

    /**
     * Three prompt display options map by name; any other option gives null.
     */
    public static CardReaderListener.DisplayPromptOptionCode toDisplayPromptOption(DisplayPromptOption code) {
        if (code == null) return null;
        CardReaderListener.DisplayPromptOptionCode value = null;
        switch (code) {
            case DISPLAY_ONLY: value = CardReaderListener.DisplayPromptOptionCode.DISPLAY_ONLY; break;
            case DISPLAY_WITH_CONFIRM_BUTTONS: value = CardReaderListener.DisplayPromptOptionCode.DISPLAY_WITH_CONFIRM_BUTTONS; break;
            case DISPLAY_ONLY_WITHOUT_TIMEOUT: value = CardReaderListener.DisplayPromptOptionCode.DISPLAY_ONLY_WITHOUT_TIMEOUT; break;
            default: break;
        }
        return value;
    }

    /**
     * Key sources map by name, keeping the byte sizes in the names; any other source gives null.
     */
    public static CardReaderListener.EncryptionKeySourceCode toEncryptionKeySource(EncryptionKeySource code) {
        if (code == null) return null;
        CardReaderListener.EncryptionKeySourceCode value = null;
        switch (code) {
            case BOTH: value = CardReaderListener.EncryptionKeySourceCode.BOTH; break;
            case BY_DEVICE_16_BYTES_RANDOM_NUMBER: value = CardReaderListener.EncryptionKeySourceCode.BY_DEVICE_16_BYTES_RANDOM_NUMBER; break;
            case BY_DEVICE_8_BYTES_RANDOM_NUMBER: value = CardReaderListener.EncryptionKeySourceCode.BY_DEVICE_8_BYTES_RANDOM_NUMBER; break;
            case BY_SERVER_16_BYTES_WORKING_KEY: value = CardReaderListener.EncryptionKeySourceCode.BY_SERVER_16_BYTES_WORKING_KEY; break;
            case BY_SERVER_8_BYTES_WORKING_KEY: value = CardReaderListener.EncryptionKeySourceCode.BY_SERVER_8_BYTES_WORKING_KEY; break;
            case STORED_IN_DEVICE_16_BYTES_KEY: value = CardReaderListener.EncryptionKeySourceCode.STORED_IN_DEVICE_16_BYTES_KEY; break;
            default: break;
        }
        return value;
    }

    /**
     * The three key usages map by name; any other usage gives null.
     */
    public static CardReaderListener.EncryptionKeyUsageCode toEncryptionKeyUsage(EncryptionKeyUsage code) {
        if (code == null) return null;
        CardReaderListener.EncryptionKeyUsageCode value = null;
        switch (code) {
            case TAK: value = CardReaderListener.EncryptionKeyUsageCode.TAK; break;
            case TEK: value = CardReaderListener.EncryptionKeyUsageCode.TEK; break;
            case TPK: value = CardReaderListener.EncryptionKeyUsageCode.TPK; break;
            default: break;
        }
        return value;
    }

    /**
     * Encryption and MAC methods map by name; any other method gives null.
     */
    public static CardReaderListener.EncryptionMethodCode toEncryptionMethod(EncryptionMethod mode) {
        if (mode == null) return null;
        CardReaderListener.EncryptionMethodCode value = null;
        switch (mode) {
            case AES_CBC: value = CardReaderListener.EncryptionMethodCode.AES_CBC; break;
            case AES_ECB: value = CardReaderListener.EncryptionMethodCode.AES_ECB; break;
            case AES_CMAC: value = CardReaderListener.EncryptionMethodCode.AES_CMAC; break;
            case MAC_ANSI_X9_19: value = CardReaderListener.EncryptionMethodCode.MAC_ANSI_X9_19; break;
            case MAC_ANSI_X9_9: value = CardReaderListener.EncryptionMethodCode.MAC_ANSI_X9_9; break;
            case MAC_METHOD_1: value = CardReaderListener.EncryptionMethodCode.MAC_METHOD_1; break;
            case MAC_METHOD_2: value = CardReaderListener.EncryptionMethodCode.MAC_METHOD_2; break;
            case TDES_CBC: value = CardReaderListener.EncryptionMethodCode.TDES_CBC; break;
            case TDES_ECB: value = CardReaderListener.EncryptionMethodCode.TDES_ECB; break;
            default: break;
        }
        return value;
    }

    /**
     * Only the two padding methods map across; any other gives null.
     */
    public static CardReaderListener.EncryptionPaddingCode toEncryptionPaddingMethod(EncryptionPaddingMethod code) {
        if (code == null) return null;
        CardReaderListener.EncryptionPaddingCode value = null;
        switch (code) {
            case PKCS7: value = CardReaderListener.EncryptionPaddingCode.PKCS7; break;
            case ZERO_PADDING: value = CardReaderListener.EncryptionPaddingCode.ZERO_PADDING; break;
            default: break;
        }
        return value;
    }

    /**
     * LED modes map by name; any other mode gives null.
     */
    public static CardReaderListener.LedModeCode toLedMode(LEDMode mode) {
        if (mode == null) return null;
        CardReaderListener.LedModeCode value = null;
        switch (mode) {
            case DEFAULT: value = CardReaderListener.LedModeCode.DEFAULT; break;
            case ON: value = CardReaderListener.LedModeCode.ON; break;
            case OFF: value = CardReaderListener.LedModeCode.OFF; break;
            case FLASH: value = CardReaderListener.LedModeCode.FLASH; break;
            default: break;
        }
        return value;
    }

    /**
     * The four rotations map by name; any other value gives null.
     */
    public static CardReaderListener.PinEntryOrientationCode toPinEntryOrientation(PinEntryOrientation code) {
        if (code == null) return null;
        CardReaderListener.PinEntryOrientationCode value = null;
        switch (code) {
            case ROTATION_0: value = CardReaderListener.PinEntryOrientationCode.ROTATION_0; break;
            case ROTATION_90: value = CardReaderListener.PinEntryOrientationCode.ROTATION_90; break;
            case ROTATION_180: value = CardReaderListener.PinEntryOrientationCode.ROTATION_180; break;
            case ROTATION_270: value = CardReaderListener.PinEntryOrientationCode.ROTATION_270; break;
            default: break;
        }
        return value;
    }

    /**
     * Only first-record and next-record reads map across; any other value gives null.
     */
    public static CardReaderListener.ReadNdefRecordCode toReadNdefRecord(ReadNdefRecord code) {
        if (code == null) return null;
        CardReaderListener.ReadNdefRecordCode value = null;
        switch (code) {
            case READ_1ST: value = CardReaderListener.ReadNdefRecordCode.READ_1ST; break;
            case READ_NEXT: value = CardReaderListener.ReadNdefRecordCode.READ_NEXT; break;
            default: break;
        }
        return value;
    }

    /**
     * Maps the same ten transaction types that buildAmountTlv gives codes to, by name; any other
     * type gives null.
     */
    public static CardReaderListener.TransactionTypeCode toTransactionType(TransactionType code) {
        if (code == null) return null;
        CardReaderListener.TransactionTypeCode value = null;
        switch (code) {
            case CASHBACK: value = CardReaderListener.TransactionTypeCode.CASHBACK; break;
            case GOODS: value = CardReaderListener.TransactionTypeCode.GOODS; break;
            case INQUIRY: value = CardReaderListener.TransactionTypeCode.INQUIRY; break;
            case PAYMENT: value = CardReaderListener.TransactionTypeCode.PAYMENT; break;
            case REFUND: value = CardReaderListener.TransactionTypeCode.REFUND; break;
            case CASH: value = CardReaderListener.TransactionTypeCode.CASH; break;
            case REVERSAL: value = CardReaderListener.TransactionTypeCode.REVERSAL; break;
            case SERVICES: value = CardReaderListener.TransactionTypeCode.SERVICES; break;
            case TRANSFER: value = CardReaderListener.TransactionTypeCode.TRANSFER; break;
            case VOID: value = CardReaderListener.TransactionTypeCode.VOID; break;
            default: break;
        }
        return value;
    }

    /**
     * The four VAS terminal modes map by name; any other mode gives null.
     */
    public static CardReaderListener.VasTerminalModeCode toVasTerminalMode(VASTerminalMode code) {
        if (code == null) return null;
        CardReaderListener.VasTerminalModeCode value = null;
        switch (code) {
            case VAS: value = CardReaderListener.VasTerminalModeCode.VAS; break;
            case DUAL: value = CardReaderListener.VasTerminalModeCode.DUAL; break;
            case SINGLE: value = CardReaderListener.VasTerminalModeCode.SINGLE; break;
            case PAYMENT: value = CardReaderListener.VasTerminalModeCode.PAYMENT; break;
            default: break;
        }
        return value;
        }
    /**
     * Formats the current local time as hours, minutes, seconds and milliseconds, e.g.
     * 14:05:09.042; the root locale keeps the digits ASCII.
     */
    public static String currentTimeString() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT);
        return sdf.format(calendar.getTime());
    }
    /**
     * Masks the byte to 0 to 255 before splitting it into nibbles, so byte -1 gives FF rather than
     * a negative index.
     */
    public static String toHexByte(byte b) {
        char[] hexChars = new char[2];
        int v = b & 0xFF;
        hexChars[0] = HEX_DIGITS[v >>> 4];
        hexChars[1] = HEX_DIGITS[v & 0x0F];
        return new String(hexChars);
    }

    /**
     * Zero-padded uppercase hex of at least 8 digits; negative values print their two's-complement
     * bits, so -1 gives FFFFFFFF.
     */
    public static String toHex8(int v) {
        return String.format("%08X", v);
    }
    /**
     * Packs a bitmap into 1-bit columns for the printer: rows are taken in bands of 16, and for
     * each x in a band one 16-bit word holds the 16 pixels top to bottom, the top pixel in bit 15.
     * Words are written band by band, left to right, and then turned into hex.
     */
    public static String bitmapToHex(Bitmap bitmap) {
        ByteBuffer byteBuf;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One word per 16 pixels, so a 384 x 32 bitmap gives 768 words, 1536 bytes and 3072 hex
        // digits. Rows below the last full band of 16 are not read.
        int size = width * height / 16;
        short[] data = new short[size];
        int count = 0;
        for (int i = 0; i <= (height - 16); i += 16) {
            for (int j = 0; j < width; j++) {
                short varshort = 0x0000;
                for (int k = 0; k < 16; k++) {
                    // Red, green and blue are shifted out of the packed ARGB int and a pixel
                    // counts as ink unless all three are 255; the alpha byte is not looked at.
                    int pix = (bitmap.getPixel(j, k+i) >> 16) & 0xFF;
                    int pix1 = (bitmap.getPixel(j, k+i) >> 8) & 0xFF;
                    int pix2 = bitmap.getPixel(j, k+i) & 0xFF;
                    if (pix != 255 || pix1 != 255 || pix2 != 255) {
                        varshort |= (short) (1 << (15-k));
                    }
                }
                if (count<size) {
                    data[count] = varshort;
                    count++;
                }
            }
        }
        // Two bytes per word; a new ByteBuffer is big-endian, so each word's high byte, the top 8
        // pixels, comes first.
        byteBuf = ByteBuffer.allocate(data.length * 2);
        for (short value : data) {
            byteBuf.putShort(value);
        }
        String byteString = EmvTlvUtil.bytesToHex(byteBuf.array());
        return byteString;
    }


    /**
     * Lists the seven fields as label : value pairs in a fixed order; a null key gives an empty
     * string.
     */
    public static String describeCapk(CAPK jniCapk) {
        String strReturn = "";
        if (jniCapk != null) {
            strReturn += "location : " + jniCapk.location;
            strReturn += ", rid : " + jniCapk.rid;
            strReturn += ", index : " + jniCapk.index;
            strReturn += ", exponent : " + jniCapk.exponent;
            strReturn += ", modulus : " + jniCapk.modulus;
            strReturn += ", checksum : " + jniCapk.checksum;
            strReturn += ", size : " + jniCapk.size;
        }
        return strReturn;
    }

    /**
     * Hex of the string's bytes in the platform default charset, so ABC gives 414243; null gives
     * an empty string.
     */
    public static String stringToHex(String str) {
        if (str == null) {
            return "";
        }
        return EmvTlvUtil.bytesToHex(str.getBytes());
    }

    /**
     * XORs byte by byte over the shorter input and drops the rest of the longer one, so 0F0F with
     * FF gives F0. An empty input gives an empty string, and non-hex digits throw
     * IllegalArgumentException from hexToBytes.
     */
    public static String xorHex(String hexString1, String hexString2) {
        byte[] byte1, byte2;
        byte1 = EmvTlvUtil.hexToBytes(hexString1);
        byte2 = EmvTlvUtil.hexToBytes(hexString2);

        if (byte1 == null || byte2 == null || byte1.length == 0 || byte2.length == 0) {
            return "";
        }

        int length = byte1.length < byte2.length ? byte1.length : byte2.length;
        byte xor[] = new byte[length];
        for (int i = 0; i < length; i++) {
            xor[i] = (byte) (byte1[i] ^ byte2[i]);
        }
        return EmvTlvUtil.bytesToHex(xor);
    }

    /**
     * Writes two uppercase digits per byte into a preallocated char array; null and an empty array
     * both give an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Converts only the first min(length, limit) bytes, so bytes 12 34 56 with limit 2 give 1234;
     * a zero or negative limit gives an empty string.
     */
    public static String bytesToHexLimited(byte[] bytes, int limit) {
        int length = (bytes.length < limit) ? bytes.length : limit;
        char[] hexChars = new char[((length < 0) ? 0 : length) * 2];
        for (int j = 0; (j<bytes.length) && (j<limit); j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns a copy of table with keys renamed by map from old name to new name; the input is not
     * changed and map entries whose old name is absent are skipped. A renamed entry overwrites any
     * entry already under the new name, and since the loop follows the map's iteration order, a
     * new name that is also an old name later in that order gets renamed again.
     */
    public static Hashtable<String, String> remapKeys(Hashtable<String, String> table, HashMap<String, String> map) {
        Hashtable<String, String> hRet = copyTable(table);
        for (String key : map.keySet()) {
            if (hRet.containsKey(key)) {
                String value = hRet.get(key);
                hRet.remove(key);
                hRet.put(map.get(key), value);
            }
        }
        return hRet;
    }

    /**
     * Scans every installed package for an exact name match; a null context, an empty list or any
     * exception from the package manager gives false.
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        List<PackageInfo> packageInfos;
        String checkPackageName;
        int i;

        if (context == null) {
            return false;
        }

        try {
            packageInfos = context.getPackageManager().getInstalledPackages(0);
            if (packageInfos != null && packageInfos.size() != 0) {
                for (i = 0; i < packageInfos.size(); i++) {
                    checkPackageName = packageInfos.get(i).packageName;
                    if (packageName.equals(checkPackageName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Builds a parallel array of reader codes by name; a single unlisted character makes the whole
     * result null rather than a partial array.
     */
    public static CardReaderListener.CurrencyCharacterCode[] toCurrencyCharCodes(CurrencyCharacter[] input) {
        if (input == null) return null;
        CardReaderListener.CurrencyCharacterCode[] currencyCharacters = new CardReaderListener.CurrencyCharacterCode[input.length];
        for (int i = 0; i < input.length; i++) {
            switch (input[i]) {
                case A: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.A; break;
                case B: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.B; break;
                case C: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.C; break;
                case D: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.D; break;
                case DIRHAM: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.DIRHAM; break;
                case DOLLAR: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.DOLLAR; break;
                case DOT: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.DOT; break;
                case E: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.E; break;
                case EURO: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.EURO; break;
                case F: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.F; break;
                case G: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.G; break;
                case H: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.H; break;
                case I: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.I; break;
                case J: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.J; break;
                case K: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.K; break;
                case L: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.L; break;
                case M: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.M; break;
                case N: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.N; break;
                case O: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.O; break;
                case P: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.P; break;
                case POUND: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.POUND; break;
                case Q: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.Q; break;
                case R: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.R; break;
                case RIYAL: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.RIYAL; break;
                case RIYAL_2: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.RIYAL_2; break;
                case RUPEE: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.RUPEE; break;
                case S: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.S; break;
                case SLASH_AND_DOT: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.SLASH_AND_DOT; break;
                case SPACE: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.SPACE; break;
                case T: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.T; break;
                case U: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.U; break;
                case V: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.V; break;
                case W: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.W; break;
                case WON: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.WON; break;
                case X: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.X; break;
                case Y: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.Y; break;
                case YEN: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.YEN; break;
                case YUAN: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.YUAN; break;
                case Z: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.Z; break;
                case NEW_SHEKEL: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.NEW_SHEKEL; break;
                case DONG: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.DONG; break;
                case RUPIAH: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.RUPIAH; break;
                case SOL: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.SOL; break;
                case PESO: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.PESO; break;
                case FORINT: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.FORINT; break;
                case KRONA: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.KRONA; break;
                case KRONE: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.KRONE; break;
                case LEI: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.LEI; break;
                case REAL: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.REAL; break;
                case ZLOTY: currencyCharacters[i] = CardReaderListener.CurrencyCharacterCode.ZLOTY; break;
                default: return null;
            }
        }
        return currencyCharacters;
    }

    /**
     * Reverse of toCapk: assigns the same seven fields into a new ApplicationEntry.
     */
    public static ApplicationEntry toInternalCapk(CAPK capk) {
        if (capk == null) return null;
        ApplicationEntry internalCapk = new ApplicationEntry();
        internalCapk.checksum = capk.checksum;
        internalCapk.exponent = capk.exponent;
        internalCapk.index = capk.index;
        internalCapk.location = capk.location;
        internalCapk.modulus = capk.modulus;
        internalCapk.rid = capk.rid;
        internalCapk.size = capk.size;
        return internalCapk;
    }

    /**
     * At least 4 uppercase hex digits; larger values keep every digit, so 0x12345 gives 12345.
     */
    public static String toHex4(int v) {
        return String.format("%04X", v);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Cuts source to length or right-pads it with 0 characters: AB with 4 gives AB00 and ABCDEF
     * with 4 gives ABCD.
     */
    public static String padRight(String source, int length) {
        if (source.length() > length) {
            return source.substring(0, length);
        }
        while (source.length() < length) {
            source += "0";
        }
        return source;
    }


    /**
     * Reads a system property by reflection on the hidden android.os.SystemProperties.get(String,
     * String), passing null as its default. Any Throwable along the way, from a missing class to
     * an exception inside the call, is caught and gives defaultValue, as does a null result.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            @SuppressLint("PrivateApi") final Class<?> clz = Class.forName("android.os.SystemProperties");
            final java.lang.reflect.Method method = clz.getMethod("get", String.class, String.class);
            // get is static, so Method.invoke ignores the receiver argument.
            String value = (String) method.invoke(clz, key, null);
            if (value != null) {
                return value;       // found value
            }
        } catch (final Throwable ignore) {}
        return defaultValue;
    }

    /**
     * Parses base 16, so 1A gives 26; null, an empty string or non-hex text gives defaultValue.
     */
    public static int parseHexOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value, 16);
        } catch (Exception ignore) {}
        return defaultValue;
    }

    /**
     * An interrupt or a negative ms ends the call quietly, because the exception is caught and
     * dropped, so callers cannot tell the sleep was cut short.
     */
    public static void sleepMillis(int ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception ignore) {}
    }


    /**
     * Same size rules as validateFields but on a CAPK and counted in hex characters: location 2,
     * rid 10, exponent 2 or 6, checksum 40, size 4 and index 2, each also hex, with modulus any
     * non-empty even-length hex. All lengths are checked before any hex form.
     */
    public static boolean isValidCapk(CAPK capk) {
        if (capk.location.length() != 2) {
            return false;
        }
        if (capk.rid.length() != 10) {
            return false;
        }
        if (capk.exponent.length() != 2 && capk.exponent.length() != 6) {
            return false;
        }
        if (capk.checksum.length() != 40) {
            return false;
        }
        if (capk.size.length() != 4) {
            return false;
        }
        if (capk.index.length() != 2) {
            return false;
        }
        if (!isHex(capk.location)) {
            return false;
        }
        if (!isHex(capk.rid)) {
            return false;
        }
        if (!isHex(capk.exponent)) {
            return false;
        }
        if (!isHex(capk.checksum)) {
            return false;
        }
        if (!isHex(capk.size)) {
            return false;
        }
        if (!isHex(capk.index)) {
            return false;
        }
        if (!isHex(capk.modulus)) {
            return false;
        }
        return true;
    }

    /**
     * Even-length lowercase hex of a non-negative int, so 10 gives 0a and 4096 gives 1000;
     * negatives give an empty string.
     */
    public static String toEvenHexString(int value) {
        if (value < 0) {
            return "";
        }
        String hexString = Integer.toHexString(value);
        while (hexString.length() % 2 != 0) {
            hexString = "0" + hexString;
        }
        return hexString;
    }

    /**
     * Turns each hex pair into one char with that code, with no charset decoding, so 414243 gives
     * ABC and 4120 42 gives A B once spaces are dropped. Null or an odd digit count gives an empty
     * string, and a non-hex pair throws NumberFormatException.
     */
    public static String hexToString(String hex) {
        if (hex == null) {
            return "";
        }
        if (hex.contains(" ")) {
            hex = hex.replaceAll(" ", "");
        }
        if (hex.length() % 2 != 0) {
            return "";
        }
        StringBuilder hexBuilder = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            String hexTemp = hex.substring(i, i+2);
            char c = (char) Integer.parseInt(hexTemp, 16);
            hexBuilder.append(c);
        }
        return hexBuilder.toString();
    }

    /**
     * Plain base-16 parse that throws NumberFormatException on bad input, unlike
     * parseHexOrDefault.
     */
    public static int parseHexInt(String value) {
        return Integer.parseInt(value, 16);
    }


    /**
     * Encodes a byte count as a BER length in uppercase hex. Below 128 it is the single byte, so 5
     * gives 05 and 127 gives 7F; from 128 up, the length bytes are preceded by 80 plus their
     * count, so 200 gives 81C8 and 300 gives 82012C. Negative lengths throw
     * IllegalArgumentException.
     */
    public static String encodeTlvLength(int length) {
        if (length < 0) {
            throw new IllegalArgumentException("TLV length is less than 0");
        }
        String strReturn = Integer.toString(length, 16);
        while (strReturn.length() % 2 != 0) {
            strReturn = "0" + strReturn;
        }

        if (length < 128) {
            strReturn = strReturn.toUpperCase(Locale.ROOT);
            return strReturn;
        }
        int byteSize = strReturn.length() / 2;
        byteSize |= 0x80;
        // byteSize is at least 0x81 here, so Integer.toString always yields two digits and needs
        // no padding.
        strReturn = Integer.toString(byteSize, 16) + strReturn;
        strReturn = strReturn.toUpperCase(Locale.ROOT);

        return strReturn;
    }

    /**
     * Decodes two hex digits per byte in either letter case; any other character throws
     * IllegalArgumentException. An odd-length string fails on its last pair with
     * StringIndexOutOfBoundsException from charAt, and an empty string gives an empty array.
     */
    public static byte[] hexToBytes(String code) {
        int len = code.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int hi = code.charAt(i);
            int lo = code.charAt(i + 1);
            if (hi >= '0' && hi <= '9') {
                hi -= '0';
            } else if (hi >= 'A' && hi <= 'F') {
                // Subtracting 'A' - 10 maps A to 10 and F to 15; the lowercase branch does the
                // same from 'a'.
                hi -= 'A'-10;
            } else if (hi >= 'a' && hi <= 'f') {
                hi -= 'a'-10;
            } else {
                throw new IllegalArgumentException();
            }
            if (lo >= '0' && lo <= '9') {
                lo -= '0';
            } else if (lo >= 'A' && lo <= 'F') {
                lo -= 'A'-10;
            } else if (lo >= 'a' && lo <= 'f') {
                lo -= 'a'-10;
            } else {
                throw new IllegalArgumentException();
            }
            data[i >> 1] = (byte) ((hi << 4) | lo);
        }
        return data;
    }

    /**
     * Rejects null, empty and odd-length input first, then lets hexToBytes check each digit, so
     * 0a1B passes while ABC and 0G fail.
     */
    public static boolean isHex(String input) {
        if (input == null || input.length() == 0 || (input.length() % 2 != 0)) {
            return false;
        }
        try {
            hexToBytes(input);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Accepts what Integer.parseInt accepts in base 10, sign included, so -12 passes while
     * 2147483648 and 1.5 fail.
     */
    public static boolean isInteger(String input) {
        if (input == null || input.length() == 0) {
            return false;
        }
        try {
            Integer.parseInt(input);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Only null and the empty string count as empty; a string of spaces does not.
     */
    public static boolean isNotEmpty(String input) {
        return (input != null && !input.equalsIgnoreCase(""));
    }

    /**
     * Checks a tag against the BER tag layout: a one-byte tag may be anything but 00 or FF; in a
     * longer tag the first byte must have its low five bits set, the second byte's low seven bits
     * must not all be zero, each byte before the last must have its top bit set, and the last must
     * have it clear. 9F02 and DF8234 pass; 9F80 fails on its last byte and 1F00 on its second.
     */
    public static boolean isValidTlvTag(String hexTag) {
        if (!isHex(hexTag)) {
            return false;
        }
        byte[] tagBytes = EmvTlvUtil.hexToBytes(hexTag);
        if (tagBytes.length == 1) {
            if (tagBytes[0] == 0x00 || tagBytes[0] == -1) {
                return false;
            }
        } else {
            if ((tagBytes[0] & 0x1F) != 0x1F) {
                return false;
            }
            for (int i = 1; i < tagBytes.length; i++) {
                if (i == 1) {
                    if ((tagBytes[i] & 0x7F) == 0x00) {
                        return false;
                    }
                }
                if (i == tagBytes.length - 1) {
                    if ((tagBytes[i] & 0x80) != 0x00) {
                        return false;
                    }
                } else {
                    if ((tagBytes[i] & 0x80) == 0x00) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Runs getprop once and scans its [name]: [value] lines; every line that contains propertyName
     * anywhere, not only as an exact name, adds its value without brackets, so [ro.a]: [xyz] gives
     * xyz and several matches are joined with nothing between them. No match gives an empty
     * string.
     */
    public static String readGetprop(String propertyName) {
        ProcessBuilder processBuilder;
        Process process = null;
        try {
            processBuilder = new ProcessBuilder();
            process = processBuilder.command("/system/bin/getprop").redirectErrorStream(true).start();
        } catch (IOException e) {
        }
        InputStream inputStream = process.getInputStream();


        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                String s = line;
                if (s.contains(propertyName)) {
                    int beginIndex = s.indexOf("]: [");
                    // The value starts four characters after the ]: [ marker, and the last
                    // character, the closing bracket, is cut off.
                    String subLine = s.substring(beginIndex + 4);
                    sb.append(subLine.substring(0, subLine.length()-1));
                }
            }
        } catch (IOException e) {
        }

        System.out.println(inputStream);
        // Ends the getprop process once all of its output has been read.
        process.destroy();
        return sb.toString();
    }


    /**
     * Every f or F anywhere in the string becomes X, then trailing X characters are removed:
     * 1234FFFF gives 1234 and 12F4FF gives 12X4. An X already at the end is removed too.
     */
    public static String trimTrailingX(String str) {
        str = str.replaceAll("f", "X").replaceAll("F", "X");
        while(str.endsWith("X"))
            str = str.substring(0, str.length() - 1);
        return str;
    }

    static {
        // Fills the exponent table once at class load with 4-digit zero-padded codes, matching the
        // padded code buildAmountTlv looks up, and decimal places of 0, 2 or 3. Adding a currency
        // means adding one entry here; a code not listed makes buildAmountTlv return null.
        currencyExponents = new Hashtable<String, Integer>();
        // Zero decimal places: amounts must be whole numbers of up to 12 digits with no point.
        currencyExponents.put("0108", 0);
        currencyExponents.put("0152", 0);
        currencyExponents.put("0174", 0);
        currencyExponents.put("0218", 0);
        currencyExponents.put("0262", 0);
        currencyExponents.put("0324", 0);
        currencyExponents.put("0352", 0);
        currencyExponents.put("0392", 0);
        currencyExponents.put("0410", 0);
        currencyExponents.put("0548", 0);
        currencyExponents.put("0600", 0);
        currencyExponents.put("0646", 0);
        currencyExponents.put("0704", 0);
        currencyExponents.put("0800", 0);
        currencyExponents.put("0940", 0);
        currencyExponents.put("0950", 0);
        currencyExponents.put("0952", 0);
        currencyExponents.put("0953", 0);
        currencyExponents.put("0974", 0);
        currencyExponents.put("0990", 0);
        // Two decimal places: up to 10 whole digits and 1 or 2 decimals.
        currencyExponents.put("0008", 2);
        currencyExponents.put("0012", 2);
        currencyExponents.put("0032", 2);
        currencyExponents.put("0036", 2);
        currencyExponents.put("0044", 2);
        currencyExponents.put("0050", 2);
        currencyExponents.put("0051", 2);
        currencyExponents.put("0052", 2);
        currencyExponents.put("0060", 2);
        currencyExponents.put("0064", 2);
        currencyExponents.put("0068", 2);
        currencyExponents.put("0072", 2);
        currencyExponents.put("0084", 2);
        currencyExponents.put("0090", 2);
        currencyExponents.put("0096", 2);
        currencyExponents.put("0104", 2);
        currencyExponents.put("0116", 2);
        currencyExponents.put("0124", 2);
        currencyExponents.put("0132", 2);
        currencyExponents.put("0136", 2);
        currencyExponents.put("0144", 2);
        currencyExponents.put("0156", 2);
        currencyExponents.put("0170", 2);
        currencyExponents.put("0188", 2);
        currencyExponents.put("0191", 2);
        currencyExponents.put("0192", 2);
        currencyExponents.put("0203", 2);
        currencyExponents.put("0208", 2);
        currencyExponents.put("0214", 2);
        currencyExponents.put("0222", 2);
        currencyExponents.put("0230", 2);
        currencyExponents.put("0232", 2);
        currencyExponents.put("0238", 2);
        currencyExponents.put("0242", 2);
        currencyExponents.put("0270", 2);
        currencyExponents.put("0292", 2);
        currencyExponents.put("0320", 2);
        currencyExponents.put("0328", 2);
        currencyExponents.put("0332", 2);
        currencyExponents.put("0340", 2);
        currencyExponents.put("0344", 2);
        currencyExponents.put("0348", 2);
        currencyExponents.put("0356", 2);
        currencyExponents.put("0360", 2);
        currencyExponents.put("0364", 2);
        currencyExponents.put("0376", 2);
        currencyExponents.put("0388", 2);
        currencyExponents.put("0398", 2);
        currencyExponents.put("0404", 2);
        currencyExponents.put("0408", 2);
        currencyExponents.put("0417", 2);
        currencyExponents.put("0418", 2);
        currencyExponents.put("0422", 2);
        currencyExponents.put("0426", 2);
        currencyExponents.put("0428", 2);
        currencyExponents.put("0430", 2);
        currencyExponents.put("0440", 2);
        currencyExponents.put("0446", 2);
        currencyExponents.put("0454", 2);
        currencyExponents.put("0458", 2);
        currencyExponents.put("0462", 2);
        currencyExponents.put("0478", 2);
        currencyExponents.put("0480", 2);
        currencyExponents.put("0484", 2);
        currencyExponents.put("0496", 2);
        currencyExponents.put("0498", 2);
        currencyExponents.put("0504", 2);
        currencyExponents.put("0516", 2);
        currencyExponents.put("0524", 2);
        currencyExponents.put("0532", 2);
        currencyExponents.put("0533", 2);
        currencyExponents.put("0554", 2);
        currencyExponents.put("0558", 2);
        currencyExponents.put("0566", 2);
        currencyExponents.put("0578", 2);
        currencyExponents.put("0586", 2);
        currencyExponents.put("0590", 2);
        currencyExponents.put("0598", 2);
        currencyExponents.put("0604", 2);
        currencyExponents.put("0608", 2);
        currencyExponents.put("0634", 2);
        currencyExponents.put("0643", 2);
        currencyExponents.put("0654", 2);
        currencyExponents.put("0678", 2);
        currencyExponents.put("0682", 2);
        currencyExponents.put("0690", 2);
        currencyExponents.put("0694", 2);
        currencyExponents.put("0702", 2);
        currencyExponents.put("0706", 2);
        currencyExponents.put("0710", 2);
        currencyExponents.put("0728", 2);
        currencyExponents.put("0748", 2);
        currencyExponents.put("0752", 2);
        currencyExponents.put("0756", 2);
        currencyExponents.put("0760", 2);
        currencyExponents.put("0764", 2);
        currencyExponents.put("0776", 2);
        currencyExponents.put("0780", 2);
        currencyExponents.put("0784", 2);
        currencyExponents.put("0807", 2);
        currencyExponents.put("0818", 2);
        currencyExponents.put("0826", 2);
        currencyExponents.put("0834", 2);
        currencyExponents.put("0840", 2);
        currencyExponents.put("0858", 2);
        currencyExponents.put("0860", 2);
        currencyExponents.put("0882", 2);
        currencyExponents.put("0886", 2);
        currencyExponents.put("0901", 2);
        currencyExponents.put("0928", 2);
        currencyExponents.put("0931", 2);
        currencyExponents.put("0932", 2);
        currencyExponents.put("0934", 2);
        currencyExponents.put("0936", 2);
        currencyExponents.put("0937", 2);
        currencyExponents.put("0938", 2);
        currencyExponents.put("0941", 2);
        currencyExponents.put("0943", 2);
        currencyExponents.put("0944", 2);
        currencyExponents.put("0946", 2);
        currencyExponents.put("0947", 2);
        currencyExponents.put("0948", 2);
        currencyExponents.put("0949", 2);
        currencyExponents.put("0951", 2);
        currencyExponents.put("0967", 2);
        currencyExponents.put("0968", 2);
        currencyExponents.put("0969", 2);
        currencyExponents.put("0970", 2);
        currencyExponents.put("0971", 2);
        currencyExponents.put("0972", 2);
        currencyExponents.put("0973", 2);
        currencyExponents.put("0975", 2);
        currencyExponents.put("0976", 2);
        currencyExponents.put("0977", 2);
        currencyExponents.put("0978", 2);
        currencyExponents.put("0979", 2);
        currencyExponents.put("0980", 2);
        currencyExponents.put("0981", 2);
        currencyExponents.put("0984", 2);
        currencyExponents.put("0985", 2);
        currencyExponents.put("0986", 2);
        currencyExponents.put("0997", 2);
        currencyExponents.put("0998", 2);
        currencyExponents.put("0933", 2);
        // Three decimal places: up to 9 whole digits and 1 to 3 decimals.
        currencyExponents.put("0048", 3);
        currencyExponents.put("0368", 3);
        currencyExponents.put("0400", 3);
        currencyExponents.put("0414", 3);
        currencyExponents.put("0434", 3);
        currencyExponents.put("0512", 3);
        currencyExponents.put("0788", 3);
    }
}
