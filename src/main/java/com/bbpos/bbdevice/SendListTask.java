/*
 * Packs a target, an argument and an opcode so that one of ten static calls can run later, with
 * each branch casting the two objects to its own types. Opcodes 0 to 5 all take an
 * EmvSwipeController target with differing argument types, while the rest use a
 * HeadsetPlugReceiver, a pair of Strings or nested BBDeviceController types.
 */
package com.bbpos.bbdevice;

import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Hashtable;

public final class SendListTask implements Runnable {
    public final Object argument;
    public final int opcode;
    public final Object target;
    /**
     * Constructor order is target, opcode, argument. No types are checked here, so a mismatch
     * throws ClassCastException only inside run().
     */
    public SendListTask(Object target, int opcode, Object argument) {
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
                EmvSwipeController.T((EmvSwipeController) target, (byte[]) argument);
                return;
            case 1:
                EmvSwipeController.m0((EmvSwipeController) target, (AudioManager) argument);
                return;
            case 2:
                EmvSwipeController.G((EmvSwipeController) target, (Capk) argument);
                return;
            case 3:
                EmvSwipeController.c0((EmvSwipeController) target, (ArrayList) argument);
                return;
            case 4:
                EmvSwipeController.t((EmvSwipeController) target, (String) argument);
                return;
            case 5:
                EmvSwipeController.c((EmvSwipeController) target, (Hashtable) argument);
                return;
            case 6:
                EmvSwipeController.HeadsetPlugReceiver.a((EmvSwipeController.HeadsetPlugReceiver) target, (AudioManager) argument);
                return;
            case 7:
                // Here both objects are Strings, the target included.
                KeyTableA.b((String) target, (String) argument);
                return;
            case 8:
                BBDeviceController.X0((BBDeviceController.PinEntryResult) target, (Hashtable) argument);
                return;
            // Opcode 9 and any unlisted value cast the target to BBDeviceController.Error and the
            // argument to String.
            default:
                BBDeviceController.R((BBDeviceController.Error) target, (String) argument);
                return;
        }
    }
}
