/*
 * Turns a TLV response into a yes/no answer for the listener: tag DF822D signals invalid input,
 * and otherwise tag DE holds a hex code where 0 means true and 1 means false.
 */
package com.bbpos.bbdevice;

import java.util.List;

class BooleanQueryCommand extends BaseCommand {

    public BooleanQueryCommand(CardReaderListener listener, CommandState state, CommandConfig config) {
        super(listener, state, config);
    }

    public void handleBooleanQuery(List<Tlv> elements, boolean shouldSupressOutput) {
        String de = TlvUtil.find(elements, "DE").value;
        String df82 = TlvUtil.find(elements, "DF822D").value;

        CardReaderListener.ErrorCode2 errorCode;
        String errorMessage = "";
        // DF822D takes priority over DE: when it is present, the call is reported as INPUT_INVALID
        // with the text from EmvTlvUtil.hexToString, whatever DE holds.
        if (df82 != null) {
            errorCode = CardReaderListener.ErrorCode2.INPUT_INVALID;
            errorMessage = EmvTlvUtil.hexToString(df82);
        } else if (de != null) {
            try {
                int responseCode = Integer.parseInt(de, 16);
                boolean result = false;
                // DE "00" parses to 0 and yields true, and "01" yields false; any other code, such
                // as "02", is reported as an UNKNOWN error.
                switch (responseCode) {
                    case 0x0:
                        result = true;
                        break;
                    case 0x1:
                        result = false;
                        break;
                    default:
                        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                        return;
                }

                // Suppression silences only the answer; unknown codes and parse failures still
                // reach onError.
                if (shouldSupressOutput) {
                    return;
                }
                if (result) {
                    listener.onBooleanQuery(true);
                } else {
                    listener.onBooleanQuery(false);
                }
                return;
            } catch (Exception e) {}
            errorCode = CardReaderListener.ErrorCode2.UNKNOWN;
        } else {
            errorCode = CardReaderListener.ErrorCode2.UNKNOWN;
        }
        listener.onError(errorCode, errorMessage);
    }
}
