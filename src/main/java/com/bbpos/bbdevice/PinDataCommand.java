/*
 * Builds an ENCRYPTED_PIN_DATA APDU from optional Hashtable entries and queues it while connected.
 * Each entry that is present is turned into a TLV by HexUtil.toTlv and appended in a fixed order:
 * pin, pan, randomNumber, encPinKey, encDataKey, encMacKey. The first entry that converts to null,
 * or any exception, reports INPUT_INVALID and returns before anything is sent, so fields already
 * appended are dropped.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

class PinDataCommand extends CommandBase {
  public PinDataCommand(CardReaderListener mCardReaderListener, CommandState mState,CommandConfig mConfig) {
    super(mCardReaderListener, mState, mConfig);
  }

  public void sendEncryptedPin(Hashtable<String, Object> params) {
    synchronized(state.lock){
      if (!state.isConnected()) { return; }
      // Stays empty when params is null or holds none of the keys; the command is then sent with
      // an empty payload string.
      String data = "";
      try {
        if (params != null) {
          // Absent keys are skipped; a Hashtable cannot hold null values, so null here only means
          // the key is missing.
          Object tmp = params.get("pin");
          if(tmp != null) {
            // A null result counts as an unconvertible value and aborts the whole command.
            tmp = HexUtil.toTlv(tmp, "DF28");
            if (tmp == null) {
              listener.reportError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid pin");
              return;
            }
            data += (String) tmp;
          }
  
          tmp = params.get("pan");
          if(tmp != null) {
            tmp = HexUtil.toTlv(tmp, "DF03");
            if (tmp == null) {
              listener.reportError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid pan");
              return;
            }
            data += (String) tmp;
          }
  
          tmp = params.get("randomNumber");
          if(tmp != null) {
            tmp = HexUtil.toTlv(tmp, "CA");
            if (tmp == null) {
              listener.reportError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid randomNumber");
              return;
            }
            data += (String) tmp;
          }
  
          tmp = params.get("encPinKey");
          if(tmp != null) {
            tmp = HexUtil.toTlv(tmp, "DF8254");
            if (tmp == null) {
              listener.reportError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encPinKey");
              return;
            }
            data += (String) tmp;
          }
  
          tmp = params.get("encDataKey");
          if(tmp != null) {
            tmp = HexUtil.toTlv(tmp, "DF8255");
            if (tmp == null) {
              listener.reportError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encDataKey");
              return;
            }
            data += (String) tmp;
          }
  
          tmp = params.get("encMacKey");
          if(tmp != null) {
            tmp = HexUtil.toTlv(tmp, "DF8256");
            if (tmp == null) {
              listener.reportError(CardReaderListener.ErrorCode2.INPUT_INVALID, "Invalid encMacKey");
              return;
            }
            data += (String) tmp;
          }
        }
      } catch (Exception e) {
        // The exception's text becomes the error message, for example a ClassCastException if
        // toTlv returns something other than a String.
        listener.reportError(CardReaderListener.ErrorCode2.INPUT_INVALID, "" + e.toString());
        return;
      }
  
      CommandState.retryCount = 0;
      CommandState.command = new ApduCommand(CommandCode.ENCRYPTED_PIN_DATA, (byte)0x00, (byte)0x00, EmvTlvUtil.hexToBytes(data));
      sender.enqueue(CommandState.command );
    }
  }
}
