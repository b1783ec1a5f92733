/*
 * Declares the callbacks of an audio-jack calibration: text information, a double progress value,
 * then the result with the CalibrationParameters that a DeviceManager.initialize overload accepts.
 */
package com.valnetia.roamreaderunifiedapi.callback;

import com.valnetia.roamreaderunifiedapi.constants.CalibrationResult;
import com.valnetia.roamreaderunifiedapi.data.CalibrationParameters;

/**
 * Progress and outcome of an audio-jack calibration.
 */
public interface CalibrationListener {

    void onInformation(String information);

    void onProgress(double progress);

    void onComplete(CalibrationResult result, CalibrationParameters parameters);
}
