/*
 * Reports a reply's DE return code as a yes/no status: hex 0 gives onReturnStatus(true) and any
 * other value gives false.
 */
package com.bbpos.bbdevice;

import java.util.List;

class SimpleStatusCommand extends BaseCommand {
    public SimpleStatusCommand(CardReaderListener listener, CommandState commandState, CommandConfig commandConfig) {
        super(listener, commandState, commandConfig);
    }

    @Override
    public void process(List<Tlv> tlvList, boolean isHistoricData) {
        String ret = TlvUtil.find(tlvList, "DE").value;
        try {
            // A missing or non-hex code throws here and is reported as false rather than as an
            // error.
            int retValue = Integer.parseInt(ret, 16);
            if (retValue == 0x00) {
                listener.onReturnStatus(true);
            } else {
                listener.onReturnStatus(false);
            }
        } catch (Exception e) {
            listener.onReturnStatus(false);
        }
    }

}
