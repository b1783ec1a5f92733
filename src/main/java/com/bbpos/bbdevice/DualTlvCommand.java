package com.bbpos.bbdevice;

class DualTlvCommand extends CommandBase {

    public DualTlvCommand(CardReaderListener l, CommandState s, CommandConfig config) {
        super(l, s, config);
    }

    /**
     *
     * @param val1 hex value sent under tag DF6F
     * @param val2 hex value sent under tag DF71
     *
     * DF6F [length of val1] [val1]
     * DF71 [length of val2] [val2]
     */
    public void send(String val1, String val2) {

        synchronized(state.lock) {
            if(!state.isReady()) {
                return;
            }

            String tag1 = "DF6F";
            // Unlike the DF74 commands, this one opens with DF6F and DF71 follows. Each length is
            // half the hex length, so "A1B2C3" gives 3.
            String tlv = tag1 + EmvTlvUtil.encodeTlvLength(val1.length()/2) + val1;

            String tag2 = "DF71";
            tlv += tag2 + EmvTlvUtil.encodeTlvLength(val2.length()/2) + val2;

            CommandState.retryCount = 0;
            CommandState.currentCommand = new ApduCommand(CommandCode.SEND_DF6F_DF71, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
            sender.sendCommand(CommandState.currentCommand);
        }
    }
}
