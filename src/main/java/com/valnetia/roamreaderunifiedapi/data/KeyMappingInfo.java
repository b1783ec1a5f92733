package com.valnetia.roamreaderunifiedapi.data;

import com.valnetia.roamreaderunifiedapi.utils.ByteUtils;

/**
 * Key slot mapping a reader reports, kept as the bytes it returned.
 */
public class KeyMappingInfo {
    private final byte[] mapping;

    public KeyMappingInfo(byte[] mapping) {
        this.mapping = mapping;
    }

    @Override
    public String toString() {
        return "KeyMappingInfo{" + ByteUtils.byteArray2HexString(mapping) + "}";
    }
}
