package com.valnetia.roamreaderunifiedapi;

import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.data.ReaderVersionInfo;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY3000DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY5500DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY6500DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY8500DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MOBY9500DeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.MobyTapDeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.RP350XDeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.RP450cDeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.RP45BTDeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.RP45USBDeviceManager;
import com.valnetia.roamreaderunifiedapi.landi.emvreaders.RP750XDeviceManager;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;
import com.valnetia.roamreaderunifiedapi.utils.Runner;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Entry point of the reader API: the device manager of each reader model, and API-wide settings.
 */
public final class RoamReaderUnifiedAPI {
    private static boolean productionMode;
    private static boolean responsesOnUiThread = true;

    private RoamReaderUnifiedAPI() {
    }

    /**
     * The shared device manager of a model; null for models this API has no manager for (G4x,
     * UNKNOWN).
     */
    public static DeviceManager getDeviceManager(DeviceType deviceType) {
        switch (deviceType) {
            case RP350x:
                return RP350XDeviceManager.getInstance();
            case RP450c:
                return RP450cDeviceManager.getInstance();
            case RP45BT:
                return RP45BTDeviceManager.getInstance();
            case RP45USB:
                return RP45USBDeviceManager.getInstance();
            case RP750x:
                return RP750XDeviceManager.getInstance();
            case MOBY3000:
                return MOBY3000DeviceManager.getInstance();
            case MOBY5500:
                return MOBY5500DeviceManager.getInstance();
            case MOBY6500:
                return MOBY6500DeviceManager.getInstance();
            case MOBY8500:
                return MOBY8500DeviceManager.getInstance();
            case MOBY9500:
                return MOBY9500DeviceManager.getInstance();
            case MOBYTAP:
                return MobyTapDeviceManager.getInstance();
            default:
                return null;
        }
    }

    /**
     * Whether command answers are delivered on the UI thread.
     */
    public static boolean postResponseOnUIThread() {
        return responsesOnUiThread;
    }

    public static void enableDebugLogging(boolean enable) {
        LogUtils.setDebugEnabled(enable);
    }

    public static void setProductionMode(boolean enable) {
        productionMode = enable;
    }

    /**
     * Writes a UNS firmware package to toFilePath in the form the reader of readerVersionInfo
     * loads, on the API's worker thread. The readers served here take the package as it is, so it
     * is written unchanged. The handler gets a map with no command: ResponseCode Success, or Error
     * with InvalidParameters and the reason under ErrorDetails when the files cannot be read or
     * written.
     */
    public static void repackageUnsFile(final String fromFilePath, final String toFilePath, final ReaderVersionInfo readerVersionInfo, final DeviceResponseHandler handler) {
        Runner.getInstance().run(new Runnable() {
            @Override
            public void run() {
                Map<Parameter, Object> result = new EnumMap<>(Parameter.class);
                try (InputStream in = new FileInputStream(fromFilePath); OutputStream out = new FileOutputStream(toFilePath)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                    result.put(Parameter.ResponseCode, ResponseCode.Success);
                } catch (IOException e) {
                    result.put(Parameter.ResponseCode, ResponseCode.Error);
                    result.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
                    result.put(Parameter.ErrorDetails, String.valueOf(e.getMessage()));
                }
                handler.onResponse(result);
            }
        });
    }
}
