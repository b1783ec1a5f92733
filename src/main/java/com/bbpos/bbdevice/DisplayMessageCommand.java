/*
 * Queues a message-display APDU whose payload is one DF74 TLV carrying the caller's hex language
 * code, and does nothing when the reader is disconnected.
 */
package com.bbpos.bbdevice;

class DisplayMessageCommand extends CommandBase {
  public DisplayMessageCommand(CardReaderListener mCardReaderListener, CommandState mState,CommandConfig mConfig) {
    super(mCardReaderListener, mState, mConfig);
  }

  public void sendMessage(int messageIndex, String languageCode) {
    synchronized(state.lock){
      if (!state.isConnected()) { return; }
      
      // The length counts bytes at two hex characters each, so a 4-character code gives 2; a null
      // code throws NullPointerException.
      String data = "DF74" + EmvTlvUtil.encodeTlvLength(languageCode.length()/2) + languageCode;
  
      CommandState.retryCount = 0;
      // Only index 0 selects DISPLAY_MESSAGE; every other index, negatives included, selects
      // DISPLAY_MESSAGE_ALT.
      if (messageIndex == 0) {
        CommandState.command = new ApduCommand(CommandCode.DISPLAY_MESSAGE, (byte)0x00, (byte)0x00, EmvTlvUtil.hexToBytes(data));
      } else {
        CommandState.command = new ApduCommand(CommandCode.DISPLAY_MESSAGE_ALT, (byte)0x00, (byte)0x00, EmvTlvUtil.hexToBytes(data));
      }
      sender.enqueue(CommandState.command );
    }
  }
}
