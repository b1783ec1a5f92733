package com.bbpos.bbdevice;

import android.bluetooth.BluetoothDevice;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds fourteen handlers behind one object slot; the selector picks the handler and fixes the
 * type the object must have, and a wrong pairing throws ClassCastException in run().
 */
public final class ObjectSwitchTask implements Runnable {

    public final Object object;
    public final int selector;

    public ObjectSwitchTask(int i, Object obj) {
        selector = i;
        object = obj;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ConnectionHandler.process((ConnectionHandler) object);
                break;
            case 1:
                CardReaderListener.updateAudio((AudioManager) object);
                break;
            case 2:
                SessionHandler.SessionEvent.process((SessionHandler.SessionEvent) object);
                break;
            case 3:
                AudioDataReceiver.process((AudioDataReceiver) object);
                break;
            case 4:
                ErrorCodes.CoreListenerEvent.process((ErrorCodes.CoreListenerEvent) object);
                break;
            case 5:
                EmvSwipeController.postCardEntryMode((EmvSwipeController2.CardEntryMode) object);
                break;
            case 6:
                EmvSwipeController.postArrayList((ArrayList) object);
                break;
            case 7:
                EmvSwipeController.postList((List) object);
                break;
            case 8:
                EmvSwipeController.postBatteryLevel((EmvSwipeController2.BatteryLevel) object);
                break;
            case 9:
                // Casts to a byte array, so the object must be a byte[], not a boxed or wrapped
                // form.
                EmvSwipeController.postBytes((byte[]) object);
                break;
            case 10:
                BBDeviceController.notifyCheckCardMode((BBDeviceController.CheckCardMode) object);
                break;
            case 11:
                BBDeviceController.notifyAudioAutoConfigError((BBDeviceController.AudioAutoConfigError) object);
                break;
            case 12:
                BBDeviceController.notifyBluetoothDeviceUpdate((BluetoothDevice) object);
                break;
            // Selector 13 and every value outside 0..12 are read as a DisplayPromptResult.
            default:
                BBDeviceController.notifyDisplayPromptResult((BBDeviceController.DisplayPromptResult) object);
                break;
        }
    }
}
