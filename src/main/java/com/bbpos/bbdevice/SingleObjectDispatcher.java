/*
 * Defers one of thirteen static calls that each take a single object, which run() casts to the
 * type the opcode selects. The opcode alone decides the cast, so the stored object must match it.
 */
package com.bbpos.bbdevice;

public final class SingleObjectDispatcher implements Runnable {
    public final int opcode;
    public final Object target;

    /**
     * The opcode comes before the object here. Nothing is checked until run(), where a wrong type
     * throws ClassCastException and null passes through to the callee.
     */
    public SingleObjectDispatcher(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final Object target = this.target;
        // Opcodes 0 to 4 and 6 go to helper classes, 5 goes to EmvSwipeController, and 7 onward go
        // to BBDeviceController.
        switch (opcode) {
            case 0:
                SessionHandler.SessionEvent.a((SessionHandler.SessionEvent) target);
                return;
            case 1:
                CommandConfig.b((CommandConfig) target);
                return;
            case 2:
                ScheduledTask.a((ScheduledTask) target);
                return;
            case 3:
                TimerHandler.a((TimerHandler) target);
                return;
            case 4:
                ErrorCodes.ErrorDetail.a((ErrorCodes.ErrorDetail) target);
                return;
            case 5:
                EmvSwipeController.E((BBDeviceController.ManualPanEntryType) target);
                return;
            case 6:
                CommandResponseHandler.handleNoData((CommandResponseHandler) target);
                return;
            case 7:
                BBDeviceController.H((BBDeviceController.PinEntrySource) target);
                return;
            case 8:
                BBDeviceController.A0((BBDeviceController.FunctionKey) target);
                return;
            case 9:
                BBDeviceController.c1((BBDeviceController.TransactionResult) target);
                return;
            case 10:
                BBDeviceController.l2((BBDeviceController.TerminalSettingStatus) target);
                return;
            case 11:
                BBDeviceController.z((BBDeviceController.ContactlessStatusTone) target);
                return;
            // Opcode 12 and any other unlisted value arrive here.
            default:
                BBDeviceController.a0((BBDeviceController.ContactlessStatus) target);
                return;
        }
    }
}
