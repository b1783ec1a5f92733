/*
 * Builds the check-card request as one hex string and sends it. The string is a prefix from the
 * command table, then the optional parameters in a fixed order, then a card-type value, then the
 * listener's suffix. Nothing happens unless the state is ready, and all work runs under the shared
 * state lock. A rejected parameter reports INPUT_INVALID and returns before anything is sent. A
 * card type of 0 sets the static serial-mode flag. On a serial WisePOS Seven connection that flag
 * selects the serial check-card code, and ResetCommand later reads and clears it.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

class CheckCardCommand extends CommandBase {
    public CheckCardCommand(CardReaderListener listener, CommandState state, CommandConfig sender) {
        super(listener, state, sender);
    }

    public void execute(Hashtable<String, Object> params) {
        synchronized(state.lock) {
            if (!state.isReady()) return;
            
            // The prefix is whatever the table holds for this sender's key. Concatenating with an
            // empty string keeps data a String before the parameters are appended.
            String data = "" + HexUtil.valueOrDefault(CommandConfig.commandTable.get(sender.getKey()), "");
            // Cleared on every call, so a serial choice from an earlier check does not carry over.
            // With null params, or no usable cardType, the request stays non-serial.
            CommandState.serialMode = false;
            if (params != null) {
                Object cardType;
                try {
                    // Parameters are appended strictly in this order and absent keys are skipped,
                    // so the payload has no fixed offsets. With only checkCardMode and amount
                    // given, amount directly follows the mode.
                    Object checkCardMode = params.get("checkCardMode");
                    if (checkCardMode != null) {
                        String value = HexUtil.valueOrDefault(checkCardMode, "");
                        // A null result rejects the call with INPUT_INVALID naming the key, and
                        // nothing is sent. The same check repeats for each key below.
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid checkCardMode");
                            return;
                        }
                        data += value;
                    }
                    Object checkCardTimeout = params.get("checkCardTimeout");
                    if (checkCardTimeout != null) {
                        String value = HexUtil.valueOrDefault(checkCardTimeout, "");
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid checkCardTimeout");
                            return;
                        }
                        data += value;
                    }
                    Object orderID = params.get("orderID");
                    if (orderID != null) {
                        String value = HexUtil.valueOrDefault(orderID, "");
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid orderID");
                            return;
                        }
                        data += value;
                    }
                    Object randomNumber = params.get("randomNumber");
                    if (randomNumber != null) {
                        String value = HexUtil.valueOrDefault(randomNumber, "");
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid randomNumber");
                            return;
                        }
                        data += value;
                    }
                    Object encPinKey = params.get("encPinKey");
                    if (encPinKey != null) {
                        String value = HexUtil.valueOrDefault(encPinKey, "");
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encPinKey");
                            return;
                        }
                        data += value;
                    }
                    Object encDataKey = params.get("encDataKey");
                    if (encDataKey != null) {
                        String value = HexUtil.valueOrDefault(encDataKey, "");
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encDataKey");
                            return;
                        }
                        data += value;
                    }
                    Object encMacKey = params.get("encMacKey");
                    if (encMacKey != null) {
                        String value = HexUtil.valueOrDefault(encMacKey, "");
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encMacKey");
                            return;
                        }
                        data += value;
                    }
                    Object amount = params.get("amount");
                    if (amount != null) {
                        String value = HexUtil.valueOrDefault(amount, "");
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid amount");
                            return;
                        }
                        data += value;
                    }
                    Object data2 = params.get("data");
                    if (data2 != null) {
                        String value = HexUtil.valueOrDefault(data2, "");
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid data");
                            return;
                        }
                        data += value;
                    }
                    Object qrCodeData = params.get("qrCodeData");
                    if (qrCodeData != null) {
                        String value = HexUtil.valueOrDefault(qrCodeData, "");
                        if (value == null) {
                            listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid qrCodeData");
                            return;
                        }
                        data += value;
                    }
                    // Read last so that it follows every other parameter; it is handled outside
                    // this try.
                    cardType = params.get("cardType");
                } catch (Exception e) {
                    listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Exception");
                    return;
                }
                if (cardType != null)
                {
                    try {
                        // Only Integer and String card types are handled. Any other type adds
                        // nothing and leaves serial mode off.
                        if (cardType instanceof Integer) {
                            int type = (int)cardType;
                            // A card type of 0 turns serial mode on, and this happens before the
                            // connection and model checks below.
                            if (type == 0) CommandState.serialMode = true;
                            // On a serial WisePOS Seven connection in serial mode, the card type
                            // is left out of the payload. The same condition selects the serial
                            // check-card code further down.
                            if (listener.getConnectionType() != CardReaderListener.ConnectionType.SERIAL ||
                                BBDeviceController.getDeviceModel() != BBDeviceController.DeviceModel.WisePOS_SEVEN ||
                                !CommandState.serialMode) {
                                // The value appended is the card type plus 2: cardType 1 is passed
                                // on as 3, and cardType 0 as 2.
                                String value = HexUtil.valueOrDefault(type + 2, "");
                                if (value == null) {
                                    listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid cardType");
                                    return;
                                }
                                data += value;
                            }
                        } else if (cardType instanceof String) {
                            // A numeric string is treated like the Integer form, so "1" also
                            // becomes 3. A non-numeric string makes parseInt throw, which leaves
                            // serial mode unset.
                            int type = Integer.parseInt((String)cardType);
                            if (type == 0) CommandState.serialMode = true;
                            if (listener.getConnectionType() != CardReaderListener.ConnectionType.SERIAL ||
                                BBDeviceController.getDeviceModel() != BBDeviceController.DeviceModel.WisePOS_SEVEN ||
                                !CommandState.serialMode) {
                                String value = HexUtil.valueOrDefault(type + 2, "");
                                if (value == null) {
                                    listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid cardType");
                                    return;
                                }
                                data += value;
                            }
                        }
                    } catch (Exception e) {
                        // an unparsable cardType is ignored
                    }
                }
            }
            
            // The suffix is appended even when params is null, so the payload always ends with it.
            data += listener.getSuffix();

            // The check-card flag and the retry counter are reset before the new request goes out.
            CommandState.checkCardActive = false;
            CommandState.retryCount = 0;

            // serial mode only for WisePOS Seven
            if (listener.getConnectionType() == CardReaderListener.ConnectionType.SERIAL &&
                BBDeviceController.getDeviceModel() == BBDeviceController.DeviceModel.WisePOS_SEVEN &&
                CommandState.serialMode) {
                // This branch needs cardType 0 from this same call, because serial mode was
                // cleared at the start of execute.
                CommandState.pendingCommand = new ApduCommand(CommandCode.CHECK_CARD_SERIAL_HEX, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(data));
            } else {
                // Every other case uses the standard check-card code, including a non-serial
                // connection with cardType 0.
                CommandState.pendingCommand = new ApduCommand(CommandCode.CHECK_CARD_HEX, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(data));
            }
            sender.send(CommandState.pendingCommand);
        }
    }
}
