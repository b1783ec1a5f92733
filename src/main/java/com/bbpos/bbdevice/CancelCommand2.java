/*
 * Sends a cancel request to the reader: under the shared state lock, and only while connected, it
 * resets the retry count and queues a CANCEL APDU with no data.
 */
package com.bbpos.bbdevice;

class CancelCommand2 extends CommandBase {
  public CancelCommand2(CardReaderListener mCardReaderListener, CommandState mState,CommandConfig mConfig) {
    super(mCardReaderListener, mState, mConfig);
  }

  public void execute() {
    synchronized(state.lock){
      if (!state.isConnected()) { return; }
  
      CommandState.retryCount = 0;
      CommandState.command = new ApduCommand(CommandCode.CANCEL, (byte)0x00, (byte)0x00, null);
      sender.enqueue(CommandState.command );
    }
  }
}
