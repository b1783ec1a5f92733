/*
 * Turns a JSON callback reply from the service into a CommandResult. A nonzero "parameter1" always
 * yields a failure, and the known callback names yield success. Missing keys, unknown callback
 * names and any exception fall through to the default CommandResult.
 */
package com.bbpos.bbdevice;

import org.json.JSONObject;

class CallbackParser{
	public CallbackParser() {
	}

	public CommandResult parse(JSONObject rawData) {
		try {
			String callback = rawData.getString("callback");
			int parameter1 = rawData.getInt("parameter1");
			// The error code is checked before the callback name, so it wins even for a known
			// callback; for example, parameter1 = 5 and parameter2 "busy" give the message "busy
			// (5)".
			if (parameter1 != 0) {
				return new CommandResult(false, rawData.toString(), rawData.getString("parameter2") + " (" + parameter1 + ")", null);
			} else if (callback.equalsIgnoreCase("onReturnTestResult")) { // Success is always true
				return new CommandResult(true, rawData.toString(), "", null);
			} else if (callback.equalsIgnoreCase("onReturnDukptSetCtak8Result")) { // Success is always true
				return new CommandResult(true, rawData.toString(), "", null);
			} else if (callback.equalsIgnoreCase("onReturnDukptGetChallengeResult")) { // Success is always true
				// The challenge and both table callbacks return only "parameter2" as data, not the
				// full JSON text.
				return new CommandResult(true, rawData.getString("parameter2"), "", null);
			} else if (callback.equalsIgnoreCase("onReturnDukptRequestEncryptedDukptTablesResult")) { // Success is always true
				return new CommandResult(true, rawData.getString("parameter2"), "", null);
			} else if (callback.equalsIgnoreCase("onReturnDukptSendEncryptedDukptTablesResult")) { // Success is always true
				return new CommandResult(true, rawData.getString("parameter2"), "", null);
			}
		} catch (Exception e) {
		}
		return new CommandResult(); // Invalid
	}
}
