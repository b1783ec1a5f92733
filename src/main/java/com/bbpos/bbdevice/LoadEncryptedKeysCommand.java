/*
 * Builds a key-loading payload from a map of hex values and sends it as one APDU. If the map holds
 * all of index, encSK and kcv, they become DF47, DF4A and DF4B under LOAD_ENC_SESSION_KEY.
 * Otherwise any of encDataKey, encPinKey, encMacKey and data that are present become DF8255,
 * DF8254, DF8256 and DF827D under LOAD_ENC_KEYS. A null from HexUtil.toTlv or any exception
 * reports INPUT_INVALID and sends nothing.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

class LoadEncryptedKeysCommand extends CommandBase {

	public LoadEncryptedKeysCommand(CardReaderListener l, CommandState s, CommandConfig config) {
		super(l, s, config);
	}

	public void send(Hashtable<String, String> keyValues) {

        synchronized(state.lock) {
			if(!state.isReady()) {
				return;
			}

			// All three keys are needed for this branch; a map with only some of them goes to the
			// other branch, which ignores them.
			if (keyValues.containsKey("index") && keyValues.containsKey("encSK") && keyValues.containsKey("kcv")) {
				String tlv = "";

				try {
					Object index = keyValues.get("index");
					if (index != null) {
						String indexTlv = HexUtil.toTlv(index, "DF47");
						if (indexTlv != null) {
							tlv += indexTlv;
						} else {
							listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "");
							return;
						}
					}

					Object encSK = keyValues.get("encSK");
					if (encSK != null) {
						String encSKTlv = HexUtil.toTlv(encSK, "DF4A");
						if (encSKTlv != null) {
							tlv += encSKTlv;
						} else {
							listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "");
							return;
						}
					}

					Object kcv = keyValues.get("kcv");
					if (kcv != null) {
						String kcvTlv = HexUtil.toTlv(kcv, "DF4B");
						if (kcvTlv != null) {
							tlv += kcvTlv;
						} else {
							listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "");
							return;
						}
					}

				} catch (Exception e) {
					// A throw while building is reported the same way as a null TLV, and the
					// shared command state is left unchanged.
					listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "");
					return;
				}

				// The retry count and current command change only once the whole payload is built,
				// so rejected input leaves the earlier ones in place.
				CommandState.retryCount = 0;
				CommandState.currentCommand = new ApduCommand(CommandCode.LOAD_ENC_SESSION_KEY, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
				sender.sendCommand(CommandState.currentCommand);

			} else {
				// Each of these four entries is optional; with none present the payload is empty,
				// but the command is still sent.
				String tlv = "";

				try {
					Object dataKey = keyValues.get("encDataKey");
					if (dataKey != null) {
						String dataKeyTlv = HexUtil.toTlv(dataKey, "DF8255");
						if (dataKeyTlv != null) {
							tlv += dataKeyTlv;
						} else {
							listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "");
							return;
						}
					}

					Object encPinKey = keyValues.get("encPinKey");
					if (encPinKey != null) {
						String encPinKeyTlv = HexUtil.toTlv(encPinKey, "DF8254");
						if (encPinKeyTlv != null) {
							tlv += encPinKeyTlv;
						} else {
							listener.onError( CardReaderListener.ErrorCode2.INPUT_INVALID, "");
							return;
						}
					}

					Object encMacKey = keyValues.get("encMacKey");
					if (encMacKey != null) {
						String encMacKeyTlv = HexUtil.toTlv(encMacKey, "DF8256");
						if (encMacKeyTlv != null) {
							tlv += encMacKeyTlv;
						} else {
							listener.onError( CardReaderListener.ErrorCode2.INPUT_INVALID, "");
							return;
						}
					}

					Object enc = keyValues.get("data");
					if (enc != null) {
						String encTlv = HexUtil.toTlv(enc, "DF827D");
						if (encTlv != null) {
							tlv += encTlv;
						} else {
							listener.onError( CardReaderListener.ErrorCode2.INPUT_INVALID, "");
							return;
						}
					}
				} catch (Exception e) {
					listener.onError( CardReaderListener.ErrorCode2.INPUT_INVALID, "");
					return;
				}

				CommandState.retryCount = 0;
				CommandState.currentCommand = new ApduCommand(CommandCode.LOAD_ENC_KEYS, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(tlv));
				sender.sendCommand(CommandState.currentCommand);
			}
		}
	}
}
