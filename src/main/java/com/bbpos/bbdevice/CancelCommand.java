/*
 * Sends a cancel APDU with no payload when the shared state is ready, and does so under the state
 * lock. The retry counter is zeroed and the APDU is stored as pending before it is sent.
 */
package com.bbpos.bbdevice;

class CancelCommand extends CommandBase {
    public CancelCommand(CardReaderListener listener, CommandState state, CommandConfig sender) {
        super(listener, state, sender);
    }

    public void execute() {
        synchronized(state.lock) {
            if (!state.isReady()) return;

            CommandState.retryCount = 0;
            ApduCommand cmd = new ApduCommand(CommandCode.CANCEL_CODE, (byte)0, (byte)0, null);
            CommandState.pendingCommand = cmd;
            sender.send(cmd);
        }
    }
}
