/*
 * Defers one of twelve static calls built from an untyped target and a Serializable payload, both
 * cast per opcode in run(). Byte arrays, Strings and Hashtables all implement Serializable, so the
 * one payload field can hold any of them. The targets are nested controller types, CommandConfig,
 * CommandResponseHandler and, for opcode 7, a String.
 */
package com.bbpos.bbdevice;

import java.io.Serializable;
import java.util.Hashtable;

public final class SerializableDispatcher implements Runnable {
    public final int opcode;
    public final Serializable payload;
    public final Object target;
    /**
     * Constructor order is target, payload, opcode. Types are checked only by the casts in run(),
     * so a payload that fits the field but not the branch, such as a String sent with opcode 2,
     * throws ClassCastException there.
     */
    public SerializableDispatcher(Object target, Serializable payload, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final Serializable payload = this.payload;
        final Object target = this.target;
        switch (opcode) {
            case 0:
                CommandConfig.c((CommandConfig) target, (byte[]) payload);
                return;
            case 1:
                EmvSwipeController.i0((EmvSwipeController2.ResultStatus) target, (String) payload);
                return;
            case 2:
                EmvSwipeController.a0((EmvSwipeController2.TransactionResult2) target, (Hashtable) payload);
                return;
            case 3:
                EmvSwipeController.n1((EmvSwipeController2.SettingResult) target, (String) payload);
                return;
            case 4:
                EmvSwipeController.m1((EmvSwipeController2.SwipeStatus) target, (Hashtable) payload);
                return;
            case 5:
                EmvSwipeController.n0((EmvSwipeController) target, (Hashtable) payload);
                return;
            case 6:
                EmvSwipeController.v0((EmvSwipeController2.CardDetectionStatus) target, (Hashtable) payload);
                return;
            // Opcode 7 casts both values to String, the target as well as the payload.
            case 7:
                KeyTableA.c((String) target, (String) payload);
                return;
            case 8:
                CommandResponseHandler.reportTextTo((CommandResponseHandler) target, (String) payload);
                return;
            case 9:
                BBDeviceController.j((BBDeviceController.VASResult) target, (Hashtable) payload);
                return;
            case 10:
                BBDeviceController.I1((BBDeviceController.CheckCardResult) target, (Hashtable) payload);
                return;
            // Opcode 11 and every value above 10 or below 0 treat the pair as an
            // NfcDetectCardResult and a Hashtable.
            default:
                BBDeviceController.m0((BBDeviceController.NfcDetectCardResult) target, (Hashtable) payload);
                return;
        }
    }
}
