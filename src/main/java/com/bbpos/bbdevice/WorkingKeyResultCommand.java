/*
 * Builds the PIN entry outcome from one reply. The DE return code decides success or failure, and
 * the CE, DF05, CA and DF5C values go to onReturnPinResult in a Hashtable. Return code 1 sends
 * only an optional error message, and other codes or bad hex report UNKNOWN. A missing return code
 * falls back to judging success by whether a CE value is present.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;
import java.util.List;

class WorkingKeyResultCommand extends BaseCommand {
    public WorkingKeyResultCommand(CardReaderListener listener, CommandState commandState, CommandConfig commandConfig) {
        super(listener, commandState, commandConfig);
    }

    @Override
    public void process(List<Tlv> tlvList, boolean isHistoricData) {
        String ret = TlvUtil.find(tlvList, "DE").value;
        String encPinBlock = TlvUtil.find(tlvList, "CE").value;
        String ksn = TlvUtil.find(tlvList, "DF05").value;
        String randomNumber = TlvUtil.find(tlvList, "CA").value;
        String encryptedWorkingKey = TlvUtil.find(tlvList,"DF5C").value;
        String errorMessage = TlvUtil.find(tlvList,"DF822D").value;

        boolean result = false;
        if(ret!=null){
            try {
                int retValue = Integer.parseInt(ret, 16);
                switch (retValue) {
                    case 0x00:
                        result = true;
                        break;
                    case 0x01:
                        result = false;
                        // Return code 1 ends early with a map holding at most the decoded error
                        // message and none of the key fields.
                        Hashtable<String, String> pinErrorResult = new Hashtable<String, String>();
                        if(errorMessage!=null){
                            pinErrorResult.put("errorMessage", EmvTlvUtil.hexToString(errorMessage));
                        }
                        listener.onReturnPinResult(false, pinErrorResult);
                        return;
                    default:
                        listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
                        return;
                }
            } catch (Exception e) {
                listener.onError(CardReaderListener.ErrorCode2.UNKNOWN,"");
                return;
            }
        }
        // Result is false here only when DE was absent, and a CE value then counts as success on
        // its own.
        if(result == false && encPinBlock != null){
            result = true;
        }

        Hashtable<String, String> pinResult;
        // Missing fields become empty strings, because Hashtable rejects null values, and callers
        // get all four keys.
        if(encPinBlock == null){
            encPinBlock = "";
        }
        if(ksn == null){
            ksn = "";
        }
        if(randomNumber == null){
            randomNumber = "";
        }
        if(encryptedWorkingKey == null){
            encryptedWorkingKey = "";
        }
        pinResult = new Hashtable<String, String>();
        pinResult.put("epb", encPinBlock);
        pinResult.put("ksn", ksn);
        pinResult.put("randomNumber", randomNumber);
        pinResult.put("encWorkingKey", encryptedWorkingKey);
        // An error message overrides any success: with DF822D present the result is false even for
        // return code 0, and the message is decoded from hex into the map.
        if(errorMessage!=null){
            pinResult.put("errorMessage", EmvTlvUtil.hexToString(errorMessage));
            result = false;
        }
        listener.onReturnPinResult(result, pinResult);
    }

}
