/*
 * Queues a SET_CARD_READER_OPTIONS APDU listing a fixed set of tags inside a DF0A container, and
 * records the enable flag in shared static state.
 */
package com.bbpos.bbdevice;

class SetCardReaderOptionsCommand extends CommandBase {
  public SetCardReaderOptionsCommand(CardReaderListener mCardReaderListener, CommandState mState,CommandConfig mConfig) {
    super(mCardReaderListener, mState, mConfig);
  }

  public void setOptions(boolean enable) {
    synchronized(state.lock){
      if (!state.isConnected()) { return; }
      
      // Only tag names are listed, with no lengths or values: twelve 3-byte tags make 72 hex
      // characters, so the DF0A length below is 36.
      String data = "DF871E" + "DF8712";
      data += "DF8713";
      data += "DF8714";
      data += "DF8715";
      data += "DF8716";
      data += "DF8717";
      data += "DF8718";
      data += "DF8719";
      data += "DF8645";
      data += "DF871F";
      data += "DF8551";
  
      data = "DF0A" + EmvTlvUtil.encodeTlvLength(data.length()/2) + data;
  
      CommandState.retryCount = 0;
      // The flag is not part of the payload; it is only stored in CommandState.
      CommandState.cardReaderOptions = enable;
  
      CommandState.command = new ApduCommand(CommandCode.SET_CARD_READER_OPTIONS, (byte)0x00, (byte)0x00, EmvTlvUtil.hexToBytes(data));
      sender.enqueue(CommandState.command );
    }
  }
}
