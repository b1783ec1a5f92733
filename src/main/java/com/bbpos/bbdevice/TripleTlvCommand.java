package com.bbpos.bbdevice;

class TripleTlvCommand extends CommandBase {

	public TripleTlvCommand(CardReaderListener l, CommandState s, CommandConfig config) {
		super(l, s, config);
	}

	/**
	 *
	 * @param val1 hex value sent under tag DF74
	 * @param val2 hex value sent under tag DF71
	 * @param val3 hex value sent under tag DF875F
	 *
	 * DF74 [length of val1] [val1]
	 * DF71 [length of val2] [val2]
	 * DF875F [length of val3] [val3]
	 */
	public void send(String val1, String val2, String val3) {

		synchronized(state.lock) {
			if(!state.isReady()) {
				return;
			}

			String tag1 = "DF74";
			String tlv = tag1 + EmvTlvUtil.encodeTlvLength(val1.length()/2) + val1;

			String tag2 = "DF71";
			tlv += tag2 + EmvTlvUtil.encodeTlvLength(val2.length()/2) + val2;

			String tag3 = "DF875F";
			// Order is fixed as DF74, DF71, DF875F; each value gets its own byte length and goes
			// to hexToBytes as given, so callers pass even-length hex.
			tlv += tag3 + EmvTlvUtil.encodeTlvLength(val3.length()/2) + val3;

			CommandState.retryCount = 0;
			CommandState.currentCommand = new ApduCommand(CommandCode.SEND_DF74_DF71_DF875F, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
			sender.sendCommand(CommandState.currentCommand);
		}
	}
}
