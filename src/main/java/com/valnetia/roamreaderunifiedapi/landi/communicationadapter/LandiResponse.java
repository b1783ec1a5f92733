package com.valnetia.roamreaderunifiedapi.landi.communicationadapter;

import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.utils.ByteUtils;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;

/**
 * Splits a raw reader response into its data and its status code. The last two bytes
 * of the response are the status code; all bytes before them are the data.
 */
public final class LandiResponse {

    private static final String logTag = "LandiResponse";
    private byte[] rawData;
    private String dataHex;
    private String statusHex;

    public LandiResponse(byte[] data) throws InvalidResponseException {
        // At least the two status bytes are required; exactly two gives empty data.
        if (data == null || data.length < 2) {
            LogUtils.write(logTag, "");
            throw new InvalidResponseException("Invalid data");
        }
        // E.g. bytes 01 02 90 00 give data "0102" and status "9000".
        byte[] temp = new byte[2]; // for extracting the response code
        rawData = new byte[data.length - 2];
        System.arraycopy(data, 0, rawData, 0, data.length - 2);
        dataHex = ByteUtils.byteArray2HexString(rawData);
        temp[0] = data[data.length - 2];
        temp[1] = data[data.length - 1];
        statusHex = ByteUtils.byteArray2HexString(temp);
    }

    public byte[] getDataBytes() {
        return rawData;
    }

    public String getData() {
        return dataHex;
    }

    /**
     * @return the hex string of the two status bytes at the end of the response
     */
    public String getResponseCode() {
        return statusHex;
    }

    public ErrorCode getErrorCode() {
        return ErrorCode.getEnum(getResponseCode());
    }

    public ResponseCode responseCode() {
        // The comparison is case-sensitive and depends on the hex string's casing.
        if ("9000".equals(getResponseCode())) {
            return ResponseCode.Success;
        } else if ("63F2".equals(getResponseCode())) {
            // 63F2 is treated as a suspended command rather than an error.
            return ResponseCode.Suspended;
        } else {
            return ResponseCode.Error;
        }
    }

}
