/*
 * Builds the two DUKPT table-exchange commands as JSON objects tagged with the application id, and
 * passes each one to the connector's blocking sendCommand. Any exception while building or sending
 * returns the default CommandResult.
 */
package com.bbpos.bbdevice;

import org.json.JSONObject;

class DukptCommands {
	String applicationId;
	WisePosServiceConnector connector;
	
	public DukptCommands(WisePosServiceConnector connector, String applicationId) {
		this.connector = connector;
		// WisePosServiceConnector passes its package name here.
		this.applicationId = applicationId;
	}

	public CommandResult requestEncryptedTables() {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("applicationId", applicationId);
			jsonObj.put("command", "dukptRequestEncryptedDukptTables");
			return connector.sendCommand(jsonObj);
		} catch (Exception e) {
			return new CommandResult(); // invalid
		}
	}

	public CommandResult sendEncryptedTables(String encryptedData) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("applicationId", applicationId);
			jsonObj.put("command", "dukptSendEncryptedDukptTables");
			// The encrypted string travels unchanged under "parameter1".
			jsonObj.put("parameter1", encryptedData);
			return connector.sendCommand(jsonObj);
		} catch (Exception e) {
			return new CommandResult(); // invalid
		}
	}
}
