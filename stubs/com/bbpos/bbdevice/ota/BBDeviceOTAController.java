// Stand-in for the vendor's BBDeviceOTAController (com.bbpos.bbdevice.ota), which updates a BBPOS
// reader's firmware from the vendor's OTA server. Setting a target version keeps the version asked
// for; a remote firmware update then downloads that version's image from the OTA server set with
// setOTAServerURL (GET <server>firmware/<version>, as the stand-in server serves it), sends it to the
// simulated reader in 4 KiB blocks with the progress after each, and has the reader flash it
// (BBDeviceController.flashFirmware). A failed download or an image the reader refuses ends FAILED.
package com.bbpos.bbdevice.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bbpos.bbdevice.BBDeviceController;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.List;

public class BBDeviceOTAController {

    public enum FirmwareType {
        MAIN_PROCESSOR
    }

    public enum OTAResult {
        SUCCESS,
        BATTERY_LOW_ERROR,
        FAILED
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
    private String targetVersion;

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
        Object version = data.get("firmwareVersion");
        targetVersion = version == null ? null : version.toString();
        final boolean set = targetVersion != null;
        handler.post(() -> listener.onReturnSetTargetVersionResult(set ? OTAResult.SUCCESS : OTAResult.FAILED,
                set ? "Target version set" : "No firmware version given"));
    }

    public void startRemoteFirmwareUpdate(Hashtable<String, Object> data) {
        final String version = targetVersion;
        final BBDeviceController reader = controller;
        final BBDeviceOTAControllerListener target = listener;
        new Thread(() -> {
            byte[] image;
            try (InputStream in = new URL(serverUrl + "firmware/" + URLEncoder.encode(String.valueOf(version), StandardCharsets.UTF_8.name())).openStream()) {
                image = in.readAllBytes();
            } catch (IOException e) {
                handler.post(() -> target.onReturnRemoteFirmwareUpdateResult(OTAResult.FAILED, "Firmware download failed: " + e));
                return;
            }
            for (int sent = 0; sent < image.length; sent += 4096) {
                final double percentage = Math.min(image.length, sent + 4096) * 100.0 / image.length;
                handler.post(() -> target.onReturnOTAProgress(percentage));
            }
            final boolean flashed = reader != null && reader.flashFirmware(image);
            handler.post(() -> target.onReturnRemoteFirmwareUpdateResult(flashed ? OTAResult.SUCCESS : OTAResult.FAILED,
                    flashed ? "Firmware updated to " + version : "The reader refused the firmware image"));
        }, "bbpos-ota").start();
    }
}
