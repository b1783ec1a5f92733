/*
 * Queues a PIN_ENTRY_SETTING APDU whose single TLV, tag DF73, holds the byte 00;
 * EnablePinEntryCommand sends the same frame with 01 instead.
 */
package com.bbpos.bbdevice;

class DisablePinEntryCommand extends CommandBase {
  public DisablePinEntryCommand(CardReaderListener mCardReaderListener, CommandState mState,CommandConfig mConfig) {
    super(mCardReaderListener, mState, mConfig);
  }

  public void execute() {
    synchronized(state.lock){
      if (!state.isConnected()) { return; }
      
      // The value "00" is one byte, so the length is fixed at 1.
      String data = "DF73" + EmvTlvUtil.encodeTlvLength(1) + "00";
    
      CommandState.retryCount = 0;
      CommandState.command = new ApduCommand(CommandCode.PIN_ENTRY_SETTING, (byte)0x00, (byte)0x00, EmvTlvUtil.hexToBytes(data));
      sender.enqueue(CommandState.command );
    }
  }
}
