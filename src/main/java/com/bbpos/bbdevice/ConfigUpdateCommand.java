package com.bbpos.bbdevice;

import java.util.List;

/**
 * This class contains the methods to execute the configuration update command.
 */
class ConfigUpdateCommand extends BaseCommand {
	
	/**
	 * Constructor for ConfigUpdateCommand.
	 * @param cardReaderListener The CardReaderListener interface.
	 * @param commandState The CommandState object.
	 * @param commandConfig The CommandConfig object.
	 */
	public ConfigUpdateCommand(CardReaderListener cardReaderListener, CommandState commandState, CommandConfig commandConfig) {
		super(cardReaderListener, commandState, commandConfig);
	}
	
	/**
	 * Executes the ConfigUpdateCommand.
	 * @param tags The list of TLVs.
	 * @param triggeredByAddedDevice Not used by this command.
	 */
	public void execute(List<Tlv> tags, boolean triggeredByAddedDevice){

		// The DUKPT table is saved from the tags before the reply is sent, and the listener is
		// handed to the save.
		DukptTables.saveDukptTableFromTags(tags, listener);

		// This reply is sent on every call. triggeredByAddedDevice has no effect here.
		sender.sendCommand(CommandCode.CONFIG_UPDATE, (byte) 0x00);

	}

			
}
