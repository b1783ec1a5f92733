/*
 * Maps tag DE of an enable response to onEnable, where hex 0 means enabled and 1 means disabled;
 * any other value is reported as an UNKNOWN error.
 */
package com.bbpos.bbdevice;

import java.util.List;

class EnableCommand extends BaseCommand {

    public EnableCommand(CardReaderListener listener, CommandState state, CommandConfig config) {
        super(listener, state, config);
    }

    public void handleEnableResult(List<Tlv> elements, boolean shouldSupressOutput) {
        String de = TlvUtil.find(elements, "DE").value;

        Integer responseCode = null;
        try {
            // A missing DE makes parseInt throw NumberFormatException, so it lands in the catch
            // and ends as UNKNOWN, as does text like "G1".
            responseCode = Integer.parseInt(de, 16);
            boolean isEnabled = true;
            if (responseCode == 0) {
                isEnabled = true;
            } else if (responseCode == 1) {
                isEnabled = false;
            } else {
                listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
                return;
            }

            if (!shouldSupressOutput) {
                listener.onEnable(isEnabled);
            }
            return;
        } catch (Exception e) {}
        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
    }
}
