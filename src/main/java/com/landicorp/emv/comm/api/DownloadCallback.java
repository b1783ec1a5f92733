package com.landicorp.emv.comm.api;

/**
 * Progress and outcome of a firmware file download to the reader.
 */
public interface DownloadCallback {

    void onDownloadProgress(int written, int total);

    void onDownloadComplete();

    void onDownloadError(int code);
}
