/*
 * Sends a status request with no payload whose command code depends on the mode. It runs under the
 * shared state lock and returns silently when not ready.
 */
package com.bbpos.bbdevice;

class GetStatusCommand2 extends CommandBase {

	public GetStatusCommand2(CardReaderListener l, CommandState s, CommandConfig config) {
		super(l, s, config);
	}

	public void send(int mode) {

		synchronized(state.lock) {
			if(!state.isReady()) {
				return;
			}

			CommandState.retryCount = 0;

			// Only mode 0 picks the mode-0 code; every other value, negative ones included, picks
			// mode 1.
			if (mode == 0) {
				CommandState.currentCommand = new ApduCommand(CommandCode.GET_STATUS_MODE_0, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(""));
			} else {
				CommandState.currentCommand = new ApduCommand(CommandCode.GET_STATUS_MODE_1, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(""));
			}

			sender.sendCommand(CommandState.currentCommand);
		}
	}
}
