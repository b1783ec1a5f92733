/*
 * Defers one of two BBDeviceController calls whose argument types differ, so its three payload
 * fields are typed Serializable and are cast back in run().
 */
package com.bbpos.bbdevice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

public final class ControllerResponseTask implements Runnable {

    public final BBDeviceController controller;
    public final Serializable error;
    public final Serializable response;
    public final Serializable text;
    public final int selector;

    /**
     * The types the caller passes must match the selector. For 0 it needs a RequestType, an Error
     * and a String; for any other value it needs two Hashtables and an ArrayList, or run() throws
     * ClassCastException. Null values pass any cast.
     */
    public ControllerResponseTask(BBDeviceController instance, Serializable responseValue, Serializable errorValue, Serializable str, int i) {
        selector = i;
        controller = instance;
        response = responseValue;
        error = errorValue;
        text = str;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                // The field names fit only this branch. In the default branch the same three
                // fields carry two tables and a list.
                BBDeviceController.deliverRequestError(controller, (AidConfig.RequestType) response, (BBDeviceController.Error) error, (String) text);
                break;
            default:
                BBDeviceController.deliverTablesAndList(controller, (Hashtable) response, (Hashtable) error, (ArrayList) text);
                break;
        }
    }
}
