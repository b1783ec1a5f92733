package com.bbpos.bbdevice;

import java.util.List;

/**
 * A command whose reply the reader core hands back as decoded TLVs. Subclasses override process
 * or handleResponse; handleResponse is the entry point and passes the reply on to process.
 */
class BaseCommand extends CommandBase {

    public BaseCommand(CardReaderListener listener, CommandState state, CommandConfig sender) {
        super(listener, state, sender);
    }

    public void handleResponse(List<Tlv> decodedTlv, boolean emvx25) {
        process(decodedTlv, emvx25);
    }

    public void process(List<Tlv> tlvList, boolean isHistoricData) {
    }
}
