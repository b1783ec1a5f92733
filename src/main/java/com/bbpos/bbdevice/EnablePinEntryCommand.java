/*
 * Queues a PIN_ENTRY_SETTING APDU whose single TLV, tag DF73, holds the byte 01, the counterpart
 * of the 00 sent by DisablePinEntryCommand.
 */
package com.bbpos.bbdevice;

class EnablePinEntryCommand extends CommandBase {
  public EnablePinEntryCommand(CardReaderListener mCardReaderListener, CommandState mState,CommandConfig mConfig) {
    super(mCardReaderListener, mState, mConfig);
  }

  public void execute() {
    synchronized(state.lock){
      if (!state.isConnected()) { return; }
      
      // The value "01" is one byte, hence the fixed length of 1.
      String data = "DF73" + EmvTlvUtil.encodeTlvLength(1) + "01";
    
      CommandState.retryCount = 0;
      CommandState.command = new ApduCommand(CommandCode.PIN_ENTRY_SETTING, (byte)0x00, (byte)0x00, EmvTlvUtil.hexToBytes(data));
      sender.enqueue(CommandState.command );
    }
  }
}
