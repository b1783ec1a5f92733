/*
 * Sends a reset APDU with no payload, under the shared state lock, and does nothing when the state
 * is not ready.
 */
package com.bbpos.bbdevice;

class ResetCommand2 extends CommandBase {

	public ResetCommand2(CardReaderListener l, CommandState s, CommandConfig config) {
		super(l, s, config);
	}

	public void send() {

		synchronized(state.lock) {
			if(!state.isReady()) {
				return;
			}

			CommandState.retryCount = 0;
			CommandState.currentCommand = new ApduCommand(CommandCode.RESET, (byte)0, (byte)0, null);
			sender.sendCommand(CommandState.currentCommand);
		}
	}
}
