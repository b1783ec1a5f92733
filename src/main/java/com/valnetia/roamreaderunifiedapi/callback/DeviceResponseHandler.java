package com.valnetia.roamreaderunifiedapi.callback;

import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;

import java.util.Map;

/**
 * Receives the answer to one reader command: progress while it runs, then one response map that
 * names the command (Parameter.Command) and its outcome (Parameter.ResponseCode).
 */
public interface DeviceResponseHandler {

    void onResponse(Map<Parameter, Object> data);

    void onProgress(ProgressMessage message, String additionalMessage);
}
