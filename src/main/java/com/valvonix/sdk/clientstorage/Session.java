/*
 * Read-only view of a client storage session. ClientStorageManager and its callbacks update its
 * state and content list.
 */
package com.valvonix.sdk.clientstorage;

import androidx.lifecycle.LiveData;

import java.util.List;

/** A client storage session and the content added to it. */
public interface Session {
    LiveData<List<Content>> getAddedContent();

    String getApplicationName();

    String getApplicationVersion();

    String getBaseUrl();

    String getClientId();

    String getData();

    String getDeviceId();

    String getDeviceType();

    String getPlatform();

    String getPlatformVersion();

    String getSessionId();

    LiveData<State> getState();

    String getUseCase();

    /**
     * OpenSessionCallback sets OPEN or ERRORED, and any exception while starting a request sets
     * ERRORED.
     */
    enum State {
        NEW,
        OPEN,
        CLOSED,
        ERRORED
    }
}
