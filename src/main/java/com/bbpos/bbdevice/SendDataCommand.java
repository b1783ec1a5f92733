package com.bbpos.bbdevice;

/**
 * A class for command Send Data.
 */
class SendDataCommand extends CommandBase {

	/**
	 * The constructor.
	 * 
	 * @param	listener	the CardReaderListener
	 * @param	state	the CommandState
	 * @param	config	the CommandConfig
	 */
	public SendDataCommand(CardReaderListener listener, CommandState state, CommandConfig config) {
		super(listener, state, config);
	}

	/**
	 * Sends data.
	 * 
	 * @param	id	the id of the data object
	 * @param	sData	the data to be sent
	 */
	public void sendData(int id, String sData) {
		synchronized (state.lock) {
			// If the device is not ready, this returns without any error callback.
			if (!state.isReady()) return;

			String sNextBaseData = "";
			// Only id 0 prepends a DF0A element, and its length counts bytes, two hex characters
			// each: sData "0A1B2C" gives length 3.
			if (id == 0)
				sNextBaseData += "DF0A" + EmvTlvUtil.encodeTlvLength(sData.length()/2) + sData;

			String sFinalData = HexUtil.toTlv(id, "DF75");
			if (sFinalData != null) {
				// The DF0A element goes before the DF75 element.
				sFinalData = sNextBaseData + sFinalData;
				state.retryCount = 0;
				state.command = new ApduCommand(CommandCode.SEND_DATA, (byte) 0x00, (byte) 0x00, EmvTlvUtil.hexToBytes(sFinalData));
				sender.send(state.command);
			}
			else {
				listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid input");
			}
       	}
	}
}
