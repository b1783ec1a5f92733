/*
 * Sends a vendor token as a raw hex string and rejects null, empty or non-hex input with
 * INPUT_INVALID before anything is sent.
 */
package com.bbpos.bbdevice;

class SetVendorTokenCommand extends CommandBase {

    public SetVendorTokenCommand(CardReaderListener l, CommandState s, CommandConfig config) {
        super(l, s, config);
    }

    public void send(String tokenString) {

        synchronized(state.lock) {
            if(!state.isReady()) {
                return;
            }

			// Null is checked first, because the equalsIgnoreCase call below would throw on it.
			if (tokenString == null) {
				listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Vendor Token is null");
				return;
			}
			if (tokenString.equalsIgnoreCase("")) {
				listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Vendor Token is empty");
				return;
			}
            if(!EmvTlvUtil.isHex(tokenString)) {
				listener.onError( CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
                return;
            }

            CommandState.retryCount = 0;
            // The token goes out through sendHexString rather than as an ApduCommand, so no
            // earlier APDU stays recorded as the current one.
            CommandState.currentCommand = null;
            sender.sendHexString(tokenString);
        }
    }
}
