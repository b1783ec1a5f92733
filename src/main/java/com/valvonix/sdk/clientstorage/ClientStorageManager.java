/*
 * Singleton entry point for client storage sessions. Each operation logs the call through Logging,
 * then passes the session to the current network request together with a callback object. That
 * callback later posts the session's state or content list. Any exception thrown while starting
 * the request is caught and turned into an ERRORED state. openSession and addSingleContent create
 * the session and return it at once, before the request's outcome is known. addContent and
 * closeSession accept only sessions that are BaseSession instances. The network request lives in a
 * static field, defaulting to NetworkRequest.INSTANCE, and its setter changes it for every later
 * call.
 */
package com.valvonix.sdk.clientstorage;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;
import com.valvonix.sdk.clientstorage.internal.network.NetworkRequest;

/** Opens, fills and closes client storage sessions through the network request. */
public final class ClientStorageManager
        implements com.valvonix.sdk.clientstorage.internal.interfaces.ClientStorageManager {
    public static final ClientStorageManager INSTANCE = new ClientStorageManager();
    /**
     * Static and shared by every call; replacing it affects only requests started afterwards.
     */
    private static com.valvonix.sdk.clientstorage.internal.interfaces.NetworkRequest networkRequest = NetworkRequest.INSTANCE;

    private ClientStorageManager() {}

    public final com.valvonix.sdk.clientstorage.internal.interfaces.NetworkRequest getNetworkRequest$client_storage_release() {
        return networkRequest;
    }

    public final void setNetworkRequest$client_storage_release(com.valvonix.sdk.clientstorage.internal.interfaces.NetworkRequest networkRequest) {
        ClientStorageManager.networkRequest = networkRequest;
    }

    @Override
    public Session openSession(String applicationName, String applicationVersion, String baseUrl, String clientId,
            String data, String deviceId, String deviceType, String platform, String platformVersion, String useCase) {
        // Created before the try, so the session is returned even when logging or the request
        // throws.
        BaseSession session = new BaseSession(applicationName, applicationVersion, baseUrl, clientId, data, deviceId,
                deviceType, platform, platformVersion, useCase);
        try {
            // The full data string is logged here, while addSingleContent logs only its length.
            Logging.INSTANCE.d$client_storage_release(new StringBuilder("calling openSession (applicationName=")
                    .append(applicationName).append(" applicationVersion=").append(applicationVersion)
                    .append(" baseUrl=").append(baseUrl).append(" clientId=").append(clientId).append(" data=")
                    .append(data).append(" deviceId=").append(deviceId).append(" deviceType=").append(deviceType)
                    .append(" platform=").append(platform).append(" platformVersion=").append(platformVersion)
                    .append(" useCase=").append(useCase).append("): session=").append(session).toString());
            // The outcome arrives through OpenSessionCallback: OPEN for a non-blank session id,
            // ERRORED for a null or blank one.
            networkRequest.openSession(session, new OpenSessionCallback(session));
        } catch (Exception e) { // Ensure state is errored if any exception is thrown
            Logging.INSTANCE.d$client_storage_release("failed to open client storage session. Error: "
                    + e.getLocalizedMessage());
            // postValue hands the update to the main thread, so observers may still see the old
            // state when this method returns.
            session.getState().postValue(Session.State.ERRORED);
        }
        return session;
    }

    @Override
    public void addContent(Session session, Content content) {
        Logging.INSTANCE.d$client_storage_release("calling addContent (session=" + session + " content=" + content + ")");
        // A null session or one of another Session type fails here, outside the try, so it throws
        // instead of being marked ERRORED.
        if (!(session instanceof BaseSession)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        try {
            // Converting the content happens inside the try, so if it throws, the session also
            // becomes ERRORED. On a true result, AddContentCallback appends the content to
            // addedContent.
            networkRequest.addContent((BaseSession) session, content.getClientStorageContent$swipesimple(),
                    new AddContentCallback(session, content));
        } catch (Exception e) { // Ensure state is errored if any exception is thrown
            Logging.INSTANCE.d$client_storage_release("failed to add content to client storage. Error: "
                    + e.getLocalizedMessage());
            ((BaseSession) session).getState().postValue(Session.State.ERRORED);
        }
    }

    @Override
    public void closeSession(Session session) {
        Logging.INSTANCE.d$client_storage_release("calling closeSession (session=" + session + ")");
        if (!(session instanceof BaseSession)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        try {
            // CloseSessionCallback posts whatever State the request reports, so the final state is
            // chosen by the request.
            networkRequest.closeSession((BaseSession) session, new CloseSessionCallback(session));
        } catch (Exception e) { // Ensure state is errored if any exception is thrown
            Logging.INSTANCE.d$client_storage_release("failed to close client storage session. Error: "
                    + e.getLocalizedMessage());
            ((BaseSession) session).getState().postValue(Session.State.ERRORED);
        }
    }

    /** Adds a single content in its own session; the session ends CLOSED on success, ERRORED otherwise. */
    @Override
    public Session addSingleContent(String applicationName, String applicationVersion, String baseUrl, String clientId,
            String data, String deviceId, String deviceType, String fileName, String platform, String platformVersion,
            String useCase) {
        BaseSession session = new BaseSession(applicationName, applicationVersion, baseUrl, clientId, data, deviceId,
                deviceType, platform, platformVersion, useCase);
        try {
            Logging logging = Logging.INSTANCE;
            // Only the length of data is logged, not its contents.
            int length = data.length();
            logging.d$client_storage_release(new StringBuilder("calling addSingleContent (applicationName=")
                    .append(applicationName).append(" applicationVersion=").append(applicationVersion)
                    .append(" baseUrl=").append(baseUrl).append(" clientId=").append(clientId).append(" data.length=")
                    .append(length).append(" deviceId=").append(deviceId).append(" deviceType=").append(deviceType)
                    .append(" fileName=").append(fileName).append(" platform=").append(platform)
                    .append(" platformVersion=").append(platformVersion).append(" useCase=").append(useCase)
                    .append("): session=").append(session).toString());
            // fileName goes only to the request; the session object does not keep it.
            networkRequest.addSingleContent(fileName, session, new AddSingleContentCallback(session));
        } catch (Exception e) { // Ensure the state is errored if any exception is thrown
            Logging.INSTANCE.d$client_storage_release("failed to add single content to client storage. Error: "
                    + e.getLocalizedMessage());
            session.getState().postValue(Session.State.ERRORED);
        }
        return session;
    }
}
