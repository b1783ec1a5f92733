package com.bbpos.bbdevice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Encodes the values of reader core requests as TLV hex, and reads values back out of replies.
 *
 * <p>A value is encoded by its type: hex text as it is, other text as its bytes, whole numbers
 * as a minimal even-length hex number, Boolean as 01/00, an enum constant as its position (one
 * byte), and a currency character array as the characters' display codes. The timeout tags
 * (DF60 to DF68) take a whole number of seconds as four decimal digits. A value that cannot be
 * encoded gives null, which callers report as INPUT_INVALID.
 */
final class HexUtil {
    private static final Pattern AMOUNT = Pattern.compile("^\\d{1,12}(\\.\\d{1,3})?$");

    static String toTlv(Object value, String tag) {
        String encoded = isTimeoutTag(tag) ? encodeDecimal(value) : encode(value);
        if (encoded == null) {
            return null;
        }
        return tag + EmvTlvUtil.encodeTlvLength(encoded.length() / 2) + encoded;
    }

    /** The value alone, without tag or length. An empty tag gives the same. */
    static String valueOrDefault(Object value, String tag) {
        if (tag == null || tag.length() == 0) {
            return encode(value);
        }
        return toTlv(value, tag);
    }

    /** The value alone, as a number in hex: "30" stays "30", 48 gives "30". */
    static String toTlv(Object value, Class<Integer> type) {
        if (value instanceof Integer) {
            return encode(value);
        }
        if (value instanceof String) {
            try {
                return encode(Integer.valueOf((String) value, 16));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The amount TLVs 9F02 (amount), 9F03 (cashback), 5F2A (currency), 5F36 (exponent) and 9C
     * (transaction type). On failure null is returned and status[0] says why: 1 cashback with a
     * type that has none, 2 no currency code, 3 no transaction type, 4 exponent not a number,
     * 5 exponent out of range (0 to 3), 6 bad amount, 7 bad cashback, 8 empty amount, 9 empty
     * cashback. A currency code that is not a number leaves status[0] as it was.
     */
    static String toTlv(Object amount, Object cashbackAmount, Object currencyCode, Object transactionType,
            int[] status, Object currencyExponent) {
        if (currencyCode == null) {
            status[0] = 2;
            return null;
        }
        if (!(transactionType instanceof CardReaderListener.TransactionTypeCode)) {
            status[0] = 3;
            return null;
        }
        CardReaderListener.TransactionTypeCode type = (CardReaderListener.TransactionTypeCode) transactionType;
        if (cashbackAmount != null && type != CardReaderListener.TransactionTypeCode.CASHBACK
                && type != CardReaderListener.TransactionTypeCode.GOODS) {
            status[0] = 1;
            return null;
        }
        int exponent = exponentOf(currencyCode, currencyExponent, status);
        if (exponent < 0) {
            return null;
        }
        String tlv = "";
        if (amount != null) {
            String digits = amountDigits(amount, exponent, status, 6, 8);
            if (digits == null) {
                return null;
            }
            tlv += "9F0206" + digits;
        }
        if (cashbackAmount != null) {
            String digits = amountDigits(cashbackAmount, exponent, status, 7, 9);
            if (digits == null) {
                return null;
            }
            tlv += "9F0306" + digits;
        }
        String currency;
        try {
            currency = String.format(Locale.US, "%04d", Integer.parseInt(currencyCode.toString()));
        } catch (NumberFormatException e) {
            return null;
        }
        tlv += "5F2A02" + currency;
        tlv += "5F3601" + String.format(Locale.US, "%02d", exponent);
        tlv += "9C01" + String.format(Locale.US, "%02X", type.ordinal());
        return tlv;
    }

    /**
     * One amount under the given tag, scaled by the currency's exponent. status[0] is 2 without a
     * currency code, 4 or 5 for a bad exponent and 6 for a bad amount.
     */
    static String toTlv(Object amount, String tag, Object currencyCode, Object currencyExponent, int[] status) {
        if (currencyCode == null) {
            status[0] = 2;
            return null;
        }
        int exponent = exponentOf(currencyCode, currencyExponent, status);
        if (exponent < 0) {
            return null;
        }
        String digits = amountDigits(amount, exponent, status, 6, 6);
        if (digits == null) {
            return null;
        }
        return tag + "06" + digits;
    }

    /** Reads a reply value: hex that is printable text is returned as the text, other hex as it is. */
    static String decodeValue(Object value, String tag) {
        if (!(value instanceof String)) {
            return null;
        }
        String hex = (String) value;
        if (!EmvTlvUtil.isHex(hex)) {
            return null;
        }
        String text = EmvTlvUtil.hexToString(hex);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c > 0x7E) {
                return hex;
            }
        }
        return text;
    }

    /** The text of an amount: numbers without exponent notation, text as it is. */
    static String toHexString(Object amount) {
        if (amount instanceof Float || amount instanceof Double) {
            return new BigDecimal(amount.toString()).toPlainString();
        }
        return String.valueOf(amount);
    }

    /** The first character group of a model name, e.g. "WPC2" for "WPC2-AB". */
    static String getPrefix(String model) {
        int end = 0;
        while (end < model.length() && Character.isLetterOrDigit(model.charAt(end))) {
            end++;
        }
        return model.substring(0, end).toUpperCase(Locale.US);
    }

    static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** An AID key as upper-case hex without separators. */
    static String normalizeAidKey(String key) {
        return key.replace(" ", "").replace(":", "").replace("-", "").toUpperCase(Locale.US);
    }

    /** The applications of a select-application reply: each 4F (AID) with its 50 (label) as name. */
    static List<ApplicationEntry> parseApplications(List<Tlv> tlvList) {
        List<ApplicationEntry> applications = new ArrayList<ApplicationEntry>();
        collectApplications(tlvList, applications);
        return applications;
    }

    /** Replies are handled as they come, so nothing is ever buffered here. */
    static void flush() {
    }

    private static void collectApplications(List<Tlv> tlvList, List<ApplicationEntry> applications) {
        if (tlvList == null) {
            return;
        }
        ApplicationEntry current = null;
        for (Tlv tlv : tlvList) {
            if (tlv.nested) {
                collectApplications(tlv.tlvList, applications);
            } else if ("4F".equalsIgnoreCase(tlv.tag)) {
                current = new ApplicationEntry();
                current.rid = tlv.value;
                current.name = tlv.value;
                applications.add(current);
            } else if ("50".equalsIgnoreCase(tlv.tag) && current != null) {
                current.name = EmvTlvUtil.hexToString(tlv.value);
            }
        }
    }

    private static boolean isTimeoutTag(String tag) {
        return tag.equalsIgnoreCase("DF60") || tag.equalsIgnoreCase("DF61") || tag.equalsIgnoreCase("DF62")
                || tag.equalsIgnoreCase("DF63") || tag.equalsIgnoreCase("DF64") || tag.equalsIgnoreCase("DF65")
                || tag.equalsIgnoreCase("DF66") || tag.equalsIgnoreCase("DF67") || tag.equalsIgnoreCase("DF68");
    }

    private static String encodeDecimal(Object value) {
        if (value == null) {
            return null;
        }
        int seconds;
        try {
            seconds = value instanceof Integer ? (Integer) value : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
        if (seconds < 0 || seconds > 9999) {
            return null;
        }
        return String.format(Locale.US, "%04d", seconds);
    }

    private static String encode(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            String text = (String) value;
            return EmvTlvUtil.isHex(text) ? text : EmvTlvUtil.stringToHex(text);
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "01" : "00";
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            long number = ((Number) value).longValue();
            if (number < 0) {
                return null;
            }
            String hex = Long.toHexString(number).toUpperCase(Locale.US);
            return hex.length() % 2 == 0 ? hex : "0" + hex;
        }
        if (value instanceof Enum) {
            return String.format(Locale.US, "%02X", ((Enum) value).ordinal());
        }
        if (value instanceof CardReaderListener.CurrencyCharacterCode[]) {
            StringBuilder hex = new StringBuilder();
            for (CardReaderListener.CurrencyCharacterCode code : (CardReaderListener.CurrencyCharacterCode[]) value) {
                hex.append(String.format(Locale.US, "%02X", code.ordinal()));
            }
            return hex.length() == 0 ? null : hex.toString();
        }
        if (value instanceof byte[]) {
            return EmvTlvUtil.bytesToHex((byte[]) value);
        }
        return null;
    }

    private static int exponentOf(Object currencyCode, Object currencyExponent, int[] status) {
        if (currencyExponent != null) {
            int exponent;
            try {
                exponent = Integer.parseInt(currencyExponent.toString());
            } catch (NumberFormatException e) {
                status[0] = 4;
                return -1;
            }
            if (exponent < 0 || exponent > 3) {
                status[0] = 5;
                return -1;
            }
            return exponent;
        }
        Integer known = AmountLimits.currencyExponents.get(currencyCode.toString());
        return known == null ? 2 : known;
    }

    private static String amountDigits(Object amount, int exponent, int[] status, int badStatus, int emptyStatus) {
        String text = toHexString(amount).trim();
        if (text.length() == 0) {
            status[0] = emptyStatus;
            return null;
        }
        if (!AMOUNT.matcher(text).matches()) {
            status[0] = badStatus;
            return null;
        }
        BigDecimal minor = new BigDecimal(text).movePointRight(exponent);
        if (minor.scale() > 0 && minor.stripTrailingZeros().scale() > 0) {
            status[0] = badStatus;
            return null;
        }
        if (minor.compareTo(BigDecimal.TEN.pow(12)) >= 0) {
            status[0] = badStatus;
            return null;
        }
        return String.format(Locale.US, "%012d", minor.longValue());
    }
}
