/*
 * Sends a key-check request wrapped in the generic command code. It chooses between two key-check
 * payloads based on the last stored response.
 */
package com.bbpos.bbdevice;

import java.util.Arrays;

class CheckKeyCommand extends CommandBase {
    public CheckKeyCommand(CardReaderListener listener, CommandState state, CommandConfig sender) {
        super(listener, state, sender);
    }

    public void execute() {
        synchronized(state.lock) {
            if (!state.isReady()) return;

            ApduCommand response = CommandState.response;
            String cmdHex;
            // The specific payload is used only when the last response data matches it byte for
            // byte. A null response or any other data gets the default payload.
            if (response != null && Arrays.equals(response.getData(), CommandCode.CHECK_KEY_HEX)) {
                cmdHex = EmvTlvUtil.bytesToHex(CommandCode.CHECK_KEY_HEX);
            } else {
                cmdHex = EmvTlvUtil.bytesToHex(CommandCode.CHECK_KEY_DEFAULT_HEX);
            }
            // The prefix is the payload's byte count, which is half its hex length: 6 hex
            // characters give a count of 3.
            cmdHex = "" + EmvTlvUtil.toEvenHexString(cmdHex.length() / 2) + cmdHex;
            CommandState.retryCount = 0;
            ApduCommand cmd = new ApduCommand(CommandCode.COMMAND_CODE, (byte)0, (byte) 0, EmvTlvUtil.hexToBytes(cmdHex));
            CommandState.pendingCommand = cmd;
            sender.send(cmd);
        }
    }
}
