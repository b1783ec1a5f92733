/*
 * Handles the two reader responses of a phone-number entry exchange. handleGetPhoneNumberResult
 * answers the start request: it reports cancellation or lack of support, and otherwise stays
 * silent. handleEnterPhoneNumberResult passes the entered digits or an input outcome to
 * onInputResult. It also records progress in the shared CommandState under GET_PHONE_NUMBER,
 * storing 0 when the exchange is finished and 12 when the response could not be used.
 */
package com.bbpos.bbdevice;

import java.util.List;

class GetPhoneNumberCommand extends BaseCommand {

    public GetPhoneNumberCommand(CardReaderListener listener, CommandState state, CommandConfig config) {
        super(listener, state, config);
    }

    public void handleGetPhoneNumberResult(List<Tlv> elements, boolean shouldSupressOutput) {
        String de = TlvUtil.find(elements, "DE").value;
        String df35 = TlvUtil.find(elements, "DF35").value;

        Integer responseCode = null;
        try {
            // DF35 is checked before DE, so when both are present DE is ignored.
            if (df35 != null) {
                responseCode = Integer.parseInt(df35, 16);
                if (responseCode == 0) {
                    if (!shouldSupressOutput) {
                        listener.onInputResult(CardReaderListener.InputResult.CANCEL, "");
                    }
                    return;
                } else if (responseCode == 1) {
                    // The not-supported error is sent even when output is suppressed.
                    listener.onError(CardReaderListener.ErrorCode2.CMD_NOT_AVAILABLE, "The connected reader or the loaded firmware version does not support this command startGetPhoneNumber");
                    return;
                }
            } else if (de != null) {
                responseCode = Integer.parseInt(de, 16);
                // DE 0 returns without any callback or error.
                if (responseCode == 0) {
                    return;
                } else if (responseCode == 1) {
                    listener.onError(CardReaderListener.ErrorCode2.CMD_NOT_AVAILABLE, "The connected reader or the loaded firmware version does not support this command startGetPhoneNumber");
                    return;
                }
            }
        } catch (Exception e) {}
        // Reached when neither tag is present, when a code is other than 0 or 1, or when parsing
        // throws.
        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
    }

    public void handleEnterPhoneNumberResult(List<Tlv> elements, boolean shouldSupressOutput) {
        String df35 = TlvUtil.find(elements, "DF35").value;
        String df56 = TlvUtil.find(elements, "DF56").value;
        String df2d = TlvUtil.find(elements, "DF2D").value;

        String inputData = "";
        try {
            // DF35 is checked first, then DF56, as in the start handler; unlike that handler,
            // failures here set status 12 instead of calling onError.
            if (df35 != null) {
                int responseCode = Integer.parseInt(df35, 16);
                if (responseCode == 0) {
                    state.setStatus(CommandCode.GET_PHONE_NUMBER, (byte) 0);
                    if (!shouldSupressOutput) {
                        listener.onInputResult(CardReaderListener.InputResult.CANCEL, "");
                    }
                    return;
                } else if (responseCode == 1) {
                    state.setStatus(CommandCode.GET_PHONE_NUMBER, (byte) 0);
                    listener.onError(CardReaderListener.ErrorCode2.CMD_NOT_AVAILABLE, "The connected reader or the loaded firmware version does not support this command startGetPhoneNumber");
                    return;
                }
            } else if (df56 != null) {
                CardReaderListener.InputResult result = CardReaderListener.InputResult.CANCEL;
                int responseCode = Integer.parseInt(df56, 16);
                switch (responseCode) {
                    case 0: {
                        result = CardReaderListener.InputResult.ENTERED;
                        // ENTERED needs DF2D; without it the response is marked with status 12 and
                        // nothing is reported.
                        if (df2d != null) {
                            byte[] data = EmvTlvUtil.hexToBytes(df2d);
                            // append the decimal value of each byte
                            df2d = "";
                            // Each byte is appended as a signed decimal with no separator, so hex
                            // "0512" gives bytes 5 and 18 and the string "518".
                            for (int i = 0; i < data.length; i++) {
                                df2d += data[i];
                            }
                        } else {
                            state.setStatus(CommandCode.GET_PHONE_NUMBER, (byte) 12);
                            return;
                        }
                        break;
                    }
                    case 1: {
                        result = CardReaderListener.InputResult.TIMEOUT;
                        break;
                    }
                    case 2: {
                        result = CardReaderListener.InputResult.WRONG_LENGTH;
                        break;
                    }
                    case 3: {
                        result = CardReaderListener.InputResult.CANCEL;
                        break;
                    }
                    case 4: {
                        result = CardReaderListener.InputResult.BYPASS;
                        break;
                    }
                    default: {
                        state.setStatus(CommandCode.GET_PHONE_NUMBER, (byte) 12);
                        return;
                    }
                }

                // For outcomes other than ENTERED, DF2D is passed on unchanged as hex text; if it
                // is absent, the input data stays empty.
                if (df2d != null) {
                    inputData = df2d;
                }
                state.setStatus(CommandCode.GET_PHONE_NUMBER, (byte) 0);
                if (!shouldSupressOutput) {
                    listener.onInputResult(result, inputData);
                }
                return;
            }
        } catch (Exception e) {}
        // Reached when neither DF35 nor DF56 is present, when DF35 is neither 0 nor 1, or when a
        // hex value fails to parse.
        state.setStatus(CommandCode.GET_PHONE_NUMBER, (byte) 12);
    }
}
