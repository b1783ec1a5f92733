/*
 * Routes eleven different static calls through one Runnable by storing two untyped objects and
 * casting them per opcode in run(). Opcodes 0 to 9 each fix a target type and an argument type
 * across CardReaderListener, SessionHandler.SessionEvent, TimerHandler, EmvSwipeController and
 * BBDeviceController, and any other value treats the pair as a BBDeviceController and a String.
 * Nothing checks types at construction, so each opcode must be paired with matching objects.
 */
package com.bbpos.bbdevice;

import android.media.AudioManager;

import java.util.Hashtable;

public final class MixedObjectDispatcher implements Runnable {
    public final Object argument;
    public final int opcode;
    public final Object target;
    /**
     * Constructor order is target, opcode, argument. A mismatched pair fails only when run()
     * executes, with ClassCastException; null values pass any cast and reach the callee.
     */
    public MixedObjectDispatcher(Object target, int opcode, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final Object target = this.target;
        final Object argument = this.argument;
        switch (opcode) {
            case 0:
                CardReaderListener.b((CardReaderListener) target, (String) argument);
                return;
            case 1:
                CardReaderListener.c((CardReaderListener) target, (Hashtable) argument);
                return;
            case 2:
                SessionHandler.SessionEvent.c((SessionHandler.SessionEvent) target, (String) argument);
                return;
            case 3:
                TimerHandler.b((TimerHandler) target, (String) argument);
                return;
            case 4:
                EmvSwipeController.o1((EmvSwipeController2.SessionError) target, (String) argument);
                return;
            case 5:
                EmvSwipeController.F0((EmvSwipeController) target, (AudioManager) argument);
                return;
            case 6:
                EmvSwipeController.f1((EmvSwipeController2.TransactionResult2) target, (String) argument);
                return;
            case 7:
                BBDeviceController.E0((BBDeviceController.PowerSource) target, (BBDeviceController.BatteryStatus) argument);
                return;
            case 8:
                BBDeviceController.f((BBDeviceController.DisplayText) target, (String) argument);
                return;
            case 9:
                BBDeviceController.b1((BBDeviceController.SessionError) target, (String) argument);
                return;
            // Opcode 10 and every value outside 0 to 9 arrive here.
            default:
                BBDeviceController.j1((BBDeviceController) target, (String) argument);
                return;
        }
    }
}
