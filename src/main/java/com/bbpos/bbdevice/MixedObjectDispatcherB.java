/*
 * Stores a target object, an argument object and an opcode, and in run() casts both to the types
 * the chosen branch needs before making one of thirteen static calls. Targets range over
 * CardReaderListener, CommandState, CoreListenerEvent, CommandQueue2 and nested types of the two
 * controllers; arguments range over AudioManager, byte arrays, BluetoothGatt, Hashtables and
 * Strings. Opcodes 0 to 11 are explicit, and every other value treats the pair as a
 * BBDeviceController and a Hashtable.
 */
package com.bbpos.bbdevice;

import android.bluetooth.BluetoothGatt;
import android.media.AudioManager;

import java.util.Hashtable;

public final class MixedObjectDispatcherB implements Runnable {
    public final Object argument;
    public final int opcode;
    public final Object target;
    /**
     * Types are not checked here. A wrong pairing surfaces as ClassCastException when run()
     * executes, while null passes every cast unchanged.
     */
    public MixedObjectDispatcherB(Object target, int opcode, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final Object target = this.target;
        final Object argument = this.argument;
        // Opcodes 1 and 8 both take a byte array but cast the target to different classes, so
        // swapping them fails at run time.
        switch (opcode) {
            case 0:
                CardReaderListener.h((CardReaderListener) target, (AudioManager) argument);
                return;
            case 1:
                CommandState.c((CommandState) target, (byte[]) argument);
                return;
            case 2:
                CoreListenerEvent.c((CoreListenerEvent) target, (BluetoothGatt) argument);
                return;
            case 3:
                EmvSwipeController.j0((EmvSwipeController) target, (Hashtable) argument);
                return;
            case 4:
                EmvSwipeController.v1((BBDeviceController.PowerSource) target, (BBDeviceController.BatteryStatus) argument);
                return;
            case 5:
                EmvSwipeController.k((EmvSwipeController2.VasResult) target, (Hashtable) argument);
                return;
            case 6:
                EmvSwipeController.E0((EmvSwipeController2.ErrorCode2) target, (String) argument);
                return;
            case 7:
                EmvSwipeController.u0((EmvSwipeController2.DisplayMessage) target, (String) argument);
                return;
            case 8:
                CommandQueue2.b((CommandQueue2) target, (byte[]) argument);
                return;
            case 9:
                BBDeviceController.x1((BBDeviceController.SPoCError) target, (String) argument);
                return;
            case 10:
                BBDeviceController.S1((BBDeviceController.PhoneEntryResult) target, (String) argument);
                return;
            case 11:
                BBDeviceController.D0((BBDeviceController.AmountInputResult) target, (Hashtable) argument);
                return;
            // Opcode 12 and any unlisted value end here.
            default:
                BBDeviceController.G1((BBDeviceController) target, (Hashtable) argument);
                return;
        }
    }
}
