/*
 * Builds a lookup key by concatenating the decoded values of tags DF8560 through DF8563 in that
 * fixed order. The key is then used to load a DukptTable from the session's DUKPT table store.
 * When the key is empty or the session reports DUKPT as not ready, a new DukptTable is returned
 * instead, so the load methods in this class never return null themselves.
 */
package com.bbpos.bbdevice;

import java.util.List;

class DukptTables {
    private static void log(String message) {
    }

    /**
     * Despite the name, this loads rather than saves. The empty-key test runs first, so
     * `isDukptReady` is not consulted for an empty key, and a null key throws NullPointerException
     * from `equalsIgnoreCase`.
     */
    public static DukptTable saveDukptTable(String key, CardReaderListener cardReaderListener) {
        if (!key.equalsIgnoreCase("") && cardReaderListener.session.isDukptReady()) {
            log("[saveExternalDukptTable] begin");
            DukptTable copy = cardReaderListener.session.getDukptManager().getTableStore().loadTable(key);
            log("[saveExternalDukptTable] end");
            return copy;
        } else {
            return new DukptTable();
        }
    }

    /**
     * Derives the key from the reply's tags, then applies the same load-or-empty rule as
     * `saveDukptTable`.
     */
    public static DukptTable saveDukptTableFromTags(List<Tlv> decodedTlv, CardReaderListener cardReaderListener) {
        String tmpDF8560 = TlvUtil.find(decodedTlv, "DF8560").value;
        String tmpDF8561 = TlvUtil.find(decodedTlv, "DF8561").value;
        String tmpDF8562 = TlvUtil.find(decodedTlv, "DF8562").value;
        String tmpDF8563 = TlvUtil.find(decodedTlv, "DF8563").value;

        // A tag contributes only if it is present and decodes to non-null. For example, if DF8560
        // decodes to "AB", DF8561 is absent and DF8562 decodes to "CD", the key is "ABCD".
        String key = "";
        if (tmpDF8560 != null) {
            String tmp0 = HexUtil.decodeValue((Object) tmpDF8560, "DF8560");
            if (tmp0 != null) {
                key = key + tmp0;
            }
        }
        if (tmpDF8561 != null) {
            String tmp1 = HexUtil.decodeValue((Object) tmpDF8561, "DF8561");
            if (tmp1 != null) {
                key = key + tmp1;
            }
        }
        if (tmpDF8562 != null) {
            String tmp2 = HexUtil.decodeValue((Object) tmpDF8562, "DF8562");
            if (tmp2 != null) {
                key = key + tmp2;
            }
        }
        if (tmpDF8563 != null) {
            String tmp3 = HexUtil.decodeValue((Object) tmpDF8563, "DF8563");
            if (tmp3 != null) {
                key = key + tmp3;
            }
        }

        if (!key.equalsIgnoreCase("") && cardReaderListener.session.isDukptReady()) {
            log("[saveExternalDukptTable] begin");
            DukptTable copy = cardReaderListener.session.getDukptManager().getTableStore().loadTable(key);
            log("[saveExternalDukptTable] end");
            return copy;
        } else {
            return new DukptTable();
        }
    }

    /**
     * Returns the same concatenated key as `saveDukptTableFromTags` without loading anything; with
     * no usable tags, the result is "".
     */
    public static String combineTagValues(List<Tlv> decodedTlv, CardReaderListener cardReaderListener) {
        String tmpDF8560 = TlvUtil.find(decodedTlv, "DF8560").value;
        String tmpDF8561 = TlvUtil.find(decodedTlv, "DF8561").value;
        String tmpDF8562 = TlvUtil.find(decodedTlv, "DF8562").value;
        String tmpDF8563 = TlvUtil.find(decodedTlv, "DF8563").value;

        String key = "";
        if (tmpDF8560 != null) {
            String tmp0 = HexUtil.decodeValue((Object) tmpDF8560, "DF8560");
            if (tmp0 != null) {
                key = key + tmp0;
            }
        }
        if (tmpDF8561 != null) {
            String tmp1 = HexUtil.decodeValue((Object) tmpDF8561, "DF8561");
            if (tmp1 != null) {
                key = key + tmp1;
            }
        }
        if (tmpDF8562 != null) {
            String tmp2 = HexUtil.decodeValue((Object) tmpDF8562, "DF8562");
            if (tmp2 != null) {
                key = key + tmp2;
            }
        }
        if (tmpDF8563 != null) {
            String tmp3 = HexUtil.decodeValue((Object) tmpDF8563, "DF8563");
            if (tmp3 != null) {
                key = key + tmp3;
            }
        }

        return key;
    }
}
