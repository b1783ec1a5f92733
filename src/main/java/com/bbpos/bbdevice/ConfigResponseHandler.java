/*
 * Turns a device's reply to a configuration write into listener callbacks. `handleResponse` checks
 * the tags in a fixed precedence: a DF55 overall status first, then a DE stage together with
 * either an E0 payload, where only the first tag in sorted order is reported, or an E1 payload,
 * where every tag is reported. Each hex status from 0 to 8 maps to a ResultCode. The listener's
 * `connectionType` decides which notify method receives the per-tag results, and stage 0 versus 1
 * is forwarded as `commandBeforeResp` to the notify methods that take it.
 */
package com.bbpos.bbdevice;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

class ConfigResponseHandler extends BaseCommand {
    public ConfigResponseHandler(
            CardReaderListener cardReaderListener,
            CommandState commandState,
            CommandConfig commandConfig
    ) {
        super(cardReaderListener, commandState, commandConfig);
    }

    /**
     * Branches are exclusive, and each ends in a return. DF55 wins over DE, and E0 wins over E1,
     * so a reply carrying both E0 and E1 is handled only through E0.
     */
    @Override
    public void handleResponse(List<Tlv> decodedTlv, boolean emvx25) {
        // Despite their names, the DFDB and DFDC variables hold the values of tags E0 and E1; all
        // four values are hex strings.
        String tlvErrorCodeDF55 = TlvUtil.find(decodedTlv, "DF55").value;
        String stage = TlvUtil.find(decodedTlv, "DE").value;
        String tlvResponseDataDFDB = TlvUtil.find(decodedTlv, "E0").value;
        String tlvResponseDataDFDC = TlvUtil.find(decodedTlv, "E1").value;

        CardReaderListener.ResultCode errorCode = null;

        // A DF55 status is parsed as hex. For example, "05" becomes 5 and maps to
        // TAG_NOT_ALLOWED_TO_ACCESS, and "0A" becomes 10, which falls to the default case. A
        // non-hex value such as "ZZ" makes parseInt throw, and the catch below reports UNKNOWN.
        if (tlvErrorCodeDF55 != null) {
            try {
                switch (Integer.parseInt(tlvErrorCodeDF55, 16)) {
                    case 0:
                        errorCode = CardReaderListener.ResultCode.SUCCESS;
                        break;
                    case 1:
                        errorCode = CardReaderListener.ResultCode.TAG_NOT_FOUND;
                        break;
                    case 2:
                        errorCode = CardReaderListener.ResultCode.INVALID_LENGTH;
                        break;
                    case 3:
                        errorCode = CardReaderListener.ResultCode.INVALID_TLV_FORMAT;
                        break;
                    case 4:
                        errorCode = CardReaderListener.ResultCode.BOOTLOADER_NOT_SUPPORTED;
                        break;
                    case 5:
                        errorCode = CardReaderListener.ResultCode.TAG_NOT_ALLOWED_TO_ACCESS;
                        break;
                    case 6:
                        errorCode = CardReaderListener.ResultCode.USER_DEFINED_DATA_NOT_ENALBLED;
                        break;
                    case 7:
                        errorCode = CardReaderListener.ResultCode.TAG_NOT_WRITTEN_CORRECTLY;
                        break;
                    case 8:
                        errorCode = CardReaderListener.ResultCode.INVALID_VALUE;
                        break;
                    default:
                        // Returning here skips `onResultCode`, so an unmapped status produces only
                        // the error callback.
                        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                        return;
                }

                listener.onResultCode(errorCode);
            } catch (Exception e) {
                listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
            }
            // This return keeps the DE stage path from running whenever DF55 is present, even if
            // DF55 failed to parse.
            return;
        }

        if (stage != null) {
            if (tlvResponseDataDFDB != null) {
                // The E0 payload is itself a set of tag/status pairs; a null parse result is
                // treated as a malformed reply.
                Hashtable<String, String> responseTags = CardReaderListener.parseTags(tlvResponseDataDFDB);
                if (responseTags == null) {
                    listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                    return;
                }

                try {
                    // Stage must be 0 or 1; any other value is reported as an error.
                    int stageValue = Integer.parseInt(stage, 16);
                    if (stageValue != 0 && stageValue != 1) {
                        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                        return;
                    }
                    // Stage "00" gives `commandBeforeResp` true, and "01" gives false.
                    boolean commandBeforeResp = stageValue == 0;

                    Hashtable<String, CardReaderListener.ResultCode> tagResults = new Hashtable<>();
                    // Hashtable iteration order is unspecified, so the keys are sorted to make
                    // "first key" deterministic. The keys are Strings, so they sort in natural
                    // order: with DF8212 and DF8209 present, DF8209 comes first because '0'
                    // precedes '1' at the fifth character.
                    Object[] keys = responseTags.keySet().toArray();
                    Arrays.sort(keys);

                    // Only the status of the first sorted key is examined; any further tags in E0
                    // are ignored.
                    if (keys.length > 0) {
                        Object key = keys[0];
                        String configError = responseTags.get(key);

                        switch (Integer.parseInt(configError, 16)) {
                            case 0:
                                errorCode = CardReaderListener.ResultCode.SUCCESS;
                                break;
                            case 1:
                                errorCode = CardReaderListener.ResultCode.TAG_NOT_FOUND;
                                break;
                            case 2:
                                errorCode = CardReaderListener.ResultCode.INVALID_LENGTH;
                                break;
                            case 3:
                                errorCode = CardReaderListener.ResultCode.INVALID_TLV_FORMAT;
                                break;
                            case 4:
                                errorCode = CardReaderListener.ResultCode.BOOTLOADER_NOT_SUPPORTED;
                                break;
                            case 5:
                                errorCode = CardReaderListener.ResultCode.TAG_NOT_ALLOWED_TO_ACCESS;
                                break;
                            case 6:
                                errorCode = CardReaderListener.ResultCode.USER_DEFINED_DATA_NOT_ENALBLED;
                                break;
                            case 7:
                                errorCode = CardReaderListener.ResultCode.TAG_NOT_WRITTEN_CORRECTLY;
                                break;
                            case 8:
                                errorCode = CardReaderListener.ResultCode.INVALID_VALUE;
                                break;
                            default:
                                listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                                return;
                        }

                        // GPRS with DF8238 reports under "gprs", and WIFI with one of the four
                        // network tags reports under its readable name. Any other combination,
                        // such as WIFI with an unrelated tag or GPRS with DF8209, reports the bare
                        // result code instead.
                        if (listener.connectionType == CardReaderListener.ConnectionType2.GPRS && key.equals("DF8238")) {
                            tagResults.put("gprs", errorCode);
                            listener.notifyGprsResult(commandBeforeResp, tagResults);
                        } else if (listener.connectionType == CardReaderListener.ConnectionType2.WIFI && (key.equals("DF8209") || key.equals("DF820A") || key.equals("DF8214") || key.equals("DF8212"))) {
                            if (key.equals("DF8209")) {
                                tagResults.put("ssid", errorCode);
                            } else if (key.equals("DF820A")) {
                                tagResults.put("password", errorCode);
                            } else if (key.equals("DF8214")) {
                                tagResults.put("url", errorCode);
                            } else if (key.equals("DF8212")) {
                                tagResults.put("portNumber", errorCode);
                            }
                            listener.notifyResult(commandBeforeResp, tagResults);
                        } else {
                            listener.onResultCode(errorCode);
                        }
                        return;
                    }
                } catch (Exception e) {
                    // Reached when the stage or the first tag's status is not valid hex.
                    listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                }
                return;
            }

            // In the E1 path, each tag's status is collected into `tagResults` before a single
            // notify call is made after the loop.
            if (tlvResponseDataDFDC != null) {
                Hashtable<String, String> responseTags = CardReaderListener.parseTags(tlvResponseDataDFDC);
                if (responseTags == null) {
                    listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                    return;
                }

                try {
                    // Stage must be 0 or 1; any other value is reported as an error.
                    int stageValue = Integer.parseInt(stage, 16);
                    if (stageValue != 0 && stageValue != 1) {
                        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                        return;
                    }
                    boolean commandBeforeResp = stageValue == 0;

                    Hashtable<String, CardReaderListener.ResultCode> tagResults = new Hashtable<>();
                    Object[] keys = responseTags.keySet().toArray();
                    Arrays.sort(keys);

                    int length = keys.length;
                    for (int index = 0; index < length; ++index) {
                        Object key = keys[index];

                        try {
                            errorCode = null;
                            // A non-hex status throws, and the inner catch skips just that tag so
                            // the loop goes on. A hex value outside 0–8 instead reports UNKNOWN
                            // and returns from `handleResponse`, which discards every result
                            // gathered so far.
                            switch (Integer.parseInt(responseTags.get(key), 16)) {
                                case 0:
                                    errorCode = CardReaderListener.ResultCode.SUCCESS;
                                    break;
                                case 1:
                                    errorCode = CardReaderListener.ResultCode.TAG_NOT_FOUND;
                                    break;
                                case 2:
                                    errorCode = CardReaderListener.ResultCode.INVALID_LENGTH;
                                    break;
                                case 3:
                                    errorCode = CardReaderListener.ResultCode.INVALID_TLV_FORMAT;
                                    break;
                                case 4:
                                    errorCode = CardReaderListener.ResultCode.BOOTLOADER_NOT_SUPPORTED;
                                    break;
                                case 5:
                                    errorCode = CardReaderListener.ResultCode.TAG_NOT_ALLOWED_TO_ACCESS;
                                    break;
                                case 6:
                                    errorCode = CardReaderListener.ResultCode.USER_DEFINED_DATA_NOT_ENALBLED;
                                    break;
                                case 7:
                                    errorCode = CardReaderListener.ResultCode.TAG_NOT_WRITTEN_CORRECTLY;
                                    break;
                                case 8:
                                    errorCode = CardReaderListener.ResultCode.INVALID_VALUE;
                                    break;
                                default:
                                    listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                                    return;
                            }

                            // This test looks at the whole payload, not at the current key. So
                            // once any one of the four network tags is present on WIFI, every
                            // other tag in the payload is dropped. For example, DF8209 together
                            // with DF8001 yields only "ssid".
                            if (listener.connectionType == CardReaderListener.ConnectionType2.WIFI && (responseTags.containsKey("DF8209") || responseTags.containsKey("DF8214") || responseTags.containsKey("DF8212") || responseTags.containsKey("DF820A"))) {
                                if (key.equals("DF8209")) {
                                    tagResults.put("ssid", errorCode);
                                } else if (key.equals("DF820A")) {
                                    tagResults.put("password", errorCode);
                                } else if (key.equals("DF8214")) {
                                    tagResults.put("url", errorCode);
                                } else if (key.equals("DF8212")) {
                                    tagResults.put("portNumber", errorCode);
                                }
                            } else if (listener.connectionType == CardReaderListener.ConnectionType2.AID && listener.session.getAidConfig().getRequestType() != AidConfig.RequestType.UPDATE_AID_DIRECTLY) {
                                tagResults.put(HexUtil.normalizeAidKey((String) key), errorCode);
                            } else {
                                // Terminal settings and other connection types keep the raw tag
                                // name as the result key.
                                tagResults.put((String) key, errorCode);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // The same WIFI test as in the loop picks `notifyResult`. AID goes to
                    // `notifyAidResult` whatever the request type, and everything else, GPRS
                    // included, goes to `notifyTerminalResult`. Only `notifyResult` receives the
                    // stage flag.
                    if (listener.connectionType == CardReaderListener.ConnectionType2.WIFI && (responseTags.containsKey("DF8209") || responseTags.containsKey("DF8214") || responseTags.containsKey("DF8212") || responseTags.containsKey("DF820A"))) {
                        listener.notifyResult(commandBeforeResp, tagResults);
                    } else if (listener.connectionType == CardReaderListener.ConnectionType2.AID) {
                        listener.notifyAidResult(tagResults);
                    } else {
                        listener.notifyTerminalResult(tagResults);
                    }
                } catch (Exception e) {
                    listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                }
                return;
            }
        }

        // Reached when DF55 and DE are both absent, or when DE is present without an E0 or E1
        // payload.
        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
    }
}
