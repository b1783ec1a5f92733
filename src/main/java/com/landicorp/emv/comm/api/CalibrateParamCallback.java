package com.landicorp.emv.comm.api;

/**
 * Progress and outcome of an audio-jack calibration: 0 succeeded, -1 failed, -2 interrupted.
 */
public interface CalibrateParamCallback {

    void onInformation(String information);

    void onProgress(double progress);

    void onComplete(int result, CommParameter parameter);
}
