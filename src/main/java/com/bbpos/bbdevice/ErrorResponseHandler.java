/*
 * Reports a device status reply. A DE value of 0 means success and 1 means failure, and any other
 * value or unparsable hex reports UNKNOWN. On failure, the DF822D text is decoded from hex and
 * passed under "errorMessage".
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;
import java.util.List;

class ErrorResponseHandler extends BaseCommand {
    public ErrorResponseHandler(
            CardReaderListener cardReaderListener,
            CommandState commandState,
            CommandConfig commandConfig) {
        super(cardReaderListener, commandState, commandConfig);
    }

    @Override
    public void handleResponse(List<Tlv> decodedTlv, boolean emvx25) {
        boolean status = false;
        String tagDE = TlvUtil.find(decodedTlv, "DE").value;
        String errorMessage = TlvUtil.find(decodedTlv, "DF822D").value;

        if (tagDE != null) {
            try {
                switch (Integer.parseInt(tagDE, 16)) {
                    case 0:
                        status = true;
                        break;
                    case 1:
                        break;
                    default:
                        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                        return;
                }

                Hashtable<String, String> resultTable = new Hashtable<>();
                // The message is added only on failure. A success, or a failure without DF822D,
                // therefore delivers an empty table.
                if (!status && errorMessage != null)
                    resultTable.put("errorMessage", EmvTlvUtil.hexToString(errorMessage));
                listener.notifyErrorResult(status, resultTable);
            } catch (Exception e) {
                listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
            }
        }
    }
}
