/*
 * Sends one reset request under the state lock when the state is ready. Its form depends on the
 * serial-mode flag that CheckCardCommand sets. On a serial WisePOS Seven connection in serial
 * mode, it sends the length-prefixed serial check-card code under the serial reset code. Otherwise
 * it wraps the standard check-card code in the generic command code.
 */
package com.bbpos.bbdevice;

class ResetCommand extends CommandBase {
    public ResetCommand(CardReaderListener listener, CommandState state, CommandConfig sender) {
        super(listener, state, sender);
    }

    public void execute() {
        synchronized(state.lock) {
            if (!state.isReady()) return;

            ApduCommand cmd;
            // serial mode only for WisePOS Seven
            if (listener.getConnectionType() == CardReaderListener.ConnectionType.SERIAL &&
                BBDeviceController.getDeviceModel() == BBDeviceController.DeviceModel.WisePOS_SEVEN &&
                CommandState.serialMode) {
                // Serial mode is cleared before sending. A following reset therefore takes the
                // default branch unless a new check-card call sets the flag again.
                CommandState.serialMode = false;
                String cmdSerial = EmvTlvUtil.bytesToHex(CommandCode.CHECK_CARD_SERIAL_HEX);
                cmdSerial = "" + EmvTlvUtil.toEvenHexString(cmdSerial.length() / 2) + cmdSerial;
                CommandState.retryCount = 0;
                cmd = new ApduCommand(CommandCode.RESET_SERIAL_CODE, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(cmdSerial));
                CommandState.pendingCommand = cmd;
                sender.send(cmd);
            } else {
                String cmdDefault = EmvTlvUtil.bytesToHex(CommandCode.CHECK_CARD_HEX);
                cmdDefault = "" + EmvTlvUtil.toEvenHexString(cmdDefault.length() / 2) + cmdDefault;
                CommandState.retryCount = 0;
                cmd = new ApduCommand(CommandCode.COMMAND_CODE, (byte)0, (byte)0, EmvTlvUtil.hexToBytes(cmdDefault));
                CommandState.pendingCommand = cmd;
                sender.send(cmd);
            }
        }
    }
}
