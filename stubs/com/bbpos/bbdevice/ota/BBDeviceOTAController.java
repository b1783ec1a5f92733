// Stand-in for the vendor's BBDeviceOTAController (com.bbpos.bbdevice.ota), which updates a BBPOS
// reader's firmware from the vendor's OTA server. Nothing is downloaded or flashed: the simulated
// reader already runs the firmware it is asked for, so setting a target version and starting a remote
// firmware update both succeed (the update reports progress 100 first).
package com.bbpos.bbdevice.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bbpos.bbdevice.BBDeviceController;

import java.util.Hashtable;
import java.util.List;

public class BBDeviceOTAController {

    public enum FirmwareType {
        MAIN_PROCESSOR
    }

    public enum OTAResult {
        SUCCESS,
        BATTERY_LOW_ERROR
    }

    public enum TargetVersionType {
        FIRMWARE
    }

    public interface BBDeviceOTAControllerListener {
        void onReturnLocalConfigUpdateResult(OTAResult result, String message);

        void onReturnLocalFirmwareUpdateResult(OTAResult result, String message);

        void onReturnOTADebugLog(Hashtable<String, Object> data);

        void onReturnOTAProgress(double percentage);

        void onReturnRemoteConfigUpdateResult(OTAResult result, String message);

        void onReturnRemoteFirmwareUpdateResult(OTAResult result, String message);

        void onReturnRemoteKeyInjectionResult(OTAResult result, String message);

        void onReturnSetTargetVersionResult(OTAResult result, String message);

        void onReturnTargetVersionListResult(OTAResult result, List<Hashtable<String, String>> data, String message);

        void onReturnTargetVersionResult(OTAResult result, Hashtable<String, String> data);
    }

    private static BBDeviceOTAController instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BBDeviceOTAControllerListener listener;
    private BBDeviceController controller;
    private String serverUrl;

    private BBDeviceOTAController(BBDeviceOTAControllerListener listener) {
        this.listener = listener;
    }

    public static BBDeviceOTAController getInstance(Context context, BBDeviceOTAControllerListener listener) {
        if (instance == null) {
            instance = new BBDeviceOTAController(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public static void setDebugLogEnabled(boolean enabled) {
    }

    /** Progress hook the vendor's merged lambda class calls; the stand-in reports progress itself. */
    public static void notifyValue(double percentage) {
        if (instance != null && instance.listener != null) {
            instance.listener.onReturnOTAProgress(percentage);
        }
    }

    public void setBBDeviceController(BBDeviceController controller) {
        this.controller = controller;
    }

    public void setOTAServerURL(String url) {
        this.serverUrl = url;
    }

    public void setTargetVersionWithData(Hashtable<String, Object> data) {
        handler.post(() -> listener.onReturnSetTargetVersionResult(OTAResult.SUCCESS, "Target version set"));
    }

    public void startRemoteFirmwareUpdate(Hashtable<String, Object> data) {
        handler.post(() -> listener.onReturnOTAProgress(100.0));
        handler.post(() -> listener.onReturnRemoteFirmwareUpdateResult(OTAResult.SUCCESS, "Firmware is up to date"));
    }
}
