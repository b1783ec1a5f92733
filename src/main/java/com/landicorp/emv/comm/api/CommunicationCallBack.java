package com.landicorp.emv.comm.api;

/**
 * Events of one exchange on a Landi link: the data was sent, progress and the answer arrived, or
 * it failed or timed out.
 */
public interface CommunicationCallBack {

    void onSendOK();

    void onProgress(byte[] data);

    void onReceive(byte[] data);

    void onTimeout();

    void onError(int code, String message);
}
