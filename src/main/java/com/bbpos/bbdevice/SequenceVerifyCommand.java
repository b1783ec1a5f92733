/*
 * Handles sequence data from tag DF45 in one of two modes, chosen by the static
 * CommandState.sequenceDataRequested flag. A pending request receives the decoded data through
 * onReturnSequenceData. Otherwise the data is checked against a counting pattern and the outcome
 * is stored with AudioReceiver.setSequenceVerified.
 */
package com.bbpos.bbdevice;

import java.util.List;

class SequenceVerifyCommand extends BaseCommand {
    public SequenceVerifyCommand(CardReaderListener listener, CommandState commandState, CommandConfig commandConfig) {
        super(listener, commandState, commandConfig);
    }

    @Override
    public void process(List<Tlv> tlvList, boolean isHistoricData) {
        String data = HexUtil.decodeValue(TlvUtil.find(tlvList, "DF45").value, "DF45");
        if(CommandState.sequenceDataRequested){
            // The flag is cleared first, so only one reply per request is returned to the
            // listener.
            CommandState.sequenceDataRequested = false;
            listener.onReturnSequenceData(data);
        }else{
            if(data == null) {
                AudioReceiver.setSequenceVerified(false);
                return;
            }
            byte[] bytes = EmvTlvUtil.hexToBytes(data);
            // every byte must equal the low byte of its index
            for(int i = 0; i < bytes.length; i++){
                // Example: bytes 00 01 02 pass, and at index 256 the expected byte wraps back to
                // 00; an empty array passes.
                if((bytes[i] & 0xff) != (i & 0xff)){
                    AudioReceiver.setSequenceVerified(false);
                    return;
                }
            }
            AudioReceiver.setSequenceVerified(true);
        }
    }

}
