/*
 * Translates a reply's DE return code into a toggle state: 0 reports true and 1 reports false. A
 * missing code, any other value or non-hex text reports UNKNOWN through onError.
 */
package com.bbpos.bbdevice;

import java.util.List;

class ToggleStatusCommand extends BaseCommand {
    public ToggleStatusCommand(CardReaderListener listener, CommandState commandState, CommandConfig commandConfig) {
        super(listener, commandState, commandConfig);
    }

    @Override
    public void process(List<Tlv> tlvList, boolean isHistoricData) {
        String ret = TlvUtil.find(tlvList, "DE").value;

        // With no return code there is nothing to parse, so the error is raised and the method
        // stops.
        if(ret == null){
            try {
                listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
            } catch (Exception e) {
                listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
            }
            return;
        }

        try {
            // The hex parse turns "01" into 1, which reports false, while "02" gives 2 and falls
            // to default.
            int retValue = Integer.parseInt(ret, 16);
            switch (retValue) {
                case 0x00:
                    listener.onReturnToggleStatus(true);
                    break;
                case 0x01:
                    listener.onReturnToggleStatus(false);
                    break;
                default:
                    listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
            }
        } catch (Exception e) {
            listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
        }
    }

}
