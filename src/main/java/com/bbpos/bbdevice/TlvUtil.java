package com.bbpos.bbdevice;

import java.util.Hashtable;
import java.util.List;

/**
 * Lookups in decoded TLV lists and a flat parse of TLV hex text.
 */
final class TlvUtil {

    /**
     * The first element with the tag, searching nested lists too. A missing tag gives an empty
     * element, so callers can read value (null) without a check.
     */
    static Tlv find(List<Tlv> list, String tag) {
        Tlv found = search(list, tag);
        return found != null ? found : new Tlv();
    }

    static Tlv findTlv(List<Tlv> list, String tag) {
        return find(list, tag);
    }

    private static Tlv search(List<Tlv> list, String tag) {
        if (list == null) {
            return null;
        }
        for (Tlv tlv : list) {
            if (tlv.tag != null && tlv.tag.equalsIgnoreCase(tag)) {
                return tlv;
            }
            if (tlv.nested) {
                Tlv inner = search(tlv.tlvList, tag);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Parses hex text as a run of primitive TLVs into tag to value (upper-case hex). Parsing
     * stops at the first element that does not fit, keeping what was read before it.
     */
    static Hashtable<String, String> parseTlv(String hex) {
        Hashtable<String, String> table = new Hashtable<String, String>();
        if (hex == null) {
            return table;
        }
        String data = hex.toUpperCase();
        int i = 0;
        try {
            while (i + 4 <= data.length()) {
                int start = i;
                i += 2;
                if ((Integer.parseInt(data.substring(start, start + 2), 16) & 0x1F) == 0x1F) {
                    while ((Integer.parseInt(data.substring(i, i + 2), 16) & 0x80) != 0) {
                        i += 2;
                    }
                    i += 2;
                }
                String tag = data.substring(start, i);
                int length = Integer.parseInt(data.substring(i, i + 2), 16);
                i += 2;
                if ((length & 0x80) != 0) {
                    int count = length & 0x7F;
                    length = Integer.parseInt(data.substring(i, i + count * 2), 16);
                    i += count * 2;
                }
                if (i + length * 2 > data.length()) {
                    break;
                }
                table.put(tag, data.substring(i, i + length * 2));
                i += length * 2;
            }
        } catch (RuntimeException e) {
            return table;
        }
        return table;
    }
}
