/*
 * Holds one client storage session: application, device and payload fields fixed at construction,
 * a session ID set later, and two LiveData holders for the session state and its added content.
 * Only fields marked @Expose are meant for JSON, under their @SerializedName keys, so baseUrl,
 * sessionId and the holders stay out of Gson output when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. The getters hand out the MutableLiveData objects
 * themselves, so callers can both observe them and post new values. toString lists every field in
 * a fixed order.
 */
package com.valvonix.sdk.clientstorage.internal.base;

import kotlin.Pair;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;

import com.valvonix.sdk.clientstorage.Content;
import com.valvonix.sdk.clientstorage.Session;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BaseSession implements Session {
    private String sessionId;
    @Expose
    @SerializedName("applicationName")
    private final String applicationName;
    @Expose
    @SerializedName("applicationVersion")
    private final String applicationVersion;
    private final String baseUrl;
    @Expose
    @SerializedName("clientId")
    private final String clientId;
    @Expose
    @SerializedName("data")
    private final String data;
    @Expose
    @SerializedName("deviceId")
    private final String deviceId;
    @Expose
    @SerializedName("deviceType")
    private final String deviceType;
    /**
     * Serialized under the key applicationPlatform, not under the field's own name.
     */
    @Expose
    @SerializedName("applicationPlatform")
    private final String platform;
    @Expose
    @SerializedName("platformVersion")
    private final String platformVersion;
    @Expose
    @SerializedName("useCase")
    private final String useCase;
    private final MutableLiveData<List<Content>> addedContent;
    private final MutableLiveData<Session.State> state;

    public BaseSession(String applicationName, String applicationVersion, String baseUrl, String clientId, String data,
            String deviceId, String deviceType, String platform, String platformVersion, String useCase) {
        this.applicationName = applicationName;
        this.applicationVersion = applicationVersion;
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        this.data = data;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.platform = platform;
        this.platformVersion = platformVersion;
        this.useCase = useCase;
        // Both holders start with a value, so toString can read getValue() at once; state always begins
        // at NEW.
        addedContent = new MutableLiveData<>(EmptyList.INSTANCE);
        state = new MutableLiveData<>(Session.State.NEW);
    }

    // Only the length of the data is printed, not its content
    @Override
    public String toString() {
        String data = getData();
        // A null payload prints as data.length=null instead of throwing; a 1024-character payload
        // prints as data.length=1024.
        Integer dataLength = data != null ? Integer.valueOf(data.length()) : null;
        Pair[] entries = new Pair[]{
                new Pair<>("addedContent", getAddedContent().getValue()),
                new Pair<>("applicationName", getApplicationName()),
                new Pair<>("applicationVersion", getApplicationVersion()),
                new Pair<>("baseUrl", getBaseUrl()),
                new Pair<>("clientId", getClientId()),
                new Pair<>("data.length", dataLength),
                new Pair<>("deviceId", getDeviceId()),
                new Pair<>("deviceType", getDeviceType()),
                new Pair<>("platform", getPlatform()),
                new Pair<>("platformVersion", getPlatformVersion()),
                new Pair<>("sessionId", getSessionId()),
                new Pair<>("state", getState().getValue()),
                new Pair<>("useCase", getUseCase())
        };
        // Kotlin's mapOf keeps the listed order, so the output reads like {addedContent=[],
        // applicationName=..., ..., useCase=...}.
        return MapsKt.mapOf(entries).toString();
    }

    @Override
    public MutableLiveData<List<Content>> getAddedContent() {
        return addedContent;
    }

    @Override
    public String getApplicationName() {
        return applicationName;
    }

    @Override
    public String getApplicationVersion() {
        return applicationVersion;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getPlatformVersion() {
        return platformVersion;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public MutableLiveData<Session.State> getState() {
        return state;
    }

    @Override
    public String getUseCase() {
        return useCase;
    }

    /**
     * No check is made here, so a later call replaces the ID and null clears it.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
