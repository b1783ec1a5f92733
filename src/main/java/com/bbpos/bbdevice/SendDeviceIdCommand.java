package com.bbpos.bbdevice;

/**
 * A class for command Send Device Id.
 */
class SendDeviceIdCommand extends CommandBase {

	/**
	 * The constructor.
	 * 
	 * @param	listener	the CardReaderListener
	 * @param	state	the CommandState
	 * @param	config	the CommandConfig
	 */
	public SendDeviceIdCommand(CardReaderListener listener, CommandState state, CommandConfig config) {
		super(listener, state, config);
	}

	/**
	 * Sends the device id.
	 * 
	 * @param	sDeviceId	the device id
	 */
	public void sendDeviceId(String sDeviceId) {
		synchronized (state.lock) {
			// If the device is not ready, this returns without any error callback.
			if (!state.isReady()) return;

			// Null is tested first so isHex never sees it; the id must be exactly 8 hex
			// characters, which is 4 bytes.
			if (sDeviceId == null || !EmvTlvUtil.isHex(sDeviceId) || sDeviceId.length() != 8) {
				listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid input");
			}
			else {
				String sFinalData = HexUtil.toTlv(sDeviceId, "DF8747");
				if (sFinalData != null) {
					// Each new command starts with its retry count at zero.
					state.retryCount = 0;
					state.command = new ApduCommand(CommandCode.SEND_DEVICE_ID, (byte) 0x00, (byte) 0x00, EmvTlvUtil.hexToBytes(sFinalData));
					sender.send(state.command);
				}
				else {
					listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid input");
				}
			}
  		}
	}
}
