/*
 * Sends one request listing five tags, wrapped in a DF0A TLV. It runs under the shared state lock
 * and returns silently when not ready.
 */
package com.bbpos.bbdevice;

class KeyQueryCommand extends CommandBase {

	public KeyQueryCommand(CardReaderListener l, CommandState s, CommandConfig config) {
		super(l, s, config);
	}

	public void send() {

		synchronized(state.lock) {
			if(!state.isReady()) {
				return;
			}

			String tlv = "";
			String tlv_KSNKey = "DF05";
			String tlv_PINKSNKey = "DF06";
			String tlv_MACKSNKey = "DF07";

			tlv += tlv_KSNKey;
			tlv += tlv_PINKSNKey;
			tlv += tlv_MACKSNKey;
			tlv += "D8";
			tlv += "DF31";

			// Wrap the tag list in a DF0A TLV
			String tlv_header = "DF0A";
			// The length counts bytes at two hex digits each: "DF05DF06DF07D8DF31" is 18 digits,
			// so this gives encodeTlvLength(9).
			tlv = tlv_header + EmvTlvUtil.encodeTlvLength(tlv.length()/2) + tlv;

			CommandState.retryCount = 0;
			CommandState.currentCommand = new ApduCommand(CommandCode.REQUEST_TAGS, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
			sender.sendCommand(CommandState.currentCommand);
		}
	}
}
