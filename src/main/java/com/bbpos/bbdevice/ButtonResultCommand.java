/*
 * Turns a button-result reply into a listener callback: the hex sub-ID from tag DF8524 picks a
 * card event or an error, and every path also stores a BUTTON_RESULT code in the shared command
 * state. Recognised sub-IDs store 0 and notify the listener unless the reply is historic data.
 * Unknown, unparsable or missing sub-IDs store 12 and report UNKNOWN.
 */
package com.bbpos.bbdevice;

import java.util.List;

class ButtonResultCommand extends BaseCommand {
    public ButtonResultCommand(CardReaderListener listener, CommandState commandState, CommandConfig commandConfig) {
        super(listener, commandState, commandConfig);
    }

    @Override
    public void process(List<Tlv> tlvList, boolean isHistoricData) {
        String ret = TlvUtil.find(tlvList, "DE").value;
        String strSubId = TlvUtil.find(tlvList, "DF8524").value;

        if (strSubId != null) {
            try {
                // Parsed as base 16, so "ff" gives 255 and matches the 0xff case, while a non-hex
                // value throws and lands in the catch below.
                int subId = Integer.parseInt(strSubId, 16);
                switch (subId) {
                    case 0x00:
                        state.setCommandResult(CommandCode.BUTTON_RESULT, (byte) 0);
                        // For historic data only the stored result changes; returning here skips
                        // the listener callback, and the same pattern repeats in each known case.
                        if(isHistoricData){return;}
                        listener.onCardEvent(CardReaderListener.CardEvent.CONFIRM_BUTTON_PRESSED);
                        break;
                    case 0x01:
                        state.setCommandResult(CommandCode.BUTTON_RESULT, (byte) 0);
                        if(isHistoricData){return;}
                        listener.onCardEvent(CardReaderListener.CardEvent.CANCEL_BUTTON_PRESSED);
                        break;
                    case 0x02:
                        state.setCommandResult(CommandCode.BUTTON_RESULT, (byte) 0);
                        if(isHistoricData){return;}
                        listener.onCardEvent(CardReaderListener.CardEvent.BUTTON_CONFIRMATION_TIMEOUT);
                        break;
                    case 0x03:
                        state.setCommandResult(CommandCode.BUTTON_RESULT, (byte) 0);
                        if(isHistoricData){return;}
                        listener.onCardEvent(CardReaderListener.CardEvent.DISPLAY_END);
                        break;
                    // Sub-ID 0xff still stores result 0 like the button events, but it reaches the
                    // listener as an INPUT_INVALID error rather than as a card event.
                    case 0xff:
                        state.setCommandResult(CommandCode.BUTTON_RESULT, (byte) 0);
                        if(isHistoricData){return;}
                        listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID,"");
                        break;
                    default:
                        // Unrecognised sub-IDs such as "04" store 12 and report UNKNOWN without
                        // checking isHistoricData.
                        state.setCommandResult(CommandCode.BUTTON_RESULT, (byte) 12);
                        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
                }
            } catch (Exception e) {
                state.setCommandResult(CommandCode.BUTTON_RESULT, (byte) 12);
                listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
            }
        } else {
            state.setCommandResult(CommandCode.BUTTON_RESULT, (byte) 12);
            listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
        }
    }

}
