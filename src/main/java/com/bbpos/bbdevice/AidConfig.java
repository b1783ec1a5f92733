package com.bbpos.bbdevice;

import java.util.ArrayList;

/**
 * What the request in progress asked for: how AID updates are applied, which device info keys
 * were requested, and the model of the reader it went to.
 */
final class AidConfig {

    enum RequestType {
        UPDATE_AID,
        UPDATE_AID_DIRECTLY,
        GET_DEVICE_INFO,
        GET_DEVICE_INFO_WITH_KEYS
    }

    private RequestType requestType = RequestType.GET_DEVICE_INFO;
    private ArrayList<String> keyNames = new ArrayList<String>();
    private String model = "";

    RequestType getRequestType() {
        return requestType;
    }

    void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    ArrayList<String> getKeyNames() {
        return keyNames;
    }

    void setKeyNames(ArrayList<String> keyNames) {
        this.keyNames = keyNames;
    }

    String getModel() {
        return model;
    }

    void setModel(String model) {
        this.model = model;
    }
}
