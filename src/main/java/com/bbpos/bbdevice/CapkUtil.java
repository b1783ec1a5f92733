package com.bbpos.bbdevice;

/**
 * Checks and converts a Capk for sending to the reader.
 */
final class CapkUtil {

    /** Every field present and hex; odd lengths are allowed, they are padded when encoded. */
    static boolean isValid(Capk capk) {
        if (capk == null) {
            return false;
        }
        String[] fields = {capk.location, capk.rid, capk.index, capk.exponent, capk.modulus, capk.checksum, capk.size};
        for (String field : fields) {
            if (field == null || field.length() == 0) {
                return false;
            }
            String even = field.length() % 2 == 0 ? field : "0" + field;
            if (!EmvTlvUtil.isHex(even)) {
                return false;
            }
        }
        return true;
    }

    static ApplicationEntry toRequest(Capk capk) {
        ApplicationEntry entry = new ApplicationEntry();
        entry.location = capk.location;
        entry.rid = capk.rid;
        entry.index = capk.index;
        entry.exponent = capk.exponent;
        entry.modulus = capk.modulus;
        entry.checksum = capk.checksum;
        entry.size = capk.size;
        return entry;
    }
}
