/*
 * Maps a function-key reply to a key-press callback: the hex sub-ID in tag DF853F selects F1 to
 * F4, and each outcome stores a FUNCTION_KEY result in the shared command state. Sub-IDs 1 to 4
 * store 0 and call onFunctionKeyPressed unless the data is historic, while anything else stores 12
 * and reports UNKNOWN.
 */
package com.bbpos.bbdevice;

import java.util.List;

class FunctionKeyCommand extends BaseCommand {
    public FunctionKeyCommand(CardReaderListener listener, CommandState commandState, CommandConfig commandConfig) {
        super(listener, commandState, commandConfig);
    }

    @Override
    public void process(List<Tlv> tlvList, boolean isHistoricData) {
        String strSubId = TlvUtil.find(tlvList, "DF853F").value;

        if (strSubId != null) {
            try {
                // The base-16 parse turns "03" into 3, which selects F3, while "0A" becomes 10,
                // matches no case and falls to default.
                int subId = Integer.parseInt(strSubId, 16);
                switch (subId) {
                    case 0x01:
                        state.setCommandResult(CommandCode.FUNCTION_KEY, (byte) 0);
                        // For historic data the result is recorded, but no key press is announced.
                        if(isHistoricData){return;}
                        listener.onFunctionKeyPressed(CardReaderListener.EmvReportKind.F1);
                        break;
                    case 0x02:
                        state.setCommandResult(CommandCode.FUNCTION_KEY, (byte) 0);
                        if(isHistoricData){return;}
                        listener.onFunctionKeyPressed(CardReaderListener.EmvReportKind.F2);
                        break;
                    case 0x03:
                        state.setCommandResult(CommandCode.FUNCTION_KEY, (byte) 0);
                        if(isHistoricData){return;}
                        listener.onFunctionKeyPressed(CardReaderListener.EmvReportKind.F3);
                        break;
                    case 0x04:
                        state.setCommandResult(CommandCode.FUNCTION_KEY, (byte) 0);
                        if(isHistoricData){return;}
                        listener.onFunctionKeyPressed(CardReaderListener.EmvReportKind.F4);
                        break;
                    default:
                        // Sub-ID 0 and values above 4 end here, and this error is reported
                        // regardless of isHistoricData.
                        state.setCommandResult(CommandCode.FUNCTION_KEY, (byte) 12);
                        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
                }
            } catch (Exception e) {
                // Reached when the sub-ID is not valid hex, for example "G1", leaving the same
                // result 12 as an unknown key.
                state.setCommandResult(CommandCode.FUNCTION_KEY, (byte) 12);
                listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
            }
        } else {
            state.setCommandResult(CommandCode.FUNCTION_KEY, (byte) 12);
            listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
        }
    }

}
