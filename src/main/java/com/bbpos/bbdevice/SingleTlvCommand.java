package com.bbpos.bbdevice;

class SingleTlvCommand extends CommandBase {

	public SingleTlvCommand(CardReaderListener l, CommandState s, CommandConfig config) {
		super(l, s, config);
	}

	/**
	 *
	 * @param val hex value sent under tag DF74
	 *
	 * DF74 [length of val] [val]
	 */
	public void send(String val) {

		synchronized(state.lock) {
			if(!state.isReady()) {
				return;
			}

			String tag1 = "DF74";
			// val must be non-null hex of even length; the length counts bytes, so "0102" is
			// encoded as length 2.
			String tlv = tag1 + EmvTlvUtil.encodeTlvLength(val.length()/2) + val;

			CommandState.retryCount = 0;
			CommandState.currentCommand = new ApduCommand(CommandCode.SEND_DF74, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
			sender.sendCommand(CommandState.currentCommand);
		}
	}
}
