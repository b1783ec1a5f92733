package com.bbpos.bbdevice;

import java.util.List;

/**
 * This class contains the methods to execute the reset command.
 */
class ResetCommand3 extends BaseCommand {
	
	/**
	 * Constructor for ResetCommand3.
	 * @param cardReaderListener The CardReaderListener interface.
	 * @param commandState The CommandState object.
	 * @param commandConfig The CommandConfig object.
	 */
	public ResetCommand3(CardReaderListener cardReaderListener, CommandState commandState, CommandConfig commandConfig) {
		super(cardReaderListener, commandState, commandConfig);
	}
	
	/**
	 * Executes the ResetCommand3.
	 * @param tags The list of TLVs.
	 * @param triggeredByAddedDevice When true, the listener is not notified.
	 */
	public void execute(List<Tlv> tags, boolean triggeredByAddedDevice){
		// The device always gets the RESET reply, and gets it before the listener is notified.
		sender.sendCommand(CommandCode.RESET, (byte) 0x00);
		// A reset that comes from an added device is answered but not reported.
		if(!triggeredByAddedDevice){
			listener.onReset();
		}
	}
			
}
