/*
 * Maps the DE result code of a status response to a listener call. DE 0 passes the DF824A value to
 * setStatus and DE 1 passes an empty string. Other codes, a missing DE or a parse failure report
 * an UNKNOWN error. No command state is finished, and isReplay does not change the outcome.
 */
package com.bbpos.bbdevice;

import java.util.List;

class StatusResponseHandler extends BaseCommand {

    public StatusResponseHandler(CardReaderListener listener, CommandState commandState, CommandConfig config) {
        super(listener, commandState, config);
    }

    public void handleResponse(List<Tlv> tlvObjList, boolean isReplay) {
        String tagDE = TlvUtil.findTlv(tlvObjList, "DE").value;
        String tagDF824A = TlvUtil.findTlv(tlvObjList, "DF824A").value;

        if (tagDE != null) {
            try {
                final boolean isSuccess;
                switch (Integer.parseInt(tagDE, 16)) {
                    case 0:
                        isSuccess = true;
                        break;
                    case 1:
                        isSuccess = false;
                        break;
                    default:
                        listener.reportError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                        return;
                }

                if (isSuccess) {
                    listener.setStatus(tagDF824A);
                } else {
                    // A DE of 1 sets an empty status rather than reporting an error.
                    listener.setStatus("");
                }
                return;
            } catch (Exception e) {
                // fallthrough
            }
        }

        listener.reportError(CardReaderListener.ErrorCode2.UNKNOWN, "");
    }
}
