package com.bbpos.bbdevice;

class TlvPairCommand extends CommandBase {

	public TlvPairCommand(CardReaderListener l, CommandState s, CommandConfig config) {
		super(l, s, config);
	}

	/**
	 *
	 * @param val1 hex value sent under tag DF74
	 * @param val2 hex value sent under tag DF864A
	 *
	 * DF74 [length of val1] [val1]
	 * DF864A [length of val2] [val2]
	 */
	public void send(String val1, String val2) {

		synchronized(state.lock) {
			if(!state.isReady()) {
				return;
			}

			String tag1 = "DF74";
			String tlv = tag1 + EmvTlvUtil.encodeTlvLength(val1.length()/2) + val1;

			String tag2 = "DF864A";
			// The three-byte tag DF864A follows DF74 with its own byte length; both values must be
			// non-null, even-length hex.
			tlv += tag2 + EmvTlvUtil.encodeTlvLength(val2.length()/2) + val2;

			CommandState.retryCount = 0;
			CommandState.currentCommand = new ApduCommand(CommandCode.SEND_DF74_DF864A, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
			sender.sendCommand(CommandState.currentCommand);
		}
	}
}
