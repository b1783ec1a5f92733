/*
 * Sends a hex index under tag DF74 as one TLV and picks one of four command codes by mode and by
 * the index value, compared without regard to case.
 */
package com.bbpos.bbdevice;

class SelectKeyCommand extends CommandBase {

	public SelectKeyCommand(CardReaderListener l, CommandState s, CommandConfig config) {
		super(l, s, config);
	}

	public void send(int mode, String index) {

		synchronized(state.lock) {
			if(!state.isReady()) {
				return;
			}

			String tag = "DF74";
			// The length is in bytes at two hex digits each, so index "52" gives
			// encodeTlvLength(1).
			String tlv = tag + EmvTlvUtil.encodeTlvLength(index.length()/2) + index;

			CommandState.retryCount = 0;

			// Mode 0 checks the index against 52, and any other mode checks it against 57; both
			// paths send the same TLV.
			if (mode == 0) {
				if (index.equalsIgnoreCase("52")) {
					CommandState.currentCommand = new ApduCommand(CommandCode.SELECT_KEY_MODE_0_INDEX_52, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
				} else {
					CommandState.currentCommand = new ApduCommand(CommandCode.SELECT_KEY_MODE_0, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
				}
			} else {
				if (index.equalsIgnoreCase("57")) {
					CommandState.currentCommand = new ApduCommand(CommandCode.SELECT_KEY_MODE_1_INDEX_57, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
				} else {
					CommandState.currentCommand = new ApduCommand(CommandCode.SELECT_KEY_MODE_1, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
				}
			}

			sender.sendCommand(CommandState.currentCommand);
		}
	}
}
