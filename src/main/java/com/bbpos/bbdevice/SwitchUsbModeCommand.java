/*
 * Queues a SWITCH_USB_MODE APDU whose form depends on the current connection: over USB it sets
 * mode 1 and sends a one-byte DF824A TLV of 00, otherwise it sets mode 0 and sends no data.
 */
package com.bbpos.bbdevice;

class SwitchUsbModeCommand extends CommandBase {
  public SwitchUsbModeCommand(CardReaderListener mCardReaderListener, CommandState mState,CommandConfig mConfig) {
    super(mCardReaderListener, mState, mConfig);
  }

  public void execute() {
    synchronized (state.lock) {
      if (!state.isConnected()) { return; }
      
      CommandState.retryCount = 0;
  
      if (state.getConnectionType() == CardReaderListener.ConnectionType.USB) {
        state.mode = 1;
        // Both branches update mode and clear extra under the lock before the command is queued.
        state.extra = null;
  
        String data = "DF824A" + EmvTlvUtil.encodeTlvLength(1) + "00";
        CommandState.command = new ApduCommand(CommandCode.SWITCH_USB_MODE, (byte)0x00, (byte)0x00, EmvTlvUtil.hexToBytes(data));
      } else {
        state.mode = 0;
        state.extra = null;
  
        CommandState.command = new ApduCommand(CommandCode.SWITCH_USB_MODE, (byte)0x00, (byte)0x00, null);
      }
  
      sender.enqueue(CommandState.command );
    }
  }
}
