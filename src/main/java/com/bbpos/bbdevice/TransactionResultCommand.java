package com.bbpos.bbdevice;

import java.util.Hashtable;
import java.util.List;

/**
 * This class contains the methods to execute the transaction result command.
 */
class TransactionResultCommand extends BaseCommand {
	
	/**
	 * Constructor for TransactionResultCommand.
	 * @param cardReaderListener The CardReaderListener interface.
	 * @param commandState The CommandState object.
	 * @param commandConfig The CommandConfig object.
	 */
	public TransactionResultCommand(CardReaderListener cardReaderListener, CommandState commandState, CommandConfig commandConfig) {
		super(cardReaderListener, commandState, commandConfig);
	}
	
	/**
	 * Executes the TransactionResultCommand.
	 * @param tags The list of TLVs.
	 * @param triggeredByAddedDevice Not used by this command.
	 */
	public void execute(List<Tlv> tags, boolean triggeredByAddedDevice){
		
		Tlv tlv = null;
		String transactionResult = null;
		String cc = null;
		String errorMessage = null;
		
		tlv = TlvUtil.findTlv(tags, "DE");
		transactionResult = tlv.value;
		// The DF74 value is read but its result is not used
		tlv = TlvUtil.findTlv(tags, "DF74");
		EmvTlvUtil.nullToEmpty(tlv.value);
		tlv = TlvUtil.findTlv(tags, "DF8659");
		cc = EmvTlvUtil.nullToEmpty(tlv.value);
		tlv = TlvUtil.findTlv(tags, "DF822D");
		errorMessage = tlv.value;

		if(transactionResult != null){
			try {
				boolean isSuccess = false;
				// DE is parsed as hex, so "00" means success and "01" means failure. Another
				// value, such as "02", reports UNKNOWN and gives no result. Non-hex text throws
				// and is caught below.
				switch(Integer.parseInt(transactionResult, 16)){
					case 0:
						isSuccess = true;
						break;
					case 1:
						isSuccess = false;
						break;
					default:
						listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
						return;
				}
				
				Hashtable<String, String> decodeData = new Hashtable<String, String>();
				if(isSuccess){
					// A successful result carries only CC.
					decodeData.put("CC", cc);
				} else {
					// A failed result carries the error text decoded from hex, but only when
					// DF822D has a value. Otherwise the table is empty.
					if(errorMessage != null) decodeData.put("errorMessage", EmvTlvUtil.hexToString(errorMessage));
				}
				
				listener.onTransactionResult(isSuccess, decodeData);
			} catch (Exception e) {
				listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
			}
		} else {
			// Without a DE value no result is reported, only UNKNOWN.
			listener.onError(CardReaderListener.ErrorCode2.UNKNOWN, "");
		}

	}

				
}
