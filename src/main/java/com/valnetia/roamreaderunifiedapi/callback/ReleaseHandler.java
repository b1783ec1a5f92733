package com.valnetia.roamreaderunifiedapi.callback;

/**
 * Told once a device manager has been released.
 */
public interface ReleaseHandler {

    void done();
}
