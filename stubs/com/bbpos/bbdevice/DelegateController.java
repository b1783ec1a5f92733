// Stand-in for the vendor's DelegateController, which hands EmvSwipeController's requests to the
// card reader service of a WisePOS terminal over Android IPC. There is no such terminal or service
// on this machine: requests are accepted and dropped, and no reply comes back.
package com.bbpos.bbdevice;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;

public class DelegateController {

    public enum CheckCardMode {
        SWIPE,
        INSERT,
        TAP,
        SWIPE_OR_INSERT,
        SWIPE_OR_TAP,
        INSERT_OR_TAP,
        SWIPE_OR_INSERT_OR_TAP,
        MANUAL_PAN_ENTRY,
        QR_CODE
    }

    public enum EmvOption {
        START,
        START_WITH_FORCE_ONLINE
    }

    public enum TransactionType {
        GOODS,
        SERVICES,
        CASHBACK,
        INQUIRY,
        TRANSFER,
        PAYMENT,
        REFUND,
        CASH
    }

    private boolean active;
    private String deviceName = "";

    DelegateController(Context context, ConnectionConfig config, DelegateListener listener) {
    }

    void setActive(boolean active) {
        this.active = active;
    }

    void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    void start(Hashtable settings) {
    }

    void startEmv(Hashtable request) {
    }

    void sendApdu(Hashtable<String, Object> request) {
    }

    void sendCommandData(String data) {
    }

    void injectKeys(Hashtable params) {
    }

    void encryptData(Hashtable params) {
    }

    void sendNumber(int value) {
    }

    void sendList(ArrayList list) {
    }
}
