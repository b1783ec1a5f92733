/*
 * Reports the reader's accept-or-decline response to the listener: tag DE holds a hex code, 0 for
 * accepted and 1 for declined, and tag DF822D may supply a decline message.
 */
package com.bbpos.bbdevice;

import java.util.List;

class ConfirmationCommand extends BaseCommand {

    public ConfirmationCommand(CardReaderListener listener, CommandState state, CommandConfig config) {
        super(listener, state, config);
    }

    public void handleConfirmation(List<Tlv> elements, boolean shouldSupressOutput) {
        String de = TlvUtil.find(elements, "DE").value;
        String df822d = TlvUtil.find(elements, "DF822D").value;

        if (de != null) {
            try {
                int responseCode = Integer.parseInt(de, 16);
                boolean result = false;
                // Codes other than 0 and 1 report UNKNOWN at once, even when output is suppressed.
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

                if (shouldSupressOutput) {
                    return;
                }
                if (result) {
                    listener.onConfirmation(true, "");
                } else {
                    // DF822D is read only on a decline; on acceptance the message is always empty.
                    if (df822d != null) {
                        listener.onConfirmation(false, EmvTlvUtil.hexToString(df822d));
                    } else {
                        listener.onConfirmation(false, "");
                    }
                }
                return;
            } catch (Exception e) {}
        }
        // Reached when DE is missing or is not valid hex, for example "XY", which makes parseInt
        // throw.
        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
    }
}
