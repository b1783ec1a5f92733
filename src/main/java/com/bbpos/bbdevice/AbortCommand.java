/*
 * Forwards an abort response to the listener's onAbort, ignoring the TLV elements and the
 * suppress-output flag.
 */
package com.bbpos.bbdevice;

import java.util.List;

class AbortCommand extends BaseCommand {

    public AbortCommand(CardReaderListener listener, CommandState state, CommandConfig config) {
        super(listener, state, config);
    }

    public void handleAbort(List<Tlv> elements, boolean shouldSupressOutput) {
        listener.onAbort();
    }
}
