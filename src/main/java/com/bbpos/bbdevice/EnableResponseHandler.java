/*
 * Maps the DE result code of an enable response to a flag: 0 gives true and 1 gives false.
 * ENABLE_RESPONSE is finished with 0 before setEnabled is called, and the call is skipped on
 * replay. Any other value finishes with 12.
 */
package com.bbpos.bbdevice;

import java.util.List;

class EnableResponseHandler extends BaseCommand {

    public EnableResponseHandler(CardReaderListener listener, CommandState commandState, CommandConfig config) {
        super(listener, commandState, config);
    }

    public void handleResponse(List<Tlv> tlvObjList, boolean isReplay) {
        String tagDE = TlvUtil.findTlv(tlvObjList, "DE").value;

        try {
            final boolean enabled;
            switch (Integer.parseInt(tagDE, 16)) {
                case 0:
                    enabled = true;
                    break;
                case 1:
                    enabled = false;
                    break;
                default:
                    state.finish(CommandCode.ENABLE_RESPONSE, (byte) 12);
                    return;
            }

            state.finish(CommandCode.ENABLE_RESPONSE, (byte) 0);

            if (!isReplay) {

                listener.setEnabled(enabled);
            }
        } catch (Exception e) {
            // A missing DE also ends here, because Integer.parseInt throws NumberFormatException
            // on null.
            state.finish(CommandCode.ENABLE_RESPONSE, (byte) 12);
        }
    }
}
