package com.valvonix.sdk.clientstorage.internal.interfaces;

import kotlin.Unit;

import com.valvonix.sdk.clientstorage.Session;
import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import kotlin.jvm.functions.Function1;

/**
 * Every method returns nothing, so its outcome reaches the caller only through the callback.
 * addContent takes a ClientStorageContent for an existing session. addSingleContent takes the
 * content as a String and sends it with the session data in one request.
 */
public interface NetworkRequest {
    /**
     * Adds content to a given session
     *
     * @param session the session to add content to
     * @param content the content to be added
     * @param callback method called with a boolean containing the success of the request
     */
    void addContent(BaseSession session, ClientStorageContent content, Function1<? super Boolean, Unit> callback);

    /**
     * Sends content together with the session data in a single request
     *
     * @param content the content to be sent
     * @param session the session the content belongs to
     * @param callback method called with a boolean containing the success of the request
     */
    void addSingleContent(String content, BaseSession session, Function1<? super Boolean, Unit> callback);

    /**
     * Closes a given session
     *
     * @param session the session to close
     * @param callback method called with the new state of the session
     */
    void closeSession(BaseSession session, Function1<? super Session.State, Unit> callback);

    /**
     * Opens a given session
     *
     * @param session the session to open
     * @param callback method called with the unique session ID of the successfully opened session
     */
    void openSession(BaseSession session, Function1<? super String, Unit> callback);
}
