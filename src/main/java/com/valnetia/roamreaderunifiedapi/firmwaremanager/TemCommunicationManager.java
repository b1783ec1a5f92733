/*
 * Wraps a single TemLibrary instance behind a lazily created singleton. Most operations turn the
 * library's integer result into a response map through buildResultMap and pass it to a
 * DeviceResponseHandler. Library initialisation runs on Runner's thread. Polling and status
 * reporting run through AsyncTask.execute, so their handler is called off the caller's thread. The
 * reader-context and save-state calls run synchronously and call the handler before returning. The
 * path and query methods return the library's value unchanged.
 */
package com.valnetia.roamreaderunifiedapi.firmwaremanager;

import android.os.AsyncTask;

import com.ingenico.temlibrary.TemLibrary;
import com.ingenico.temlibrary.config.Ntpt3Config;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.utils.Runner;

import java.util.HashMap;

public class TemCommunicationManager {

    private static TemCommunicationManager instance;
    private final TemLibrary library;
    private String initParam;

    private TemCommunicationManager(TemLibrary library) {
        this.library = library;
    }

    /**
     * The first call builds the wrapper around TemLibrary.getInstance(), and every later call
     * returns that same wrapper.
     */
    public static TemCommunicationManager getInstance() {
        if (instance == null) {
            final TemLibrary library = TemLibrary.getInstance();
            instance = new TemCommunicationManager(library);
        }
        return instance;
    }

    public int exportReaderLog(String rdrSnString) {
        return library.exportReaderLog(rdrSnString);
    }

    public String getRkiFileName(String updateFilePath) {
        return library.getRKIFileName(updateFilePath);
    }

    public String getUpdateFilePath(String directory) {
        return library.getUpdateFilePath(directory);
    }

    public void initialize(DeviceResponseHandler handler, String cafPaths, String mobileTokenPath,
                           Ntpt3Config ntpt3Config) {
        // The CAF paths are recorded synchronously, before the library initialisation that is
        // queued below has run.
        initParam = cafPaths;
        // The lambda passes mobileTokenPath as initLibrary's first parameter, so it reaches
        // library.init as the config path. The handler is then invoked from Runner's thread.
        Runner.getInstance().run(() -> initLibrary(mobileTokenPath, cafPaths, ntpt3Config, handler));
    }

    public void initializeReaderContext(DeviceResponseHandler handler, String readerSN) {
        // The handler is invoked on the calling thread, before this method returns.
        handler.onResponse(buildResultMap(library.initReaderContext(readerSN)));
    }

    private void initLibrary(String configPath, String cafPaths, Ntpt3Config ntpt3Config,
                             DeviceResponseHandler handler) {
        handler.onResponse(buildResultMap(library.init(configPath, cafPaths, ntpt3Config)));
    }

    public Boolean isUpdateAvailable(String updateFilePath) {
        return library.isUpdateAvailable(updateFilePath);
    }

    public void pollForUpdates(DeviceResponseHandler handler) {
        // The AsyncTask executor runs library.performCall(0) in the background, and the handler
        // receives the mapped result from that thread.
        AsyncTask.execute(() -> sendPrimaryCall(handler));
    }

    private void sendPrimaryCall(DeviceResponseHandler handler) {
        handler.onResponse(buildResultMap(library.performCall(0)));
    }

    public void reportFirmwareStatus(DeviceResponseHandler handler) {
        // Same pattern as pollForUpdates, but passing 4 to performCall.
        AsyncTask.execute(() -> sendSecondaryCall(handler));
    }

    private void sendSecondaryCall(DeviceResponseHandler handler) {
        handler.onResponse(buildResultMap(library.performCall(4)));
    }

    public void saveStateJson(String readerSN, DeviceResponseHandler handler) {
        handler.onResponse(buildResultMap(library.saveStateJson(readerSN)));
    }

    /**
     * Only 0 counts as success. Any other value, for example 7, yields Error with
     * InvalidParameters and the details "TEM Error : 7", so distinct library codes differ only in
     * the details text.
     */
    private HashMap<Parameter, Object> buildResultMap(int errorCode) {
        final HashMap<Parameter, Object> resultMap = new HashMap<>();
        if (errorCode != 0) {
            resultMap.put(Parameter.ResponseCode, ResponseCode.Error);
            resultMap.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
            resultMap.put(Parameter.ErrorDetails, "TEM Error : " + errorCode);
        } else {
            resultMap.put(Parameter.ResponseCode, ResponseCode.Success);
        }
        return resultMap;
    }

}
