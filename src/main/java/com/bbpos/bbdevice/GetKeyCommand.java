/*
 * Requests key data when the shared state is ready, holding its lock throughout. The fixed get-key
 * payload gets a byte-count prefix and goes inside a generic command APDU. That APDU becomes the
 * pending command before it is sent.
 */
package com.bbpos.bbdevice;

class GetKeyCommand extends CommandBase {
    public GetKeyCommand(CardReaderListener listener, CommandState state, CommandConfig sender) {
        super(listener, state, sender);
    }

    public void execute() {
        synchronized(state.lock) {
            if (!state.isReady()) return;

            String cmdHex = EmvTlvUtil.bytesToHex(CommandCode.GET_KEY_HEX);
            cmdHex = "" + EmvTlvUtil.toEvenHexString(cmdHex.length() / 2) + cmdHex;
            CommandState.retryCount = 0;
            ApduCommand cmd = new ApduCommand(CommandCode.COMMAND_CODE, (byte)0, (byte) 0, EmvTlvUtil.hexToBytes(cmdHex));
            CommandState.pendingCommand = cmd;
            sender.send(cmd);
        }
    }
}
