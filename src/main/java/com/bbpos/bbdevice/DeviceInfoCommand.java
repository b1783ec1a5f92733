package com.bbpos.bbdevice;

import java.util.List;

/**
 * This class contains the methods to execute the device info command.
 */
class DeviceInfoCommand extends BaseCommand {
	
	/**
	 * Constructor for DeviceInfoCommand.
	 * @param cardReaderListener The CardReaderListener interface.
	 * @param commandState The CommandState object.
	 * @param commandConfig The CommandConfig object.
	 */
	public DeviceInfoCommand(CardReaderListener cardReaderListener, CommandState commandState, CommandConfig commandConfig) {
		super(cardReaderListener, commandState, commandConfig);
	}
	
	/**
	 * Executes the DeviceInfoCommand.
	 * @param tags The list of TLVs.
	 * @param triggeredByAddedDevice When true, the listener is not notified.
	 */
	public void execute(List<Tlv> tags, boolean triggeredByAddedDevice){
		
		Tlv tlv = null;
		String deviceInfo = null;
		
		tlv = TlvUtil.findTlv(tags, "DF8531");
		// The value is read before the reply is sent, so a failure here leaves the device without
		// a DEVICE_INFO reply.
		deviceInfo = EmvTlvUtil.nullToEmpty(tlv.value);
		
		// The reply goes to the device on every call, even when the listener is not notified
		// below.
		sender.sendCommand(CommandCode.DEVICE_INFO, (byte) 0x00);
		if(!triggeredByAddedDevice){
			listener.onDeviceInfo(deviceInfo);
		}

	}
				
}
