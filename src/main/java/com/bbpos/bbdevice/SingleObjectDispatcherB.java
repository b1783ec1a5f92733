/*
 * Defers one of ten single-argument static calls, casting the stored object to the type its opcode
 * selects. Opcodes 0 to 2 and 5 reach helper classes, 3 and 4 reach EmvSwipeController, and 6
 * onward reach BBDeviceController.
 */
package com.bbpos.bbdevice;

import java.util.List;

public final class SingleObjectDispatcherB implements Runnable {
    public final int opcode;
    public final Object target;
    public SingleObjectDispatcherB(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final Object target = this.target;
        switch (opcode) {
            case 0:
                ScheduledTask2.a((ScheduledTask2) target);
                return;
            case 1:
                ErrorCodes.b((ErrorCodes) target);
                return;
            case 2:
                CoreListenerEvent.b((CoreListenerEvent) target);
                return;
            case 3:
                EmvSwipeController.K0((EmvSwipeController2.SettingResult) target);
                return;
            case 4:
                EmvSwipeController.e0((Capk) target);
                return;
            case 5:
                CommandQueue2.a((CommandQueue2) target);
                return;
            case 6:
                BBDeviceController.k2((BBDeviceController.PrintResult) target);
                return;
            case 7:
                // The cast is to a raw List, so the element types are not checked here.
                BBDeviceController.U0((List) target);
                return;
            case 8:
                BBDeviceController.u0((BBDeviceController.ManualPanEntryType) target);
                return;
            // Opcode 9 and any unlisted value cast the object to BatteryStatus.
            default:
                BBDeviceController.g((BBDeviceController.BatteryStatus) target);
                return;
        }
    }
}
