package com.valnetia.roamreaderunifiedapi.communicationadapter;

import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;

/**
 * Outcome of opening a link to a reader, and its later close.
 */
public interface ConnectionCallback {

    void onOpenSuccess();

    void onOpenError(DeviceStatus deviceStatus);

    void onClose(String message);
}
