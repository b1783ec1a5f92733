/*
 * Carries one untyped Object, which run() casts to the type its selected target expects before
 * calling that static method. Selectors 0 to 5 feed handler and helper classes, 6 goes to
 * EmvSwipeController, 7 to CommandResponseHandler, and 8 upward plus any other value go to
 * BBDeviceController.
 */
package com.bbpos.bbdevice;

import android.bluetooth.BluetoothDevice;
import android.media.AudioManager;

import java.util.ArrayList;

public final class ObjectDispatchTask implements Runnable {

    public final Object object;
    public final int selector;

    /**
     * Nothing here checks that obj matches the selector. A mismatch, such as selector 1 with a
     * non-AudioManager object, fails with ClassCastException only when run() executes.
     */
    public ObjectDispatchTask(int i, Object obj) {
        selector = i;
        object = obj;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ConnectionHandler.dispatch((ConnectionHandler) object);
                break;
            case 1:
                CardReaderListener.AudioRouteHelper.configureAudio((AudioManager) object);
                break;
            case 2:
                CommandConfig.process((CommandConfig) object);
                break;
            case 3:
                PollingHandler.process((PollingHandler) object);
                break;
            case 4:
                TimerHandler.process((TimerHandler) object);
                break;
            case 5:
                ErrorCodes.process((ErrorCodes) object);
                break;
            case 6:
                EmvSwipeController.postAudioError((EmvSwipeController2.AudioErrorType) object);
                break;
            case 7:
                CommandResponseHandler.process((CommandResponseHandler) object);
                break;
            case 8:
                BBDeviceController.notifyAmountInputType((BBDeviceController.AmountInputType) object);
                break;
            case 9:
                BBDeviceController.notifyBluetoothDevice((BluetoothDevice) object);
                break;
            case 10:
                BBDeviceController.notifyArrayList((ArrayList) object);
                break;
            // Selector 11 and every unlisted value cast the object to CAPK, so an out-of-range
            // selector with another type throws instead of being ignored. Null passes the cast.
            default:
                BBDeviceController.notifyCapk((CAPK) object);
                break;
        }
    }
}
