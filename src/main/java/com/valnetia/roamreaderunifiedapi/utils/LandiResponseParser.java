/*
 * Turns raw response bytes from a card reader into EnumMap<Parameter, Object> results, with one
 * public static parse method per reader command or status query. parseEMVCommandResponse
 * dispatches on the command and the leading status byte. From there, parseResponseData picks
 * either a fixed, parameter-ordered layout (parseTlvParameters) or a generic BER-TLV walk
 * (parseEmvTlvResponse), and magnetic-stripe data goes through parseMagneticCardData and
 * parseTrackData. Most card-data paths end in populateTrackFields, which derives PAN, expiry,
 * holder name and similar fields from the track data already in the map. Most parsers catch
 * exceptions and report failure by putting ResponseCode.Error (often with an ErrorCode) into the
 * returned map. No state is kept between calls.
 */
package com.valnetia.roamreaderunifiedapi.utils;

import android.text.TextUtils;

import com.valnetia.roamreaderunifiedapi.constants.CardInsertionStatus;
import com.valnetia.roamreaderunifiedapi.constants.CardType;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.RKIErrorCodes;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.constants.ResponseType;
import com.valnetia.roamreaderunifiedapi.constants.ValueFormat;
import com.valnetia.roamreaderunifiedapi.constants.VasResponseCode;
import com.valnetia.roamreaderunifiedapi.data.ApplicationIdentifier;
import com.valnetia.roamreaderunifiedapi.data.BaseTrackData;
import com.valnetia.roamreaderunifiedapi.data.CertificateFilesVersionInfo;
import com.valnetia.roamreaderunifiedapi.data.KeyMappingInfo;
import com.valnetia.roamreaderunifiedapi.data.ReaderVersionInfo;
import com.valnetia.roamreaderunifiedapi.data.Track1Data;
import com.valnetia.roamreaderunifiedapi.data.Track2Data;
import com.valnetia.roamreaderunifiedapi.data.Track2EquivalentData;
import com.valnetia.roamreaderunifiedapi.data.VasData;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; every parse call builds and returns a fresh map, so calls from
 * different threads share nothing but the logger.
 */
public class LandiResponseParser {
    /**
     * Used as the tag for caught-exception logs, while per-field trace lines are written under
     * "LandiReader".
     */
    private static final String LOG_TAG = LandiResponseParser.class.getSimpleName();

    /**
     * Naive search for the first position where data occurs as a contiguous run inside input, or
     * -1. The outer bound input.length - data.length keeps input[i+j] in range; for example, with
     * 10 input bytes and a 3-byte pattern, i runs from 0 to 7. When data is longer than input the
     * loop never runs and -1 is returned.
     */
    private static int indexOfBytes(byte[] input, byte[] data) {
        for (int i = 0; i <= input.length - data.length; ++i) {
            boolean found = true;
            for (int j = 0; j < data.length; ++j) {
                if (input[i+j] != data[j]) {
                    found = false;
                    break;
                }
            }
            if (found) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Expects index to point at a 3-byte tag, with the length byte at index+3 and the value right
     * after it. If that length byte has its high bit set, its low 7 bits count the length bytes
     * that follow. For example, 0x82 (read as the signed int -126, which still has bit 0x80 set)
     * gives nLen 2, and the next two bytes are turned into the real length by
     * HexUtils.byteArrayToInt. The value is returned as a hex string.
     */
    private static String readTlvValueHex(byte[] input, int index){
        int fieldLength = input[index + 2 + 1];
        int fieldStartAddress = index + 2 + 1 + 1;
        if ((fieldLength & 0x80) > 0) {
            //variable length
            int nLen = fieldLength & 0x7F;
            byte[] arr = new byte[nLen];
            System.arraycopy(input, fieldStartAddress, arr, 0, nLen);
            fieldLength = HexUtils.byteArrayToInt(arr);
            fieldStartAddress += nLen;
        }

        byte[] arr = new byte[fieldLength];
        System.arraycopy(input, fieldStartAddress, arr, 0, fieldLength);
        return ByteUtils.byteArray2HexString(arr);
    }

    /**
     * Decodes fieldLength bytes starting at fieldStartAddress as UTF-8, returning an empty string
     * only if the charset is unsupported. It does no bounds checking, so callers must validate the
     * range first, as parseVASDataForParameter does.
     */
    private static String readUtf8String(byte[] input, int fieldStartAddress, int fieldLength){
        byte[] arr = new byte[fieldLength];
        System.arraycopy(input, fieldStartAddress, arr, 0, fieldLength);
        try {
            return new String(arr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Reads values in exactly the order of the parameters list, starting at byte 1 because byte 0
     * is the status byte the caller dispatched on. Each value is either length-prefixed or
     * fixed-width (see below). Text formats are decoded as strings, and everything else is stored
     * as hex. The cursor therefore depends on every earlier parameter's width, so the list must
     * match the reader's layout exactly. A mismatch shifts every later value.
     */
    private static EnumMap<Parameter, Object> parseTlvParameters(List<Parameter> parameters, byte[] input, boolean inResponse) {

        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        StringBuilder logDetailedResponseData = new StringBuilder();

        try {
            // A null list records Error and then makes the loop throw; the catch block adds
            // InvalidCommandResponse because containsAllRequestedParameters is false for null. An
            // empty list returns with only ResponseCode.Error and the empty EMVTLVData.
            if (parameters == null || parameters.size() == 0){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            }
            int currIndex = 1;
            for (Parameter parameter : parameters) {
                int length = 0;
                LogUtils.write("LandiReader", "parsing param " + parameter.toString());
                String logMessage = "";

                // A 2-byte length prefix precedes the value for every parameter when inResponse is
                // true, and otherwise only for proprietary parameters or variable-length binary
                // ones. All other parameters occupy exactly getMaxLength bytes with no prefix.
                if (inResponse || parameter.isProprietary() || (parameter.isVariableLength() && parameter.getTagValueFormat() == ValueFormat.BINARY)) {
                    // Big-endian length: high byte shifted left by 8, low byte masked to 0..255.
                    // For example, 0x01 0x2C gives 256 + 44 = 300. Only the low byte is masked, so
                    // a high byte of 0x80 or more yields a negative length; the array allocation
                    // then throws, and the catch below handles it.
                    int actualLength = ((input[currIndex] << 8) | (input[currIndex + 1] & 0xFF));
                    currIndex = currIndex + 2;
                    length = actualLength;
                    // A length outside the parameter's min/max range is only logged. The value is
                    // still read with the length the reader sent, and zero is accepted as an empty
                    // value.
                    if( actualLength == 0 || (actualLength >= parameter.getMinLength() && actualLength <= parameter.getMaxLength()) ){
                        logMessage = "param variableLength:: " + actualLength;
                    } else {
                        logMessage = "param length is inconsistent";
                    }
                } else {
                    length = parameter.getMaxLength();
                    logMessage = "param isFixedLength:: " + length;
                }

                LogUtils.write("LandiReader", logMessage);
                if (length > 0) {
                    byte[] arr = new byte[length];
                    System.arraycopy(input, currIndex, arr, 0, length);
                    String readValue;
                    String hexValue;
                    // Text-typed values are trimmed by ByteUtils.trim before decoding, and
                    // non-ASCII characters are replaced. hexValue comes from the trimmed bytes, so
                    // validation sees the same content that is stored. When trim returns null, the
                    // stored value is an empty string and hexValue falls back to the untrimmed
                    // bytes.
                    if(parameter.getTagValueFormat() == ValueFormat.ALPHABETIC || parameter.getTagValueFormat() == ValueFormat.ALPHANUMERIC ||
                            parameter.getTagValueFormat() == ValueFormat.ALPHANUMERIC_SPECIALCHARACTERS) {
                        byte[] trimmed = ByteUtils.trim(arr);
                        if(trimmed != null) {
                            readValue = new String(trimmed, "UTF-8");
                            readValue = StringUtils.replaceNonASCIICharacters(readValue);
                            hexValue = ByteUtils.byteArray2HexString(trimmed);
                        } else {
                            readValue = "";
                            hexValue = ByteUtils.byteArray2HexString(arr);
                        }
                    } else {
                        readValue = ByteUtils.byteArray2HexString(arr); // read as hex
                        hexValue = readValue;
                    }

                    LogUtils.write("LandiReader", "tag-" + parameter.toString() + "::value-" + readValue);
                    // A value rejected by isValidParameterValue is simply not stored. The cursor
                    // still advances past it below, so the following parameters stay aligned.
                    if (isValidParameterValue(parameter, hexValue)) {
                        if(parameter == Parameter.PAN){
                            readValue = readValue.replaceAll("", "");
                            LogUtils.write("LandiReader", "tag-" + parameter.toString() + "::value padding removed-" + readValue);
                        }
                        outputData.put(parameter, readValue);
                    }
                    // The advance happens regardless of validation; skipping it would make every
                    // later parameter read from the wrong offset.
                    currIndex += length;

                    if (isValidParameterValue(parameter, hexValue)) {
                        if(length > 255){
                            logDetailedResponseData.append(String.format("", parameter.getTagString(), hexValue.length()/2, hexValue));
                        } else {
                            logDetailedResponseData.append(String.format("", parameter.getTagString(), hexValue.length()/2, hexValue));
                        }
                    }
                } else {
                    // A zero length stores an empty string for the parameter; no value bytes
                    // follow, so the cursor stays where the prefix left it.
                    outputData.put(parameter, "");
                    continue;
                }
            }
            LogUtils.write("LandiReader", "input length" + input.length + " currIndex " + currIndex);
        } catch (Exception imex) {
            // Reading past the end of input lands here. If the list asked for both KSN and
            // EncryptedTrack and every other requested parameter was already parsed, the partial
            // map is kept without error. This tolerates a response that stops before those two
            // trailing fields. Otherwise Error and InvalidCommandResponse are added, and the
            // values read so far stay in the map.
            if (!containsAllRequestedParameters(parameters, outputData)) {
                LogUtils.write(LOG_TAG, imex);
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
            }
        }
        // EMVTLVData is written even after a failure. populateTrackFields then derives card fields
        // from whatever track values were stored.
        outputData.put(Parameter.EMVTLVData, logDetailedResponseData.toString());
        LogUtils.write("LandiReader", Parameter.EMVTLVData.toString() + "::value-" + logDetailedResponseData.toString());
        populateTrackFields(outputData);
        return outputData;
    }

    /**
     * With emvTransaction set, the generic TLV walk is used and both parameters and inRequest are
     * ignored. Otherwise the ordered layout is parsed, with inRequest passed on as
     * parseTlvParameters' inResponse flag. Callers set emvTransaction when the status byte is in
     * the 0x9N family; for example, 0x90 takes the TLV walk while 0x00 uses the list.
     */
    private static EnumMap<Parameter, Object> parseResponseData(List<Parameter> parameters, byte[] input, boolean inRequest, boolean emvTransaction) {
        if(emvTransaction)
            return parseEmvTlvResponse(input);
        else
            return parseTlvParameters(parameters, input, inRequest);
    }

    /**
     * Handles both magnetic-stripe layouts. With emvTransaction set, the data is a TLV stream, and
     * a swiped track's presence marks its status "0000". Otherwise the data is a run of track
     * records followed by optional KSN/encrypted-track blocks located by byte-pattern search. Both
     * forms then share the card-type, track-derivation and RSA-field steps, and they normalise the
     * EncryptedTrack key.
     */
    private static EnumMap<Parameter, Object> parseMagneticCardData(byte[] input, boolean emvTransaction) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        if(emvTransaction) {
            outputData = parseEmvTlvResponse(input);
            // "0000" matches the hex that storeTrackStatus produces for two zero status bytes, so
            // both layouts report a good track the same way.
            if(outputData.containsKey(Parameter.SwipedDataTrack1))
                outputData.put(Parameter.Track1Status, "0000");
            if(outputData.containsKey(Parameter.SwipedDataTrack2))
                outputData.put(Parameter.Track2Status, "0000");
        } else {
            try {
                int currIndex = 1;
                // Each parseTrackData call consumes one record starting at currIndex and returns
                // the next record's index. On an error it returns input.length, which ends the
                // loop.
                while (currIndex < input.length) {
                    currIndex = parseTrackData(input, currIndex, outputData);
                }

                // The first block type: 3-byte tag, 1-byte length, and a KSN stored as text cut to
                // its first 20 characters. substring throws if fewer than 20 characters were read,
                // and the catch below records Error.
                int startIndex = indexOfBytes(input, new byte[]{});
                if (-1 != startIndex) {
                    int fieldLength = input[startIndex + 2 + 1];
                    int fieldStartAddress = startIndex + 2 + 1 + 1;
                    byte[] arr = new byte[fieldLength];
                    System.arraycopy(input, fieldStartAddress, arr, 0, fieldLength);
                    String ksn = new String(arr, "UTF-8");
                    ksn = ksn.substring(0, 20);
                    outputData.put(Parameter.KSN, ksn);

                    // fieldStartAddress + fieldLength is the next tag's first byte; adding 2 + 1
                    // skips its three tag bytes to land on its length byte, which follows the same
                    // long-form rule as readTlvValueHex.
                    fieldStartAddress = fieldStartAddress + fieldLength + 2 + 1;
                    fieldLength = input[fieldStartAddress];
                    fieldStartAddress += 1;
                    if ((fieldLength & 0x80) > 0) {
                        //variable length
                        int nLen = fieldLength & 0x7F;
                        arr = new byte[nLen];
                        System.arraycopy(input, fieldStartAddress, arr, 0, nLen);
                        fieldLength = HexUtils.byteArrayToInt(arr);
                        fieldStartAddress += nLen;
                    }
                    arr = new byte[fieldLength];
                    System.arraycopy(input, fieldStartAddress, arr, 0, fieldLength);
                    String encryptedTrack = ByteUtils.byteArray2HexString(arr);
                    outputData.put(Parameter.EncryptedTrack, encryptedTrack);
                }

                // The second block type stores the KSN as hex without truncation. Because it
                // writes the same KSN and EncryptedTrack keys, it overwrites the first block's
                // values when both are present.
                startIndex = indexOfBytes(input, new byte[]{});
                if (-1 != startIndex) {
                    int fieldLength = input[startIndex + 2 + 1];
                    int fieldStartAddress = startIndex + 2 + 1 + 1;
                    byte[] arr = new byte[fieldLength];
                    System.arraycopy(input, fieldStartAddress, arr, 0, fieldLength);
                    String ksn = ByteUtils.byteArray2HexString(arr);
                    outputData.put(Parameter.KSN, ksn);

                    fieldStartAddress = fieldStartAddress + fieldLength + 2 + 1;
                    fieldLength = input[fieldStartAddress];
                    fieldStartAddress += 1;
                    if ((fieldLength & 0x80) > 0) {
                        //variable length
                        int nLen = fieldLength & 0x7F;
                        arr = new byte[nLen];
                        System.arraycopy(input, fieldStartAddress, arr, 0, nLen);
                        fieldLength = HexUtils.byteArrayToInt(arr);
                        fieldStartAddress += nLen;
                    }

                    arr = new byte[fieldLength];
                    System.arraycopy(input, fieldStartAddress, arr, 0, fieldLength);
                    String encryptedTrack = ByteUtils.byteArray2HexString(arr);
                    outputData.put(Parameter.EncryptedTrack, encryptedTrack);
                }
            } catch (Exception imex) {
                LogUtils.write(LOG_TAG, imex);
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            }
        }

        // Set after parsing, so it replaces any CardType a TLV stream may have carried.
        outputData.put(Parameter.CardType, CardType.MagneticStripe);
        populateTrackFields(outputData);

        // Each of the four RSA-related values is optional. When its pattern is found it is read by
        // readTlvValueHex; when it is absent its key is simply left unset.
        int startIndex = indexOfBytes(input, new byte[]{ });
        if (-1 != startIndex) {
            String rsaEncryptedData = readTlvValueHex(input, startIndex);
            outputData.put(Parameter.RSAEncryptedDataWM, rsaEncryptedData);
        }
        int startIndex2 = indexOfBytes(input, new byte[]{ });
        if (-1 != startIndex2) {
            String rsaEncryptedData = readTlvValueHex(input, startIndex2);
            outputData.put(Parameter.RSAEncryptedDataOAEP, rsaEncryptedData);
        }
        int startIndex3 = indexOfBytes(input, new byte[]{ });
        if (-1 != startIndex3) {
            String rsaEncryptedKeyID = readTlvValueHex(input, startIndex3);
            outputData.put(Parameter.RSAKeyIDOAEP, rsaEncryptedKeyID);
        }
        int startIndex4 = indexOfBytes(input, new byte[]{ });
        if (-1 != startIndex4) {
            String rsaEncryptedKeyID = readTlvValueHex(input, startIndex4);
            outputData.put(Parameter.RSAKeyIDWM, rsaEncryptedKeyID);
        }

        // The magnetic result drops the EMVTLVData log. RoamEncryptedEMVdata is then renamed to
        // EncryptedTrack, replacing any EncryptedTrack taken from the blocks above.
        if(outputData.containsKey(Parameter.EMVTLVData))
            outputData.remove(Parameter.EMVTLVData);
        if(outputData.containsKey(Parameter.RoamEncryptedEMVdata)){
            outputData.put(Parameter.EncryptedTrack, outputData.get(Parameter.RoamEncryptedEMVdata));
            outputData.remove(Parameter.RoamEncryptedEMVdata);
        }
        return outputData;
    }

    /**
     * Copies each of the five card fields only when the map lacks that key and the track's value
     * is non-empty. A field already present, or filled by an earlier track, therefore wins.
     */
    private static void fillCardFieldsFromTrack(BaseTrackData trackData, EnumMap<Parameter, Object> outputData) {
        if(!outputData.containsKey(Parameter.Last4PANDigits) && !TextUtils.isEmpty(trackData.getCardLast4Digits()))
            outputData.put(Parameter.Last4PANDigits , trackData.getCardLast4Digits());
        if(!outputData.containsKey(Parameter.PAN) && !TextUtils.isEmpty(trackData.getCardNumber()))
            outputData.put(Parameter.PAN, trackData.getCardNumber());
        if(!outputData.containsKey(Parameter.RedactedCardNumber)  && !TextUtils.isEmpty(trackData.getRedactedCardNumber()))
            outputData.put(Parameter.RedactedCardNumber, trackData.getRedactedCardNumber());
        if(!outputData.containsKey(Parameter.CardHolderName) && !TextUtils.isEmpty(trackData.getCardHolderName()))
            outputData.put(Parameter.CardHolderName, trackData.getCardHolderName());
        if(!outputData.containsKey(Parameter.CardExpDate)  && !TextUtils.isEmpty(trackData.getExpirationDate()))
            outputData.put(Parameter.CardExpDate, trackData.getExpirationDate());
    }

    /**
     * Gathers track 1 and track 2 text from Track*Data, falling back to the SwipedDataTrack* keys,
     * and reads track-2-equivalent and the three virtual tracks. It then fills card fields in a
     * fixed precedence: track 2, then track 1, then track-2-equivalent, each filling only missing
     * keys. Virtual track data supplies the PAN only when none is set, while tracks 5 and 6
     * overwrite the fields they carry.
     */
    private static void populateTrackFields(EnumMap<Parameter, Object> outputData) {
        String track1 = null;
        String track2 = null;
        String track2Equivalent = null;
        String track5 = null;
        String track6 = null;

        track1 = (outputData.get(Parameter.Track1Data) == null) ? (outputData.get(Parameter.SwipedDataTrack1) != null) ? outputData.get(Parameter.SwipedDataTrack1).toString() : null : outputData.get(Parameter.Track1Data).toString();
        Track1Data track1Data = Track1Data.parse(track1);

        track2 = (outputData.get(Parameter.Track2Data) == null) ? (outputData.get(Parameter.SwipedDataTrack2) != null) ? outputData.get(Parameter.SwipedDataTrack2).toString() : null : outputData.get(Parameter.Track2Data).toString();
        Track2Data track2Data = Track2Data.parse(track2);

        track2Equivalent = (outputData.get(Parameter.Track2EquivalentData) != null) ? outputData.get(Parameter.Track2EquivalentData).toString() : null;
        Track2EquivalentData track2EquivalentData = Track2EquivalentData.parse(track2Equivalent);

        String virtualTrackData = outputData.containsKey(Parameter.VirtualTrackData) ? outputData.get(Parameter.VirtualTrackData).toString() : null;
        track5 = outputData.containsKey(Parameter.VirtualTrack5Data) ? outputData.get(Parameter.VirtualTrack5Data).toString() : null;
        track6 = outputData.containsKey(Parameter.VirtualTrack6Data) ? outputData.get(Parameter.VirtualTrack6Data).toString() : null;

        // A parser returning null means that source is skipped; the order of these three calls
        // decides which track's values win.
        if (track2Data != null)
            fillCardFieldsFromTrack(track2Data, outputData);
        if (track1Data != null)
            fillCardFieldsFromTrack(track1Data, outputData);
        if (track2EquivalentData != null)
            fillCardFieldsFromTrack(track2EquivalentData, outputData);

        // The virtual track is converted by onGuardPANtoGenericPAN and then
        // HexUtils.convertHexToString. It is used only if no non-empty PAN has been set by a real
        // track.
        if (virtualTrackData != null) {
            if(!outputData.containsKey(Parameter.PAN) || TextUtils.isEmpty((String)outputData.get(Parameter.PAN))){
                outputData.put(Parameter.PAN, HexUtils.convertHexToString(onGuardPANtoGenericPAN(virtualTrackData)));
            }
        }
        // Track 5 is a hex string: characters 12 to 17 (three bytes) hold the service code, and
        // everything from 18 holds the holder name. Shorter strings simply skip those fields.
        if (track5 != null) {
            if (track5.length() >= 18) {
                outputData.put(Parameter.ServiceCode, HexUtils.convertHexToString(track5.substring(12, 18)));
            }
            if (track5.length() > 18) {
                outputData.put(Parameter.CardHolderName, HexUtils.convertHexToString(track5.substring(18)));
            }
        }
        // Track 6 uses fixed hex slices: 0-12 first six PAN digits (6 bytes), 12-20 last four (4
        // bytes), 20-28 expiry (4 bytes), 28-34 service code (3 bytes), and the rest the holder
        // name. For example, a 40-character value sets all five fields, with the name taken from
        // characters 34-39.
        if (track6 != null) {
            if (track6.length() >= 12) {
                outputData.put(Parameter.First6PANDigits, HexUtils.convertHexToString(track6.substring(0, 12)));
            }
            if (track6.length() >= 20) {
                outputData.put(Parameter.Last4PANDigits, HexUtils.convertHexToString(track6.substring(12, 20)));
            }
            if (track6.length() >= 28) {
                outputData.put(Parameter.CardExpDate, HexUtils.convertHexToString(track6.substring(20, 28)));
            }
            if (track6.length() >= 34) {
                outputData.put(Parameter.ServiceCode, HexUtils.convertHexToString(track6.substring(28, 34)));
            }
            if (track6.length() > 34) {
                outputData.put(Parameter.CardHolderName, HexUtils.convertHexToString(track6.substring(34)));
            }
        }
    }

    /**
     * Stores the status bytes as hex only for track numbers 1 and 2. Statuses of other tracks are
     * dropped, so no Track3Status or virtual-track status is ever produced here.
     */
    private static void storeTrackStatus(EnumMap<Parameter, Object> outputData, byte[] arr, int trackNum) {
        String trackStatus = ByteUtils.byteArray2HexString(arr);
        switch (trackNum) {
            case 1:
                outputData.put(Parameter.Track1Status, trackStatus);
                break;
            case 2:
                outputData.put(Parameter.Track2Status, trackStatus);
                break;
            default:
                break;
        }
    }

    /**
     * Only PANSequenceNumber is tested, by a regular-expression match on its hex value. Every
     * other parameter is always accepted.
     */
    private static boolean isValidParameterValue(Parameter param, String hexValue) {
        switch (param) {
            case PANSequenceNumber:
                return !hexValue.matches("");
        }
        return true;
    }

    /**
     * Looks at the character at index 21, accepting 'P' or 'p'. A string shorter than 22
     * characters throws StringIndexOutOfBoundsException, which parseReaderVersion catches.
     */
    private static boolean hasProprietaryMarker(String s) {
        char c = s.charAt(21);
        return c == 'P' || c == 'p';
    }

    /**
     * True only when the requested list contains both KSN and EncryptedTrack and every other
     * requested parameter is in parsedParams. A null list, or one missing either of those two,
     * always yields false.
     */
    private static boolean containsAllRequestedParameters(List<Parameter> requestedParams, EnumMap<Parameter, Object> parsedParams) {
        boolean containsAllParams = false;
        if (requestedParams != null && requestedParams.contains(Parameter.KSN) && requestedParams.contains(Parameter.EncryptedTrack)) {
            containsAllParams = true;
            for (Parameter param : requestedParams) {
                if ((Parameter.KSN != param) && (Parameter.EncryptedTrack != param) && !parsedParams.containsKey(param)) {
                    containsAllParams = false;
                    break;
                }
            }
        }
        return containsAllParams;
    }

    /**
     * containsMarker, hasSecondaryMarker and hasTertiaryMarker each search for their own fixed
     * byte sequence. parseKeyedCardDataReturned uses them together to choose between its TLV
     * layout and the plain manual-entry layout.
     */
    private static boolean containsMarker(byte[] response) {
        int n = indexOfBytes(response, new byte[]{ });
        return n >= 0;
    }

    private static boolean hasSecondaryMarker(byte[] response) {
        int n = indexOfBytes(response, new byte[]{ });
        return n >= 0;
    }

    private static boolean hasTertiaryMarker(byte[] response) {
        int n = indexOfBytes(response, new byte[]{ });
        return n >= 0;
    }

    /**
     * Shared by parseSwipedWkPan and the last-resort branch of EMVStartTransaction, so both look
     * for the same block.
     */
    private static int indexOfMarker(byte[] response) {
        return indexOfBytes(response, new byte[]{ });
    }

    /**
     * Plain AID list layout: byte 0 status, byte 1 count, then per application a length-prefixed
     * AID (stored as hex), a length-prefixed name (decoded as UTF-8) and one priority byte. Counts
     * and lengths are signed bytes: a count of 0x80 or more is negative, so the loop does not run.
     * Any exception returns the applications parsed so far.
     */
    private static List<ApplicationIdentifier> parseApplicationIdentifierList(byte[] response) {
        List<ApplicationIdentifier> aidList = new ArrayList<>();

        try {
            byte countAid = response[1];
            int currIndex = 2;

            for (int i = 0; i < countAid; ++i) {
                // Application Identifier (AID)
                byte lengthAid = response[currIndex++];
                byte[] arr = new byte[lengthAid];
                System.arraycopy(response, currIndex, arr, 0, lengthAid);
                String aid = ByteUtils.byteArray2HexString(arr);
                currIndex += lengthAid;

                // Application Preferred Name
                byte lengthName = response[currIndex++];
                arr = new byte[lengthName];
                System.arraycopy(response, currIndex, arr, 0, lengthName);
                String name = new String(arr, "UTF-8");
                currIndex += lengthName;

                // Application Priority Indicator
                String indicator = String.format("", response[currIndex++] & 0xFF);

                aidList.add(new ApplicationIdentifier(aid, indicator, name));
            }
        } catch (Exception imex) {
            LogUtils.write(LOG_TAG, imex);
        }
        return aidList;
    }

    /**
     * TLV form of the AID list: a run of 0x61 templates starting at byte 1, each holding 9F06
     * (AID), 50 (name) and 87 (priority) with single-byte lengths. A template whose tag is not the
     * expected one makes the whole result null. An exception returns the list built so far. Unlike
     * the plain list, the name is kept as hex here.
     */
    private static List<ApplicationIdentifier> parseApplicationIdentifierTemplates(byte[] input) {
        List<ApplicationIdentifier> aidList = new ArrayList<>();

        try {
            int currIndex = 1;
            while (currIndex < input.length) {
                int index = currIndex;
                int tagId = input[index++] & 0xFF;

                if (tagId != 0x61) {
                    return null;
                }

                int tagLength = input[index++] & 0xFF;
                // the next template follows this template's tag, length and value
                currIndex += 2 + tagLength;

                if ((input[index] & 0xFF) != 0x9F && (input[index + 1] & 0xFF) != 0x06) {
                    return null;
                }
                index += 2;

                // Application Identifier AID (TLV)
                int len = input[index++] & 0xFF;
                byte[] arr = new byte[len];
                System.arraycopy(input, index, arr, 0, len);
                index += len;
                String aid = ByteUtils.byteArray2HexString(arr);

                // Application Preferred Name (TLV)
                int tag = input[index++] & 0xFF;

                if (tag != 0x50) {
                    return null;
                }

                len = input[index++] & 0xFF;
                arr = new byte[len];
                System.arraycopy(input, index, arr, 0, len);
                index += len;
                String name = ByteUtils.byteArray2HexString(arr);

                // Application Priority Indicator (TLV)
                tag = input[index++] & 0xFF;

                if (tag != 0x87) {
                    return null;
                }

                len = input[index++] & 0xFF;
                arr = new byte[len];
                System.arraycopy(input, index, arr, 0, len);
                String indicator = ByteUtils.byteArray2HexString(arr);

                aidList.add(new ApplicationIdentifier(aid, indicator, name));
            }
        } catch (Exception imex) {
            LogUtils.write(LOG_TAG, imex);
        }
        return aidList;
    }

    /**
     * Generic BER-TLV walk from byte 1 to the end. Each tag is mapped through Parameter.getEnum
     * and decoded like parseTlvParameters does, text formats trimmed and decoded and the rest as
     * hex. Unlike the list parser, it needs no prior knowledge of which tags appear or in what
     * order. Any exception, including running past the end, records Error and
     * InvalidCommandResponse but keeps the tags already stored.
     */
    private static EnumMap<Parameter, Object> parseEmvTlvResponse(byte[] input) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        StringBuilder logDetailedResponseData = new StringBuilder();
        int currIndex;
        int i;
        byte[] arr;
        try {
            currIndex = 1;
            while (currIndex < input.length) {
                i = currIndex + 1;
                // multi-byte tag: following bytes continue while their high bit is set
                if ((input[currIndex] & 0x1F) == 0x1F) {
                    int moreBytes;
                    do
                    {
                        moreBytes = input[i] & 0x80;
                        i++;
                    } while(moreBytes > 0);
                }

                // tagID
                int nLen = i - currIndex;
                arr = new byte[nLen];
                System.arraycopy(input, currIndex, arr, 0, nLen);
                String tagId = ByteUtils.byteArray2HexString(arr);
                currIndex = i;

                // Masked to 0..255. Up to 0x7F is the length itself; 0x81 means one following
                // length byte; 0x82 means two, turned into an int by HexUtils.byteArrayToInt. Any
                // other value gives an empty value and leaves the cursor on that byte, so the next
                // iteration reads it as a tag.
                int dataLen = input[currIndex] & 0xFF;

                // get length of comment field
                if (dataLen <= 0x7f) {
                    // length is less than 0x7f
                    ++currIndex;
                }
                else if (dataLen == 0x81) {
                    dataLen = input[currIndex + 1] & 0xff;
                    currIndex += 2;
                }
                else if (dataLen == 0x82) {
                    arr = new byte[2];
                    System.arraycopy(input, currIndex + 1, arr, 0, 2);
                    dataLen = HexUtils.byteArrayToInt(arr);
                    currIndex += 3;
                }
                else {
                    dataLen = 0;
                }

                // data
                arr = new byte[dataLen];
                System.arraycopy(input, currIndex, arr, 0, dataLen);
                currIndex += dataLen;

                Parameter param = Parameter.getEnum(tagId);

                String readValue;
                String hexValue;
                if(param.getTagValueFormat() == ValueFormat.ALPHABETIC || param.getTagValueFormat() == ValueFormat.ALPHANUMERIC ||
                        param.getTagValueFormat() == ValueFormat.ALPHANUMERIC_SPECIALCHARACTERS) {
                    byte[] trimmed = ByteUtils.trim(arr);
                    if(trimmed != null) {
                        readValue = new String(trimmed, "UTF-8");
                        readValue = StringUtils.replaceNonASCIICharacters(readValue);
                        hexValue = ByteUtils.byteArray2HexString(trimmed);
                    } else {
                        readValue = "";
                        hexValue = ByteUtils.byteArray2HexString(arr);
                    }
                } else {
                    readValue = ByteUtils.byteArray2HexString(arr); // read as hex
                    hexValue = readValue;
                }

                LogUtils.write("LandiReader", "tag-" + param.toString() + "::value-" + readValue);
                if (isValidParameterValue(param, hexValue)) {
                    if(param == Parameter.PAN){
                        readValue = readValue.replaceAll("", "");
                        LogUtils.write("LandiReader", "tag-" + param.toString() + "::value padding removed-" + readValue);
                    }
                    outputData.put(param, readValue);
                }

                if (isValidParameterValue(param, hexValue)) {
                    if(dataLen > 255){
                        logDetailedResponseData.append(String.format("", param.getTagString(), hexValue.length()/2 , hexValue));
                    } else {
                        logDetailedResponseData.append(String.format("", param.getTagString(), hexValue.length()/2 , hexValue));
                    }
                }
            }
        } catch (Exception e) {
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            outputData.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
        }

        outputData.put(Parameter.EMVTLVData, logDetailedResponseData.toString());
        LogUtils.write("LandiReader", Parameter.EMVTLVData.toString() + "::value-" + logDetailedResponseData.toString());
        populateTrackFields(outputData);
        return outputData;
    }

    /**
     * Fixed manual-entry layout from byte 0: a length byte and that many PAN characters, a
     * 4-character expiry, then a length byte and the CSC. For example, 0x10 + 16 digits + 4 expiry
     * bytes + 0x03 + 3 digits sets all three fields. A CSC length of 0 leaves CardSecurityCode
     * unset. Any failure records Error and keeps the fields already read.
     */
    private static EnumMap<Parameter, Object> parseKeyedManualEntry(byte[] response) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        try {
            int currIndex = 0;

            // Card PAN
            byte length = response[currIndex++];
            byte[] arr = new byte[length];
            System.arraycopy(response, currIndex, arr, 0, length);
            String cardPan = ByteUtils.byteArray2ASCIIString(arr);
            currIndex += length;
            outputData.put(Parameter.ManuallyEnteredPAN, cardPan);

            // Expiry Date
            length = 4;
            arr = new byte[length];
            System.arraycopy(response, currIndex, arr, 0, length);
            String expiry = ByteUtils.byteArray2ASCIIString(arr);
            currIndex += length;
            outputData.put(Parameter.ManuallyEnteredExpiryDate, expiry);

            // CSC
            length = response[currIndex++];
            if (length > 0) {
                arr = new byte[length];
                System.arraycopy(response, currIndex, arr, 0, length);
                String csc = ByteUtils.byteArray2ASCIIString(arr);
                outputData.put(Parameter.CardSecurityCode, csc);
            }
        } catch (Exception imex) {
            LogUtils.write(LOG_TAG, imex);
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
        }
        return outputData;
    }

    /**
     * Reads the block found by indexOfMarker with the same 3-byte tag and long-form length rule as
     * readTlvValueHex. The value is stored as hex under SwipedDataWKPAN, and an empty map is
     * returned when the block is absent. Exceptions are not caught here; they reach
     * parseEMVCommandResponse's handler.
     */
    private static EnumMap<Parameter, Object> parseSwipedWkPan(byte[] input) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        int startIndex = indexOfMarker(input);
        if (-1 != startIndex) {
            int fieldLength = input[startIndex + 2 + 1];
            int fieldStartAddress = startIndex + 2 + 1 + 1;
            if ((fieldLength & 0x80) > 0) {
                //variable length
                int nLen = fieldLength & 0x7F;
                byte[] arr = new byte[nLen];
                System.arraycopy(input, fieldStartAddress, arr, 0, nLen);
                fieldLength = HexUtils.byteArrayToInt(arr);
                fieldStartAddress += nLen;
            }

            byte[] arr = new byte[fieldLength];
            System.arraycopy(input, fieldStartAddress, arr, 0, fieldLength);
            String swipeWKPAN = ByteUtils.byteArray2HexString(arr);
            outputData.put(Parameter.SwipedDataWKPAN, swipeWKPAN);
        }
        return  outputData;
    }

    /**
     * Replaces every character at an even index with '3' and keeps the odd ones. For example,
     * "0102" becomes "3132" and "05" becomes "35". A null argument throws.
     */
    public static String onGuardPANtoGenericPAN(String onGuardPAN) {
        char[] arr = onGuardPAN.toCharArray();
        for(int i = 0; i < arr.length; ++i) {
            if(i % 2 == 0) {
                arr[i] = '3';
            }
        }
        return String.valueOf(arr);
    }

    /**
     * A zero first byte means an APDU answer, whose length is at byte 6 and data from byte 7,
     * stored as hex. Any other first byte means 41 bytes of text from byte 2, of which the first
     * 20 characters are kept as KSN. Only status 2 adds an encrypted track: its length byte is at
     * 46 (long-form rule applies), its data starts at 47, and bytes 43 to 45 are not read.
     */
    public static EnumMap<Parameter, Object> parseAPDUExchangeCommandResponse(byte[] input) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        try {
            if (input[0] == 0) {
                byte[] arr = new byte[input[6] & 0xFF];
                System.arraycopy(input, 7, arr, 0, arr.length);
                outputData.put(Parameter.APDUAnswer, ByteUtils.byteArray2HexString(arr));
            } else {
                byte[] arr = new byte[41];
                System.arraycopy(input, 2, arr, 0, arr.length);
                String ksn = new String(arr, "UTF-8"); // returned as ascii
                ksn = ksn.substring(0, 20);
                outputData.put(Parameter.KSN, ksn);

                if (input[0] != 2) {
                    return outputData;
                }

                int currIndex = 47;
                int dataLen = input[46];
                if ((dataLen & 0x80) > 0) {
                    //variable length
                    int nLen = dataLen & 0x7F;
                    arr = new byte[nLen];
                    System.arraycopy(input, currIndex, arr, 0, arr.length);
                    dataLen = HexUtils.byteArrayToInt(arr);
                    currIndex += nLen;
                }

                arr = new byte[dataLen];
                System.arraycopy(input, currIndex, arr, 0, arr.length);
                String encryptedTrack = ByteUtils.byteArray2HexString(arr);
                outputData.put(Parameter.EncryptedTrack, encryptedTrack);
            }
        } catch (Exception imex) {
            LogUtils.write(LOG_TAG, imex);
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            outputData.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
        }
        return outputData;
    }

    /**
     * Maps the first status byte to an insertion state. A null or empty input, or any unlisted
     * code, returns Unknown. 0xFF needs the (byte) cast because Java bytes are signed.
     */
    public static CardInsertionStatus parseCardInsertionStatusResponse(byte[] status) {
        CardInsertionStatus cardInsertionStatus = CardInsertionStatus.Unknown;
        if (null != status && status.length > 0) {
            switch (status[0]) {
                case (byte) 0xFF:
                    cardInsertionStatus = CardInsertionStatus.FullyInserted;
                    break;
                case 0:
                    cardInsertionStatus = CardInsertionStatus.FullyRemoved;
                    break;
                case 0x11:
                    cardInsertionStatus = CardInsertionStatus.ICCFullyInserted;
                    break;
                case 0x10:
                    cardInsertionStatus = CardInsertionStatus.ICCFullyRemoved;
                    break;
                case 0x13:
                    cardInsertionStatus = CardInsertionStatus.RFFullyInserted;
                    break;
                case 0x12:
                    cardInsertionStatus = CardInsertionStatus.RFFullyRemoved;
                    break;
            }
        }
        return cardInsertionStatus;
    }

    /**
     * Only 0xFF means a card is present; 0, any other code, null and empty all return false.
     */
    public static boolean parseCardPresenceInRFFieldStatusResponse(byte[] input) {
        boolean cardPresent = false;
        if (null != input && input.length > 0) {
            switch (input[0]) {
                case 0:
                    cardPresent = false;
                    break;
                case (byte) 0xFF:
                    cardPresent = true;
                    break;
            }
        }
        return cardPresent;
    }

    /**
     * Expects seven 64-byte version slots at offsets 0 to 447. When the response is longer than
     * 448 bytes, four more 64-byte slots at 448 to 703 are read with non-ASCII characters
     * replaced. A response of exactly 448 bytes yields the seven basic versions only. Shorter
     * input reports CertificateFilesVersionInfoNotAvailable. An exception is only logged, leaving
     * a map without an error code.
     */
    public static EnumMap<Parameter, Object> parseCertificateFilesVersion(byte[] input) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        CertificateFilesVersionInfo.Builder filesVersionInfoBuilder = new CertificateFilesVersionInfo.Builder();
        try {
            boolean rkmsResponse = input.length > 448;
            if (input.length >= 448) {
                filesVersionInfoBuilder = filesVersionInfoBuilder.flrcVersion(ByteUtils.byteArray2StringFromIndexWithLength(input, 0 ,64))
                    .fsrcVersion(ByteUtils.byteArray2StringFromIndexWithLength(input, 64, 64))
                    .alrcVersion(ByteUtils.byteArray2StringFromIndexWithLength(input, 128, 64))
                    .asrcVersion(ByteUtils.byteArray2StringFromIndexWithLength(input, 192, 64))
                    .brcVersion(ByteUtils.byteArray2StringFromIndexWithLength(input, 256, 64))
                    .ercVersion(ByteUtils.byteArray2StringFromIndexWithLength(input, 320, 64))
                    .tarcVersion(ByteUtils.byteArray2StringFromIndexWithLength(input, 384, 64));
                if (rkmsResponse) {
                    filesVersionInfoBuilder = filesVersionInfoBuilder.imsRootCa(StringUtils.replaceNonASCIICharacters(ByteUtils.byteArray2StringFromIndexWithLength(input, 448, 64)))
                                            .rkmsSigningCertificate(StringUtils.replaceNonASCIICharacters(ByteUtils.byteArray2StringFromIndexWithLength(input, 512, 64)))
                                            .rkmsEncryptionCertificate(StringUtils.replaceNonASCIICharacters(ByteUtils.byteArray2StringFromIndexWithLength(input, 576, 64)))
                                            .customerCertificate(StringUtils.replaceNonASCIICharacters(ByteUtils.byteArray2StringFromIndexWithLength(input, 640, 64)));
                }
                outputData.put(Parameter.CertificateFilesVersionInfo, filesVersionInfoBuilder.build());
            } else {
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.CertificateFilesVersionInfoNotAvailable);
            }
        } catch (Exception imex) {
            LogUtils.write(LOG_TAG, imex);
        }
        return outputData;
    }

    /**
     * Any MAC string of at least 8 characters is returned unchanged. A null or shorter string
     * reports InvalidCommandResponse.
     */
    public static EnumMap<Parameter, Object> parseComputeMacResponse(String mac) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);

        if (null != mac && mac.length() >= 8) {
            outputData.put(Parameter.ComputedMac, mac);
        } else {
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            outputData.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
        }
        return outputData;
    }

    /**
     * An empty response yields -1; otherwise all bytes are converted by HexUtils.byteArrayToInt. A
     * null array throws.
     */
    public static int parseCustomMenuSelectionResponse(final byte[] response) {
        int result = -1;
        if (response.length != 0) {
            result = HexUtils.byteArrayToInt(response);
        }
        return result;
    }

    /**
     * A non-zero byte 0 flags that more log data remains. The remaining bytes are decoded with the
     * platform default charset. An empty array throws, because arr[0] is read unguarded.
     */
    public static Map<String, Object> parseDeviceLogsResponse(final byte[] arr) {
        Map<String, Object> result = new HashMap<>();
        boolean moreDataFlag = arr[0] != 0;
        result.put("logRemainingIndicatorKey", moreDataFlag);
        result.put("logKey", new String(Arrays.copyOfRange(arr, 1, arr.length)));
        return result;
    }

    /**
     * Eighteen consecutive 4-byte counters at offsets 0, 4, ... 68, so a complete response has at
     * least 72 bytes. The scratch array is reused because each count is stored as a converted int.
     * A short response keeps the counters read before the missing slot and adds Error and
     * InvalidCommandResponse.
     */
    public static EnumMap<Parameter, Object> parseDeviceStatistics(final byte[] response) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        byte arr[] = new byte[4];
        try {
            System.arraycopy(response, 0, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountPowerON, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 4, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountKeyHit, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 8, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountTotalSwipes, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 12, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountAudioJackInsertions, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 16, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountUSBEvent, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 20, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountBadSwipes, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 24, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountFallbackSwipes, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 28, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountChipInsertions, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 32, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountPowerOnFailForChipCards, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 36, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountAPDUFailForChipCards, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 40, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountRFWupa, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 44, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountClessActivateFail, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 48, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountClessAPDUFail, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 52, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountCharges, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 56, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountBluetoothConnectionsLost, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 60, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountOutOfBattery, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 64, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountCompleteCharge, HexUtils.byteArrayToInt(arr));

            System.arraycopy(response, 68, arr, 0, arr.length);
            outputData.put(Parameter.SystemCountCommands, HexUtils.byteArrayToInt(arr));
        } catch (Exception e) {
            LogUtils.write("parseDeviceStatistics", e);
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            outputData.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
        }
        return outputData;
    }

    /**
     * Selects a parser from the command and the first byte of outputData. Status codes come in two
     * families: 0x0N selects the ordered parameter-list layout and 0x9N the generic TLV walk, with
     * the same N meaning the same kind of response. ResponseType defaults to UNKNOWN and CardType
     * to ContactEMV unless a branch changes them. Commands not handled below return an empty map.
     * A null or empty response returns ResponseCode.Error.
     */
    public static EnumMap<Parameter, Object> parseEMVCommandResponse(Command command,
                                                                     List<Parameter> parametersForContactAmountsDol,
                                                                     List<Parameter> parametersForContactResponse,
                                                                     List<Parameter> parametersForContactOnlineDol,
                                                                     List<Parameter> parametersForContactlessResponse,
                                                                     List<Parameter> parametersForContactlessOnline,
                                                                     byte[] outputData) {

        EnumMap<Parameter, Object> response = new EnumMap<Parameter, Object>(Parameter.class);

        try {
            // Responses are dependent on the first byte so default value is set to response type "UNKNOWN"
            ResponseType responseType = ResponseType.UNKNOWN;
            CardType cardType = CardType.ContactEMV;
            int responseCode;

            // Each command has its own set of responses which can be returned based on certain conditions
            if(null != outputData && outputData.length > 0) {
                switch (command) {
                    case EMVStartTransaction:
                        // outputData[0] is a signed byte, so 0x90 arrives as -112; each 0x9N test
                        // therefore masks with 0xFF, while the 0x0N values compare directly.
                        responseCode = outputData[0];
                        if(responseCode == 0x00 || (responseCode & 0xFF) == 0x90){
                            responseType = ResponseType.CONTACT_AMOUNT_DOL;
                            response.put(Parameter.FormatID, "77");
                            // Contact and quick-chip lists are parsed with inRequest false, so
                            // only proprietary or variable-length binary parameters carry length
                            // prefixes. The contactless lists below pass true, giving every
                            // parameter a prefix.
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactAmountsDol, outputData, false, (outputData[0] & 0xFF) == 0x90);
                            response.putAll(card);
                        } else if(responseCode == 0x01 || (responseCode & 0xFF) == 0x91){
                            responseType = ResponseType.LIST_OF_AIDS;
                            // 0x01 is the plain count-based AID list and 0x91 the 0x61-template
                            // form. The template parser can return null, which is stored as the
                            // value.
                            response.put(Parameter.ListOfApplicationIdentifiers, (responseCode == 0x01) ? parseApplicationIdentifierList(outputData) :
                                    parseApplicationIdentifierTemplates(outputData));
                        } else if(responseCode == 0x02) {
                            // Only the plain form of magnetic data uses 0x02; its TLV counterpart
                            // is 0x95, handled below. There is no 0x05 branch.
                            responseType = ResponseType.MAGNETIC_CARD_DATA;
                            cardType = CardType.MagneticStripe;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseMagneticCardData(outputData, false);
                            response.putAll(card);
                        } else if (responseCode == 0x03 || (responseCode & 0xFF) == 0x93){
                            responseType = ResponseType.CONTACTLESS_RESPONSE_DOL;
                            cardType = CardType.ContactlessEMV;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactlessResponse, outputData, true, (outputData[0] & 0xFF) == 0x93);
                            response.putAll(card);
                        } else if(responseCode == 0x04 || (responseCode & 0xFF) == 0x94){
                            responseType = ResponseType.CONTACTLESS_ONLINE_DOL;
                            cardType = CardType.ContactlessEMV;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactlessOnline, outputData, true, (outputData[0] & 0xFF) == 0x94);
                            response.putAll(card);
                        } else if ((responseCode & 0xFF) == 0x95){
                            responseType = ResponseType.MAGNETIC_CARD_DATA;
                            cardType = CardType.MagneticStripe;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseMagneticCardData(outputData, true);
                            response.putAll(card);
                        } else if(responseCode == 0x06 || (responseCode & 0xFF) == 0x96){
                            responseType = ResponseType.CONTACT_QUICK_CHIP_RESPONSE_DOL;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactResponse, outputData, false, (outputData[0] & 0xFF) == 0x96);
                            response.putAll(card);
                        } else if (responseCode == 0x07 || (responseCode & 0xFF) == 0x97) {
                            // For a VAS response only the result code in byte 1 is decoded; no
                            // card data is parsed.
                            responseType = ResponseType.APPLE_VAS_RESPONSE;
                            cardType = CardType.ContactlessEMV;
                            response.put(Parameter.FormatID, "77");
                            if(outputData.length > 1)
                                response.put(Parameter.VasTransactionResult, VasResponseCode.getEnum(outputData[1]));
                        } else if(indexOfMarker(outputData) != -1) {
                            cardType = CardType.MagneticStripe;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseSwipedWkPan(outputData);
                            response.putAll(card);
                        }

                        // ResponseType and CardType are written for every response to this
                        // command, including ones that matched no branch.
                        response.put(Parameter.ResponseType, responseType);
                        response.put(Parameter.CardType, cardType);
                        break;

                    // Accepts a subset of the EMVStartTransaction codes: amount DOL, AID list,
                    // plain magnetic data and quick-chip response.
                    case EMVFinalApplicationSelection:
                        responseCode = outputData[0];
                        if(responseCode == 0x00 || (responseCode & 0xFF) == 0x90){
                            responseType = ResponseType.CONTACT_AMOUNT_DOL;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactAmountsDol, outputData, false, (outputData[0] & 0xFF) == 0x90);
                            response.putAll(card);
                        } else if(responseCode == 0x01 || (responseCode & 0xFF) == 0x91){
                            responseType = ResponseType.LIST_OF_AIDS;
                            response.put(Parameter.ListOfApplicationIdentifiers, (responseCode == 0x01) ? parseApplicationIdentifierList(outputData) :
                                    parseApplicationIdentifierTemplates(outputData));
                        } else if(responseCode == 0x02) {
                            responseType = ResponseType.MAGNETIC_CARD_DATA;
                            cardType = CardType.MagneticStripe;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseMagneticCardData(outputData, false);
                            response.putAll(card);
                        } else if(responseCode == 0x06 || (responseCode & 0xFF) == 0x96){
                            responseType = ResponseType.CONTACT_QUICK_CHIP_RESPONSE_DOL;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactResponse, outputData, false, (outputData[0] & 0xFF) == 0x96);
                            response.putAll(card);
                        }

                        response.put(Parameter.ResponseType, responseType);
                        response.put(Parameter.CardType, cardType);
                        break;

                    // Codes 0x00/0x90 and 0x02/0x92 both give CONTACT_RESPONSE_DOL, parsed with
                    // the contact response list. 0x01/0x91 selects the online DOL list.
                    case EMVResumeTransaction:
                    case EMVTransactionData:
                        responseCode = outputData[0];
                        if(responseCode == 0x00 || (responseCode & 0xFF) == 0x90){
                            responseType = ResponseType.CONTACT_RESPONSE_DOL;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactResponse, outputData, false, (outputData[0] & 0xFF) == 0x90);
                            response.putAll(card);
                        } else if (responseCode == 0x01 || (responseCode & 0xFF) == 0x91){
                            responseType = ResponseType.CONTACT_ONLINE_DOL;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactOnlineDol, outputData, false, (outputData[0] & 0xFF) == 0x91);
                            response.putAll(card);
                        } else if (responseCode == 0x02 || (responseCode & 0xFF) == 0x92) {
                            responseType = ResponseType.CONTACT_RESPONSE_DOL;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactResponse, outputData, false, (outputData[0] & 0xFF) == 0x92);
                            response.putAll(card);
                        }

                        response.put(Parameter.ResponseType, responseType);
                        response.put(Parameter.CardType, cardType);
                        break;

                    // 0x01/0x91 here means a contactless result, switching CardType and using the
                    // contactless list with length prefixes.
                    case EMVCompleteTransaction:
                        responseCode = outputData[0];
                        if(responseCode == 0x00 || (responseCode & 0xFF) == 0x90){
                            responseType = ResponseType.CONTACT_RESPONSE_DOL;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactResponse, outputData, false, (outputData[0] & 0xFF) == 0x90);
                            response.putAll(card);
                        } else if (responseCode == 0x01 || (responseCode & 0xFF) == 0x91) {
                            cardType = CardType.ContactlessEMV;
                            responseType = ResponseType.CONTACTLESS_RESPONSE_DOL;
                            response.put(Parameter.FormatID, "77");
                            EnumMap<Parameter, Object> card = parseResponseData(parametersForContactlessResponse, outputData, true, (outputData[0] & 0xFF) == 0x91);
                            response.putAll(card);
                        }

                        response.put(Parameter.ResponseType, responseType);
                        response.put(Parameter.CardType, cardType);
                        break;

                    default:
                        break;
                }
            } else {
                LogUtils.write(LOG_TAG, "empty response");
                response.put(Parameter.ResponseCode, ResponseCode.Error);
            }
        } catch(Exception ex) {
            LogUtils.write(LOG_TAG, ex);
            response.put(Parameter.ResponseCode, ResponseCode.Error);
        }

        return response;
    }

    /**
     * The 41 bytes from offset 2 are copied before the status is checked, so a response shorter
     * than 43 bytes throws and yields an empty map with no error code. Status 1 stores the whole
     * 41-character KSN with non-ASCII characters replaced. Status 2 keeps the first 20 characters
     * and adds the encrypted track at bytes 46 and 47 onward, as in
     * parseAPDUExchangeCommandResponse. Other statuses return an empty map.
     */
    public static EnumMap<Parameter, Object> parseEncryptedDataStatusCommandResponse(byte[] response) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        try {
            byte[] arr = new byte[41];
            System.arraycopy(response, 2, arr, 0, arr.length);
            String ksn;

            byte status = response[0];
            switch (status) {
                case 1:
                    ksn = new String(arr, "UTF-8"); // returned as ascii
                    outputData.put(Parameter.KSN, StringUtils.replaceNonASCIICharacters(ksn));
                    break;
                case 2:
                    ksn = new String(arr, "UTF-8"); // returned as ascii
                    ksn = ksn.substring(0, 20);
                    outputData.put(Parameter.KSN, ksn);

                    int currIndex = 47;
                    int dataLen = response[46];
                    if ((dataLen & 0x80) > 0) {
                        //variable length
                        int nLen = dataLen & 0x7F;
                        arr = new byte[nLen];
                        System.arraycopy(response, currIndex, arr, 0, arr.length);
                        dataLen = HexUtils.byteArrayToInt(arr);
                        currIndex += nLen;
                    }

                    arr = new byte[dataLen];
                    System.arraycopy(response, currIndex, arr, 0, arr.length);
                    String encryptedTrack = ByteUtils.byteArray2HexString(arr);
                    outputData.put(Parameter.EncryptedTrack, encryptedTrack);
                    break;
                default:
                    break;
            }
        } catch (Exception imex) {
            LogUtils.write(LOG_TAG, imex);
        }
        return outputData;
    }

    /**
     * Parses the bytes as a JSON object and takes the "name" field of the first nested object the
     * key iterator yields. That field is hex-decoded and stripped of trailing spaces. A JSON
     * failure records Error but still stores an empty FirmwareVersion and the Command entry.
     */
    public static EnumMap<Parameter, Object> parseFirmwareVersion(final byte[] data) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);

        try {
            String str = "";
            try {
                JSONObject jsonObject = new JSONObject(ByteUtils.byteArray2ASCIIString(data));
                for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    str = jsonObject.getJSONObject((String) iterator.next()).optString("name", "");
                    break;
                }
                if (!str.isEmpty()) {
                    str = HexUtils.convertHexToString(str);
                    str = str.replaceAll(" +$", "");
                }
            } catch (JSONException jsonex) {
                LogUtils.write(LOG_TAG, jsonex);
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            }
            outputData.put(Parameter.FirmwareVersion, StringUtils.replaceNonASCIICharacters(str));
            outputData.put(Parameter.Command, Command.GetFirmwareVersion);
        } catch (Exception ex) {
            LogUtils.write(LOG_TAG, ex);
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
        }
        return outputData;
    }

    /**
     * Builds the code from two signed bytes without masking: 0x01 0x02 gives 258, while 0x00 0x80
     * gives -128. Unlike most parsers, the ErrorCode value is the enum constant's name as a
     * String, and no ResponseCode is set on success.
     */
    public static EnumMap<Parameter, Object> parseGetRKIErrorCodeResponse(byte[] response) {

        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);

        if (response == null || response.length < 2) {
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            outputData.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
        } else {
            int resp = (int) response[0] * 256 + (int) response[1];
            RKIErrorCodes enumRKIError = RKIErrorCodes.getEnumValue(resp);
            outputData.put(Parameter.ErrorCode, enumRKIError.name());
        }

        return outputData;
    }

    /**
     * The raw bytes are handed unchanged to KeyMappingInfo.
     */
    public static EnumMap<Parameter, Object> parseKeyMappingInfo(byte[] response) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        KeyMappingInfo keyMappingInfo = new KeyMappingInfo(response);
        outputData.put(Parameter.KeyMappingInfo, keyMappingInfo);
        return outputData;
    }

    /**
     * Maps the first byte to a key label: 0x0D Enter, 0x1B Cancel, 0x7F Clear, and anything else
     * "Unknown Key". An empty or null array throws, since there is no guard.
     */
    public static EnumMap<Parameter, Object> parseKeyPressedCaptured(byte[] response) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        int responseCode = response[0];
        String keyPressed;
        switch (responseCode) {
            case 0x0D:
                keyPressed = "Enter Key";
                break;
            case 0x1B:
                keyPressed = "Cancel Key";
                break;
            case 0x7F:
                keyPressed = "Clear Key";
                break;
            default:
                keyPressed = "Unknown Key";
        }
        outputData.put(Parameter.CaptureKeyPress, keyPressed);
        return outputData;
    }

    /**
     * A null response, or one containing any of the three byte patterns, takes the TLV path.
     * Otherwise the plain layout of parseKeyedManualEntry is used. A null response makes
     * response.length throw inside the try, so it ends as ResponseCode.Error.
     */
    public static EnumMap<Parameter, Object> parseKeyedCardDataReturned(byte[] response) {
        EnumMap<Parameter, Object> outputData = null;

        if (null == response || containsMarker(response) || hasSecondaryMarker(response)
            || hasTertiaryMarker(response)) {
            outputData = new EnumMap<Parameter, Object>(Parameter.class);

            try {
                outputData.put(Parameter.FormatID, "77");
                // The loop continues only while at least 4 bytes (3 tag, 1 length) remain from
                // currIndex.
                int end = response.length - 3 - 1;
                if(end >= 0) {
                    int currIndex = 0;
                    byte arrTag[] = new byte[4];
                    byte arrLen[] = new byte[4];

                    while (currIndex <= end) {
                        // Read Tlv Tag
                        System.arraycopy(response, currIndex, arrTag, 1, 3);
                        currIndex += 3;
                        BigInteger bigTag = new BigInteger(arrTag);
                        int tag = bigTag.intValue();

                        // Read Tlv Length
                        System.arraycopy(response, currIndex, arrLen, 3, 1);
                        ++currIndex;
                        BigInteger bigLen = new BigInteger(arrLen);
                        int len = bigLen.intValue();

                        // Read Tlv Value
                        byte[] arrVal = new byte[len];
                        System.arraycopy(response, currIndex, arrVal, 0, len);
                        currIndex += len;
                        // Only four tags are kept; values of any other tag are skipped by length.
                        if(Parameter.RoamEncryptedEMVdata.getTag() == tag){
                            outputData.put(Parameter.RoamEncryptedEMVdata, ByteUtils.byteArray2HexString(arrVal));
                        }else if(Parameter.KSN.getTag() == tag) {
                            String ksn = new String(arrVal, "UTF-8");
                            outputData.put(Parameter.KSN, ksn);
                        }
                        else if(Parameter.ManuallyEnteredPAN.getTag() == tag){
                            outputData.put(Parameter.ManuallyEnteredPAN, new String(arrVal, "UTF-8").replaceAll("", ""));
                            outputData.put(Parameter.RedactedCardNumber, new String(arrVal, "UTF-8").replaceAll("", "*"));
                        }else if(Parameter.ManuallyEnteredExpiryDate.getTag() == tag) {
                            String expiry = new String(arrVal, "UTF-8");
                            outputData.put(Parameter.ManuallyEnteredExpiryDate, expiry);
                        }
                    }

                    // The encrypted-track helper runs only when the encrypted EMV tag was found.
                    if (outputData.containsKey(Parameter.RoamEncryptedEMVdata))
                        BaseTrackData.addPackEncryptedTrackData(outputData);
                } else {
                    LogUtils.write(LOG_TAG, "empty response");
                    outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                }
            } catch (Exception ex) {
                LogUtils.write(LOG_TAG, ex);
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            }
        } else {
            outputData = parseKeyedManualEntry(response);
        }
        return outputData;
    }

    /**
     * Needs at least 8 bytes; the result code sits at byte 5. Codes 1 to 5 map to specific
     * RSA-OAEP errors, and any other code is treated as success. RawResponse holds the whole
     * response as hex whenever the length check passes. Null or shorter input returns an empty
     * map.
     */
    public static EnumMap<Parameter, Object> parseLoadRsaOaepCertificateResponse(byte[] out) {

        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);

        if(out != null && out.length >= 8){
            byte respCode = out[5];

            if(respCode == 1){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepInvalidRequest);
            } else if(respCode == 2){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepParentCertificateNotFound);
            } else if(respCode == 3){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepValidationFailed);
            } else if(respCode == 4){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepPrimaryKeyNotFound);
            } else if(respCode == 5){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepEncyryptionKeyIdNotFound);
            }
            outputData.put(Parameter.RawResponse, ByteUtils.byteArray2HexString(out));
        }
        return outputData;
    }

    /**
     * Any string of 16 or more characters is stored whole as the encrypted PIN block. A null
     * string throws.
     */
    public static EnumMap<Parameter, Object> parseMasterSessionPINKeypadControlResponse(String response) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        if(response.length() < 16) {
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            outputData.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
        } else {
            outputData.put(Parameter.EncryptedIsoPinBlock, response);
        }
        return outputData;
    }

    /**
     * Sequential layout: track 1 status byte, 2-byte length and data, then the same for track 2,
     * track 3 and a virtual track. Each later track is read only when the previous one succeeded
     * and its own status byte is 0. Only the track 1 and 2 statuses are stored. A non-zero track 1
     * status records TRACK_READ_ERROR and reads nothing further.
     */
    public static EnumMap<Parameter, Object> parseReadMagneticCardDataCommandResponse(byte[] response)
    {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);

        byte[] arr = new byte[1];
        try {
            int currIndex = 0;
            int responseLength = response.length;
            System.arraycopy(response, 0, arr, 0, arr.length);
            storeTrackStatus(outputData, arr, 1); // track 1
            currIndex += arr.length;

            if (arr[0] != 0) {
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.TRACK_READ_ERROR);
            } else {
                // Extract Track 1 data
                int arr2Len = response[currIndex] * 0x100 + response[currIndex + 1];
                byte arr2[] = new byte[arr2Len];
                currIndex += 2;

                // track1 has a direct offset of 0x20 from the actual character defined
                for (int i = 0; i < arr2Len; ++i) {
                    arr2[i] = (byte) (response[currIndex + i] + 0x20);
                }

                outputData.put(Parameter.Track1Data, ByteUtils.byteArray2HexString(arr2));
                currIndex += arr2Len;

                // Extract Track 2 data
                arr = new byte[1];
                System.arraycopy(response, currIndex, arr, 0, arr.length);
                storeTrackStatus(outputData, arr, 2); // track 2
                currIndex += arr.length;

                if (currIndex <= responseLength && arr[0] == 0) {
                    arr2Len = response[currIndex] * 0x100 + response[currIndex + 1];
                    arr2 = new byte[arr2Len];
                    currIndex += 2;

                    // track2 has a direct offset 0x30 from the actual character defined
                    for (int i = 0; i < arr2Len; ++i) {
                        arr2[i] = (byte) (response[currIndex + i] + 0x30);
                    }

                    outputData.put(Parameter.Track2Data, ByteUtils.byteArray2HexString(arr2));
                    currIndex += arr2Len;

                    // Extract Track 3 data
                    arr = new byte[1];
                    System.arraycopy(response, currIndex, arr, 0, arr.length);
                    currIndex += arr.length;

                    if (currIndex <= responseLength && arr[0] == 0) {
                        arr2Len = response[currIndex] * 0x100 + response[currIndex + 1];
                        arr2 = new byte[arr2Len];
                        currIndex += 2;

                        // track3 has a direct offset 0x30 from the actual character defined
                        for (int i = 0; i < arr2Len; ++i) {
                            arr2[i] = (byte) (response[currIndex + i] + 0x30);
                        }

                        outputData.put(Parameter.Track3Data, ByteUtils.byteArray2HexString(arr2));
                        currIndex += arr2Len;

                        // Extract Virtual Track data
                        arr = new byte[1];
                        System.arraycopy(response, currIndex, arr, 0, arr.length);
                        currIndex += arr.length;

                        if (currIndex <= responseLength && arr[0] == 0) {
                            arr = new byte[2];
                            System.arraycopy(response, currIndex, arr, 0, arr.length);
                            currIndex += arr.length;

                            // no offset needs to be added to the virtual track
                            arr2Len = arr[0] * 0x100 + (arr[1] & 0xFF);
                            arr2 = new byte[arr2Len];
                            System.arraycopy(response, currIndex, arr2, 0, arr2Len);

                            outputData.put(Parameter.VirtualTrackData, ByteUtils.byteArray2HexString(arr2));
                            currIndex += arr2.length;
                        }
                    }
                }
            }
            // FormatID, CardType and derived card fields are set even after a track 1 read error.
            // In that case populateTrackFields finds no tracks and adds nothing.
            outputData.put(Parameter.FormatID, "97");
            outputData.put(Parameter.CardType, CardType.MagneticStripe);
            populateTrackFields(outputData);
        } catch (Exception imex) {
            LogUtils.write(LOG_TAG, imex);
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
        }

        return outputData;
    }


    /**
     * Fixed layout: six 10-byte versions at offsets 0 to 59, six 41-byte hashes at 60 to 305 and a
     * 10-byte build id at 306, each trimmed. Only UnsupportedEncodingException is caught here;
     * anything else thrown by ByteUtils reaches the caller.
     */
    public static EnumMap<Parameter, Object> parseReadModuleVersionResponse(byte[] response) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);

        try{
            String cuscomScriptsVersion = ByteUtils.byteArray2StringFromIndexWithLength(response, 0, 10).trim();
            outputData.put(Parameter.CustomerScriptsVersion, cuscomScriptsVersion);

            String level1ModuleVersion = ByteUtils.byteArray2StringFromIndexWithLength(response, 10, 10).trim();
            outputData.put(Parameter.Level1ModuleVersion, level1ModuleVersion);

            String level2ModuleVersion = ByteUtils.byteArray2StringFromIndexWithLength(response, 20, 10).trim();
            outputData.put(Parameter.Level2ModuleVersion, level2ModuleVersion);

            String kernelModuleVersion = ByteUtils.byteArray2StringFromIndexWithLength(response, 30, 10).trim();
            outputData.put(Parameter.KernelModuleVersion, kernelModuleVersion);

            String e2eeModuleVersion = ByteUtils.byteArray2StringFromIndexWithLength(response, 40, 10).trim();
            outputData.put(Parameter.E2EEModuleVersion, e2eeModuleVersion);

            String appleVASModuleVersion = ByteUtils.byteArray2StringFromIndexWithLength(response, 50, 10).trim();
            outputData.put(Parameter.AppleVASModuleVersion, appleVASModuleVersion);

            String cuscomScriptsHash = ByteUtils.byteArray2StringFromIndexWithLength(response, 60, 41).trim();
            outputData.put(Parameter.CustomerScriptsHash, cuscomScriptsHash);

            String level1ModuleHash = ByteUtils.byteArray2StringFromIndexWithLength(response, 101, 41).trim();
            outputData.put(Parameter.Level1ModuleHash, level1ModuleHash);

            String level2ModuleHash = ByteUtils.byteArray2StringFromIndexWithLength(response, 142, 41).trim();
            outputData.put(Parameter.Level2ModuleHash, level2ModuleHash);

            String kernelModuleHash = ByteUtils.byteArray2StringFromIndexWithLength(response, 183, 41).trim();
            outputData.put(Parameter.KernelModuleHash, kernelModuleHash);

            String e2eeModuleHash = ByteUtils.byteArray2StringFromIndexWithLength(response, 224, 41).trim();
            outputData.put(Parameter.E2EEModuleHash, e2eeModuleHash);

            String appleVASModuleHash = ByteUtils.byteArray2StringFromIndexWithLength(response, 265, 41).trim();
            outputData.put(Parameter.AppleVASModuleHash, appleVASModuleHash);

            String usrBuidId = ByteUtils.byteArray2StringFromIndexWithLength(response, 306, 10).trim();
            outputData.put(Parameter.USRBuildId, usrBuidId);

        } catch (UnsupportedEncodingException e) {
            LogUtils.write(LOG_TAG, e);
        }

        return outputData;
    }

    public static EnumMap<Parameter, Object> parseReaderCapabilities(DeviceType deviceType, byte[] response) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        try {
            // RP750x readers send 15 capability bytes before the serial number, other readers 13.
            // For example, a 25-byte response from a non-RP750x reader leaves 12 serial bytes.
            int offset = (deviceType == DeviceType.RP750x) ? 15 : 13;
            int serialLen = response.length - offset;

            // Byte 1 to Byte 13/Byte 15
            outputData.put(Parameter.TerminalCapabilities, ByteUtils.byteArray2HexString(response));

            // The Command and serial-number entries are written only when bytes remain after the
            // capability block; otherwise only TerminalCapabilities is returned.
            if(serialLen > 0) {
                byte[] arrSerialNumber = new byte[serialLen];
                System.arraycopy(response, offset, arrSerialNumber, 0, serialLen);
                arrSerialNumber = ByteUtils.trim(arrSerialNumber);

                outputData.put(Parameter.Command, Command.ReadCapabilities);
                String serialNumber = new String(arrSerialNumber, "UTF-8");
                outputData.put(Parameter.InterfaceDeviceSerialNumber, StringUtils.replaceNonASCIICharacters(serialNumber));
            } else {
                LogUtils.writeError("parseReaderCapabilities", "corrupt data");
            }
        } catch (Exception ex) {
            LogUtils.write(LOG_TAG, ex);
        }
        return outputData;
    }

    /**
     * Reads a fixed-layout version block whose shape depends only on the response length. The
     * whole response is also stored as one string. Any exception leaves only ReaderVersion in the
     * map.
     */
    public static EnumMap<Parameter, Object> parseReaderVersion(byte[] response, DeviceType connectedDevice) {

        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);

        int startIndex = 0;
        int fieldLength = 0;

        List<String> userFileVersions = new ArrayList<String>();
        List<String> parameterFileVersions = new ArrayList<String>();

        try {
            int versionModel = response.length;
            // The older layout totals 16 + 3 × 48 + 3 × 10 = 190 bytes, so anything longer is
            // treated as the extended layout. The extended layout's full size is 16 + 3 × 64 + 30
            // + 64 + 4 × 64 + 32 + 19 = 609 bytes.
            boolean emv4x = versionModel > 190;

            String readerFirmwareVersionString = new String(response, "UTF-8");
            outputData.put(Parameter.ReaderVersion, readerFirmwareVersionString);

            // First 16 bytes is the version
            ReaderVersionInfo.Builder builder = new ReaderVersionInfo.Builder(ByteUtils
                    .byteArray2StringFromIndexWithLength(response, startIndex, 16).trim());
            startIndex += 16;

            // Boot file version
            fieldLength = (emv4x) ? 64 : 48;
            builder = builder.bootFileVersion(ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex, fieldLength));
            startIndex += fieldLength;

            // Control file version
            fieldLength = (emv4x) ? 64 : 48;
            builder = builder.controlFileVersion(ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex, fieldLength));
            startIndex += fieldLength;

            // First user file version
            fieldLength = (emv4x) ? 64 : 48;
            userFileVersions.add(ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex, fieldLength));
            startIndex += fieldLength;

            // EMV kernel version
            fieldLength = 10;
            builder = builder.emvKernelVersion(ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex, fieldLength).trim());
            startIndex += fieldLength;

            // Key version
            fieldLength = 10;
            builder = builder.keyVersion(ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex, fieldLength));
            startIndex += fieldLength;

            // PED version
            fieldLength = 10;
            builder = builder.pedVersion(ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex, fieldLength));
            startIndex += fieldLength;

            if (emv4x) {
                // Font file version
                fieldLength = 64;
                builder = builder.fontFileVersion(StringUtils.replaceNonASCIICharacters(ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex, fieldLength)));
                startIndex += fieldLength;

                // Four user or parameter file versions of 64 bytes each
                for (int i = 0; i < 4; i++) {
                    fieldLength = 64;
                    String userParamField = ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex,
                            fieldLength);
                    if (connectedDevice == DeviceType.MOBYTAP) {
                        userParamField = StringUtils.replaceNonASCIICharacters(userParamField);
                        int count = fieldLength - userParamField.length();
                        char[] charPadding = new char[count];
                        String strPadding = new String(charPadding).replace("", " ");
                        userParamField = userParamField + strPadding;
                    }
                    if (hasProprietaryMarker(userParamField)) {
                        parameterFileVersions.add(userParamField);
                    } else {
                        userFileVersions.add(userParamField);
                    }
                    startIndex += fieldLength;
                }
                // Product serial number
                fieldLength = 32;
                builder = builder.productSerialNumber(StringUtils.replaceNonASCIICharacters(ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex, fieldLength)));
                startIndex += fieldLength;

                // Bluetooth MAC address
                fieldLength = 19;
                builder = builder.bluetoothMacAddress(StringUtils.replaceNonASCIICharacters(ByteUtils.byteArray2StringFromIndexWithLength(response, startIndex, fieldLength)));
                startIndex += fieldLength;
            }

            // Both lists are always set, possibly empty; in the older layout the user list holds
            // just the first user file version.
            builder = builder.userFileVersions(userFileVersions);
            builder = builder.parameterFileVersions(parameterFileVersions);

            outputData.put(Parameter.ReaderVersionInfo, builder.build());
        } catch (Exception imex) {
            LogUtils.write(LOG_TAG, imex);
        }
        return outputData;
    }

    /**
     * Same layout as parseLoadRsaOaepCertificateResponse: at least 8 bytes, result code at byte 5.
     * Codes 1 to 4 map to this command's own RSA-OAEP errors, and RawResponse is stored whenever
     * the length check passes.
     */
    public static EnumMap<Parameter, Object> parseSelectAndDeletePublicKeyResponse(byte[] out) {

        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);

        if(out != null && out.length >= 8){
            byte respCode = out[5];

            if(respCode == 1){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepInvalidRequest);
            } else if(respCode == 2){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepKeyNotFound);
            } else if(respCode == 3){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepKeyCurrentlyInUse);
            } else if(respCode == 4){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepFileSystemFailure);
            }
            outputData.put(Parameter.RawResponse, ByteUtils.byteArray2HexString(out));
        }
        return outputData;
    }

    /**
     * Splits the string into the PIN block (characters 0-15) and KSN (16-35). Anything after that
     * is MAC data; for example, a 44-character input yields an 8-character MAC. Under 36
     * characters reports InvalidCommandResponse.
     */
    public static EnumMap<Parameter, Object> parseTDESBlockPINKeypadControlResponse(String input) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);
        int n = input.length();
        if(n < 36) {
            outputData.put(Parameter.ResponseCode, ResponseCode.Error);
            outputData.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
        } else {
            String outputString = input.substring(0, 16);
            outputData.put(Parameter.EncryptedIsoPinBlock, outputString);

            outputString = input.substring(16, 36);
            outputData.put(Parameter.KSN, outputString);

            if(n > 36) {
                outputString = input.substring(36);
                outputData.put(Parameter.MACData, outputString);
            }
        }
        return outputData;
    }

    /**
     * Reads one track record and returns the index of the next. For example, 02 00 00 00 05
     * followed by five data bytes stores those bytes as Track2Data hex, sets Track2Status "0000"
     * and returns currAddress + 10. Any exception returns inputData.length, ending the caller's
     * loop.
     */
    public static int parseTrackData(byte[] inputData, int currAddress, EnumMap<Parameter, Object> outputData){
        int nextDataIndex = currAddress;

        byte[] arr = new byte[2];
        try {
            // Format is:
            // 1 - trackNum
            // 2 - trackStatus (2 bytes)
            // 3 - trackLen (2 bytes) (i.e. byte[1] * 0x100 + byte[2])
            // 4 - trackData (n bytes)
            int trackNum = inputData[nextDataIndex++];
            System.arraycopy(inputData, nextDataIndex, arr, 0, arr.length);
            nextDataIndex += arr.length;

            // the track is only read when both status bytes are 0
            boolean validTrack = arr[0] == 0 && arr[1] == 0;

            int trackLen = inputData[nextDataIndex++] * 0x100 + (inputData[nextDataIndex++] & 0xFF);

            // The status is stored even when the track data is rejected.
            storeTrackStatus(outputData, arr, trackNum);

            // Data is stored only when both status bytes are 0, the length is positive and the
            // whole value fits in the input.
            if (validTrack && trackLen > 0
                    && ((trackLen + nextDataIndex) <= inputData.length)) {
                byte[] trackDataArr = new byte[trackLen];
                System.arraycopy(inputData, nextDataIndex, trackDataArr, 0, trackDataArr.length);

                switch (trackNum) {
                    case 1:
                        outputData.put(Parameter.Track1Data, ByteUtils.byteArray2HexString(trackDataArr));
                        break;
                    case 2:
                        outputData.put(Parameter.Track2Data, ByteUtils.byteArray2HexString(trackDataArr));
                        break;
                    case 3:
                        outputData.put(Parameter.Track3Data, ByteUtils.byteArray2HexString(trackDataArr));
                        break;
                    case 4:
                        outputData.put(Parameter.VirtualTrackData, ByteUtils.byteArray2HexString(trackDataArr));
                        break;
                    case 5:
                        outputData.put(Parameter.VirtualTrack5Data, ByteUtils.byteArray2HexString(trackDataArr));
                        break;
                    case 6:
                        outputData.put(Parameter.VirtualTrack6Data, ByteUtils.byteArray2HexString(trackDataArr));
                        break;
                    default:
                        // A valid record with an unknown track number ends parsing; adding
                        // trackLen below then moves the index past the end, which still stops the
                        // caller's loop.
                        nextDataIndex = inputData.length;
                        break;
                }
            } else if (trackNum < 1 || trackNum > 4) {
                return inputData.length;
            }
            nextDataIndex += trackLen;
        } catch (Exception ex) {
            LogUtils.write("Parse track data", ex);
            nextDataIndex = inputData.length;
        }
        return nextDataIndex;
    }

    /**
     * Same layout as the other RSA-OAEP responses: at least 8 bytes, code at byte 5, codes 1 to 4
     * mapped to this command's errors, and RawResponse stored whenever the length check passes.
     */
    public static EnumMap<Parameter, Object> parseUpdateRsaOaepPublicKeyResponse(byte[] out) {
        EnumMap<Parameter, Object> outputData = new EnumMap<Parameter, Object>(Parameter.class);

        if(out != null && out.length >= 8){
            byte respCode = out[5];

            if(respCode == 1){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepInvalidRequest);
            } else if(respCode == 2){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepKeyWithSameNameExists);
            } else if(respCode == 3){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepSignatureCheckFailed);
            } else if(respCode == 4){
                outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                outputData.put(Parameter.ErrorCode, ErrorCode.RsaOaepFileSystemFailure);
            }
            outputData.put(Parameter.RawResponse, ByteUtils.byteArray2HexString(out));
        }
        return outputData;
    }

    /**
     * Byte 0 gives the length of the UTF-8 value that follows, stored under the caller's
     * parameter. For example, [3, 'a', 'b', 'c'] stores "abc", while [4, 'a', 'b', 'c'] reports
     * InvalidCommandResponse. A length byte of 0x80 or more is negative and also rejected.
     */
    public static EnumMap<Parameter, Object> parseVASDataForParameter(byte[] response, Parameter parameter) {
        EnumMap<Parameter, Object> output = new EnumMap<>(Parameter.class);
        if (response == null || response.length < 1) {
            output.put(Parameter.ResponseCode, ResponseCode.Error);
            output.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
            return output;
        }
        int tagLength = response[0];
        if (tagLength < 0 || tagLength > response.length - 1) {
            output.put(Parameter.ResponseCode, ResponseCode.Error);
            output.put(Parameter.ErrorCode, ErrorCode.InvalidCommandResponse);
            return output;
        }
        String tagValue = readUtf8String(response, 1, tagLength);
        output.put(parameter, tagValue);
        return output;
    }

    /**
     * Byte 1 is the command result. On 0, byte 0 gives the VAS response code, and three
     * length-prefixed fields follow from byte 2: the tag (decoded as text), the merchant ID (hex)
     * and the VAS data (hex). Result 2 reports VasBadValue and 20 VasParameterNotSet. Any other
     * result, or fewer than 2 bytes, returns an empty map.
     */
    public static EnumMap<Parameter, Object> parseVasData(byte[] output) {
        EnumMap<Parameter, Object> outputData = new EnumMap<>(Parameter.class);
        if(output.length >= 2) {
            switch(output[1]) {
                case 0:
                    try {
                        //Command executed successfully
                        outputData.put(Parameter.VasResponseCodeInfo, VasResponseCode.getEnum(output[0]));
                        int tagLength = output[2];
                        byte[] tagArray = new byte[tagLength];
                        System.arraycopy(output, 3, tagArray, 0, tagLength);

                        int index = 3 + tagLength;
                        tagLength = output[index];
                        byte[] merchantIDArray = new byte[tagLength];
                        System.arraycopy(output, index + 1, merchantIDArray, 0, tagLength);

                        index = index + tagLength + 1;
                        tagLength = output[index];
                        byte[] vasData = new byte[tagLength];
                        System.arraycopy(output, index + 1, vasData, 0, tagLength);

                        outputData.put(Parameter.VasData, new VasData(StringUtils.replaceNonASCIICharacters(new String(tagArray , "UTF-8")),
                                ByteUtils.byteArray2HexString(merchantIDArray), ByteUtils.byteArray2HexString(vasData)));
                    } catch (Exception ex) {
                        LogUtils.write(LOG_TAG, ex);
                        outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                    }
                    break;

                case 2:
                    outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                    outputData.put(Parameter.ErrorCode, ErrorCode.VasBadValue);
                    break;

                case 20:
                    outputData.put(Parameter.ResponseCode, ResponseCode.Error);
                    outputData.put(Parameter.ErrorCode, ErrorCode.VasParameterNotSet);
                    break;

                default:
                    break;
            }
        }
        return outputData;
    }

    /**
     * Only a non-empty response whose first byte is 0 verifies; null, empty and any non-zero code
     * return false.
     */
    public static boolean parseVerifyMacResponse(byte[] response) {
        boolean result = false;
        if (null != response && response.length > 0 && response[0] == 0) {
            result = true;
        }
        return result;
    }

}
