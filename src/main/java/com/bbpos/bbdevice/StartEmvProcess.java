/*
 * Builds the start-EMV request for the card reader and sends it as one APDU. startEmv runs under
 * state.lock and only when the state reports ready. It turns each recognised key of the caller's
 * parameter table into a hex TLV string, appends these in a fixed order, adds the listener's
 * terminal data last, and sends the whole hex string as the data of a START_EMV APDU. A value that
 * the encoder rejects is reported through listener.onError as INPUT_INVALID, or as
 * CASHBACK_NOT_SUPPORTED, and the method returns without sending. The code shares static
 * CommandState fields with other code: pendingData is consumed, and the abort, waiting, retry and
 * pending-APDU fields are reset just before the send.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

/**
 * Command object for the start-EMV request. The listener, state, config and sender it uses come
 * from CommandBase, and the class adds only startEmv.
 */
class StartEmvProcess extends CommandBase {
	
	/**
	 * Passes all three collaborators unchanged to CommandBase and keeps no state of its own.
	 */
	public StartEmvProcess(CardReaderListener cardReaderListener, CommandState commandState, CommandConfig commandConfig) {
		super(cardReaderListener, commandState, commandConfig);
	}
	
	/**
	 * paramTable is read and, when option arrays for tips, tip percentages or cashback are given,
	 * also written: numbered keys are removed and re-added in the caller's table. Key lookup goes
	 * through Hashtable.get, so keys must match exactly, including case.
	 */
	public void startEmv(Hashtable<String, Object> paramTable) {
		// All the work happens while state.lock is held, including the writes to the static
		// CommandState fields at the end.
		synchronized (state.lock) {
			// When the state is not ready the method returns with no onError callback, so the
			// caller gets no signal at all.
			if (!state.isReady()) return;
			
			// common parameters
			String dataToSend = "";
			// Every payload starts with a DF39 TLV holding the commandTable entry for the sender's
			// key. Apart from the terminal data at the end, it is the only element added whatever
			// the table holds.
			dataToSend += HexUtil.toTlv(CommandConfig.commandTable.get(sender.getKey()), "DF39");
			// Any exception thrown while the payload is built lands in the catch below and becomes
			// INPUT_INVALID with an empty message. Examples are a ClassCastException from an
			// option array of primitives, or a NullPointerException from Hashtable.put with a null
			// array element.
			try {
				// optional parameters
				Object value;
				// Each optional key follows one pattern. An absent key adds nothing. A present
				// value is encoded by HexUtil.toTlv under the tag given, and a null result means
				// the value was rejected: onError names the key and the method returns before
				// anything is sent. TLVs end up in the order the keys are checked here, not in the
				// table's order.
				if ((value=paramTable.get("emvOption"))!=null) { // emv option
					String temp = HexUtil.toTlv(value, "DF20");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid emvOption"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("orderID"))!=null) { // order ID
					String temp = HexUtil.toTlv(value, "DF21");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid orderID"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("randomNumber"))!=null) { // random number
					String temp = HexUtil.toTlv(value, "CA");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid randomNumber"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("epbRandomNumber"))!=null) { // EPB random number
					String temp = HexUtil.toTlv(value, "DF8321");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid epbRandomNumber"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("checkCardMode"))!=null) { // check card mode
					String temp = HexUtil.toTlv(value, "DF0E");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid checkCardMode"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("checkCardTimeout"))!=null) { // check card timeout
					String temp = HexUtil.toTlv(value, "DF60");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid checkCardTimeout"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("pinEntryTimeout"))!=null) { // PIN entry timeout
					String temp = HexUtil.toTlv(value, "DF61");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid pinEntryTimeout"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("selectApplicationTimeout"))!=null) { // select application timeout
					String temp = HexUtil.toTlv(value, "DF64");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid selectApplicationTimeout"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("setAmountTimeout"))!=null) { // enter amount timeout
					String temp = HexUtil.toTlv(value, "DF65");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid setAmountTimeout"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("onlineProcessTimeout"))!=null) { // online process timeout
					String temp = HexUtil.toTlv(value, "DF67");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid onlineProcessTimeout"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("finalConfirmTimeout"))!=null) { // final confirm timeout
					String temp = HexUtil.toTlv(value, "DF68");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid finalConfirmTimeout"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("selectAccountTypeTimeout"))!=null) {
					String temp = HexUtil.toTlv(value, "DF860B");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid selectAccountTypeTimeout"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("msrEnablePinEntryTimeout"))!=null) {
					String temp = HexUtil.toTlv(value, "DF8403");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid msrEnablePinEntryTimeout"); return; }
					dataToSend += temp;
				}
				
				// Amount and cashback are encoded together by the six-argument HexUtil.toTlv,
				// which also takes currencyCode, transactionType and currencyExponent. The block
				// runs when either amount key is present, so a cashback with no amount goes
				// through the same checks.
				Object amount = paramTable.get("amount");
				Object cashbackAmount = paramTable.get("cashbackAmount");
				if (amount!=null || cashbackAmount!=null) {
					Object currencyCode = paramTable.get("currencyCode");
					Object transactionType = paramTable.get("transactionType");
					Object currencyExponent = paramTable.get("currencyExponent");
					// status is a one-element array used as an out-parameter. When toTlv returns
					// null, the code it writes into status picks the message in the chain below.
					int[] status = new int[] { 0 };
					String temp = HexUtil.toTlv(amount, cashbackAmount, currencyCode, transactionType, status, currencyExponent);
					// Only code 1 maps to CASHBACK_NOT_SUPPORTED; codes 2 to 9 report
					// INPUT_INVALID with their own text. A null result with any other code falls
					// through to INPUT_INVALID with an empty message.
					if (temp == null && status[0]==1) {
						listener.onError(CardReaderListener.ErrorCode2.CASHBACK_NOT_SUPPORTED, "Cashback not supported");
						return;
					} else if (temp == null && status[0]==2) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyCode is missing");
						return;
					} else if (temp == null && status[0]==3) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "transactionType is missing");
						return;
					} else if (temp == null && status[0]==4) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid currencyExponent");
						return;
					} else if (temp == null && status[0]==5) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyExponent is out of range");
						return;
					} else if (temp == null && status[0]==6) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid amount pattern");
						return;
					} else if (temp == null && status[0]==7) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid cashbackAmount pattern");
						return;
					} else if (temp == null && status[0]==8) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "\"amount\" does not accept empty string");
						return;
					} else if (temp == null && status[0]==9) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "\"cashbackAmount\" does not accept empty string");
						return;
					} else if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "");
						return;
					}
					dataToSend += temp;
					// pendingData is cleared as soon as an amount is encoded, so data queued
					// earlier is not sent with this request. The clear happens before the
					// remaining keys are checked, so it stays cleared even if a later key fails
					// and nothing is sent.
					CommandState.pendingData = "";
				} else {
					// Without an amount or cashback, any data left in CommandState.pendingData is
					// appended once and cleared when the command is sent, so it is never sent twice.
					if (CommandState.pendingData!=null && !CommandState.pendingData.equals("")) {
						dataToSend += CommandState.pendingData;
					}
				}
				if ((value=paramTable.get("terminalTime"))!=null) { // terminal time
					String temp = HexUtil.toTlv(value, "DF04");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid terminalTime"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("currencyCharacters"))!=null) { // currencyCharacters
					// The tag depends on the connected model. DF32 is used when the model string
					// is empty or its HexUtil.getPrefix starts with WPC2 or WPP2; DF873A is used
					// otherwise.
					String temp = HexUtil.toTlv(value, listener.session.getConfig().getModel().equalsIgnoreCase("") || HexUtil.getPrefix(listener.session.getConfig().getModel()).startsWith("WPC2") || HexUtil.getPrefix(listener.session.getConfig().getModel()).startsWith("WPP2") ? "DF32" : "DF873A");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid currencyCharacters"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("enableDisplayText"))!=null) { // enableDisplayText
					String temp = HexUtil.toTlv(value, "DF22");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid enableDisplayText"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("encOnlineMessageTags"))!=null) { // encrypted online message tags
					String temp = HexUtil.toTlv(value, "DFDF02");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encOnlineMessageTags"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("encBatchDataTags"))!=null) { // encrypted batch data tags
					String temp = HexUtil.toTlv(value, "DFDF45");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encBatchDataTags"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("encReversalDataTags"))!=null) { // encrypted reversal data tags
					String temp = HexUtil.toTlv(value, "DFDF46");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encReversalDataTags"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("encPinKey"))!=null) { // encrypt PIN key
					String temp = HexUtil.toTlv(value, "DF8254");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encPinKey"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("encDataKey"))!=null) { // encrypt data key
					String temp = HexUtil.toTlv(value, "DF8255");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encDataKey"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("encMacKey"))!=null) { // encrypt MAC key
					String temp = HexUtil.toTlv(value, "DF8256");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encMacKey"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("data"))!=null) { // data
					String temp = HexUtil.toTlv(value, "DF8314");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid data"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("agnosInitTransactionParameter"))!=null) { // transaction initialization parameter
					String temp = HexUtil.toTlv(value, "DF825B");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid agnosInitTransactionParameter"); return; }
					dataToSend += temp;
				}
				// quickChipOption and disableQuickChip share tag DF8356. When both keys are
				// present only quickChipOption is encoded, so the tag is appended at most once.
				if ((value=paramTable.get("quickChipOption"))!=null) { // quick chip option
					String temp = HexUtil.toTlv(value, "DF8356");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid quickChipOption"); return; }
					dataToSend += temp;
				} else if ((value=paramTable.get("disableQuickChip"))!=null) { // disable quick chip
					String temp = HexUtil.toTlv(value, "DF8356");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid disableQuickChip"); return; }
					dataToSend += temp;
				}
				// Unlike most keys above, a rejected value for this key and the next two reports
				// an empty message.
				if ((value=paramTable.get("qrCodeData"))!=null) { // QR code data
					String temp = HexUtil.toTlv(value, "DF851F");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, ""); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("terminalCapabilities"))!=null) { // TerminalCapabilities
					String temp = HexUtil.toTlv(value, "9F33");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, ""); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("terminalType"))!=null) {
					String temp = HexUtil.toTlv(value, "9F35");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, ""); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("pinBypass"))!=null) {
					String temp = HexUtil.toTlv(value, "DF8200");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid pinBypass"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("isMerchantChoiceRouting"))!=null) { // isMerchantChoiceRouting
					String temp = HexUtil.toTlv(value, "DF857E");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid isMerchantChoiceRouting"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("manualPanEntryOption"))!=null) { // manualPanEntryOption
					String temp = HexUtil.toTlv(value, "DF862C");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid manualPanEntryOption"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("isUSCommonDebit"))!=null) { // isUSCommonDebit
					String temp = HexUtil.toTlv(value, "DF857F");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid isUSCommonDebit"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("inputAmountOption"))!=null) { // inputAmountOption
					// The value is first converted by HexUtil.toTlv with Integer.class, and the
					// result is read as a hexadecimal number. For example, a result of "02" parses
					// to 2 and selects AMOUNT_AND_TIPS. The chosen enum, not the raw value, is
					// then encoded under DF851E. If the conversion returns null, the key adds
					// nothing and raises no error.
					String temp = HexUtil.toTlv(value, Integer.class);
					if (temp!=null) {
						int option = Integer.parseInt(temp, 16);
						
						CardReaderListener.AmountInputCode amountInputCode = null;
						if (option == 0) {
							amountInputCode = CardReaderListener.AmountInputCode.AMOUNT_ONLY;
						} else if (option == 1) {
							amountInputCode = CardReaderListener.AmountInputCode.AMOUNT_AND_CASHBACK;
						} else if (option == 2) {
							amountInputCode = CardReaderListener.AmountInputCode.AMOUNT_AND_TIPS;
						} else if (option == 3) {
							amountInputCode = CardReaderListener.AmountInputCode.AMOUNT_AND_TIPS_IN_PERCENTAGE;
						}
						
						// Only options 0 to 3 produce an enum value. Any other number leaves
						// amountInputCode null, fails this test and reports invalid
						// amountInputType.
						if (amountInputCode==CardReaderListener.AmountInputCode.AMOUNT_ONLY || amountInputCode==CardReaderListener.AmountInputCode.AMOUNT_AND_TIPS || amountInputCode==CardReaderListener.AmountInputCode.AMOUNT_AND_TIPS_IN_PERCENTAGE || amountInputCode==CardReaderListener.AmountInputCode.AMOUNT_AND_CASHBACK) {
							temp = HexUtil.toTlv(amountInputCode, "DF851E");
							if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid amountInputType"); return; }
							dataToSend += temp;
						} else {
							listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid amountInputType");
							return;
						}
					}
				}
				
				// An options array is flattened into up to three numbered keys in paramTable,
				// which the tipsAmount blocks below then encode. The old numbered entries are
				// removed first. For example, a tipsAmount3 passed directly is dropped when the
				// array supplies only two values.
				if (paramTable.containsKey("tipsAmountOptions")) {
					Object tipsAmountOptionsObject = paramTable.get("tipsAmountOptions");
					// A non-array value is rejected here. The cast below needs an array of
					// references, so a primitive array such as int[] passes this test, throws
					// ClassCastException and ends in the catch.
					if (!tipsAmountOptionsObject.getClass().isArray()) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tipsAmountOptions");
						return;
					} else {
						Object[] tipsAmountOptions = (Object[])tipsAmountOptionsObject;
						if (tipsAmountOptions.length == 0) {
							listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tipsAmountOptions");
							return;
						} else {
							paramTable.remove("tipsAmount1");
							paramTable.remove("tipsAmount2");
							paramTable.remove("tipsAmount3");
							
							int index = 0;
							// Empty strings are skipped and do not take a slot. The first three
							// remaining elements fill tipsAmount1, tipsAmount2 and tipsAmount3 in
							// order, and later elements are ignored. Example: {"", "1.00", "2.00",
							// "3.00", "4.00"} gives tipsAmount1 "1.00", tipsAmount2 "2.00" and
							// tipsAmount3 "3.00", and "4.00" is dropped.
							for (int j=0; j<tipsAmountOptions.length; j++) {
								if (tipsAmountOptions[j] != null && tipsAmountOptions[j] instanceof String && ((String)tipsAmountOptions[j]).equalsIgnoreCase("")) {
									// empty option. do nothing
								} else {	
									if (index == 0) {
										paramTable.put("tipsAmount1", tipsAmountOptions[j]);
										index++;
									} else if (index == 1) {
										paramTable.put("tipsAmount2", tipsAmountOptions[j]);
										index++;
									} else if (index == 2) {
										paramTable.put("tipsAmount3", tipsAmountOptions[j]);
										index++;
									}
								}
							}
							
							// An array holding only empty strings leaves index at 0 and is
							// rejected the same way as an empty array.
							if (index == 0) {
								listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tipsAmountOptions");
								return;
							}
						}
					}
				}

				// Each tip amount is encoded with the shared currencyCode and currencyExponent by
				// the five-argument toTlv, which also writes a status code. Here only codes 2, 4,
				// 5 and 6 have their own messages, and any other null result reports "invalid tips
				// amount".
				value = paramTable.get("tipsAmount1");
				if (value!=null) { // tipping amount
					int[] status = new int[] { 0 };
					String temp = HexUtil.toTlv(value, "DF852D", paramTable.get("currencyCode"), paramTable.get("currencyExponent"), status);
					
					if (temp == null && status[0]==2) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyCode is missing");
						return;
					} else if (temp == null && status[0]==4) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid currencyExponent");
						return;
					} else if (temp == null && status[0]==5) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyExponent is out of range");
						return;
					} else if (temp == null && status[0]==6) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips amount pattern");
						return;
					} else if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips amount");
						return;
					}
					dataToSend += temp;
				}

				// Each slot is checked on its own, so a tipsAmount2 passed directly is encoded
				// even when tipsAmount1 is absent.
				value = paramTable.get("tipsAmount2");
				if (value!=null) { // tipping amount
					int[] status = new int[] { 0 };
					String temp = HexUtil.toTlv(value, "DF852E", paramTable.get("currencyCode"), paramTable.get("currencyExponent"), status);
					
					if (temp == null && status[0]==2) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyCode is missing");
						return;
					} else if (temp == null && status[0]==4) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid currencyExponent");
						return;
					} else if (temp == null && status[0]==5) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyExponent is out of range");
						return;
					} else if (temp == null && status[0]==6) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips amount pattern");
						return;
					} else if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips amount");
						return;
					}
					dataToSend += temp;
				}
				
				value = paramTable.get("tipsAmount3");
				if (value!=null) { // tipping amount
					int[] status = new int[] { 0 };
					String temp = HexUtil.toTlv(value, "DF852F", paramTable.get("currencyCode"), paramTable.get("currencyExponent"), status);
					
					if (temp == null && status[0]==2) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyCode is missing");
						return;
					} else if (temp == null && status[0]==4) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid currencyExponent");
						return;
					} else if (temp == null && status[0]==5) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyExponent is out of range");
						return;
					} else if (temp == null && status[0]==6) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips amount pattern");
						return;
					} else if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips amount");
						return;
					}
					dataToSend += temp;
				}
				
				// Percentage options are flattened the same way, into tipsPercentage1 to
				// tipsPercentage3, with the same rules for empty strings, extra elements and
				// arrays with nothing usable.
				if (paramTable.containsKey("tipsPercentageOptions")) {
					Object tipsAmountOptionsObject = paramTable.get("tipsPercentageOptions");
					if (!tipsAmountOptionsObject.getClass().isArray()) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tipsPercentageOptions");
						return;
					} else {
						Object[] tipsAmountOptions = (Object[])tipsAmountOptionsObject;
						if (tipsAmountOptions.length == 0) {
							listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tipsPercentageOptions");
							return;
						} else {
							paramTable.remove("tipsPercentage1");
							paramTable.remove("tipsPercentage2");
							paramTable.remove("tipsPercentage3");
							
							int index = 0;
							for (int j=0; j<tipsAmountOptions.length; j++) {
								if (tipsAmountOptions[j] != null && tipsAmountOptions[j] instanceof String && ((String)tipsAmountOptions[j]).equalsIgnoreCase("")) {
									// empty option. do nothing
								} else {	
									if (index == 0) {
										paramTable.put("tipsPercentage1", tipsAmountOptions[j]);
										index++;
									} else if (index == 1) {
										paramTable.put("tipsPercentage2", tipsAmountOptions[j]);
										index++;
									} else if (index == 2) {
										paramTable.put("tipsPercentage3", tipsAmountOptions[j]);
										index++;
									}
								}
							}
							
							if (index == 0) {
								listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tipsPercentageOptions");
								return;
							}
						}
					}
				}

				// Percentages are encoded without currency data, so no status code is read. A
				// rejected value in any of the three slots gives the same "invalid tips
				// percentage" message.
				value = paramTable.get("tipsPercentage1");
				if (value!=null) {
					String temp = HexUtil.toTlv(value, "DF8542");
					if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips percentage");
						return;
					}
					dataToSend += temp;
				}

				value = paramTable.get("tipsPercentage2");
				if (value!=null) { 
					String temp = HexUtil.toTlv(value, "DF8543");
					if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips percentage");
						return;
					}
					dataToSend += temp;
				}
				
				value = paramTable.get("tipsPercentage3");
				if (value!=null) { 
					String temp = HexUtil.toTlv(value, "DF8544");
					if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips percentage");
						return;
					}
					dataToSend += temp;
				}
				
				// Cashback options are flattened the same way into cashback1 to cashback3. These
				// keys are separate from the cashbackAmount key, which was encoded with the amount
				// earlier.
				if (paramTable.containsKey("cashbackAmountOptions")) {
					Object cashbackAmountOptionsObject = paramTable.get("cashbackAmountOptions");
					if (!cashbackAmountOptionsObject.getClass().isArray()) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid cashbackAmountOptions");
						return;
					} else {
						Object[] cashbackAmountOptions = (Object[])cashbackAmountOptionsObject;
						if (cashbackAmountOptions.length == 0) {
							listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid cashbackAmountOptions");
							return;
						} else {
							paramTable.remove("cashback1");
							paramTable.remove("cashback2");
							paramTable.remove("cashback3");
							
							int index = 0;
							for (int j=0; j<cashbackAmountOptions.length; j++) {
								if (cashbackAmountOptions[j] != null && cashbackAmountOptions[j] instanceof String && ((String)cashbackAmountOptions[j]).equalsIgnoreCase("")) {
									// empty option. do nothing
								} else {	
									if (index == 0) {
										paramTable.put("cashback1", cashbackAmountOptions[j]);
										index++;
									} else if (index == 1) {
										paramTable.put("cashback2", cashbackAmountOptions[j]);
										index++;
									} else if (index == 2) {
										paramTable.put("cashback3", cashbackAmountOptions[j]);
										index++;
									}
								}
							}
							
							if (index == 0) {
								listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid cashbackAmountOptions");
								return;
							}
						}
					}
				}
				
				// Cashback slots are encoded like the tip amounts, with currencyCode and
				// currencyExponent and the same status codes, under DF8558, DF8559 and DF855A.
				value = paramTable.get("cashback1");
				if (value!=null) { 
					int[] status = new int[] { 0 };
					String temp = HexUtil.toTlv(value, "DF8558", paramTable.get("currencyCode"), paramTable.get("currencyExponent"), status);
					
					if (temp == null && status[0]==2) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyCode is missing");
						return;
					} else if (temp == null && status[0]==4) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid currencyExponent");
						return;
					} else if (temp == null && status[0]==5) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyExponent is out of range");
						return;
					} else if (temp == null && status[0]==6) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid cashback pattern");
						return;
					} else if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid cashback");
						return;
					}
					dataToSend += temp;
				}
				
				value = paramTable.get("cashback2");
				if (value!=null) { 
					int[] status = new int[] { 0 };
					String temp = HexUtil.toTlv(value, "DF8559", paramTable.get("currencyCode"), paramTable.get("currencyExponent"), status);
					
					if (temp == null && status[0]==2) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyCode is missing");
						return;
					} else if (temp == null && status[0]==4) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid currencyExponent");
						return;
					} else if (temp == null && status[0]==5) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyExponent is out of range");
						return;
					} else if (temp == null && status[0]==6) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid cashback pattern");
						return;
					} else if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid cashback");
						return;
					}
					dataToSend += temp;
				}
				
				value = paramTable.get("cashback3");
				if (value!=null) { 
					int[] status = new int[] { 0 };
					String temp = HexUtil.toTlv(value, "DF855A", paramTable.get("currencyCode"), paramTable.get("currencyExponent"), status);
					
					if (temp == null && status[0]==2) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyCode is missing");
						return;
					} else if (temp == null && status[0]==4) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid currencyExponent");
						return;
					} else if (temp == null && status[0]==5) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyExponent is out of range");
						return;
					} else if (temp == null && status[0]==6) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid cashback pattern");
						return;
					} else if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid cashback");
						return;
					}
					dataToSend += temp;
				}
				
				if ((value=paramTable.get("otherAmountOption"))!=null) {
					String temp = HexUtil.toTlv(value, "DF856E");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid otherAmountOption"); return; }
					dataToSend += temp;
				}
				// tipEligibleAmount uses the currency-aware encoding, like the tip and cashback
				// slots. It reports its own pattern message for status 6.
				if ((value=paramTable.get("tipEligibleAmount"))!=null) { // payment eligible amount for tipping
					int[] status = new int[] { 0 };
					String temp = HexUtil.toTlv(value, "DF8928", paramTable.get("currencyCode"), paramTable.get("currencyExponent"), status);
					
					if (temp == null && status[0]==2) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyCode is missing");
						return;
					} else if (temp == null && status[0]==4) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid currencyExponent");
						return;
					} else if (temp == null && status[0]==5) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "currencyExponent is out of range");
						return;
					} else if (temp == null && status[0]==6) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tips eligible amount pattern");
						return;
					} else if (temp == null) {
						listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid tipEligibleAmount");
						return;
					}
					dataToSend += temp;
				}
				
				// The last three keys are plain tagged values, appended just before the terminal
				// data.
				if ((value=paramTable.get("domesticDebitPriority"))!=null) { // domestic debit priority
					String temp = HexUtil.toTlv(value, "DF8925");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid domesticDebitPriority"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("applicationSelection"))!=null) { // AID selection
					String temp = HexUtil.toTlv(value, "DF8927");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid applicationSelection"); return; }
					dataToSend += temp;
				}
				if ((value=paramTable.get("domesticDebitAIDList"))!=null) { // domestic debit AID list
					String temp = HexUtil.toTlv(value, "DF8926");
					if (temp == null) { listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "invalid domesticDebitAIDList"); return; }
					dataToSend += temp;
				}

				// Terminal data from the listener is appended after all caller parameters. An
				// exception thrown while it is fetched is handled by the same catch.
				dataToSend += listener.getTerminalData();
			} catch (Exception e) {
				// No APDU is sent and no CommandState flags are reset on this path. pendingData,
				// however, may already have been cleared by the amount branch.
				listener.onError(CardReaderListener.ErrorCode2.INPUT_INVALID, "");
				return;
			}
			
			// send the start EMV command
			if (CommandState.pendingData!=null && !CommandState.pendingData.equals("")) {
				CommandState.pendingData = "";
			}
			// The state machine receives START_EMV before the APDU goes out. The abort, waiting
			// and retry fields are then reset so values left by an earlier command do not carry
			// into this one.
			listener.session.getState().dispatch(DeviceStateMachine.EmvEvent.START_EMV);
			CommandState.aborted = false;
			CommandState.waiting = false;
			sender.reset();
			CommandState.retryCount = 0;
			// The hex payload becomes the APDU data through EmvTlvUtil.hexToBytes, with both
			// parameter bytes 0. The APDU is kept in the static pendingApdu field, and that same
			// object is handed to the sender.
			CommandState.pendingApdu = new ApduCommand(CommandCode.START_EMV, (byte)0x00, (byte)0x00, EmvTlvUtil.hexToBytes(dataToSend));
			sender.send(CommandState.pendingApdu);
		}
	}
}
